package com.google.android.gms.ads;

import android.content.Context;

import adnetwork.AdNetwork;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request: it reaches no ad server. A load fails for an
 * empty ad unit id or without a network, and succeeds otherwise.
 */
public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;

	/** The error code that a load of this ad unit ends with, or -1 when it loads. */
	int errorFor(Context context, String adUnitId) {
		if (adUnitId == null || adUnitId.isEmpty()) {
			return ERROR_CODE_INVALID_REQUEST;
		}
		return AdNetwork.online(context) ? -1 : ERROR_CODE_NETWORK_ERROR;
	}

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
