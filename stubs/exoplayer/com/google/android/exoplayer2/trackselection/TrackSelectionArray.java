// Stand-in for ExoPlayer's TrackSelectionArray (a video renderer, not rebuilt).
package com.google.android.exoplayer2.trackselection;

/**
 * Holds no selections, unlike ExoPlayer's, which has length and get(index).
 */
public class TrackSelectionArray {
}
