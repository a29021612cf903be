/*
 * Tests the screens outside home and detail: Login signing in and being skipped once a session
 * exists, the favourites list built from the saved fav_animev JSON, and the daily check-in in
 * MakeMoney. Each test builds its activity directly with Robolectric after TestSupport.setUp has
 * cleared settings, login state and the access token.
 */
package anime.dubbed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anime.dubbed.ads.AppHelper;
import anime.dubbed.model.Movie;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void loginSignsInOpensHomeAndASavedSessionSkipsIt() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.login_button).performClick();
        // Sign-in finishes asynchronously; it fills userProfile with the access token's value and
        // starts CategoryMain.
        TestSupport.idleUntil(() -> AppHelper.loggedIn);
        assertEquals("Local User", AppHelper.userProfile.getName());
        assertEquals(AccessToken.getCurrentAccessToken().getToken(), AppHelper.userProfile.getToken());
        assertEquals(CategoryMain.class.getName(), TestSupport.started(login));
        assertTrue(login.isFinishing());

        // The token from the first sign-in is still current, so a new Login forwards to home at
        // once.
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals(CategoryMain.class.getName(), TestSupport.started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void favouritesListTheSavedMoviesAndOpenDetail() throws Exception {
        CategoryMain home = TestSupport.home();
        // Saves the first two English movies as Gson JSON, the form the favorite screen reads
        // back.
        AppHelper.saveSetting("fav_animev", new Gson().toJson(home.enVideos.subList(0, 2)), home);
        favorite favourites = Robolectric.buildActivity(favorite.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.fav_list);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(favourites).getNextStartedActivity();
        assertEquals(Detail.class.getName(), detail.getComponent().getClassName());
        assertEquals(home.enVideos.get(1).getName(), ((Movie) detail.getSerializableExtra("data")).getName());

        // With the favourites cleared, the list is empty rather than missing.
        AppHelper.clearFavorites();
        favorite none = Robolectric.buildActivity(favorite.class).setup().get();
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.fav_list)).getAdapter().getItemCount());
    }

    @Test
    public void firstCheckInOfTheDayEarnsCreditsAndASecondOneIsRefused() throws Exception {
        // Loads the home screen first so the remote config is in place before MakeMoney opens.
        TestSupport.home();
        MakeMoney makeMoney = Robolectric.buildActivity(MakeMoney.class).setup().get();
        makeMoney.findViewById(R.id.btn_checkin).performClick();
        PopupWindow popup = shadowOf(makeMoney.getApplication()).getLatestPopupWindow();
        assertEquals("+ 50 Credits", ((TextView) popup.getContentView().findViewById(R.id.txt_credits)).getText().toString());
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(popup.isShowing());

        // A second check-in on the same day is refused with the checked_in dialog instead of a
        // popup.
        makeMoney.findViewById(R.id.btn_checkin).performClick();
        assertEquals(makeMoney.getString(R.string.checked_in),
                TestSupport.dialogMessage());
    }
}
