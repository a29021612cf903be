/*
 * ExoPlayer listener that Detail attaches to the shared VideoPlayer.player in initPlayer. It
 * responds only to playback state changes; its other callbacks are empty.
 */
package anime.dubbed;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

class DetailPlayerListener implements ExoPlayer.EventListener {

    final Detail detail;

    DetailPlayerListener(Detail detail) {
        this.detail = detail;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // This listener only ever shows the bar and never hides it.
        if (playbackState == ExoPlayer.STATE_BUFFERING) {
            // loadingBar is assigned in initPlayer before this listener is added, so the field is
            // already set when the first callback arrives.
            detail.loadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity() {

    }
}
