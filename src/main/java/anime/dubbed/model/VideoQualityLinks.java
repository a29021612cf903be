/*
 * A Gson-mapped set of three link strings keyed "z480", "z720" and "z1080", one per resolution. A
 * missing key leaves its getter null, so each value needs a null check before use.
 */
package anime.dubbed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoQualityLinks {
    @SerializedName("z480")
    @Expose
    private String link480;
    @SerializedName("z720")
    @Expose
    private String link720;
    @SerializedName("z1080")
    @Expose
    private String link1080;

    public String getLink1080() {
        return link1080;
    }

    public String getLink480() {
        return link480;
    }

    public String getLink720() {
        return link720;
    }

    public void setLink1080(String link1080) {
        this.link1080 = link1080;
    }

    public void setLink480(String link480) {
        this.link480 = link480;
    }

    public void setLink720(String link720) {
        this.link720 = link720;
    }
}
