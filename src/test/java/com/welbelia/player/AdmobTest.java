package com.welbelia.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;

public class AdmobTest extends AdTestCase {
	@Test
	public void bannerSitsHiddenUntilLoadedAndCountsATap() {
		Configured activity = start();
		activity.showBanner(0);
		View banner = banner(activity);
		assertEquals(View.GONE, banner.getVisibility());
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());

		banner.performClick();
		assertEquals(1, logged("GSMetrics", "ad shown: admob"));
		assertEquals(1, logged("GSMetrics", "ad clicked: admob"));
		activity.hideBanner();
		assertEquals(0, bannerFrame(activity).getChildCount());

		// The earlier view's failure leaves the newer one to load and show.
		idle();
		offline();
		activity.showBanner(0);
		activity.showBanner(0);
		// runOneTask runs just the first queued task while the device is still offline; the
		// remaining tasks wait until idle runs them after online.
		shadowOf(Looper.getMainLooper()).runOneTask();
		online();
		idle();
		assertEquals(View.VISIBLE, banner(activity).getVisibility());
	}

	@Test
	public void interstitialShowsReloadsAndServesARequestMadeBeforeTheLoad() {
		Configured activity = start();
		activity.requestFullScreenAd();
		// The ad opens and closes; closing starts the next load and finishes the request.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(1, logged("GSMetrics", "ad shown: admob"));
		assertEquals(1, finished());

		activity.requestFullScreenAd();
		assertEquals(1, logged("GSMetrics", "ad shown: admob"));
		idle();
		assertEquals(2, logged("GSMetrics", "ad shown: admob"));
		assertEquals(2, finished());
	}

	@Test
	public void withoutNetworkBothLogWhyTheBannerStaysHiddenAndTheInterstitialReloadsOnTheNextRequest() {
		offline();
		Configured activity = start();
		activity.showBanner(0);
		idle();
		assertEquals(2, logged("GSAds", "AdMob ad error: no network connection"));
		assertEquals(2, logged("GSMetrics", "ad load failed: admob"));
		assertEquals(View.GONE, banner(activity).getVisibility());
		assertEquals(1, finished());

		// While offline, the request still ends with a finish signal and no shown ad, so the game
		// is not left waiting.
		activity.requestFullScreenAd();
		idle();
		assertEquals(2, finished());
		assertEquals(0, logged("GSMetrics", "ad shown: admob"));

		online();
		activity.requestFullScreenAd();
		idle();
		assertEquals(1, logged("GSMetrics", "ad shown: admob"));
		assertEquals(3, finished());
	}

	@Test
	public void anEmptyAdUnitIsAnInvalidRequest() {
		set(R.string.GSAdMobAdUnit, "");
		start();
		assertEquals(1, logged("GSAds", "AdMob ad error: invalid ad id or other invalid request"));
	}
}
