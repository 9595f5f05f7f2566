/*
 * Ad listener that stores the given Context but does nothing on any ad event. The failure
 * callback's switch has only a default case, which returns.
 */
package com.selmelia.sharevoice;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {

    private Context mContext;

    public ToastAdListener(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        switch(errorCode) {
        default:
        	return;
        }
    }
    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
