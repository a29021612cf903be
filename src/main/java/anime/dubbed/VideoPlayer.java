/*
 * Wraps a single ExoPlayer bound to the detail screen's player view. setSource prepares a url
 * paused, and togglePlayback switches between playing and paused. A listener added at construction
 * gets this wrapper, which gives it the loading view.
 */
package anime.dubbed;

import android.widget.ProgressBar;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Plays one source at a time in the detail screen's player view. The player is static, so the
 * detail screen's listeners reach it; loadingView shows while it buffers.
 */
class VideoPlayer {

    static ExoPlayer player;
    final ProgressBar loadingView;
    long lastPosition;

    VideoPlayer(Detail detail, SimpleExoPlayerView playerView, ProgressBar loadingView) {
        this.loadingView = loadingView;
        // The static field is replaced by every new VideoPlayer, so only the most recent player is
        // reachable through it.
        player = new ExoPlayer();
        playerView.setPlayer(player);
        // The listener is handed this wrapper so it can reach loadingView.
        player.addListener(new PlayerLoadingListener(this));
    }

    /**
     * Prepares the url paused; togglePlayback starts it.
     */
    void setSource(String url) {
        player.setPlayWhenReady(false);
        player.prepare(url);
    }

    void togglePlayback() {
        // Flips the play flag: after setSource the first call starts playback and the next one
        // pauses it.
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }

    /**
     * The current position in milliseconds.
     */
    long getPosition() {
        return player.getCurrentPosition();
    }
}
