package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

import adnetwork.AdNetwork;

/**
 * Stand-in for the static Chartboost SDK: it reaches no ad server. A session runs from
 * startWithAppId until onDestroy; a shown interstitial stays until the back press closes it.
 */
public class Chartboost {
	public enum CBFramework {
		CBFrameworkWelbeLia
	}

	private static Activity sHost;
	private static ChartboostDelegate sDelegate = new ChartboostDelegate();
	private static String sShowing;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		sHost = activity;
		sShowing = null;
		Log.i("Chartboost", "session started for app " + appId + " signed " + appSignature);
	}

	public static void setFramework(CBFramework framework, String version) {
		Log.i("Chartboost", "framework " + framework + " " + version);
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		sDelegate = delegate;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
		if (activity == sHost) {
			sHost = null;
			sShowing = null;
		}
	}

	/** Closes a showing interstitial and returns true; false when none shows. */
	public static boolean onBackPressed() {
		final String location = sShowing;
		if (location == null) {
			return false;
		}
		sShowing = null;
		AdNetwork.later(() -> sDelegate.didDismissInterstitial(location));
		return true;
	}

	public static void cacheInterstitial(final String location) {
		// A cache that loads calls nothing in this stub, unlike the Chartboost SDK, which calls
		// didCacheInterstitial.
		AdNetwork.later(() -> {
			if (sHost != null && !AdNetwork.online(sHost)) {
				sDelegate.didFailToLoadInterstitial(location, CBImpressionError.INTERNET_UNAVAILABLE);
			}
		});
	}

	public static void showInterstitial(final String location) {
		AdNetwork.later(() -> {
			if (sHost == null) {
				sDelegate.didFailToLoadInterstitial(location, CBImpressionError.SESSION_NOT_STARTED);
			} else if (!AdNetwork.online(sHost)) {
				sDelegate.didFailToLoadInterstitial(location, CBImpressionError.INTERNET_UNAVAILABLE);
			} else if (sShowing != null) {
				sDelegate.didFailToLoadInterstitial(location, CBImpressionError.IMPRESSION_ALREADY_VISIBLE);
			} else {
				sShowing = location;
				sDelegate.didDisplayInterstitial(location);
			}
		});
	}
}
