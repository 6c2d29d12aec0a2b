package com.zenroro.shapes;

/** The level list of the difficult mode. */
public class DiffLevelScreen extends LevelScreen {
    public DiffLevelScreen(boolean diff) {
        this.diff = diff;
    }
}
