package com.welbelia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.revmob.ads.banner.RevMobBanner;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RevmobTest extends AdTestCase {
	@Test
	public void sessionRunsTheFetchesAskedBeforeItAndTheBannerShowsOnceReceived() {
		set(R.string.GSBannerAdNetwork, "revmob");
		set(R.string.GSFullScreenAdNetwork, "revmob");
		// Only create runs before the first showBanner; the session's answer is still queued, so
		// no banner view is added.
		controller = Robolectric.buildActivity(Configured.class).create();
		Configured activity = controller.get();
		activity.showBanner(0);
		assertEquals(0, bannerFrame(activity).getChildCount());

		controller.start().resume().visible();
		// idle runs the queued session start together with the fetches asked for before it.
		idle();
		assertEquals(1, logged("GSAds", "RevmobAds.onRevMobSessionIsStarted"));
		assertEquals(1, logged("GSAds", "RevmobFullscreenAd.onRevMobAdReceived"));
		activity.showBanner(0);
		View banner = banner(activity);
		assertTrue(banner instanceof RevMobBanner);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(1, logged("GSMetrics", "ad shown: revmob"));
		banner.performClick();
		assertEquals(1, logged("GSMetrics", "ad clicked: revmob"));

		activity.hideBanner();
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(0, bannerFrame(activity).getChildCount());
	}

	@Test
	public void fullscreenShowsAReceivedAdElseFetchesAndFinishesAtOnce() {
		set(R.string.GSFullScreenAdNetwork, "revmob");
		Configured activity = start();
		activity.requestFullScreenAd();
		idle();
		assertEquals(1, logged("GSMetrics", "ad shown: revmob"));
		assertEquals(1, finished());

		activity.requestFullScreenAd();
		// The first show used up the received ad, so this request finishes at once, before any
		// idle; the following idle lets the next ad arrive for the request after it.
		assertEquals(2, finished());
		idle();
		activity.requestFullScreenAd();
		idle();
		assertEquals(2, logged("GSMetrics", "ad shown: revmob"));

		// A resume preloads the next ad.
		controller.pause().resume();
		idle();
		activity.requestFullScreenAd();
		idle();
		assertEquals(3, logged("GSMetrics", "ad shown: revmob"));
		// Four finishes come from three shown ads plus the one request that was served with no ad
		// ready.
		assertEquals(4, finished());
	}

	@Test
	public void aSessionThatFailsToStartIsCountedAndDisablesTheFullscreenAd() {
		set(R.string.GSFullScreenAdNetwork, "revmob");
		offline();
		Configured activity = start();
		// Offline at start, the stub's session fetch fails with the reason no active network, and
		// the provider logs it and counts a failed load.
		assertEquals(1, logged("GSAds", "RevmobAds.onRevMobSessionNotStarted: no active network"));
		assertEquals(1, logged("GSMetrics", "ad load failed: revmob"));
		activity.requestFullScreenAd();
		// The failed session leaves the provider disabled, so the request finishes synchronously
		// without idle.
		assertEquals(1, finished());
	}
}
