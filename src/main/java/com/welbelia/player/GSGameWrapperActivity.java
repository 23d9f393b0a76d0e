/*
 * onCreate picks at most one banner provider and one fullscreen provider by matching two string
 * resources against fixed network names. A name that matches no case leaves that field null, and
 * every later method checks the provider for null before using it. showBanner and hideBanner
 * replace the contents of the single GSBannerFrame layout. requestFullScreenAd either hands the
 * request to an enabled provider or reports the ad finished at once through onAdFinished.
 * Lifecycle calls reach the providers after super on the way up (start, resume) and before super
 * on the way down (pause, stop, destroy).
 */
package com.welbelia.player;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.welbelia.common.GSBannerAdProvider;
import com.welbelia.common.GSPlayerActivity;
import com.welbelia.player.admob.AdmobBannerAd;
import com.welbelia.player.admob.AdmobFullscreenAd;
import com.welbelia.player.chartboost.ChartboostFullscreenAd;
import com.welbelia.player.revmob.RevmobBannerAd;
import com.welbelia.player.revmob.RevmobFullscreenAd;

/**
 * The launcher. It creates the ad providers named in strings.xml, hands the lifecycle on to them,
 * and offers the ad calls that the game engine makes.
 */
public class GSGameWrapperActivity extends GSPlayerActivity {
	private FrameLayout mBannerFrame;
	private GSBannerAdProvider mBannerAd;
	private GSFullScreenAdProvider mFullScreenAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_game_wrapper);
		mBannerFrame = findViewById(R.id.GSBannerFrame);

		// A value that matches no case, the empty string included, leaves mBannerAd null, so
		// showBanner later adds nothing; the fullscreen switch below behaves the same way.
		switch (getString(R.string.GSBannerAdNetwork)) {
		case "admob":
			mBannerAd = new AdmobBannerAd();
			break;
		case "revmob":
			mBannerAd = new RevmobBannerAd();
			break;
		}
		switch (getString(R.string.GSFullScreenAdNetwork)) {
		case "admob":
			mFullScreenAd = new AdmobFullscreenAd();
			break;
		case "chartboost":
			mFullScreenAd = new ChartboostFullscreenAd();
			break;
		case "revmob":
			mFullScreenAd = new RevmobFullscreenAd();
			break;
		}
	}

	/** Puts the provider's banner into the banner slot in place of what was there. */
	public void showBanner(int adId) {
		if (mBannerAd != null) {
			View banner = mBannerAd.getBanner(adId);
			// The frame is emptied even when the provider returns null, so a failed getBanner
			// still removes the earlier banner rather than leaving it up.
			mBannerFrame.removeAllViews();
			if (banner != null) {
				mBannerFrame.addView(banner);
			}
		}
	}

	public void hideBanner() {
		if (mBannerAd != null) {
			mBannerAd.cleanupBanner();
		}
		// Runs with or without a provider, so the slot always ends empty after a hide.
		mBannerFrame.removeAllViews();
	}

	public void requestFullScreenAd() {
		if (mFullScreenAd != null && mFullScreenAd.isEnabled()) {
			mFullScreenAd.requestAd();
		} else {
			// With no provider, or a disabled one, the finish signal comes back synchronously, so
			// the game does not wait for an ad that will never come.
			onAdFinished();
		}
	}

	/** The fullscreen ad is over and the game goes on. */
	public void onAdFinished() {
		Log.w("GSAds", "GSGameWrapperActivity.onAdFinished");
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mFullScreenAd != null) {
			mFullScreenAd.onStart();
		}
	}

	@Override
	protected void onStop() {
		if (mFullScreenAd != null) {
			mFullScreenAd.onStop();
		}
		super.onStop();
	}

	@Override
	protected void onPause() {
		if (mBannerAd != null) {
			mBannerAd.onPause();
		}
		if (mFullScreenAd != null) {
			mFullScreenAd.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mBannerAd != null) {
			mBannerAd.onResume();
		}
		if (mFullScreenAd != null) {
			mFullScreenAd.onResume();
		}
	}

	@Override
	protected void onDestroy() {
		if (mBannerAd != null) {
			mBannerAd.onDestroy();
		}
		if (mFullScreenAd != null) {
			mFullScreenAd.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// With no provider the default back handling runs at once; otherwise it runs only when the
		// provider returns false, so a provider that takes the press keeps the activity open.
		if (mFullScreenAd == null || !mFullScreenAd.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
