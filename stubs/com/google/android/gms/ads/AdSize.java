package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's ad size: a banner's height in dp. */
public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int mHeightDp;

	private AdSize(int heightDp) {
		mHeightDp = heightDp;
	}
}
