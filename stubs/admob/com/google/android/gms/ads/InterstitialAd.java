// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt): no ad content;
// each load is reported as loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once, with no network request or failure.
        if (adListener != null) adListener.onAdLoaded();
    }
}
