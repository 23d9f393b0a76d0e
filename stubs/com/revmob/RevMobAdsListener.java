package com.revmob;

/** Stand-in for the RevMob SDK's listener: every callback is empty. */
public class RevMobAdsListener {
	public void onRevMobSessionIsStarted() {
	}

	public void onRevMobSessionNotStarted(String reason) {
	}

	public void onRevMobAdReceived() {
	}

	public void onRevMobAdNotReceived(String reason) {
	}

	public void onRevMobAdDisplayed() {
	}

	public void onRevMobAdDismissed() {
	}

	public void onRevMobAdClicked() {
	}
}
