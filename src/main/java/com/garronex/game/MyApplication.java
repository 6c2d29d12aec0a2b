/*
 * Creates the SDK when the process starts, gives it two ID sets and names MainActivity as its
 * target activity.
 */
package com.garronex.game;

import androidx.multidex.MultiDexApplication;

import com.perfectgames.mysdk.SDK;

public class MyApplication extends MultiDexApplication {
	public static SDK mSdk;
	private final String GDT_APP_ID = "YOUR_GDT_APP_ID";
	private final String GDT_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
	private final String GDT_BANNER_ID = "YOUR_GDT_BANNER_ID";
	private final String GDT_INTER_ID = "YOUR_GDT_INTER_ID";
	private final String GDT_REWARD_ID = "YOUR_GDT_REWARD_ID";

	private final String CSJ_APP_ID = "YOUR_CSJ_APP_ID";
	private final String CSJ_SPLASH_ID = "YOUR_CSJ_SPLASH_ID";
	private final String CSJ_BANNER_ID = "YOUR_CSJ_BANNER_ID";
	private final String CSJ_INTER_ID = "YOUR_CSJ_INTER_ID";
	private final String CSJ_REWARD_ID = "YOUR_CSJ_REWARD_ID";

	@Override
	public void onCreate() {
		super.onCreate();
		mSdk = new SDK(this);
		// Each array is ordered app, splash, banner, interstitial, reward; the CSJ set is passed
		// before the GDT set.
		mSdk.setAdConfig(
				new String[] { CSJ_APP_ID, CSJ_SPLASH_ID, CSJ_BANNER_ID, CSJ_INTER_ID, CSJ_REWARD_ID },
				new String[] { GDT_APP_ID, GDT_SPLASH_ID, GDT_BANNER_ID, GDT_INTER_ID, GDT_REWARD_ID });

		// Fully qualified class name of MainActivity, given to the SDK as a string.
		SDK.TARGET_ACTIVITY = "com.garronex.game.MainActivity";
	    mSdk.setOVId("YOUR_OV_APP_KEY", "YOUR_OV_APP_ID");
	}
}
