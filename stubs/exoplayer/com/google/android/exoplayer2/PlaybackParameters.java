// Stand-in for ExoPlayer's PlaybackParameters (a video renderer, not rebuilt).
package com.google.android.exoplayer2;

/**
 * Empty here, unlike ExoPlayer's, which carries speed and pitch.
 */
public class PlaybackParameters {
}
