/*
 * Gson-mapped ids found under the "Admob" key of RemoteConfig, with each field bound to the JSON
 * key named in its @SerializedName. The first three keys are the same ones AppLovinConfig uses, so
 * a JSON object of that shape parses into either class.
 */
package anime.dubbed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdIdsConfig {
    @SerializedName("idbanner")
    @Expose
    private String bannerId;
    /**
     * Keys such as "idRewared" and "idIntertital" are spelled as the JSON sends them, and changing
     * the annotation breaks parsing.
     */
    @SerializedName("idRewared")
    @Expose
    private String rewardedId;
    @SerializedName("idIntertital")
    @Expose
    private String interstitialId;
    @SerializedName("idapp")
    @Expose
    private String appId;
    @SerializedName("idRewaredMoney")
    @Expose
    private String rewardedMoneyId;
    /**
     * This is a primitive int, so when "RewardFaceBook" or "CheckIn" is missing the value stays 0
     * instead of null.
     */
    @SerializedName("RewardFaceBook")
    @Expose
    private int rewardFaceBook;
    @SerializedName("CheckIn")
    @Expose
    private int checkIn;

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getRewardedId() {
        return rewardedId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public int getRewardFaceBook() {
        return rewardFaceBook;
    }

    public int getCheckIn() {
        return checkIn;
    }

    public void setRewardedId(String rewardedId) {
        this.rewardedId = rewardedId;
    }

    public void setRewardedMoneyId(String rewardedMoneyId) {
        this.rewardedMoneyId = rewardedMoneyId;
    }

    public String getRewardedMoneyId() {
        return rewardedMoneyId;
    }

    public String getAppId() {
        return appId;
    }

    public void setCheckIn(int checkIn) {
        this.checkIn = checkIn;
    }

    public void setRewardFaceBook(int rewardFaceBook) {
        this.rewardFaceBook = rewardFaceBook;
    }
}
