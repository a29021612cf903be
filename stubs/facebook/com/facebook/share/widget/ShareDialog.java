// Stand-in for the Facebook SDK's ShareDialog (share service, not served): show() starts an
// ACTION_SEND intent carrying the shared link or photo, so the share is seen.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;

public class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always true; the SDK checks whether a share method is available for this content type.
     */
    public static boolean canShow(Class<?> contentType) {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
    }

    /**
     * Mode is ignored and no Facebook dialog opens, unlike the SDK.
     */
    public void show(ShareLinkContent content, Mode mode) {
        activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, String.valueOf(content.getContentUrl())));
    }

    public void show(ShareMediaContent content, Mode mode) {
        activity.startActivity(new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, content.getMedia().get(0).getBitmap()));
    }

    public enum Mode {AUTOMATIC, FEED}
}
