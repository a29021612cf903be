/*
 * Admob listener on the detail screen's interstitial; only the close event does anything.
 */
package anime.dubbed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the next interstitial once one is closed.
 */
class DetailAdListener extends AdListener {

    final Detail detail;

    DetailAdListener(Detail detail) {
        this.detail = detail;
    }

    @Override
    public void onAdClosed() {
        // An interstitial shows once, so a new request keeps one ready for the next showing.
        detail.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
