// Stand-in for the Facebook SDK's GraphRequest (sign-in service, not served): the "me" request
// answers, on the main looper, the JSON of the signed-in user's current Profile.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * Sends no request: the reply is built from the in-memory Profile on the main looper, whereas
     * the SDK queries the Graph API over the network.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Profile profile = Profile.getCurrentProfile();
            JSONObject me = new JSONObject();
            try {
                me.put("id", accessToken.getUserId())
                        .put("name", profile.firstName + " " + profile.lastName)
                        .put("first_name", profile.firstName)
                        .put("last_name", profile.lastName)
                        .put("email", profile.id + "@localhost");
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
            callback.onCompleted(me);
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object);
    }
}
