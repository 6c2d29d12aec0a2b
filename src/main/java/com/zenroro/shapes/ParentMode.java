/*
 * Puts a window on the menu's stage with a dimming mask and a centred hold button. Touching the
 * button down starts a two-second delayed action that removes the window and runs onPass; touching
 * up clears the button's actions, so a shorter hold does nothing. Tapping the mask removes the
 * window.
 */
package com.zenroro.shapes;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.theflash.TImage;

/**
 * The parent gate: onPass runs only after the "hold" button has been held for 2 seconds. A tap
 * on the dimmed background closes the window.
 */
public class ParentMode {
    public ParentMode(MenuScreen screen, Runnable onPass) {
        Group window = new Group();
        new TImage(Assets.getTexture("mask")).add(window).isButton((image) -> window.remove(), 0);
        TImage hold = PopWindows.center(new TImage(Assets.getTexture("btn_hold")).add(window));
        hold.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                hold.addAction(Actions.delay(2, Actions.run(() -> {
                    window.remove();
                    onPass.run();
                })));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Clearing every action on hold cancels the pending delay, so the next touch down
                // starts the two seconds again from zero.
                hold.clearActions();
            }
        });
        screen.stage.addActor(window);
    }
}
