// Stand-in for Google Mobile Ads' RewardItem (an ad service, not rebuilt).
package com.google.android.gms.ads.reward;

/**
 * Lacks the real getType and getAmount methods.
 */
public interface RewardItem {
}
