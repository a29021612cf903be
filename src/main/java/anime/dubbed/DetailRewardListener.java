/*
 * Rewarded video listener of the detail screen.
 */
package anime.dubbed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import anime.dubbed.ads.AppHelper;

/**
 * Loads the next rewarded video once one is closed. Every other callback does nothing.
 */
class DetailRewardListener implements RewardedVideoAdListener {

    final Detail detail;

    DetailRewardListener(Detail detail) {
        this.detail = detail;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A rewarded video plays once, so the same instance is loaded again with the rewarded id
        // from AppHelper.remoteConfig, which must already be set.
        detail.rewardedAd.loadAd(AppHelper.remoteConfig.getAdmob().getRewardedId(),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem reward) {
    }
}
