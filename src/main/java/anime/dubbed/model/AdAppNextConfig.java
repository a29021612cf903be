/*
 * A Gson-mapped block of remote settings found under the "AdAppNext" key of RemoteConfig, holding
 * four id strings and five Integer switches. Each field is bound to the JSON key in its
 * @SerializedName, spelled exactly as the JSON sends it. @Expose only matters for a Gson instance
 * built with excludeFieldsWithoutExposeAnnotation.
 */
package anime.dubbed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdAppNextConfig {

    /**
     * The key is spelled "InterititalID" and must match the JSON exactly. Renaming the Java field
     * does not affect parsing; changing the annotation does.
     */
    @SerializedName("InterititalID")
    @Expose
    private String interititalId;
    @SerializedName("PlaceFullScreenID")
    @Expose
    private String placeFullScreenId;
    @SerializedName("PlaceBannerID")
    @Expose
    private String placeBannerId;
    @SerializedName("PlaceRewardID")
    @Expose
    private String placeRewardId;

    /**
     * The switches are Integer rather than int, so a key missing from the JSON leaves null.
     * Unboxing such a getter result into an int throws NullPointerException.
     */
    @SerializedName("IsShowFullScreen")
    @Expose
    private Integer isShowFullScreen;
    @SerializedName("IsShowBanner")
    @Expose
    private Integer isShowBanner;
    @SerializedName("IsShowReward")
    @Expose
    private Integer isShowReward;



    /**
     * IsShow and IsShowDetail follow the same rule as the other switches: null when absent.
     */
    @SerializedName("IsShow")
    @Expose
    private Integer isShow;
    @SerializedName("IsShowDetail")
    @Expose
    private Integer isShowDetail;

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public void setIsShowDetail(Integer isShowDetail) {
        this.isShowDetail = isShowDetail;
    }

    public Integer getIsShowDetail() {
        return isShowDetail;
    }

    public void setIsShowReward(Integer isShowReward) {
        this.isShowReward = isShowReward;
    }

    public Integer getIsShowReward() {
        return isShowReward;
    }

    public String getPlaceBannerId() {
        return placeBannerId;
    }

    public String getPlaceFullScreenId() {
        return placeFullScreenId;
    }

    public String getPlaceRewardId() {
        return placeRewardId;
    }

    public String getInterititalId() {
        return interititalId;
    }

    public void setIsShowBanner(Integer isShowBanner) {
        this.isShowBanner = isShowBanner;
    }

    public Integer getIsShowBanner() {
        return isShowBanner;
    }

    public void setIsShowFullScreen(Integer isShowFullScreen) {
        this.isShowFullScreen = isShowFullScreen;
    }

    public Integer getIsShowFullScreen() {
        return isShowFullScreen;
    }

    public void setInterititalId(String interititalId) {
        this.interititalId = interititalId;
    }

    public void setPlaceBannerId(String placeBannerId) {
        this.placeBannerId = placeBannerId;
    }

    public void setPlaceFullScreenId(String placeFullScreenId) {
        this.placeFullScreenId = placeFullScreenId;
    }

    public void setPlaceRewardId(String placeRewardId) {
        this.placeRewardId = placeRewardId;
    }
}
