/*
 * Hosts the libGDX game inside an Android activity and answers the game's platform requests,
 * mostly by forwarding them to the SDK singleton. onCreate places the game view under a
 * full-screen ad layout and hands that layout to the SDK; lifecycle calls are passed on to the SDK
 * as well. Banner visibility changes go through a Handler. Reward results arrive through the
 * callback set in initAd, which uses the screen and type saved by playVideoAd. getFontPixmap draws
 * text with Android's Paint and returns it as a libGDX Pixmap.
 */
package com.garronex.game;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.theflash.IActivityRequestHandler;
import com.zenroro.shapes.DiffGameScreen;
import com.zenroro.shapes.MyGame;
import com.perfectgames.mysdk.SDK;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import var3d.net.center.freefont.FreePaint;

public class MainActivity extends AndroidApplication  implements IActivityRequestHandler{
	SDK sdk;
	RelativeLayout adLayout;
	boolean isRewardInterAd = false;
	DiffGameScreen gameScreen;
	int video_type;
	public final int COUNT_2 = 1; 
	public final int COUNT_3 = 0; 
	final int RATE = 0; 
	final int SHOW_AD = 1;
	final int HIDE_AD = 2;
	final int SHARE = 3;
	/**
	 * Static, so these counters are shared by every instance of the activity and last as long as
	 * the process does.
	 */
	static int pause_count = 0; 
	static int pass_count = 0; 
	static int fail_count = 0; 
	/**
	 * The handler is created while the activity is constructed, so callers on any thread have
	 * their visibility changes and intents applied on that handler's thread.
	 */
	Handler mHandler = new Handler() { 
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_AD:
				adLayout.setVisibility(View.VISIBLE);
				break;
			case HIDE_AD:
				adLayout.setVisibility(View.GONE);
				break;
			// Opens a fixed store page in whatever app handles ACTION_VIEW for the URL.
			case RATE:
				Intent it = new Intent();
				it.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sevenstar.carspa"));
				it.setAction(Intent.ACTION_VIEW);
				startActivity(it);
				break;
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout rootLayout = new RelativeLayout(this);
		setContentView(rootLayout);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useImmersiveMode = true;
		config.hideStatusBar = false;
		MyGame game = new MyGame(this);
		// The game view is added before adLayout, so the full-size ad layout is stacked on top of
		// the game.
		rootLayout.addView(this.initializeForView(game, config));
		adLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		rootLayout.addView(adLayout, lp);
		sdk = SDK.getInstance();
		sdk.init(this, adLayout);
	}
	 
	@Override
	public void showPrivacy(int index) {
		// Negative indices open feedback and 2 opens the report screen; every other index,
		// including 0 and 1, is passed to showPrivacy unchanged.
		if (index < 0){
			sdk.showFeedback();
		}else if (index == 2){
			sdk.showReport();
			return;
		}else{
			sdk.showPrivacy(index);
		}
		
	}

	protected void onResume() {
		super.onResume();
		sdk.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		sdk.onPause();
	}

	@Override
	public  boolean playVideoAd(DiffGameScreen gs, int _type) {
		// Saved so the reward callback registered in initAd knows which screen to reward and for
		// what. initAd must have run for that callback to exist.
		gameScreen = gs;
		video_type = _type;
		boolean isReady;
		if(sdk.hasRewardVideo){
			isReady = sdk.showRewardAd();
		}else{
			// Without a reward video, an interstitial is shown instead and true is returned
			// whatever showInterAd reports.
			isReady = true;
			isRewardInterAd = true;
			sdk.showInterAd();
		}
		
		return isReady;
	}

	@Override
	public void share() {
	}



	@Override
	public void gamePause(int page,String state) {
		// Cases 1, 2 and 4 share pass_count, and case 5 uses pause_count. Page 8 only logs an
		// event, and pages not listed here do nothing.
		switch (page) {
		case 1:
			sdk.onEvent("pause",""+state);
			// With COUNT_3 at 0, this test is false at once. Each event therefore tries an
			// interstitial, and the counter is reset only if showInterAd returns true.
			if (pass_count < COUNT_3){
				pass_count++;
			}else{
				if(showFullAd()) pass_count = 0;
			}
			break;
		case 2:
			sdk.onEvent("pass_level",""+state);
			if (pass_count < COUNT_3){
				pass_count++;
			}else{
				if(showFullAd()) pass_count = 0;
			}
			break;
		case 4:
			sdk.onEvent("fail_level",""+state);
			if (pass_count < COUNT_3){
				pass_count++;
			}else{
				if(showFullAd()) pass_count = 0;
			}
			break;
		case 5:
			sdk.onEvent("exit_diff",""+state);
			if (pause_count < COUNT_3){
				pause_count++;
			}else{
				if(showFullAd()) pause_count = 0;
			}
			break;
		// Cases 6 and 7 try an interstitial on every call, without checking a counter.
		case 6:
			sdk.onEvent("pass_level_diff", ""+state);
			showFullAd();
			break;
		case 7:
			sdk.onEvent("fail_level_diff", ""+state);
			showFullAd();
			break;
		case 8:
			sdk.onEvent("use_hint", ""+state);
			break;
		}
	}

	private boolean showFullAd() {
		return sdk.showInterAd();
	}



	@Override
	public boolean isAdOpen() {
		return sdk.isAdOpen();
	}

