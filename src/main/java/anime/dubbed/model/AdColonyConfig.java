/*
 * Gson-mapped settings under the "Adcolony" key of RemoteConfig: app and zone id strings plus two
 * Integer values, each bound to the JSON key in its @SerializedName.
 */
package anime.dubbed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdColonyConfig {
    @SerializedName("AppID")
    @Expose
    private String appId;

    @SerializedName("ZoneID")
    @Expose
    private String zoneId;

    /**
     * Integer, so this is null when "CountShow" is missing from the JSON.
     */
    @SerializedName("CountShow")
    @Expose
    private Integer countShow;
    @SerializedName("IsShow")
    @Expose
    private Integer isShow;

    public void setCountShow(Integer countShow) {
        this.countShow = countShow;
    }

    public Integer getCountShow() {
        return countShow;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getAppId() {
        return appId;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

}
