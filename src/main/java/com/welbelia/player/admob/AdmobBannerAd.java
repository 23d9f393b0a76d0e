/*
 * Supplies the AdMob banner view to the shared banner provider interface. getBanner builds a new
 * smart-size AdView, keeps it hidden in _adView, starts loading it and returns it at once. The
 * listener shows the view once an ad loads, or destroys and clears it on failure, and records
 * metrics for failures, clicks and openings. Pause, resume and destroy go to whatever view is
 * current, and cleanupBanner hides, destroys and drops it. Each callback compares its captured
 * view with _adView, so events from an old view cannot touch a replacement.
 */
package com.welbelia.player.admob;

import android.util.Log;
import android.view.View;

import com.welbelia.common.GSBannerAdProvider;
import com.welbelia.common.GSPlayerActivity;
import com.welbelia.player.GSGameWrapperActivity;
import com.welbelia.player.GSMetrics;
import com.welbelia.player.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBannerAd extends GSBannerAdProvider {
	private static final String PROVIDER = "admob";

	/**
	 * The current banner; null before the first getBanner, after cleanupBanner, or after a load
	 * failure, which is why every lifecycle method checks it for null.
	 */
	private AdView _adView = null;

	public AdmobBannerAd() {
		super();
	}

	@Override
	public void onPause() {
		if (_adView != null) {
			_adView.pause();
		}
	}

	@Override
	public void onResume() {
		if (_adView != null) {
			_adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (_adView != null) {
			_adView.destroy();
		}
	}

	@Override
	public void cleanupBanner() {
		if (_adView != null) {
			_adView.setVisibility(View.GONE);
			_adView.destroy();
			// Clearing the field makes later callbacks from this view fail the identity check and
			// turns pause, resume and destroy into no-ops.
			_adView = null;
		}
	}

	@Override
	public View getBanner(int adId) {
		GSGameWrapperActivity parent = (GSGameWrapperActivity) GSPlayerActivity.Instance;

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("4BFD0B9B47B8709829A882923B9ADD17")
				.addTestDevice("0FDDAD2FE8137016DADB8E7B971EE4DD")
				.addTestDevice("D1350EB2F8A7C92E2EB2DE047F16C8F0")
				.addTestDevice("EA11896136F088D2FBD7A4AE236B4453").build();

		String adUnitId = parent.getResources().getString(
				R.string.GSAdMobAdUnit);

		_adView = new AdView(parent);
		// Stays hidden until onAdLoaded, so an empty banner slot is not shown while the request is
		// in flight.
		_adView.setVisibility(View.GONE);
		_adView.setAdUnitId(adUnitId);
		_adView.setAdSize(AdSize.SMART_BANNER);
		// Captured so the listener can tell whether it still belongs to the current view; a later
		// getBanner overwrites _adView with a new AdView.
		final AdView adView = _adView;
		_adView.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				GSMetrics.trackAdLoadFailed(PROVIDER);
				// cleanupBanner or a later getBanner may already have destroyed or replaced this
				// view before this failure arrives.
				if (_adView == adView) {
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
					// After a failure nothing here reloads, so another attempt needs a new
					// getBanner call.
					_adView.destroy();
					_adView = null;
				}
			}

			@Override
			public void onAdLeftApplication() {
				GSMetrics.trackAdClicked(PROVIDER);
			}

			@Override
			public void onAdLoaded() {
				if (_adView == adView)
					_adView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdOpened() {
				GSMetrics.trackAdShown(PROVIDER);
			}
		});
		_adView.loadAd(adRequest);

		// Returned before the load completes, so the view is still GONE at this point.
		return _adView;
	}
}