	@Override
	public void initAd() {
		sdk.initAd();
		// The callback does nothing if playVideoAd has never stored a screen. onRewarded runs on
		// the callback's thread, and only the toast is posted to the UI thread.
		sdk.setVideoCallback(()->{
			if (null != gameScreen){
				gameScreen.onRewarded(video_type);
				runOnUiThread(() -> {
					// Type 0 shows the hint-granted toast; every other type shows the revive
					// toast.
					if(video_type==0){
						Toast.makeText(MainActivity.this, "恭喜，您获得了1次提示！", Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(MainActivity.this, "恭喜，复活成功！", Toast.LENGTH_LONG).show();
					}
				});
			}
		} );
	}

	@Override
	public void commentNow() {
		sdk.showGameComment();
	}

	@Override
	public void commentLater() {

	}

	@Override
	public boolean isCommentOpen() {
		return false;
	}

	@Override
	public void rate() {
		
	}

	@Override
	public void showBanner() {
		// The banner is shown only when the SDK reports ads are open, but hideBanner hides it
		// unconditionally.
		if(isAdOpen()) mHandler.sendEmptyMessage(SHOW_AD);
		
	}


	@Override
	public void hideBanner() {
		mHandler.sendEmptyMessage(HIDE_AD);
	}

	@Override
	public void setChildMode(boolean isMode){
			
	}
	
	@Override
	public boolean showMode(){
		return false;

	}
	@Override
	public void onBackPressed() {
	}
	
	@Override
	public void gameTime(String time,int level){
			
	}

	@Override
	public void esc() {
		sdk.esc();
		
	}



	@Override
	public boolean isVideoAvaiable() {
		return sdk.isVideoReady();
	}



	@Override
	public boolean splashFinished() {
		return sdk.getSplashFinish();
	}



	@Override
	public boolean isChildMode() {
		// Child mode is on exactly when the SDK's AB test value is the string "0".
		return SDK.ABTest.equals("0");
		
	}



	@Override
	public String getCommentKey() {
		return "";
	}





	@Override
	public boolean hasIap() {
		return false;
	}

	@Override
	public void purchase(String productId, Actor actor) {
		
	}

	@Override
	public void restorePurchase(Actor actor) {
		
	}

	@Override
	public void showLeadBoard(int level) {
		
	}

	@Override
	public void submitScore(int level, String cheatHash) {
		
	}

	@Override
	public void unlock(String achievementId) {
		
	}

	@Override
	public void setSysClipboardText(String str) {
		
	}

	@Override
	public boolean isChinese(){
		return true;
	}
	
	private HashMap<String, Typeface> fontFaces = new HashMap<String, Typeface>();
@Override
	public Pixmap getFontPixmap(String text, FreePaint mFont) {
		// 过程中计算的变量
		int bmpWidth = 0, totleHeight = 0;

		Paint paint = new Paint();
		if (!mFont.getTTFName().equals("")) {
		
			Typeface typeface = Typeface.createFromAsset(this.getAssets(),
					mFont.getTTFName()+(!mFont.getTTFName().endsWith(".ttf")?".ttf":""));
			fontFaces.put(mFont.getTTFName(), typeface);
			paint.setTypeface(typeface);
		}
		paint.setAntiAlias(true);
		paint.setTextSize(mFont.getTextSize());
		
		Paint.FontMetrics fm = paint.getFontMetrics();// 得到字体属性
		bmpWidth = (int) paint.measureText(text);
		// The height spans ascent to descent. Drawing at y = -ascent later puts the baseline
		// there, so the tallest glyphs touch the top edge.
		totleHeight = (int) (fm.descent - fm.ascent);
		// 若是空串， 返回的图片要保证宽度和高度不为零
		if (bmpWidth == 0) {
			bmpWidth = mFont.getTextSize();
			totleHeight = mFont.getTextSize();
		}

		// 创建一个指定高度和宽度的bitmap
		
		Bitmap image = Bitmap.createBitmap(bmpWidth, totleHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		// 首先画StrokeColor

		if( mFont.getStrokeColor()!=null){
		// The stroke pass is drawn first, in fake bold with FILL_AND_STROKE, so the fill pass
		// drawn afterwards covers its inner part and leaves an outline.
		paint.setColor(getColor(mFont.getStrokeColor()));
		paint.setStrokeWidth(mFont.getStrokeWidth() );
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setFakeBoldText(true);
		canvas.drawText(text, 0, -fm.ascent, paint);
		paint.setFakeBoldText(false);
		}else{

			paint.setUnderlineText(mFont.getUnderlineText());
			paint.setStrikeThruText(mFont.getStrikeThruText());
		paint.setFakeBoldText(mFont.getFakeBoldText());
			}
		// The stroke width is reset so the fill pass adds no outline. In the stroked branch, the
		// style stays FILL_AND_STROKE.
		paint.setStrokeWidth(0);
		// 然后画FillColor

		paint.setColor(getColor(mFont.getColor()));
		canvas.drawText(text, 0, -fm.ascent, paint);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		// Encoding to PNG and letting Pixmap decode the bytes copies the bitmap into libGDX's
		// format. Quality 100 has no effect on PNG.
		image.compress(Bitmap.CompressFormat.PNG, 100, stream);

		byte[] array = stream.toByteArray();

		return new Pixmap(array, 0, array.length);
	}
	
	private int getColor(Color c){
		
		int alpha = (int) (c.a*255);
		int red = (int) (c.r*255);
		 int green = (int) (c.g*255);
		 int blue = (int) (c.b*255);
		// Packs into Android's ARGB int. For example, Color(1, 0.5, 0, 1) gives alpha 255, red
		// 255, green 127 (127.5 truncated) and blue 0, which is 0xFFFF7F00. With alpha above 127
		// the int is negative, as Android expects.
		return (alpha << 24) | (red << 16) | (green << 8) | blue;
		 
	}


  
}
