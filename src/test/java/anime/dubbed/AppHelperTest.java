/*
 * Robolectric tests for AppHelper's settings, files, dialogs, sharing, Facebook profile, date,
 * screen and key hash helpers, for AdManager's downloads and for VideoArrayAdapter. Each test
 * builds a fresh AppCompatActivity after TestSupport.setUp and uses it as the context. Results
 * that Android delivers through posted messages are checked only after the main looper has been
 * idled.
 */
package anime.dubbed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.Profile;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import anime.dubbed.ads.AdManager;
import anime.dubbed.ads.AppHelper;
import anime.dubbed.model.EpisodeLinks;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // setup() takes the activity through create, start and resume, so dialogs can be shown on
        // it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void settingsAndListsLiveInTheSettingFile() {
        assertNull(AppHelper.getSetting("key", activity));
        AppHelper.saveSetting("key", "value", activity);
        assertEquals("value", AppHelper.getSetting("key", activity));
        // The name passed to getSettings does not pick a different store; the value saved through
        // saveSetting is read from it.
        SharedPreferences settings = AppHelper.getSettings(activity, "unused");
        assertEquals("value", AppHelper.readFromPreferences("key", settings, activity));
        AppHelper.saveToPreferences("other", settings, "more", activity);
        assertEquals("more", AppHelper.getSetting("other", activity));
        // A missing string set reads as null, not as an empty set.
        assertNull(AppHelper.getSettingSet("set", activity));
        settings.edit().putStringSet("set", Collections.singleton("x")).commit();
        assertEquals(Collections.singleton("x"), AppHelper.getSettingSet("set", activity));
        // saveList stores the list as JSON text, so ["a","b"] reads back as exactly that string.
        AppHelper.saveList("fav_animev", Arrays.asList("a", "b"), activity);
        assertEquals("[\"a\",\"b\"]", AppHelper.getSetting("fav_animev", activity));
        // clearFavorites takes no context, yet the key must read as null afterwards.
        AppHelper.clearFavorites();
        assertNull(AppHelper.getSetting("fav_animev", activity));
    }

    @Test
    public void readFileGivesTheFirstLineOrNull() {
        assertNull(AppHelper.readFile("missing.txt", activity));
        AppHelper.writeFile("first\nsecond", "notes.txt", activity);
        assertEquals("first", AppHelper.readFile("notes.txt", activity));
    }

    @Test
    public void dialogsAreNotCancelableAndReportTheirButtons() {
        List<Integer> clicks = new ArrayList<>();
        DialogInterface.OnClickListener listener = (dialog, which) -> clicks.add(which);
        AppHelper.showAlertDialog(activity, "message", "OK", listener);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(alert).isCancelable());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHelper.showConfirmDialog(activity, "sure?", "Yes", "No", listener);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(confirm).isCancelable());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The clicks reach the listener through the main looper, so it is idled before the list is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), clicks);
    }

    @Test
    public void sharePhotoSharesABitmapAndIgnoresNull() {
        AppHelper.sharePhoto(activity, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        AppHelper.sharePhoto(activity, bitmap);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(bitmap, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void facebookSessionAndProfileFillTheUserProfile() throws Exception {
        // With no current access token the session check returns false.
        assertFalse(AppHelper.saveFacebookSession());
        AccessToken token = new AccessToken("token-7", "app-7", "7");
        AccessToken.setCurrentAccessToken(token);
        // With a current token it returns true and copies the token string and the user id into
        // userProfile.
        assertTrue(AppHelper.saveFacebookSession());
        assertEquals("token-7", AppHelper.userProfile.getToken());
        assertEquals("7", AppHelper.userProfile.getUserId());
        JSONObject me = new JSONObject("{id:'7',email:'ann@localhost',name:'Ann Lee',first_name:'Ann',last_name:'Lee'}");
        AppHelper.fetchFacebookProfile(activity, new Profile("7", "Ann", "Lee", Uri.parse("http://localhost/7")), token, me);
        // fetchFacebookProfile finishes asynchronously and sets loggedIn when done, so the looper
        // runs until then before the profile is read.
        TestSupport.idleUntil(() -> AppHelper.loggedIn);
        assertEquals("ann@localhost", AppHelper.userProfile.getEmail());
        assertEquals("Lee", AppHelper.userProfile.getLastName());
        assertEquals("http://localhost/7", AppHelper.userProfile.getUri());
        // The picture address is built from the user id and ends with the small-picture query.
        assertTrue(AppHelper.userProfile.getPicture().endsWith("/7/picture?type=small"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void dateScreenHeightAndKeyHashes() throws Exception {
        // GregorianCalendar counts months from 0, so the month argument 2 must come out as 03;
        // month and day are zero-padded in a year/month/day string.
        assertEquals("2024/03/05", AppHelper.formatDate(new GregorianCalendar(2024, 2, 5).getTime()));
        // Under the h640dp qualifier the helper must return 639.
        assertEquals(639, AppHelper.getScreenHeightDp(activity));
        // The package's signatures are replaced with fixed bytes so the test can compute the
        // expected hash itself.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        AppHelper.printKeyHashes(activity, activity.getPackageName());
        // Expected value: the SHA digest of those bytes in Base64 with default flags, which ends
        // in a newline; the first log message under the tag KeyHash must match it exactly.
        String hash = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(new byte[]{1, 2, 3}), Base64.DEFAULT);
        assertEquals(hash, ShadowLog.getLogsForTag("KeyHash").get(0).msg);
    }

    @Test
    public void videoArrayAdapterLabelsEachEpisode() {
        EpisodeLinks episode = new EpisodeLinks();
        episode.setIndex("3");
        ListView list = new ListView(activity);
        VideoArrayAdapter adapter = new VideoArrayAdapter(activity, R.layout.episode_item, Arrays.asList(episode));
        list.setAdapter(adapter);
        TextView title = adapter.getView(0, null, list).findViewById(R.id.episode_title);
        assertEquals("Episode 3", title.getText().toString());
    }

    @Test
    public void downloadReceiversHandleOneCompletionAndUnregister() {
        // With showProgress the progress dialog is the latest dialog, and the returned id is put
        // into the completion broadcast.
        long id = AdManager.download(activity, "http://203.0.113.10:8086/media/iron-garden.mp4", true);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        assertTrue(progress.isShowing());
        activity.sendBroadcast(done);
        // Broadcasts are delivered through the main looper, so it is idled before the dialog and
        // receiver are checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(progress.isShowing());
        // One completion is enough for the receiver to be gone, so the same intent now matches no
        // receiver.
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(done));

        // Without a progress dialog a receiver is still registered, and the same broadcast,
        // carrying the first download's id, removes it.
        AdManager.download(activity, "http://203.0.113.10:8086/media/cloud-harbor.mp4", false);
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(done));
        activity.sendBroadcast(done);
        shadowOf(getMainLooper()).idle();
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(done));
    }
}
