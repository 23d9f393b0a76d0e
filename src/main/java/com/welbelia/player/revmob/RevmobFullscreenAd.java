/*
 * Shows RevMob full-screen ads using the session shared through RevmobAdManager. Ads are fetched
 * ahead of time. fetchAd creates a full-screen ad when the session is valid and no ad is being
 * fetched or waiting to be shown; if the session is not valid, it parks this provider to be
 * fetched when the session starts. requestAd shows a ready ad; otherwise it starts a fetch and
 * reports completion at once, so the caller gets no ad this time. Displaying an ad clears it, and
 * onResume fetches the next one.
 */
package com.welbelia.player.revmob;

import android.util.Log;

import com.welbelia.common.GSPlayerActivity;
import com.welbelia.player.GSFullScreenAdProvider;
import com.welbelia.player.GSGameWrapperActivity;
import com.welbelia.player.GSMetrics;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;

import java.util.concurrent.atomic.AtomicBoolean;

public class RevmobFullscreenAd extends GSFullScreenAdProvider {

	private static final String PROVIDER = "revmob";

	private RevMobFullscreen fullscreenAd;
	private RevMobAdsListener listener;
	/**
	 * adValid and fetchingAd together gate fetchAd, so at most one ad is in flight or ready at a
	 * time.
	 */
	private AtomicBoolean adValid;
	private AtomicBoolean fetchingAd;
	
	public RevmobFullscreenAd() {
		RevmobAdManager.createRevMob();
		
		fullscreenAd = null;
		adValid = new AtomicBoolean();
		adValid.set(false);
		fetchingAd = new AtomicBoolean();
		fetchingAd.set(false);
		
		listener =  new RevMobAdsListener() {
			@Override
			public void onRevMobAdClicked() {
				GSMetrics.trackAdClicked(PROVIDER);
			}

			@Override
			public void onRevMobAdDisplayed() {
				GSMetrics.trackAdShown(PROVIDER);
				// A displayed ad is spent; clearing these lets the next fetchAd create a new one.
				adValid.set(false);
				fullscreenAd = null;
			}

			@Override
			public void onRevMobAdDismissed() {
				final GSGameWrapperActivity parent = (GSGameWrapperActivity)GSPlayerActivity.Instance;
				// For a shown ad, completion is reported only when it is dismissed.
				parent.onAdFinished();
			}

			@Override
			public void onRevMobAdNotReceived(String reason) {
				Log.w("GSAds", "RevmobFullscreenAd.onRevMobAdNotReceived: " + reason);
				fetchingAd.set(false);
				adValid.set(false);
				fullscreenAd = null;
				GSMetrics.trackAdLoadFailed(PROVIDER);
				final GSGameWrapperActivity parent = (GSGameWrapperActivity)GSPlayerActivity.Instance;
				parent.onAdFinished();
			}

			@Override
			public void onRevMobAdReceived() {
				Log.w("GSAds", "RevmobFullscreenAd.onRevMobAdReceived");
				adValid.set(true);
				fetchingAd.set(false);
			}
			
		};
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	public void fetchAd() {
		Log.w("GSAds", "RevmobFullscreenAd.fetchAd");
		if (RevmobAdManager.revMobValid()) {
			// Example: a fetch in progress (fetchingAd true) or an unshown ad (adValid true) makes
			// this call do nothing.
			if (!(fetchingAd.get() || adValid.get())) {
				Log.w("GSAds", "RevmobFullscreenAd.fetchAd: Trying to fetch ad");
				adValid.set(false);
				fetchingAd.set(true);
				
				GSGameWrapperActivity parent = (GSGameWrapperActivity)GSPlayerActivity.Instance;		
				
				fullscreenAd = RevmobAdManager.revmob().createFullscreen(parent, listener);
			}
		} else {
			Log.w("GSAds", "RevmobFullscreenAd.fetchAd: setFullscreenAd");
			RevmobAdManager.setFullscreenAd(this);
		}
	}
	
	@Override
	public void requestAd() {
		
		Log.w("GSAds", "RevmobFullscreenAd.requestAd: requestAd " + " fullscreenAd=" + (fullscreenAd != null) + " adValid=" + adValid);
		if ((fullscreenAd != null) && adValid.get()) {
			Log.w("GSAds", "RevmobFullscreenAd.requestAd: ad is ready showing");
			fullscreenAd.show();
		} else {
			Log.w("GSAds", "RevmobFullscreenAd.requestAd: ad is not ready");
			fetchAd();
			final GSGameWrapperActivity parent = (GSGameWrapperActivity)GSPlayerActivity.Instance;
			// The request ends at once without an ad; the fetch started above serves a later
			// request.
			parent.onAdFinished();
		}
	}

	@Override
	public boolean isEnabled() {
		// Enabled only once the shared session has started.
		return RevmobAdManager.revMobValid();
	}

	@Override
	public void onStart() {	
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
		Log.w("GSAds", "RevmobFullscreenAd.onResume");
		// Each resume tries a fetch; the gate in fetchAd makes it a no-op while an ad is in flight
		// or ready.
		fetchAd();
	}

	@Override
	public void onDestroy() {
	}
}
