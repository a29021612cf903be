// Stand-in for the Facebook SDK's Sharer (share service, not served).
package com.facebook.share;

public interface Sharer {
    /**
     * Lacks the SDK's getPostId().
     */
    class Result {
    }
}
