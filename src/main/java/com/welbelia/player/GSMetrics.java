package com.welbelia.player;

import android.util.Log;

/**
 * Records ad events per network, one log line each under the tag GSMetrics.
 */
public class GSMetrics {
	public static void trackAdShown(String provider) {
		track("ad shown", provider);
	}

	public static void trackAdClicked(String provider) {
		track("ad clicked", provider);
	}

	public static void trackAdLoadFailed(String provider) {
		track("ad load failed", provider);
	}

	private static void track(String event, String provider) {
		Log.i("GSMetrics", event + ": " + provider);
	}
}
