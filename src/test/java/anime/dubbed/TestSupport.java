/*
 * Shared set-up and wait helpers for the Robolectric tests. setUp resets the static app state each
 * test depends on, idleUntil pumps the main looper while background work finishes, and home builds
 * CategoryMain and waits for its loads. started and dialogMessage read back what a screen launched
 * or showed.
 */
package anime.dubbed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import anime.dubbed.ads.AppHelper;
import standin.AppServer;

/** What the host does before a screen opens: the stand-in server, Picasso's provider, a fresh process state. */
final class TestSupport {

    static void setUp() throws Exception {
        // The port comes from the http.proxyPort system property; Integer.getInteger gives null
        // when it is unset.
        AppServer.start(Integer.getInteger("http.proxyPort"));
        Robolectric.setupContentProvider(PicassoProvider.class);
        // AppHelper's private static settings field is nulled through reflection, so settings
        // saved by an earlier test are not seen.
        Field settings = AppHelper.class.getDeclaredField("settings");
        settings.setAccessible(true);
        settings.set(null, null);
        AppHelper.remoteConfig = null;
        AppHelper.loggedIn = false;
        AccessToken.setCurrentAccessToken(null);
    }

    /** Runs the main looper until done holds, ten seconds at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds with a 20 ms sleep each; every round runs the main looper's due tasks, then
        // sleeps so background threads can post their results.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails the test if the condition never came true.
        assertTrue(done.getAsBoolean());
    }

    /** The home screen once its banner, both rows and the config have arrived. */
    static CategoryMain home() throws InterruptedException {
        return home(null);
    }

    static CategoryMain home(Intent intent) throws InterruptedException {
        CategoryMain home = Robolectric.buildActivity(CategoryMain.class, intent).setup().get();
        // Waits for the banner to fill, both row lists to be set and the remote config to arrive.
        idleUntil(() -> home.bannerVideos.size() > 0 && home.vnVideos != null && home.enVideos != null
                && AppHelper.remoteConfig != null);
        return home;
    }

    /** The class of the next screen that activity started. */
    static String started(Activity activity) {
        // Consumes the recorded intent, so a second call returns the next activity started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The message of the latest dialog shown, or null when none was. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
