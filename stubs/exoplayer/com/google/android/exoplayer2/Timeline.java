// Stand-in for ExoPlayer's Timeline (a video renderer, not rebuilt).
package com.google.android.exoplayer2;

/**
 * Concrete and empty here; ExoPlayer's Timeline is abstract, with windows and periods.
 */
public class Timeline {
}
