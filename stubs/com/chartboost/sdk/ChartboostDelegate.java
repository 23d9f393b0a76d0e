package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/** Stand-in for the Chartboost SDK's delegate: every callback is empty. */
public class ChartboostDelegate {
	public void didClickInterstitial(String location) {
	}

	public void didDismissInterstitial(String location) {
	}

	public void didDisplayInterstitial(String location) {
	}

	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
	}
}
