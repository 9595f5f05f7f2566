// Stand-in for Tappx's ad SDK, which no registry here serves: ad services are not rebuilt.
package com.tappx;

import android.app.Activity;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Stand-in: hands out a blank banner view; no ad is fetched or shown, and the banner's life-cycle
 * calls do nothing.
 */
public class TAPPXAdBanner {

	public static PublisherAdView ConfigureAndShowAtBottom(Activity activity, PublisherAdView banner, String key) {
		return banner != null ? banner : new PublisherAdView(activity);
	}

	public static void Pause(PublisherAdView banner) {
	}

	public static void Resume(PublisherAdView banner) {
	}

	public static void Destroy(PublisherAdView banner) {
	}
}
