/*
 * A Gson-mapped set of three id strings stored under the "Applovin" key of RemoteConfig. Its JSON
 * keys match the first three of AdIdsConfig, and a missing key leaves its getter null.
 */
package anime.dubbed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppLovinConfig {
    @SerializedName("idbanner")
    @Expose
    private String bannerId;
    @SerializedName("idRewared")
    @Expose
    private String rewardedId;
    @SerializedName("idIntertital")
    @Expose
    private String interstitialId;

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getRewardedId() {
        return rewardedId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public void setRewardedId(String rewardedId) {
        this.rewardedId = rewardedId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }
}
