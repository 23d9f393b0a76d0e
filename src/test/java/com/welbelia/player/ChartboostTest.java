package com.welbelia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class ChartboostTest extends AdTestCase {
	@Test
	public void startsWithItsSettingsShowsDefaultAndTakesTheBackPress() {
		set(R.string.GSFullScreenAdNetwork, "chartboost");
		set(R.string.GSChartboostAppId, "app");
		set(R.string.GSChartboostAppSig, "sig");
		Configured activity = start();
		assertEquals(1, logged("Chartboost", "session started for app app signed sig"));
		assertEquals(1, logged("Chartboost", "framework CBFrameworkWelbeLia 1.0"));

		activity.requestFullScreenAd();
		idle();
		assertEquals(1, logged("GSMetrics", "ad shown: chartboost"));
		activity.requestFullScreenAd();
		idle();
		assertEquals(1, logged("GSAds", "Chartboost ad error: ad already showing"));
		assertEquals(1, finished());

		activity.onBackPressed();
		idle();
		// The provider takes the press to close the ad, so the activity's default handling never
		// runs and it stays open; idle then runs the dismissal the stub posts.
		assertFalse(activity.isFinishing());
		assertEquals(2, finished());

		// The destroy reaches the SDK and ends its session.
		controller.destroy();
		activity.requestFullScreenAd();
		idle();
		assertEquals(1, logged("GSAds", "Chartboost ad error: session not started"));
	}

	@Test
	public void withoutASignatureItStaysDisabled() {
		set(R.string.GSFullScreenAdNetwork, "chartboost");
		set(R.string.GSChartboostAppId, "app");
		// With the signature left to the resource default, the request finishes synchronously,
		// with no idle, which is the launcher's path for a missing or disabled provider.
		Configured activity = start();
		activity.requestFullScreenAd();
		assertEquals(1, finished());
		assertEquals(0, logged("Chartboost", "session started for app app signed "));
	}
}
