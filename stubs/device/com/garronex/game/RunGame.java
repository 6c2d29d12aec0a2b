package com.garronex.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and prints the screen it shows and every visible picture. */
@RunWith(RobolectricTestRunner.class)
public class RunGame {
    @Test
    public void run() {
        GameHost host = new GameHost();
        System.out.println("Screen: " + host.screen().getClass().getSimpleName());
        for (String actor : host.shown()) {
            System.out.println("  " + actor);
        }
    }
}
