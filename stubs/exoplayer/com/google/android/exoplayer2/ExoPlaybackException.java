// Stand-in for ExoPlayer's ExoPlaybackException (a video renderer, not rebuilt).
package com.google.android.exoplayer2;

/**
 * Unchecked here; the real exception extends Exception.
 */
public class ExoPlaybackException extends RuntimeException {
}
