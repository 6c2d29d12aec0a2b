/*
 * Runs one level as a game screen. show lays the level's pictures out in equal slots across the
 * width. It makes the picture whose file name occurs once a winning button and every other picture
 * a wrong-tap button, and adds a hint button and a key action. Each ending reports a page through
 * MyGame.mHandler.gamePause and, except for failing, returns to the LevelScreen that opened it.
 * Failing instead builds a fail window whose revive button asks for a reward video; onRewarded
 * later changes lives, hints and failWindow on the render thread.
 */
package com.zenroro.shapes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.theflash.MyStage;
import com.game.theflash.TImage;

/**
 * Find the picture that differs: the level's pictures stand in a row, and the one whose name
 * occurs once in the level is the answer. A wrong tap greys the picture out and costs a life.
 */
public class DiffGameScreen implements Screen {
    MyStage stage;
    LevelScreen list;
    int index;
    /**
     * Counts down once per distinct wrong picture. The third wrong tap opens the fail window.
     */
    int lives = 3;
    /**
     * One free hint per level. After it is used, a hint costs a reward video.
     */
    int hints = 1;
    /**
     * Stays null until show finds a picture whose name occurs once. If several names occur once,
     * it holds the last of them.
     */
    TImage answer;
    Group failWindow;

    public DiffGameScreen(LevelScreen list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public void show() {
        stage = new MyStage();
        Gdx.input.setInputProcessor(stage);
        new TImage(Assets.getTexture("game_bg")).add(stage);
        String[] names = MyGame.allImage.level[index].filenames;
        // With a width of 1000 and four pictures each slot is 250 wide, so a picture 200 wide
        // lands at x = 250 * i + 25.
        float slot = Settings.WIDTH / (float) names.length;
        for (int i = 0; i < names.length; i++) {
            TImage picture = new TImage(Assets.getTexture(names[i])).add(stage);
            picture.pos(slot * i + (slot - picture.getWidth()) / 2, (Settings.HEIGHT - picture.getHeight()) / 2);
            // Counting the name over the whole array, including itself, finds the unique pictures.
            // In circle, circle, circle, square only the square counts 1.
            int count = 0;
            for (String name : names) {
                if (name.equals(names[i])) count++;
            }
            if (count == 1) {
                answer = picture.isButton((image) -> end(list.diff ? 6 : 2), 1);
            } else {
                picture.isButton(this::wrong, 1);
            }
        }
        new TImage(Assets.getTexture("btn_hint")).pos(Settings.WIDTH - 220, 20).add(stage).isButton((image) -> hint(), 1);
        // Any key leaves the level, reported as page 5 in the difficult list and page 1 otherwise.
        stage.setMyKeyAction((keyCode) -> end(list.diff ? 5 : 1));
    }

    String state() {
        return "" + (index + 1);
    }

    void end(int page) {
        MyGame.mHandler.gamePause(page, state());
        // setScreen calls hide, which disposes this stage. The list's show then builds a fresh
        // stage for it.
        MyGame.mGame.setScreen(list);
    }

    void wrong(TImage picture) {
        picture.setColor(Color.GRAY);
        // Disabling the picture makes a second tap on the same wrong picture cost nothing.
        picture.setTouchable(Touchable.disabled);
        // Starting from 3 lives, the first two wrong taps return here and the third reaches 0.
        if (--lives > 0) return;
        MyGame.mHandler.gamePause(list.diff ? 7 : 4, state());
        failWindow = new Group();
        new TImage(Assets.getTexture("mask")).add(failWindow);
        // Centres the fail picture and then raises it 80 units so it sits above the two buttons
        // placed at y 180.
        PopWindows.center(new TImage(Assets.getTexture("fail")).add(failWindow)).moveBy(0, 80);
        new TImage(Assets.getTexture("btn_revive")).pos(Settings.WIDTH / 2f - 220, 180).add(failWindow)
                .isButton((image) -> MyGame.mHandler.playVideoAd(this, 1), 1);
        new TImage(Assets.getTexture("btn_back")).pos(Settings.WIDTH / 2f + 20, 180).add(failWindow)
                .isButton((image) -> MyGame.mGame.setScreen(list), 1);
        stage.addActor(failWindow);
    }

    void hint() {
        // With no hint left, nothing fades; the handler is asked for a video of type 0 instead.
        if (hints == 0) {
            MyGame.mHandler.playVideoAd(this, 0);
            return;
        }
        hints--;
        MyGame.mHandler.gamePause(8, state());
        // Blinks the answer three times, each 0.2 s out and 0.2 s in, 1.2 s in all.
        answer.addAction(Actions.repeat(3, Actions.sequence(Actions.fadeOut(0.2f), Actions.fadeIn(0.2f))));
    }

    /** The reward of a watched video: 0 adds one hint, any other type gives back the lives. */
    public void onRewarded(int type) {
        // Posting defers the change to the render thread, so the counts and the stage are touched
        // only between frames.
        Gdx.app.postRunnable(() -> {
            if (type == 0) {
                hints++;
            } else {
                // A revive refills all three lives. It needs failWindow, which is set only once
                // wrong has run out of lives.
                lives = 3;
                failWindow.remove();
            }
        });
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
        // The stage is disposed on every hide, so each opening of a level uses a new
        // DiffGameScreen.
        dispose();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
