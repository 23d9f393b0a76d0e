package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

import adnetwork.AdNetwork;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view: a plain box with the word "Ad". A tap opens
 * the ad and leaves the app; a destroyed view gives no more callbacks.
 */
public class AdView extends TextView {
	private String mAdUnitId;
	private AdListener mListener;

	public AdView(Context context) {
		super(context);
		AdNetwork.box(this, 0xFF1565C0);
		setOnClickListener(v -> {
			if (mListener != null) {
				mListener.onAdOpened();
				mListener.onAdLeftApplication();
			}
		});
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		setHeight((int) (adSize.mHeightDp * getResources().getDisplayMetrics().density));
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(final AdRequest request) {
		AdNetwork.later(() -> {
			if (mListener != null) {
				int error = request.errorFor(getContext(), mAdUnitId);
				if (error < 0) {
					mListener.onAdLoaded();
				} else {
					mListener.onAdFailedToLoad(error);
				}
			}
		});
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		mListener = null;
	}
}
