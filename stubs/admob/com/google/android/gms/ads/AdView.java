// Stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt): an empty view that reports
// each load as loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Reports loaded at once, unlike the real asynchronous network load.
        if (adListener != null) adListener.onAdLoaded();
    }
}
