/*
 * Holds the one RevMob session that the banner and full-screen providers share. createRevMob
 * starts the session once, and its listener sets or clears the valid flag when the session starts
 * or fails. Providers that try to fetch before the session is up register themselves through the
 * setters. The session-start callback then runs each waiting fetch once and clears the slot.
 */
package com.welbelia.player.revmob;

import android.util.Log;

import com.welbelia.common.GSPlayerActivity;
import com.welbelia.player.GSGameWrapperActivity;
import com.welbelia.player.GSMetrics;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;

public class RevmobAdManager {

	private static final String PROVIDER = "revmob";
	
	private static RevmobBannerAd _revmobBannerAd;
	private static RevmobFullscreenAd _revmobFullscreenAd;
	private static RevMob _revmob;
	private static RevMobAdsListener _startupListener;
	private static boolean _revmobValid = false;
	
	public static void createRevMob() {
		// Later calls, such as the one from the second provider, reuse the session already
		// created.
		if (_revmob == null) {
			_revmobValid = false;
			_startupListener =  new RevMobAdsListener() {
				
				@Override
				public void onRevMobSessionNotStarted(String reason) {
					_revmobValid = false;
					Log.w("GSAds", "RevmobAds.onRevMobSessionNotStarted: " + reason);
					GSMetrics.trackAdLoadFailed(PROVIDER);
				}
				
				@Override
				public void onRevMobSessionIsStarted() {			
					_revmobValid = true;
					Log.w("GSAds", "RevmobAds.onRevMobSessionIsStarted");
					// Run fetches that were deferred until the session started
					if (_revmobFullscreenAd != null) {
						_revmobFullscreenAd.fetchAd();
						// Cleared after the fetch so that the slot only ever holds a provider
						// whose fetch is still owed.
						_revmobFullscreenAd = null;
					}
					if (_revmobBannerAd != null) {
						_revmobBannerAd.fetchAd();
						_revmobBannerAd = null;
					}					
				}
			};
			_revmob = RevMob.startWithListener((GSGameWrapperActivity)GSPlayerActivity.Instance, _startupListener);
		}
	}
	
	public static boolean revMobValid() {
		return _revmobValid;
	}
	
	public static RevMob revmob() {
		return _revmob;
	}

	public static void setBannerAd(RevmobBannerAd bannerAd) {
		// Overwrites any banner already waiting, so only the latest one is fetched when the
		// session starts.
		_revmobBannerAd = bannerAd;
	}
	
	public static void setFullscreenAd(RevmobFullscreenAd fullscreenAd) {
		_revmobFullscreenAd = fullscreenAd;
	}
}
