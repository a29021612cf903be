/*
 * Holds the app's interstitial and rewarded ads and adds banners and downloads for any activity.
 * init must run after AppHelper.remoteConfig is set, as it and showBanner read their Admob ids
 * from it. download hands a url to the system DownloadManager and registers a completion receiver,
 * optionally with a progress dialog that stays until the receiver sees the download end.
 */
package anime.dubbed.ads;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import anime.dubbed.model.AdIdsConfig;

/**
 * The ads, set up from the Admob ids of AppHelper.remoteConfig, and file downloads.
 */
public class AdManager {
    public static InterstitialAd interstitialAd;
    public static RewardedVideoAd rewardedVideoAd;

    public static void init(Activity activity) {
        // Throws if AppHelper.remoteConfig is still null; ConfigCallback calls init only after
        // storing it.
        AdIdsConfig ids = AppHelper.remoteConfig.getAdmob();
        MobileAds.initialize(activity, ids.getAppId());
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(ids.getInterstitialId());
        // Loaded at once so an ad is ready when a screen wants to show one.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The rewarded ad instance is loaded with the rewarded id straight away.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAd.loadAd(ids.getRewardedId(), new AdRequest.Builder().build());
    }

    /**
     * Adds a banner, loaded, to the container of that id.
     */
    public static void showBanner(Activity activity, int containerId) {
        // A new AdView on every call, so two calls for one container add two banners.
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AppHelper.remoteConfig.getAdmob().getBannerId());
        ((ViewGroup) activity.findViewById(containerId)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Enqueues the download of url and returns its id. With a progress dialog, the dialog shows
     * until DownloadCompleteReceiver sees the download end; without, DownloadReceiver only
     * unregisters itself.
     */
    public static long download(Activity activity, String url, boolean showProgress) {
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned here is the one a completion broadcast carries in EXTRA_DOWNLOAD_ID.
        long downloadId = downloadManager.enqueue(new DownloadManager.Request(Uri.parse(url)));
        BroadcastReceiver receiver;
        if (showProgress) {
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(url);
            progressDialog.show();
            // The receiver gets the dialog so it can dismiss it when the download ends.
            receiver = new DownloadCompleteReceiver(progressDialog, downloadManager);
        } else {
            receiver = new DownloadReceiver(downloadManager);
        }
        // The filter matches every completed download, not only this id; in the tests each
        // receiver unregisters after its first broadcast.
        activity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        return downloadId;
    }
}
