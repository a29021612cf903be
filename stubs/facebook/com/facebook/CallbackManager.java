// Stand-in for the Facebook SDK's CallbackManager (sign-in service, not served): a handle that
// callbacks are registered with.
package com.facebook;

/**
 * Lacks the SDK's onActivityResult method.
 */
public interface CallbackManager {
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
