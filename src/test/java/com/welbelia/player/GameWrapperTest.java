/*
 * Checks the launcher with the real string resources and with empty network names, and checks its
 * back-press fallback.
 */
package com.welbelia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdView;
import com.welbelia.common.GSPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GameWrapperTest extends AdTestCase {
	@Test
	public void startCreatesTheProvidersNamedInStringsXml() {
		// Built as GSGameWrapperActivity rather than Configured, so strings.xml supplies the
		// network names; the AdView check shows that the banner name selects AdMob.
		GSGameWrapperActivity activity = Robolectric.buildActivity(GSGameWrapperActivity.class).setup().get();
		assertSame(activity, GSPlayerActivity.Instance);

		activity.showBanner(0);
		assertTrue(banner(activity) instanceof AdView);
		activity.requestFullScreenAd();
		idle();
		assertEquals(1, logged("GSMetrics", "ad shown: admob"));
		assertEquals(1, finished());
	}

	@Test
	public void emptyNetworkNamesCreateNoProvider() {
		set(R.string.GSBannerAdNetwork, "");
		set(R.string.GSFullScreenAdNetwork, "");
		// Empty names match no case in onCreate, so both providers stay null: the frame stays
		// empty and the request finishes at once without idle.
		Configured activity = start();

		activity.showBanner(0);
		assertEquals(0, bannerFrame(activity).getChildCount());
		activity.requestFullScreenAd();
		assertEquals(1, finished());
	}

	@Test
	public void backPressGoesToTheDefaultWhenTheProviderDeclines() {
		GSGameWrapperActivity activity = Robolectric.buildActivity(GSGameWrapperActivity.class).setup().get();
		// The default fullscreen provider declines the press here, so the activity's own handling
		// runs and finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
