package com.zenroro.shapes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.game.theflash.MyStage;
import com.game.theflash.TImage;

/**
 * The level list: one button per level, showing the level's first picture. Like MenuScreen it
 * rebuilds its stage on each show, so the game can come back to it.
 */
public class LevelScreen implements Screen {
    MyStage stage;
    /** The list of the difficult mode; it picks the game's event pages. */
    boolean diff;

    boolean lists(MenuScreen.LvlData level) {
        return true;
    }

    @Override
    public void show() {
        MyGame.mHandler.showBanner();
        stage = new MyStage();
        Gdx.input.setInputProcessor(stage);
        new TImage(Assets.getTexture("level_bg")).add(stage);
        int n = 0;
        for (int i = 0; i < MyGame.allImage.level.length; i++) {
            MenuScreen.LvlData level = MyGame.allImage.level[i];
            if (!lists(level)) continue;
            int index = i;
            new TImage(Assets.getTexture(level.filenames[0])).pos(118 + n % 4 * 250, 360 - n / 4 * 260).add(stage)
                    .isButton((image) -> MyGame.mGame.setScreen(new DiffGameScreen(this, index)), 1);
            n++;
        }
        stage.setMyKeyAction((keyCode) -> MyGame.mGame.setScreen(new MenuScreen()));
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

    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
