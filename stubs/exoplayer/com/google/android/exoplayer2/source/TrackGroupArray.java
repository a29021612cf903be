// Stand-in for ExoPlayer's TrackGroupArray (a video renderer, not rebuilt).
package com.google.android.exoplayer2.source;

/**
 * Holds no track groups, unlike ExoPlayer's, which has length and get(index).
 */
public class TrackGroupArray {
}
