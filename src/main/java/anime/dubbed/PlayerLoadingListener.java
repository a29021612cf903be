/*
 * ExoPlayer listener bound to a VideoPlayer that keeps its loadingView in step with buffering. All
 * its other callbacks are empty.
 */
package anime.dubbed;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

class PlayerLoadingListener implements ExoPlayer.EventListener {
    /**
     * The controller's loadingView is read on every state change, so it has to be set before the
     * player sends events.
     */
    final VideoPlayer controller;

    PlayerLoadingListener(VideoPlayer controller) {
        this.controller = controller;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The view is visible only while buffering and hidden for idle, ready and ended.
        if (playbackState == ExoPlayer.STATE_BUFFERING) {
            controller.loadingView.setVisibility(View.VISIBLE);
        } else {
            controller.loadingView.setVisibility(View.GONE);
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
