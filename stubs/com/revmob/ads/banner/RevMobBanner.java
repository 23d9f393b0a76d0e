package com.revmob.ads.banner;

import android.app.Activity;
import android.widget.TextView;

import com.revmob.RevMobAdsListener;

import adnetwork.AdNetwork;

/**
 * Stand-in for the RevMob SDK's banner: a plain box with the word "Ad", fetched once made. It is
 * displayed when attached to a window; a tap is a click.
 */
public class RevMobBanner extends TextView {
	private final RevMobAdsListener mListener;

	public RevMobBanner(Activity activity, final RevMobAdsListener listener) {
		super(activity);
		mListener = listener;
		AdNetwork.box(this, 0xFF2E7D32);
		setOnClickListener(v -> listener.onRevMobAdClicked());
		AdNetwork.fetch(activity, listener::onRevMobAdReceived, listener::onRevMobAdNotReceived);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mListener.onRevMobAdDisplayed();
	}
}
