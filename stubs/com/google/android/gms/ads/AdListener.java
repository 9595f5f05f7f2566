// Stand-in for Google's ads SDK, which no registry here serves: ad services are not rebuilt.
package com.google.android.gms.ads;

/**
 * Stand-in: the ad callbacks that ToastAdListener overrides, each doing nothing.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
