/*
 * Robolectric tests that drive the game through a GameHost harness, checking SDK wiring, the menu
 * layout, link taps, the back key, ad calls and font rendering. Each test builds its own GameHost.
 * SDK.ABTest is static state shared across tests, so it is reset after every test.
 */
package com.garronex.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.perfectgames.mysdk.SDK;
import com.zenroro.shapes.Assets;
import com.zenroro.shapes.MenuScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import var3d.net.center.freefont.FreePaint;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each entry is "name x y", in the same form host.shown() reports. The link tests split on the
     * space to get the name to tap.
     */
    static final List<String> LINKS = Arrays.asList("btn_user 850 604", "btn_private 945 604", "btn_feed 755 604", "btn_comp 660 604");

    /**
     * childModeMovesTheRows sets ABTest to "0" before building its host. Without this reset, later
     * tests would also build with that value.
     */
    @After
    public void adultMode() {
        SDK.ABTest = "1";
    }

    @Test
    public void startsWithTheMenu() {
        GameHost host = new GameHost();
        SDK sdk = SDK.getInstance();
        assertEquals("YOUR_CSJ_APP_ID", sdk.csjConfig[0]);
        assertEquals("YOUR_GDT_REWARD_ID", sdk.gdtConfig[4]);
        assertEquals(MainActivity.class.getName(), SDK.TARGET_ACTIVITY);
        // The ad layout's parent holds the game view at index 0 and the ad layout at index 1.
        ViewGroup content = (ViewGroup) host.activity.adLayout.getParent();
        assertEquals(host.graphics.getView(), content.getChildAt(0));
        assertEquals(host.activity.adLayout, content.getChildAt(1));
        assertEquals(host.activity.adLayout, sdk.adLayout);
        assertEquals(host.activity, sdk.activity);
        assertTrue(host.screen() instanceof MenuScreen);
        List<String> menu = Arrays.asList("menu_bg 0 0", "btn0 791 450", "btn1 791 355", "btn2 791 260", "btn3 791 165");
        // The first five shown entries are the menu background and the four buttons. The next four
        // are the links, for nine entries in all.
        assertEquals(menu, host.shown().subList(0, 5));
        assertEquals(LINKS, host.shown().subList(5, 9));
        assertEquals(9, host.shown().size());
        assertTrue(Assets.music_bgmain.isPlaying());
        assertEquals(View.GONE, host.activity.adLayout.getVisibility());
    }

    @Test
    public void childModeMovesTheRows() {
        SDK.ABTest = "0";
        GameHost host = new GameHost();
        assertTrue(host.activity.isChildMode());
        // With ABTest "0", x stays at 791 but the rows spread out: y goes 450, 355, 260, 165 (step
        // 95) to 440, 330, 220, 110 (step 110). Index 0, the background, is skipped.
        assertEquals(Arrays.asList("btn0 791 440", "btn1 791 330", "btn2 791 220", "btn3 791 110"), host.shown().subList(1, 5));
        ((MenuScreen) host.screen()).updateButton();
    }

    @Test
    public void linkButtonsOpenTheSdkPages() {
        GameHost host = new GameHost();
        String[] pages = { "User agreement", "Privacy policy", "Feedback", "Report" };
        // LINKS and pages share an index, so btn_user must show "User agreement" and so on in
        // order.
        for (int i = 0; i < pages.length; i++) {
            host.tap(LINKS.get(i).split(" ")[0]);
            assertEquals(pages[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aKeyOnTheMenuExits() {
        GameHost host = new GameHost();
        host.key(KeyEvent.KEYCODE_BACK);
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void adRules() {
        GameHost host = new GameHost();
        // Page 3 is left out. Each page logs an event tagged "3", and pages 1 to 7 are each
        // followed by an interstitial, giving 13 entries.
        for (int page : new int[] { 1, 2, 4, 5, 6, 7, 8 }) {
            host.activity.gamePause(page, "3");
        }
        List<String> log = host.sdkLog();
        assertEquals(Arrays.asList("event pause 3", "interstitial", "event pass_level 3", "interstitial",
                "event fail_level 3", "interstitial", "event exit_diff 3", "interstitial", "event pass_level_diff 3",
                "interstitial", "event fail_level_diff 3", "interstitial", "event use_hint 3"), log);
        SDK.getInstance().hasRewardVideo = false;
        // With no reward video, the call still returns true and adds exactly one interstitial to
        // the log.
        assertTrue(host.activity.playVideoAd(null, 0));
        assertEquals(Collections.singletonList("interstitial"), host.sdkLog().subList(log.size(), log.size() + 1));
        assertEquals(log.size() + 1, host.sdkLog().size());
        host.activity.showBanner();
        // One frame is run before each banner visibility check.
        host.frames(1);
        assertEquals(View.VISIBLE, host.activity.adLayout.getVisibility());
        host.activity.hideBanner();
        host.frames(1);
        assertEquals(View.GONE, host.activity.adLayout.getVisibility());
    }

    @Test
    public void emptyTextGivesASquarePicture() {
        GameHost host = new GameHost();
        // An empty string at size 24 gives a 24 by 24 pixmap.
        Pixmap pixmap = host.activity.getFontPixmap("", new FreePaint(24, Color.WHITE));
        assertArrayEquals(new int[] { 24, 24 }, new int[] { pixmap.getWidth(), pixmap.getHeight() });
    }
}
