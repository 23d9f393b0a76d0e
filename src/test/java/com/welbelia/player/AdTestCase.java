/*
 * Subclasses call set before start to override string resources by id. start builds Configured
 * through an ActivityController kept in controller, and the tests then call the launcher's public
 * ad methods and pump the main looper with idle. Results are read from ShadowLog by counting log
 * lines with an exact tag and message. freshState runs before each test; it empties the settings
 * map and nulls three static RevmobAdManager fields by reflection. offline and online switch the
 * shadow ConnectivityManager's active network, and online restores what the last offline saved.
 */
package com.welbelia.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.welbelia.player.revmob.RevmobAdManager;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the launcher under Robolectric with the test's own settings and plays the game engine's
 * part; the SDK stand-ins answer when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestCase {
	/** The launcher, reading the test's settings in place of those strings.xml gives. */
	public static class Configured extends GSGameWrapperActivity {
		/**
		 * Keyed by resource id. It is static so that the instance Robolectric creates can read
		 * what the test stored; freshState clears it before each test.
		 */
		static final Map<Integer, String> SETTINGS = new HashMap<>();
		private Resources mResources;

		@Override
		public Resources getResources() {
			// Built once and cached, wrapping the real assets, metrics and configuration.
			// Context.getString(int) reads through getResources, so the launcher's onCreate
			// lookups reach this override. An id present in SETTINGS returns its stored value,
			// even an empty string, and any other id falls back to the real resources.
			if (mResources == null) {
				Resources base = super.getResources();
				mResources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
					@Override
					public String getString(int id) {
						return SETTINGS.containsKey(id) ? SETTINGS.get(id) : super.getString(id);
					}
				};
			}
			return mResources;
		}
	}

	protected ActivityController<Configured> controller;

	@Before
	public void freshState() throws Exception {
		Configured.SETTINGS.clear();
		// The RevMob session is static and would outlive a test.
		for (String name : new String[] { "_revmob", "_revmobBannerAd", "_revmobFullscreenAd" }) {
			Field field = RevmobAdManager.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	protected static void set(int setting, String value) {
		Configured.SETTINGS.put(setting, value);
	}

	protected Configured start() {
		// setup runs create, start, postCreate, resume and visible, so the providers exist and
		// have received their start and resume before the test acts.
		controller = Robolectric.buildActivity(Configured.class).setup();
		return controller.get();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Saved by offline so that online can put back the network that was active. Because the field
	 * starts null, calling online without an earlier offline sets no active network.
	 */
	private static NetworkInfo sNetwork;

	protected static void offline() {
		sNetwork = connectivity().getActiveNetworkInfo();
		shadowOf(connectivity()).setActiveNetworkInfo(null);
	}

	protected static void online() {
		shadowOf(connectivity()).setActiveNetworkInfo(sNetwork);
	}

	private static ConnectivityManager connectivity() {
		Context app = RuntimeEnvironment.getApplication();
		return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	protected static int logged(String tag, String message) {
		// Counts only messages equal to the given text, so an assertion of 1 also proves that no
		// second matching line was logged.
		return (int) ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
	}

	protected static int finished() {
		return logged("GSAds", "GSGameWrapperActivity.onAdFinished");
	}

	protected static FrameLayout bannerFrame(GSGameWrapperActivity activity) {
		return (FrameLayout) activity.findViewById(R.id.GSBannerFrame);
	}

	protected static View banner(GSGameWrapperActivity activity) {
		// Null when the frame has no child; showBanner clears the frame before adding, so it holds
		// at most one view.
		return bannerFrame(activity).getChildAt(0);
	}
}
