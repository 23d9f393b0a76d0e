package com.welbelia.player;

/**
 * Base of the fullscreen providers. onBackPressed returns true when the provider took the press.
 */
public abstract class GSFullScreenAdProvider {
	public abstract void requestAd();

	public abstract boolean isEnabled();

	public abstract boolean onBackPressed();

	public abstract void onStart();

	public abstract void onStop();

	public abstract void onPause();

	public abstract void onResume();

	public abstract void onDestroy();
}
