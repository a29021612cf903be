// Stand-in for Google Mobile Ads' RewardedVideoAd (an ad service, not rebuilt): no ad content;
// each load is reported as loaded.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener at once; nothing loads or fails.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }
}
