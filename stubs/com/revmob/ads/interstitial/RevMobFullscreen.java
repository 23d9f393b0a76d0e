package com.revmob.ads.interstitial;

import android.app.Activity;

import com.revmob.RevMobAdsListener;

import adnetwork.AdNetwork;

/**
 * Stand-in for the RevMob SDK's fullscreen ad, fetched once made. A shown ad is displayed and
 * dismissed at once.
 */
public class RevMobFullscreen {
	private final RevMobAdsListener mListener;
	private boolean mReceived = false;

	public RevMobFullscreen(Activity activity, final RevMobAdsListener listener) {
		mListener = listener;
		AdNetwork.fetch(activity, () -> {
			mReceived = true;
			listener.onRevMobAdReceived();
		}, listener::onRevMobAdNotReceived);
	}

	public void show() {
		if (mReceived) {
			mReceived = false;
			AdNetwork.later(() -> {
				mListener.onRevMobAdDisplayed();
				mListener.onRevMobAdDismissed();
			});
		}
	}
}
