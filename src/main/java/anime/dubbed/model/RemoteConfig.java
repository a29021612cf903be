/*
 * The root of the remote configuration JSON parsed with Gson. It holds a version string, a share
 * link and feature switches, plus nested objects under "Admob", "Applovin", "Adcolony" and
 * "AdAppNext" that map to AdIdsConfig, AppLovinConfig, AdColonyConfig and AdAppNextConfig. Each
 * field takes the JSON key in its @SerializedName. When a nested key is missing, its getter
 * returns null, so a chain such as getAdmob().getBannerId() needs a null check first. AppHelper
 * declares a static remoteConfig field of this type.
 */
package anime.dubbed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoteConfig {
    @SerializedName("LinkShareApp")
    @Expose
    private String linkShareApp;
    /**
     * AppHelper.checkAppVersion compares this string with the installed version part by part;
     * for example, "1.10.0" is above "1.9".
     */
    @SerializedName("VersionApp")
    @Expose
    private String versionApp;

    /**
     * The Integer switches here are null when their key is absent, and unboxing such a null into
     * an int throws NullPointerException.
     */
    @SerializedName("IsShowLinkRef")
    @Expose
    private Integer isShowLinkRef;

    @SerializedName("IsPublic")
    @Expose
    private Integer isPublic;

    @SerializedName("ShowMakeMoney")
    @Expose
    private Integer showMakeMoney;
    @SerializedName("Admob")
    @Expose
    private AdIdsConfig admob;
    @SerializedName("Applovin")
    @Expose
    private AppLovinConfig applovin;
    /**
     * The key is spelled "IsShowBanerAdmob" and must stay that way to match the JSON.
     */
    @SerializedName("IsShowBanerAdmob")
    @Expose
    private Integer isShowBannerAdmob;
    @SerializedName("IsShowApplovin")
    @Expose
    private Integer isShowApplovin;

    @SerializedName("Adcolony")
    @Expose
    private AdColonyConfig adcolony;

    /**
     * The getter comes before its field in the source; field order has no effect on Gson mapping.
     */
    public AdAppNextConfig getAdAppNext() {
        return adAppNext;
    }

    @SerializedName("AdAppNext")
    @Expose
    private AdAppNextConfig adAppNext;
    @SerializedName("IsRandomAD")
    @Expose
    private Integer isRandomAd;
    /**
     * Unlike the Integer switches, IsMaintain and IsFirstShowAd are read as strings, so Gson's
     * string adapter turns a JSON number or boolean here into its text form; for example, 1
     * becomes "1".
     */
    @SerializedName("IsMaintain")
    @Expose
    private String isMaintain;

    /**
     * This is a primitive int, so an absent "IsRandomNumber" reads as 0 rather than null.
     */
    @SerializedName("IsRandomNumber")
    @Expose
    private int isRandomNumber;

    @SerializedName("IsFirstShowAd")
    @Expose
    private String isFirstShowAd;


    public void setAdmob(AdIdsConfig admob) {
        this.admob = admob;
    }

    public AdColonyConfig getAdcolony() {
        return adcolony;
    }

    public AdIdsConfig getAdmob() {
        return admob;
    }

    public void setIsShowBannerAdmob(Integer isShowBannerAdmob) {
        this.isShowBannerAdmob = isShowBannerAdmob;
    }

    public String getIsFirstShowAd() {
        return isFirstShowAd;
    }

    public String getIsMaintain() {
        return isMaintain;
    }

    public Integer getIsPublic() {
        return isPublic;
    }

    public Integer getIsRandomAd() {
        return isRandomAd;
    }

    public int getIsRandomNumber() {
        return isRandomNumber;
    }

    public Integer getIsShowApplovin() {
        return isShowApplovin;
    }

    public Integer getIsShowBannerAdmob() {
        return isShowBannerAdmob;
    }

    public Integer getIsShowLinkRef() {
        return isShowLinkRef;
    }

    public String getLinkShareApp() {
        return linkShareApp;
    }

    public Integer getShowMakeMoney() {
        return showMakeMoney;
    }

    public String getVersionApp() {
        return versionApp;
    }

    public void setApplovin(AppLovinConfig applovin) {
        this.applovin = applovin;
    }

    public void setIsRandomAd(Integer isRandomAd) {
        this.isRandomAd = isRandomAd;
    }

    public void setIsShowApplovin(Integer isShowApplovin) {
        this.isShowApplovin = isShowApplovin;
    }

    public AppLovinConfig getApplovin() {
        return applovin;
    }

    public void setIsShowLinkRef(Integer isShowLinkRef) {
        this.isShowLinkRef = isShowLinkRef;
    }

    public void setShowMakeMoney(Integer showMakeMoney) {
        this.showMakeMoney = showMakeMoney;
    }

    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }

    public void setIsMaintain(String isMaintain) {
        this.isMaintain = isMaintain;
    }

    public void setLinkShareApp(String linkShareApp) {
        this.linkShareApp = linkShareApp;
    }

    public void setVersionApp(String versionApp) {
        this.versionApp = versionApp;
    }

    public void setAdcolony(AdColonyConfig adcolony) {
        this.adcolony = adcolony;
    }

    public void setAdAppNext(AdAppNextConfig adAppNext) {
        this.adAppNext = adAppNext;
    }

    public void setIsFirstShowAd(String isFirstShowAd) {
        this.isFirstShowAd = isFirstShowAd;
    }

    public void setIsRandomNumber(int isRandomNumber) {
        this.isRandomNumber = isRandomNumber;
    }
}
