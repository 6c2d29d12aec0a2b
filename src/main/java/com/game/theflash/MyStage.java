package com.game.theflash;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.zenroro.shapes.Settings;

/**
 * A stage laid out in Settings.WIDTH x Settings.HEIGHT, fitted to the screen, that hands key
 * presses to one action.
 */
public class MyStage extends Stage {
    public interface KeyAction {
        void keyDown(int keyCode);
    }

    KeyAction keyAction;

    public MyStage() {
        super(new FitViewport(Settings.WIDTH, Settings.HEIGHT));
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
    }

    public void setMyKeyAction(KeyAction action) {
        keyAction = action;
    }

    @Override
    public boolean keyDown(int keyCode) {
        if (keyAction == null) return super.keyDown(keyCode);
        keyAction.keyDown(keyCode);
        return true;
    }
}
