// Stand-in for Google's ads SDK, which no registry here serves: ad services are not rebuilt.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.view.View;

/**
 * Stand-in: a blank view where a banner would be.
 */
public class PublisherAdView extends View {

	public PublisherAdView(Context context) {
		super(context);
	}
}
