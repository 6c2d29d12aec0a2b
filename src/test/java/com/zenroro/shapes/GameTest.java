/*
 * Plays the game through GameHost taps, keys and frames and checks the screens and the SDK log.
 * The tests cover the level lists and their layout, texture reuse, passing, failing and reviving,
 * hints, and leaving a level by key. They also cover the difficult-mode pages, the parent gate in
 * child mode and the empty StringListHolder classes. Each test starts from the menu of a fresh
 * host, and child-mode tests reset SDK.ABTest afterwards.
 */
package com.zenroro.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.garronex.game.GameHost;
import com.perfectgames.mysdk.SDK;
import com.telviria.xksohkc.StringListHolderB;
import com.telviria.xksohkc.StringListHolderC;
import com.telviria.xksohkc.StringListHolderD;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own started app.
     */
    GameHost host = new GameHost();

    @After
    public void adultMode() {
        SDK.ABTest = "1";
    }

    /** Opens level 1, the first button of the list of all levels: circle, circle, circle, square. */
    LevelScreen openFirstLevel() {
        host.tap("btn0");
        LevelScreen list = (LevelScreen) host.screen();
        host.tap("circle");
        assertTrue(host.screen() instanceof DiffGameScreen);
        return list;
    }

    @Test
    public void menuButtonsOpenTheLists() {
        // Six levels are read from data.json.
        assertEquals(6, MyGame.allImage.level.length);
        host.tap("btn0");
        assertTrue(host.screen() instanceof LevelScreen);
        // Levels fill rows of four, 250 apart from x 118, and the second row sits 260 lower at y
        // 100.
        assertEquals(Arrays.asList("level_bg 0 0", "circle 118 360", "square 368 360", "triangle 618 360",
                "circle 868 360", "square 118 100", "triangle 368 100"), host.shown());
        // LevelScreen.show turns the banner on.
        assertEquals(View.VISIBLE, SDK.getInstance().adLayout.getVisibility());
        host.key(KeyEvent.KEYCODE_BACK);
        assertTrue(host.screen() instanceof MenuScreen);
        assertEquals("btn0 791 450", host.shown().get(1));
        int textures = Texture.getNumManagedTextures();
        host.tap("btn0");
        host.key(KeyEvent.KEYCODE_BACK);
        // Opening and leaving the list again adds no texture, because Assets.getTexture hands back
        // the cached one.
        assertEquals(textures, Texture.getNumManagedTextures());
        host.tap("btn2");
        assertTrue(host.screen() instanceof SelectScreen);
        // btn2 lists only the levels of one lvl, two of the six.
        assertEquals(Arrays.asList("level_bg 0 0", "triangle 118 360", "circle 368 360"), host.shown());
    }

    @Test
    public void passingALevel() {
        LevelScreen list = openFirstLevel();
        // The square is the only picture whose name occurs once in level 1.
        host.tap("square");
        assertSame(list, host.screen());
        assertEquals(Arrays.asList("event pass_level 1", "interstitial"), host.sdkLog());
    }

    @Test
    public void failingAndReviving() {
        openFirstLevel();
        List<Actor> circles = host.actors("circle");
        host.tap(circles.get(0));
        // The second tap hits a picture that is already disabled and costs no life.
        host.tap(circles.get(0));
        host.tap(circles.get(1));
        // Two lives are gone, but nothing is reported before the third.
        assertTrue(host.sdkLog().isEmpty());
        host.tap(circles.get(2));
        assertEquals(Arrays.asList("event fail_level 1", "interstitial"), host.sdkLog());
        assertEquals(1, host.actors("fail").size());
        host.tap("btn_revive");
        assertEquals("恭喜，复活成功！", ShadowToast.getTextOfLatestToast());
        // The revive runs through a posted runnable, so the fail window goes only after a frame.
        host.frames(1);
        assertTrue(host.actors("fail").isEmpty());
        host.tap("square");
        assertTrue(host.sdkLog().contains("event pass_level 1"));
    }

    @Test
    public void hints() {
        openFirstLevel();
        Actor square = host.actors("square").get(0);
        host.tap("btn_hint");
        assertEquals(Arrays.asList("event use_hint 1"), host.sdkLog());
        // Three frames fall inside the 1.2 s blink, so the square's alpha is below 1.
        host.frames(3);
        assertTrue(square.getColor().a < 1);
        // The free hint is used up, so this tap gets a reward video instead of a blink.
        host.tap("btn_hint");
        assertEquals("恭喜，您获得了1次提示！", ShadowToast.getTextOfLatestToast());
        assertEquals("reward video", host.sdkLog().get(1));
        // The frame runs the posted hints++ before the next tap.
        host.frames(1);
        host.tap("btn_hint");
        assertEquals("event use_hint 1", host.sdkLog().get(2));
    }

    @Test
    public void aKeyLeavesTheLevel() {
        LevelScreen list = openFirstLevel();
        host.key(KeyEvent.KEYCODE_BACK);
        assertSame(list, host.screen());
        assertEquals(Arrays.asList("event pause 1", "interstitial"), host.sdkLog());
    }

    @Test
    public void difficultModePages() {
        // Sets the difficult list directly. The taps then pass level 1, leave it by key and fail
        // it, giving pages 6, 5 and 7.
        MyGame.mGame.setScreen(new DiffLevelScreen(true));
        host.frames(1);
        host.tap("circle");
        host.tap("square");
        host.tap("circle");
        host.key(KeyEvent.KEYCODE_BACK);
        host.tap("circle");
        for (Actor circle : host.actors("circle")) host.tap(circle);
        assertEquals(Arrays.asList("event pass_level_diff 1", "interstitial", "event exit_diff 1", "interstitial",
                "event fail_level_diff 1", "interstitial"), host.sdkLog());
    }

    @Test
    public void stringListHoldersStartEmpty() {
        assertTrue(new StringListHolderB().isEmpty());
        assertTrue(new StringListHolderC().isEmpty());
        assertTrue(new StringListHolderD().isEmpty());
    }

    @Test
    public void parentGate() {
        SDK.ABTest = "0";
        MenuScreen menu = (MenuScreen) host.screen();
        // The remove-ads button is made visible so that tapping it opens the parent gate.
        menu.btn_removead.setVisible(true);
        host.tap("btn_removead");
        Actor hold = host.actors("btn_hold").get(0);
        host.touch(MotionEvent.ACTION_DOWN, hold);
        // Thirty frames are shorter than the two-second hold, so releasing cancels the gate.
        host.frames(30);
        host.touch(MotionEvent.ACTION_UP, hold);
        host.frames(60);
        assertTrue(host.actors("waiting").isEmpty());
        host.touch(MotionEvent.ACTION_DOWN, hold);
        // Sixty-two frames outlast the delay: the gate window is gone and the waiting window has
        // opened.
        host.frames(62);
        assertFalse(host.actors("waiting").isEmpty());
        assertTrue(host.actors("btn_hold").isEmpty());
    }
}
