// Stand-in for the Facebook SDK's AccessToken (sign-in service, not served): the token of the user
// that the stand-in LoginManager signed in, kept in memory.
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String applicationId;
    private final String userId;

    public AccessToken(String token, String applicationId, String userId) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /**
     * Only sets the in-memory field; the SDK also caches the token and broadcasts the change.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }
}
