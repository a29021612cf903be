// Stand-in for ExoPlayer's SimpleExoPlayerView (a video renderer, not rebuilt): a FrameLayout that
// holds its player and the controls declared inside it in the layout.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {
    private ExoPlayer player;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the player; ExoPlayer's view also binds its video surface and controller to it.
     */
    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }
}
