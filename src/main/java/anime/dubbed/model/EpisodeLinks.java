/*
 * Gson-mapped links for one episode: an index, a display name and one link string for each source
 * and quality, each bound to the JSON key in its @SerializedName. A key missing from the JSON
 * leaves its getter null, so code that picks a source must check each one.
 */
package anime.dubbed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EpisodeLinks {
    /**
     * Index arrives as a string, so comparing or sorting episodes by it is textual: "10" sorts
     * before "9" unless the value is parsed first.
     */
    @SerializedName("Index")
    @Expose
            private String index;
    @SerializedName("LinkName")
    @Expose
    private String linkName;
    /**
     * Servers 1 to 3 each have an HD and an SD key, while "LinkVideo_FB_HD" has only an HD
     * variant.
     */
    @SerializedName("LinkVideo_Sv1_HD")
    @Expose
    private String sv1Hd;
    @SerializedName("LinkVideo_Sv1_SD")
    @Expose
    private String sv1Sd;


    @SerializedName("LinkVideo_Sv2_HD")
    @Expose
    private String sv2Hd;
    @SerializedName("LinkVideo_Sv2_SD")
    @Expose
    private String sv2Sd;

    @SerializedName("LinkVideo_Sv3_HD")
    @Expose
    private String sv3Hd;
    @SerializedName("LinkVideo_Sv3_SD")
    @Expose
    private String sv3Sd;

    @SerializedName("LinkVideo_FB_HD")
    @Expose
    private String fbHd;
    /**
     * The "LinkVideo_YB" key fills the field named youtubeLink and has no quality suffix.
     */
    @SerializedName("LinkVideo_YB")
    @Expose
    private String youtubeLink;
    public String getIndex() {
        return index;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getSv1Hd() {
        return sv1Hd;
    }

    public String getSv1Sd() {
        return sv1Sd;
    }

    public String getSv2Hd() {
        return sv2Hd;
    }

    public String getSv2Sd() {
        return sv2Sd;
    }

    public String getSv3Hd() {
        return sv3Hd;
    }

    public String getSv3Sd() {
        return sv3Sd;
    }

    public String getFbHd() {
        return fbHd;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setSv1Hd(String sv1Hd) {
        this.sv1Hd = sv1Hd;
    }

    public void setSv1Sd(String sv1Sd) {
        this.sv1Sd = sv1Sd;
    }

    public void setSv2Hd(String sv2Hd) {
        this.sv2Hd = sv2Hd;
    }

    public void setSv2Sd(String sv2Sd) {
        this.sv2Sd = sv2Sd;
    }

    public void setSv3Hd(String sv3Hd) {
        this.sv3Hd = sv3Hd;
    }

    public void setSv3Sd(String sv3Sd) {
        this.sv3Sd = sv3Sd;
    }

    public void setFbHd(String fbHd) {
        this.fbHd = fbHd;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }
}
