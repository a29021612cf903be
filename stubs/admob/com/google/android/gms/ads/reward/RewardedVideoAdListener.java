// Stand-in for Google Mobile Ads' RewardedVideoAdListener (an ad service, not rebuilt).
package com.google.android.gms.ads.reward;

/**
 * The real listener declares more callbacks.
 */
public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem reward);
}
