package com.google.android.gms.ads;

import android.content.Context;

import adnetwork.AdNetwork;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial. A shown ad opens and closes at once, and
 * is no longer loaded.
 */
public class InterstitialAd {
	private final Context mContext;
	private String mAdUnitId;
	private AdListener mListener = new AdListener() {
	};
	private boolean mLoaded = false;

	public InterstitialAd(Context context) {
		mContext = context;
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(final AdRequest request) {
		AdNetwork.later(() -> {
			int error = request.errorFor(mContext, mAdUnitId);
			mLoaded = error < 0;
			if (mLoaded) {
				mListener.onAdLoaded();
			} else {
				mListener.onAdFailedToLoad(error);
			}
		});
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			AdNetwork.later(() -> {
				mListener.onAdOpened();
				mListener.onAdClosed();
			});
		}
	}
}
