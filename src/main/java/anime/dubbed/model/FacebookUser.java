/*
 * The user profile held in AppHelper.userProfile. fetchFacebookProfile fills it from the profile
 * JSON and the access token, and saveFacebookSession refreshes only the token fields. The
 * @SerializedName keys control the names Gson reads and writes, so serializing this object emits
 * "id" for userId and "appid" for appId.
 */
package anime.dubbed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacebookUser {
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("last_name")
        @Expose
        private String lastName;
        @SerializedName("picture")
        @Expose
        private String picture;
        /**
         * Bound to the key "mmiddle_name" exactly as spelled. fetchFacebookProfile does not set
         * this field, so it stays null unless other code or parsed JSON supplies it.
         */
        @SerializedName("mmiddle_name")
        @Expose
        private String middleName;
        @SerializedName("name")
        @Expose
        private String name;
    @SerializedName("uri")
    @Expose
    private String uri;
    /**
     * Holds the raw access token string copied from AccessToken.getToken().
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("id")
    @Expose
    private String userId;
    @SerializedName("appid")
    @Expose
    private String appId;

    public String getAppId() {
        return appId;
    }

    public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

    public String getUserId() {
        return userId;
    }

    public String getLastName() {
            return lastName;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

    public String getToken() {
        return token;
    }

    public String getUri() {
            return uri;
        }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setMiddleName(String middleName) {
            this.middleName = middleName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUri(String uri) {
            this.uri = uri;
        }

}
