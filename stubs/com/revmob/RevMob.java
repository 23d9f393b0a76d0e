package com.revmob;

import android.app.Activity;

import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.interstitial.RevMobFullscreen;

import adnetwork.AdNetwork;

/**
 * Stand-in for the RevMob SDK's session: it reaches no ad server. The session starts when the
 * device has a network.
 */
public class RevMob {
	public static RevMob startWithListener(Activity activity, final RevMobAdsListener listener) {
		AdNetwork.fetch(activity, listener::onRevMobSessionIsStarted, listener::onRevMobSessionNotStarted);
		return new RevMob();
	}

	public RevMobBanner createBanner(Activity activity, RevMobAdsListener listener) {
		return new RevMobBanner(activity, listener);
	}

	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		return new RevMobFullscreen(activity, listener);
	}
}
