package com.perfectgames.mysdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the maker's ad and analytics SDK, which is not rebuilt here. It keeps what the app
 * hands it, shows a plain "AD" banner, logs ads and events, treats every reward video as watched
 * and shows a Toast naming each page the real SDK would open.
 */
public class SDK {
    static final String TAG = "SDK";
    static SDK instance;
    public static String TARGET_ACTIVITY;
    /** The remote A/B value: "0" turns child mode on. */
    public static String ABTest = "1";
    public boolean hasRewardVideo = true;
    public String[] csjConfig, gdtConfig;
    public String ovAppKey, ovAppId;
    public Activity activity;
    public ViewGroup adLayout;
    Runnable videoCallback;

    public SDK(Context context) {
        instance = this;
    }

    public static SDK getInstance() {
        return instance;
    }

    public void setAdConfig(String[] csj, String[] gdt) {
        csjConfig = csj;
        gdtConfig = gdt;
    }

    public void setOVId(String appKey, String appId) {
        ovAppKey = appKey;
        ovAppId = appId;
    }

    public void init(Activity activity, ViewGroup layout) {
        this.activity = activity;
        adLayout = layout;
        TextView banner = new TextView(activity);
        banner.setText("AD");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(banner, lp);
    }

    public void initAd() {
    }

    public void setVideoCallback(Runnable callback) {
        videoCallback = callback;
    }

    public boolean showRewardAd() {
        Log.i(TAG, "reward video");
        activity.runOnUiThread(videoCallback);
        return true;
    }

    public boolean showInterAd() {
        Log.i(TAG, "interstitial");
        return isAdOpen();
    }

    public boolean isAdOpen() {
        return true;
    }

    public boolean isVideoReady() {
        return hasRewardVideo;
    }

    public boolean getSplashFinish() {
        return true;
    }

    public void onEvent(String event, String value) {
        Log.i(TAG, "event " + event + " " + value);
    }

    public void showPrivacy(int index) {
        toast(index == 0 ? "User agreement" : "Privacy policy");
    }

    public void showFeedback() {
        toast("Feedback");
    }

    public void showReport() {
        toast("Report");
    }

    public void showGameComment() {
        toast("Game comment");
    }

    void toast(String page) {
        activity.runOnUiThread(() -> Toast.makeText(activity, page, Toast.LENGTH_SHORT).show());
    }

    /** The SDK's exit dialog, answered yes. */
    public void esc() {
        activity.runOnUiThread(activity::finish);
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
