/*
 * Shows AdMob interstitials through the full-screen provider interface and tells the hosting
 * activity, through onAdFinished, when each request is over. The constructor builds one
 * InterstitialAd, attaches a listener and starts preloading; any exception there leaves the
 * provider disabled. requestAd shows the preloaded ad if it is ready; otherwise it marks the
 * request pending, so that onAdLoaded can show the ad as soon as it arrives. Closing an ad starts
 * the next load and reports completion. A failed load also reports completion and flags that the
 * next requestAd must start a fresh load.
 */
package com.welbelia.player.admob;

import android.util.Log;

import com.welbelia.common.GSPlayerActivity;
import com.welbelia.player.GSFullScreenAdProvider;
import com.welbelia.player.GSGameWrapperActivity;
import com.welbelia.player.GSMetrics;
import com.welbelia.player.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobFullscreenAd extends GSFullScreenAdProvider {

	private static final String PROVIDER = "admob";
	private InterstitialAd mInterstitial;
	private boolean mEnabled;
	/**
	 * True while a caller is waiting for an ad that had not loaded yet.
	 */
	private boolean mAdRequestPending;
	/**
	 * Set when the last load failed; no load is in flight then, so requestAd has to start one
	 * itself.
	 */
	private boolean mLoadFailed;

	public AdmobFullscreenAd() {
		mEnabled = false;
		mAdRequestPending = false;
		
		try {
			final GSGameWrapperActivity parent = (GSGameWrapperActivity)GSPlayerActivity.Instance;
			String adUnitId = parent.getResources().getString(R.string.GSAdMobAdUnit);
			
			mInterstitial = new InterstitialAd(parent);
			mInterstitial.setAdUnitId(adUnitId);
			final AdmobFullscreenAd self = this;
			mInterstitial.setAdListener(new AdListener() {
				public void onAdClosed() {
					// Preloads the next ad before handing control back, so a later requestAd can
					// show it without waiting.
					self.createNewAd();
					self.finshedRequest();
				}

				public void onAdFailedToLoad(int errorCode) {
					GSMetrics.trackAdLoadFailed(PROVIDER);
					self.onAdFailedToLoad(errorCode);
				}

				public void onAdLeftApplication() {
					GSMetrics.trackAdClicked(PROVIDER);
				}

				public void onAdLoaded() {
					// Only a waiting request turns a finished load into a show; a preload that
					// finishes with nothing pending just leaves the ad ready.
					if(mAdRequestPending){
						self.requestAd();						
					}
				}

				public void onAdOpened() {
					GSMetrics.trackAdShown(PROVIDER);
				}
			});
			createNewAd();
			
			// Set only after setup has completed; if anything above threw, requestAd does nothing.
			mEnabled = true;			
		} catch (Exception e) {
			mEnabled = false;
			Log.e("GSFSAd", "Error initializing AdMob: " + e);
		}
	}

	private void createNewAd() {
		try {
			if(mInterstitial != null){
				AdRequest r = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("4BFD0B9B47B8709829A882923B9ADD17")
				.addTestDevice("0FDDAD2FE8137016DADB8E7B971EE4DD")
				.addTestDevice("D1350EB2F8A7C92E2EB2DE047F16C8F0")
				.addTestDevice("3E6F1791FE0D6B400A3F2909D0B43975").build();
				mInterstitial.loadAd(r);			
			}
		} catch (Exception e) {
			Log.e("GSFSAd", "Error loadingh AdMob ad: " + e);
		}
	}

	public void finshedRequest() {
		final GSGameWrapperActivity parent = (GSGameWrapperActivity)GSPlayerActivity.Instance;
		parent.onAdFinished();
	}

	public void onAdFailedToLoad(int errorCode) {
		String errorString = "";
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorString = "internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorString = "invalid ad id or other invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorString = "no network connection";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorString = "no ads to serve";
			break;
		default:
			errorString = "unknow error code: " + errorCode;
			break;
		}
		
		Log.w("GSAds", "AdMob ad error: " + errorString);
		// The next requestAd loads again.
		mLoadFailed = true;
		mAdRequestPending = false;
		// Reports completion so that a pending caller is not left waiting for an ad that will not
		// come.
		finshedRequest();
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void requestAd() {
		if(mEnabled){
			// Example: a first requestAd before the preload finishes sets pending; onAdLoaded then
			// calls requestAd again, which now finds isLoaded true, clears pending and shows the
			// ad.
			if(mInterstitial.isLoaded()){
				mAdRequestPending = false;
				mInterstitial.show();			
			}else{
				mAdRequestPending = true;
				if(mLoadFailed){
					mLoadFailed = false;
					createNewAd();
				}
			}
		}
	}

	@Override
	public boolean isEnabled() {
		return mEnabled;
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
	}

	@Override
	public void onDestroy() {
	}
}
