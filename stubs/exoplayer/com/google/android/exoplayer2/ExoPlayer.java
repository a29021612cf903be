// Stand-in for ExoPlayer (a video renderer; the served releases lack the API the app calls): it
// decodes nothing. Preparing a source reports buffering (2), then ready (3) on the main looper;
// while ready and playing, the position advances with the clock.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A class here; the real ExoPlayer is an interface whose instances come from a factory.
 */
public class ExoPlayer {
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private String uri;
    private int state = 1;
    private boolean playWhenReady;
    private long position;
    private long positionTime;

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Takes a URI string where the real method takes a MediaSource, and never loads it.
     */
    public void prepare(String uri) {
        this.uri = uri;
        position = 0;
        setState(STATE_BUFFERING);
        handler.post(() -> setState(STATE_READY));
    }

    public String getUri() {
        return uri;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        markPosition();
        this.playWhenReady = playWhenReady;
        for (EventListener listener : new ArrayList<>(listeners))
            listener.onPlayerStateChanged(playWhenReady, state);
    }

    public long getCurrentPosition() {
        if (state != STATE_READY || !playWhenReady) return position;
        return position + SystemClock.uptimeMillis() - positionTime;
    }

    private void markPosition() {
        position = getCurrentPosition();
        positionTime = SystemClock.uptimeMillis();
    }

    private void setState(int state) {
        markPosition();
        this.state = state;
        for (EventListener listener : new ArrayList<>(listeners))
            listener.onPlayerStateChanged(playWhenReady, state);
    }

    public interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onTimelineChanged(Timeline timeline, Object manifest);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity();
    }
}
