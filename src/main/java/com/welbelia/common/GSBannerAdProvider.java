package com.welbelia.common;

import android.view.View;

/**
 * Base of the banner providers. The lifecycle methods do nothing unless a provider overrides them.
 */
public abstract class GSBannerAdProvider {
	private boolean mIsReady = false;

	public void setIsReady(boolean isReady) {
		mIsReady = isReady;
	}

	public boolean getIsReady() {
		return mIsReady;
	}

	public abstract View getBanner(int adId);

	public abstract void cleanupBanner();

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}
}
