/*
 * Adapts the Chartboost SDK to the full-screen provider interface. The constructor reads the app
 * id and signature from string resources. Only when both are non-empty does it start the SDK,
 * register a delegate that forwards interstitial events to this object's handlers, and call the
 * SDK's onCreate; otherwise the provider stays disabled. requestAd asks the SDK to show the
 * "Default" location, and dismissal or load failure notifies the hosting activity through
 * onAdFinished. Activity lifecycle calls and back presses are passed straight to the static
 * Chartboost methods.
 */
package com.welbelia.player.chartboost;

import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.welbelia.common.GSPlayerActivity;
import com.welbelia.player.GSFullScreenAdProvider;
import com.welbelia.player.GSGameWrapperActivity;
import com.welbelia.player.GSMetrics;
import com.welbelia.player.R;

public class ChartboostFullscreenAd extends GSFullScreenAdProvider {

	private static final String PROVIDER = "chartboost";

	/**
	 * True only after the SDK has been started with non-empty credentials.
	 */
	private boolean mEnabled;

	public ChartboostFullscreenAd() {

		mEnabled = false;

		final GSGameWrapperActivity parent = (GSGameWrapperActivity)GSPlayerActivity.Instance;

		String appId = parent.getResources().getString(R.string.GSChartboostAppId);
		String appSig = parent.getString(R.string.GSChartboostAppSig);
		// Both values must be present; an empty resource string leaves the SDK unstarted and makes
		// requestAd do nothing.
		if (appId != null && !appId.isEmpty() && appSig != null && !appSig.isEmpty()) {
		    Chartboost.startWithAppId(parent, appId, appSig);
		    // Reports the player framework and the creatorVersion resource string to the SDK.
		    Chartboost.setFramework(Chartboost.CBFramework.CBFrameworkWelbeLia, GSPlayerActivity.Instance.getResources().getString(R.string.creatorVersion));
		    
		    final ChartboostFullscreenAd self = this;

		    // Each delegate method forwards to the public handler of the same name below, so the
		    // handling logic lives on this class.
		    Chartboost.setDelegate(new ChartboostDelegate() {
		        @Override
		        public void didClickInterstitial(String location) {
		            self.didClickInterstitial(location);
		        }

		        @Override
		        public void didDismissInterstitial(String location) {
		            self.didDismissInterstitial(location);
		        }

		        @Override
		        public void didDisplayInterstitial(String location) {
		            self.didDisplayInterstitial(location);
		        }

		        @Override
		        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
		        	self.didFailToLoadInterstitial(location, error);
		        }
		    });
		    
		    Chartboost.onCreate(parent);
		    
		    mEnabled = true;
		}
	}

	public void didClickInterstitial(String location) {
		GSMetrics.trackAdClicked(PROVIDER);
	}

	public void didDismissInterstitial(String location) {
		// Tells the activity the ad is over, then caches the same location again so that the next
		// requestAd has an ad to show.
		finshedRequest();
		Chartboost.cacheInterstitial(location);
	}

	public void didDisplayInterstitial(String location) {
		GSMetrics.trackAdShown(PROVIDER);
	}

	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
		GSMetrics.trackAdLoadFailed(PROVIDER);
		String errorString = "";
		// Maps each SDK error to a short log message; every branch, including unknown values, goes
		// on to report completion below.
		switch (error) {
		case INTERNAL:
			errorString = "internal error";
			break;
		case INTERNET_UNAVAILABLE:
			errorString = "internet unavailable";
			break;
		case TOO_MANY_CONNECTIONS:
			errorString = "too many connections";
			break;
		case WRONG_ORIENTATION:
			errorString = "bad orientation";
			break;
		case FIRST_SESSION_INTERSTITIALS_DISABLED:
			errorString = "no ads on 1st session";
			break;
		case NETWORK_FAILURE:
			errorString = "network failure";
			break;
		case NO_AD_FOUND:
			errorString = "no ad found";
			break;
		case SESSION_NOT_STARTED:
			errorString = "session not started";
			break;
		case IMPRESSION_ALREADY_VISIBLE:
			errorString = "ad already showing";
			break;
		case NO_HOST_ACTIVITY:
			errorString = "no host";
			break;
		default:
			errorString = "unknow error code:" + error;
			break;
		}
    	Log.w("GSAds", "Chartboost ad error: " + errorString);
		// Completion is reported on failure too, so a request that never shows an ad still ends.
		finshedRequest();
	}

	public void finshedRequest() {
		final GSGameWrapperActivity parent = (GSGameWrapperActivity)GSPlayerActivity.Instance;
		parent.onAdFinished();
	}

	@Override
	public void onStart() {
		// The SDK lifecycle hooks take the hosting activity, which is read from the shared
		// Instance on each call.
		Chartboost.onStart((GSGameWrapperActivity)GSPlayerActivity.Instance);
	}

	@Override
	public void onStop() {
		Chartboost.onStop((GSGameWrapperActivity)GSPlayerActivity.Instance);
	}

	@Override
	public void onPause() {
		Chartboost.onPause((GSGameWrapperActivity)GSPlayerActivity.Instance);
	}

	@Override
	public void onResume() {
		Chartboost.onResume((GSGameWrapperActivity)GSPlayerActivity.Instance);
	}

	@Override
	public void onDestroy() {
		Chartboost.onDestroy((GSGameWrapperActivity)GSPlayerActivity.Instance);
	}

	@Override
	public boolean onBackPressed() {
		// Returns the SDK's answer, which tells the caller whether Chartboost consumed the back
		// press.
		return Chartboost.onBackPressed();
	}

	@Override
	public void requestAd() {
		if (isEnabled()) {
			// No completion is reported here; it comes only from the dismiss or failure callbacks.
			Chartboost.showInterstitial("Default");
		}
	}

	@Override
	public boolean isEnabled() {
		return mEnabled;
	}
}
