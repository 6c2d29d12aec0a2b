/*
 * Builds the libGDX main menu when shown: it loads level data, lays out buttons on a stage and
 * routes each tap to another screen or to the platform handler in MyGame.mHandler. The handler's
 * child-mode flag drives the layout spacing, the mode button's picture, and whether purchase
 * actions go through a ParentMode gate first. The screen creates its own four link textures and
 * frees them, together with the stage, when it is hidden.
 */
package com.zenroro.shapes;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Json;
import com.game.theflash.IActivityRequestHandler;
import com.game.theflash.MyStage;
import com.game.theflash.MyUtils;
import com.game.theflash.TImage;

public class MenuScreen implements Screen {
    MyStage stage;
    TImage btn_parent, btn_resume, btn_removead;
    Texture userTex, privacyTex, feedTex, compTex;
    static boolean isFirstLogin = true;

    /**
     * Runs before any rendering, so the stage and textures that render and dispose use exist only
     * after this has run.
     */
    @Override
    public void show() {
        Settings.WIDTH = 1136;
        Settings.HEIGHT = 640;
        MyGame.mHandler.initAd();
        MyGame.mHandler.hideBanner();
        // Json maps data.json by field name onto Data and LvlData, so their fields level, lvl and
        // filenames must match the file's keys.
        MyGame.allImage = new Json().fromJson(Data.class, Gdx.files.internal("data.json"));
        stage = new MyStage();
        // The stage must be the input processor, or the buttons below get no touches.
        Gdx.input.setInputProcessor(stage);
        new TImage(Assets.getTexture("menu_bg")).add(stage);
        TImage b0 = new TImage(Assets.menuAtlas.findRegion("btn0")).pos(791, getPosY(0)).add(stage);
        b0.isButton((image) -> MyGame.mGame.setScreen(new LevelScreen()), 1);
        TImage b1 = new TImage(Assets.menuAtlas.findRegion("btn1")).pos(791, getPosY(1)).add(stage);
        b1.isButton((image) -> MyGame.mGame.setScreen(new SelectScreen(0)), 1);
        TImage b2 = new TImage(Assets.menuAtlas.findRegion("btn2")).pos(791, getPosY(2)).add(stage);
        b2.isButton((image) -> MyGame.mGame.setScreen(new SelectScreen(1)), 1);
        TImage b3 = new TImage(Assets.menuAtlas.findRegion("btn3")).pos(791, getPosY(3)).add(stage);
        b3.isButton((image) -> MyGame.mGame.setScreen(new SelectScreen(2)), 1);
        // The fifth button is built and wired but starts hidden.
        TImage b4 = new TImage(Assets.menuAtlas.findRegion("btn4")).pos(791, getPosY(4)).add(stage).visiable(false);
        b4.isButton((image) -> MyGame.mGame.setScreen(new DiffLevelScreen(true)), 1);
        btn_resume = new TImage(Assets.menuAtlas.findRegion("btn_resume")).pos(185, 577).add(stage);
        // In child mode the restore call runs only through the ParentMode callback; otherwise it
        // runs at once. Either way a waiting group is added to the stage and passed to the
        // handler.
        btn_resume.isButton((image) -> {
            if (MyGame.mHandler.isChildMode()) {
                new ParentMode(this,()->{
                    Group waiting=PopWindows.getWaiting();
                    stage.addActor(waiting);
                    MyGame.mHandler.restorePurchase(waiting);
                });
            } else {
                Group waiting=PopWindows.getWaiting();
                stage.addActor(waiting);
                MyGame.mHandler.restorePurchase(waiting);
            }
        }, 1);
        btn_removead = new TImage(Assets.menuAtlas.findRegion("btn_removead")).pos(15, 577).add(stage);
        // Uses the same gate as the restore button but starts a purchase of the first IAP item.
        btn_removead.isButton((image) -> {
            if (MyGame.mHandler.isChildMode()) {
                new ParentMode(this,()->{
                    Group waiting=PopWindows.getWaiting();
                    stage.addActor(waiting);
                    MyGame.mHandler.purchase(IActivityRequestHandler.IOS_IAP_ITEMS[0],waiting);
                });
            } else {
                Group waiting=PopWindows.getWaiting();
                stage.addActor(waiting);
                MyGame.mHandler.purchase(IActivityRequestHandler.IOS_IAP_ITEMS[0],waiting);
            }
        }, 1);
        btn_resume.setVisible(MyGame.mHandler.hasIap());
        btn_removead.setVisible(MyGame.mHandler.hasIap());
        // The mode button shows only when the handler asks for it; updateButton picks its picture.
        btn_parent = new TImage(Assets.menuAtlas.findRegion("btn_parent1")).pos(355, 577).add(stage).visiable(MyGame.mHandler.showMode());
        updateButton();
        // These textures are loaded directly rather than from Assets, so this screen owns them and
        // dispose must release each one.
        userTex = getTexture("btn_user.png");
        privacyTex = getTexture("btn_private.png");
        feedTex = getTexture("btn_feed.png");
        compTex = getTexture("btn_comp.png");
        // The four link buttons share one colour and a 0.8 scale, each passes its own code to
        // showPrivacy, and all are hidden on iOS.
        new TImage(userTex).add(stage).sizeScale(0.8f).pos(850, 604).color(new Color(0.03137255f, 0.5647059f, 0.7607843f, 1))
                .isButton((image) -> MyGame.mHandler.showPrivacy(0), 0).visiable(Gdx.app.getType() != Application.ApplicationType.iOS);
        new TImage(privacyTex).add(stage).sizeScale(0.8f).pos(945, 604).color(new Color(0.03137255f, 0.5647059f, 0.7607843f, 1))
                .isButton((image) -> MyGame.mHandler.showPrivacy(1), 0).visiable(Gdx.app.getType() != Application.ApplicationType.iOS);
        new TImage(feedTex).add(stage).sizeScale(0.8f).pos(755, 604).color(new Color(0.03137255f, 0.5647059f, 0.7607843f, 1))
                .isButton((image) -> MyGame.mHandler.showPrivacy(-1), 0).visiable(Gdx.app.getType() != Application.ApplicationType.iOS);
        new TImage(compTex).add(stage).sizeScale(0.8f).pos(660, 604).color(new Color(0.03137255f, 0.5647059f, 0.7607843f, 1))
                .isButton((image) -> MyGame.mHandler.showPrivacy(2), 0).visiable(Gdx.app.getType() != Application.ApplicationType.iOS);
        // Every key goes to the handler's esc; the key code is ignored.
        stage.setMyKeyAction((keyCode) -> MyGame.mHandler.esc());
        MyUtils.playBgMusic(Assets.music_bgmain);
    }

