/*
 * Supplies a RevMob banner. The constructor makes sure the shared session exists, builds a
 * listener and fetches at once. If the session is not valid yet, fetchAd parks this provider with
 * RevmobAdManager so it is fetched when the session starts. A fetch creates a hidden banner view;
 * when the ad arrives, the provider becomes ready and the view is shown on the UI thread.
 * getBanner returns whatever view exists and makes it visible only when the provider is ready.
 */
package com.welbelia.player.revmob;

import android.util.Log;
import android.view.View;

import com.welbelia.common.GSBannerAdProvider;
import com.welbelia.common.GSPlayerActivity;
import com.welbelia.player.GSGameWrapperActivity;
import com.welbelia.player.GSMetrics;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;

public class RevmobBannerAd extends GSBannerAdProvider {
	private static final String PROVIDER = "revmob";
	private RevMobBanner _adView;
	private RevMobAdsListener _listener;
	/**
	 * Blocks overlapping fetches; either the received or the not-received callback clears it.
	 */
	private boolean fetchingAd = false; 
	
	public RevmobBannerAd() {
		setIsReady(false);
		RevmobAdManager.createRevMob();
		
		_listener = new RevMobAdsListener() {

			@Override
			public void onRevMobAdReceived() {
				Log.w("GSAds", "RevmobBannerAds.onRevMobAdReceived");
				fetchingAd = false;
				setIsReady(true);
				// Visibility is changed on the UI thread, because Android View methods must run
				// there.
				GSPlayerActivity.Instance.runOnUiThread(new Runnable() {
					public void run() {
						try{
							_adView.setVisibility(View.VISIBLE);
						}catch(Exception e){
							Log.e("GSAds", "Error showing banner ad:" + e.toString());
						}
					}
				});
			}

			@Override
			public void onRevMobSessionNotStarted(String reason) {
				GSMetrics.trackAdLoadFailed(PROVIDER);
				Log.w("GSAds", "RevmobBannerAds.onRevMobSessionNotStarted: " + reason);
			}
			
			@Override
			public void onRevMobAdNotReceived(String reason) {
				GSMetrics.trackAdLoadFailed(PROVIDER);
				fetchingAd = false;
				Log.w("GSAds", "RevmobBannerAds.onRevMobAdNotReceived: " + reason);
			}
			
			@Override
			public void onRevMobAdDisplayed() {
				GSMetrics.trackAdShown(PROVIDER);
			}
			
			@Override
			public void onRevMobAdDismissed() {
				_adView.setVisibility(View.GONE);
			}
			
			@Override
			public void onRevMobAdClicked() {
				GSMetrics.trackAdClicked(PROVIDER);
			}
		};
				
		fetchAd();

	}
	
	@Override
	public void cleanupBanner() {
		if (_adView != null) {
			_adView.setVisibility(View.GONE);
		}
	}
	
	public void fetchAd() {
		Log.w("GSAds", "RevmobBannerAds: fetchAd");
		if (RevmobAdManager.revMobValid()) {
			if (!fetchingAd) {
				GSGameWrapperActivity parent = (GSGameWrapperActivity)GSPlayerActivity.Instance;		
				fetchingAd = true;		
				// Each fetch replaces _adView with a new banner, which stays GONE until
				// onRevMobAdReceived.
				_adView = RevmobAdManager.revmob().createBanner(parent, _listener);
				_adView.setVisibility(View.GONE);
			}
		} else {
			Log.w("GSAds", "RevmobBannerAds.fetchAd: setBannerAd");
			RevmobAdManager.setBannerAd(this);
		}
	}
	
	@Override
	public View getBanner(int adId) {
		Log.w("GSAds", "RevmobBannerAds.getBanner: have ad view = " + (_adView != null));

		if (getIsReady() == true) {
			Log.w("GSAds", "RevmobBannerAds.getBanner: ad loaded");
			_adView.setVisibility(View.VISIBLE);
		}
		else {
			Log.w("GSAds", "RevmobBannerAds.getBanner: Not loaded");
		}

		// Can be null when no fetch has run yet, for example while the session is still starting.
		return _adView;
	}

}
