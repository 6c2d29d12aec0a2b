/*
 * Stores the platform handler and the game itself in static fields at construction, so every
 * screen reaches them. create loads the assets first, because MenuScreen's pictures come from
 * them.
 */
package com.zenroro.shapes;

import com.badlogic.gdx.Game;
import com.game.theflash.IActivityRequestHandler;

public class MyGame extends Game {
    public static IActivityRequestHandler mHandler;
    public static MyGame mGame;
    /** The levels of data.json, read by MenuScreen. */
    public static MenuScreen.Data allImage;

    public MyGame(IActivityRequestHandler handler) {
        mHandler = handler;
        mGame = this;
    }

    @Override
    public void create() {
        Assets.load();
        setScreen(new MenuScreen());
    }
}
