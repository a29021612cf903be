// Stand-in for the Facebook SDK's LoginManager (sign-in service, not served): signs in one local
// user with a fresh token and reports success to the registered callback; logOut forgets both.
package com.facebook.login;

import android.app.Activity;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static final String LOCAL_USER_ID = "1";
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Opens no login screen: it signs in at once and calls onSuccess synchronously, whereas the
     * SDK reports later through the CallbackManager.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), activity.getPackageName(), LOCAL_USER_ID);
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(LOCAL_USER_ID, "Local", "User",
                Uri.parse("http://localhost/user/" + LOCAL_USER_ID)));
        if (callback != null) callback.onSuccess(new LoginResult(token));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
