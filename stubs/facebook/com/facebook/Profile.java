// Stand-in for the Facebook SDK's Profile (sign-in service, not served): the signed-in user's
// public profile, kept in memory.
package com.facebook;

import android.net.Uri;

public class Profile {
    private static Profile current;
    final String id;
    final String firstName;
    final String lastName;
    private final Uri linkUri;

    /**
     * The SDK's constructor also takes middle and full names.
     */
    public Profile(String id, String firstName, String lastName, Uri linkUri) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.linkUri = linkUri;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public Uri getLinkUri() {
        return linkUri;
    }
}
