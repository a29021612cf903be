/*
 * Retrofit callback for Detail.loadVideoLink. The response body replaces Detail.videoLinks, an
 * empty 720 slot is filled from 480, and the 720 link becomes the player source.
 */
package anime.dubbed;

import anime.dubbed.model.VideoQualityLinks;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VideoLinkCallback implements Callback<VideoQualityLinks> {

    final Detail detail;
    final boolean autoPlay;

    VideoLinkCallback(Detail detail, boolean autoPlay) {
        this.detail = detail;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onResponse(Call<VideoQualityLinks> call, Response<VideoQualityLinks> response) {
        // A null body, as Retrofit gives for an error status, also clears videoLinks, and nothing
        // else happens.
        detail.videoLinks = response.body();
        if (detail.videoLinks != null) {
            // For example, if 720 is "" and 480 holds a URL, that URL is copied into the 720 slot
            // and then played.
            if (detail.videoLinks.getLink720() == null ||
                    detail.videoLinks.getLink720().equalsIgnoreCase(""))
                detail.videoLinks.setLink720(detail.videoLinks.getLink480());
            detail.playerController.setSource(detail.videoLinks.getLink720());
            if (autoPlay) detail.playerController.togglePlayback();
        }
    }

    /**
     * Network failures are ignored, and the player keeps its current source.
     */
    @Override
    public void onFailure(Call<VideoQualityLinks> call, Throwable t) {
    }
}