    /**
     * Linear filtering keeps the textures smooth when they are drawn scaled, as the link buttons
     * are at 0.8.
     */
    Texture getTexture(String path) {
        Texture texture = new Texture(path);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    /**
     * Picks btn_parent0 in child mode and btn_parent1 otherwise. It is public so the picture can
     * be refreshed after the mode changes.
     */
    public void updateButton() {
        btn_parent.setDrawable(new TextureRegionDrawable(Assets.menuAtlas.findRegion("btn_parent" + (MyGame.mHandler.isChildMode() ? 0 : 1))));
    }

    /**
     * Child mode spaces buttons 110 apart from 440, otherwise 95 apart from 450; for example,
     * index 2 gives 220 in child mode and 260 otherwise.
     */
    private int getPosY(int i) {
        return MyGame.mHandler.isChildMode() ? 440 - i * 110 : 450 - i * 95;
    }

    @Override
    public void render(float delta) {
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Leaving the screen frees its resources at once, so a screen that has been hidden cannot be
     * shown again without rebuilding it.
     */
    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        stage.dispose();
        userTex.dispose();
        privacyTex.dispose();
        feedTex.dispose();
        compTex.dispose();
    }
    /**
     * Shapes that Json fills from data.json: each entry has a level number and its file names.
     */
    public static class LvlData {
        int lvl;
        String[] filenames;
    }

    public static class Data {
        LvlData[] level;
    }
}
