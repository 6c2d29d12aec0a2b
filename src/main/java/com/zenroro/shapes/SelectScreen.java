package com.zenroro.shapes;

/** The list of the levels of one kind: those whose lvl equals type. */
public class SelectScreen extends LevelScreen {
    int type;

    public SelectScreen(int type) {
        this.type = type;
    }

    @Override
    boolean lists(MenuScreen.LvlData level) {
        return level.lvl == type;
    }
}
