/*
 * Model of one video, read from the server's JSON by Gson and saved back as JSON in the favourites
 * list. Its fields are set only by Gson; there are no setters.
 */
package anime.dubbed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of the server's lists. Serializable, so Detail receives it as the "data" extra; the
 * favourites are stored as a Gson list of it.
 */
public class Movie implements Serializable {
    /**
     * SerializedName maps the server's capitalised keys; Expose matters only to a Gson built to
     * skip fields without it, and a plain Gson reads all of them.
     */
    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("SubTitle")
    @Expose
    private String subtitle;
    @SerializedName("Url")
    @Expose
    private String url;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
