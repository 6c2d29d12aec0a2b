/*
 * Declares what the game needs from the platform it runs on: ads and reward videos, an event
 * report for each way a level ends, store purchases, ratings, links, leaderboards, the clipboard
 * and text drawn into a Pixmap. MyGame's constructor stores one implementation in MyGame.mHandler,
 * and the screens call it from there.
 */
package com.game.theflash;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenroro.shapes.DiffGameScreen;

import var3d.net.center.freefont.FreePaint;

/**
 * What the game asks of the platform it runs on: ads, events, store, links and text pictures.
 */
public interface IActivityRequestHandler {
    /** Store product ids; item 0 removes ads. */
    String[] IOS_IAP_ITEMS = { "com.garronex.shapes.removead" };

    void showPrivacy(int index);

    /**
     * DiffGameScreen passes type 0 when it asks for a hint and type 1 when it asks for a revive.
     */
    boolean playVideoAd(DiffGameScreen gs, int type);

    void share();

    /**
     * The pages DiffGameScreen sends are 1 (leave by key), 2 (pass) and 4 (fail), 5, 6 and 7 for
     * the same three in the difficult mode, and 8 for a hint. The state it sends is the level
     * number counted from 1.
     */
    void gamePause(int page, String state);

    boolean isAdOpen();

    void initAd();

    void commentNow();

    void commentLater();

    boolean isCommentOpen();

    void rate();

    void showBanner();

    void hideBanner();

    void setChildMode(boolean isMode);

    boolean showMode();

    void gameTime(String time, int level);

    void esc();

    boolean isVideoAvaiable();

    boolean splashFinished();

    boolean isChildMode();

    String getCommentKey();

    boolean hasIap();

    void purchase(String productId, Actor actor);

    void restorePurchase(Actor actor);

    void showLeadBoard(int level);

    void submitScore(int level, String cheatHash);

    void unlock(String achievementId);

    void setSysClipboardText(String str);

    boolean isChinese();

    Pixmap getFontPixmap(String text, FreePaint mFont);
}
