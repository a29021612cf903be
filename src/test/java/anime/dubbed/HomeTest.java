/*
 * Tests the home screen that TestSupport.home builds, which returns only once the banner, both
 * rows and the remote config have arrived. Taps on rows, the banner and the row headers are
 * checked through the intents the screen starts. Drawer items are checked through
 * performIdentifierAction and the dialogs or screens they lead to, and the version check through
 * AppHelper and ConfigCallback against the stored config. Each test starts from TestSupport.setUp,
 * so settings, login state and config begin empty.
 */
package anime.dubbed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import anime.dubbed.ads.AdManager;
import anime.dubbed.ads.AppHelper;
import anime.dubbed.model.Movie;
import anime.dubbed.model.RemoteConfig;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void homeShowsBannerRowsAndStoresConfig() throws Exception {
        CategoryMain home = TestSupport.home();
        // Three banner pages and fifteen movies in each row are expected; the ad objects exist
        // once the home screen has loaded.
        assertEquals(3, home.pager.getAdapter().getCount());
        assertEquals(15, home.vnRecycler.getAdapter().getItemCount());
        assertEquals("Hiep Si Mat Trang", home.vnVideos.get(0).getTitle());
        assertEquals(15, home.enRecycler.getAdapter().getItemCount());
        assertEquals("Iron Garden", home.enVideos.get(0).getTitle());
        assertEquals("1.0", AppHelper.remoteConfig.getVersionApp());
        assertNotNull(AdManager.interstitialAd);
        assertNotNull(AdManager.rewardedVideoAd);
    }

    @Test
    public void rowAndBannerTapsOpenDetail() throws Exception {
        CategoryMain home = TestSupport.home();
        home.vnRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent vn = shadowOf(home).getNextStartedActivity();
        assertEquals(Detail.class.getName(), vn.getComponent().getClassName());
        assertEquals("Hiep Si Mat Trang", ((Movie) vn.getSerializableExtra("data")).getTitle());
        // Only the Vietnamese row passes a sourcelink extra, animehay; the English row passes
        // none.
        assertEquals("animehay", vn.getStringExtra("sourcelink"));
        home.enRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent en = shadowOf(home).getNextStartedActivity();
        assertEquals(home.enVideos.get(1).getName(), ((Movie) en.getSerializableExtra("data")).getName());
        assertNull(en.getStringExtra("sourcelink"));
        // A banner page opens Detail too.
        home.pager.getChildAt(0).performClick();
        assertEquals(Detail.class.getName(), TestSupport.started(home));
    }

    @Test
    public void rowHeaderAddsTheNextPage() throws Exception {
        CategoryMain home = TestSupport.home();
        home.findViewById(R.id.vietnam_category).performClick();
        home.findViewById(R.id.english_category).performClick();
        // Each header tap grows its row by one, from 15 to 16, and both finish asynchronously, so
        // the test waits for both sizes.
        TestSupport.idleUntil(() -> home.vnVideos.size() == 16 && home.enVideos.size() == 16);
        assertEquals(16, home.vnRecycler.getAdapter().getItemCount());
        assertEquals(16, home.enRecycler.getAdapter().getItemCount());
        assertEquals("Quiet Tempest", home.enVideos.get(15).getTitle());
    }

    @Test
    public void emptyOrUnknownRowsLeaveTheRowsAlone() throws Exception {
        CategoryMain home = TestSupport.home();
        RecyclerView.Adapter vnAdapter = home.vnRecycler.getAdapter();
        // A null list, an empty list and an unknown row code are all ignored: the VN adapter stays
        // the same object and the EN row keeps 15 items.
        home.showVideoRow(null, "VN");
        home.showVideoRow(new ArrayList<Movie>(), "EN");
        home.showVideoRow(home.enVideos, "JP");
        assertEquals(vnAdapter, home.vnRecycler.getAdapter());
        assertEquals(15, home.enRecycler.getAdapter().getItemCount());
    }

    @Test
    public void proFeaturesNeedMemberLevelOne() throws Exception {
        CategoryMain home = TestSupport.home();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        drawer.performIdentifierAction(R.id.make_money, 0);
        // With showMakeMoney at its loaded value, both pro items show the pro_feature dialog and
        // start nothing.
        assertEquals(home.getString(R.string.pro_feature), TestSupport.dialogMessage());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Clears the recorded dialogs so the next message read belongs to the vip_version tap.
        ShadowDialog.reset();
        drawer.performIdentifierAction(R.id.vip_version, 0);
        assertEquals(home.getString(R.string.pro_feature), TestSupport.dialogMessage());
        AppHelper.remoteConfig.setShowMakeMoney(1);
        drawer.performIdentifierAction(R.id.make_money, 0);
        // Setting the level to 1 lets make_money open MakeMoney.
        assertEquals(MakeMoney.class.getName(), TestSupport.started(home));
    }

    @Test
    public void drawerOpensHomeShareFavouritesAndLogsOut() throws Exception {
        CategoryMain home = TestSupport.home();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        drawer.performIdentifierAction(R.id.nav_share, 0);
        assertEquals(AppHelper.remoteConfig.getLinkShareApp(),
                shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        drawer.performIdentifierAction(R.id.my_favorites, 0);
        assertEquals(favorite.class.getName(), TestSupport.started(home));
        drawer.performIdentifierAction(R.id.nav_show, 0);
        // nav_show restarts the home screen and finishes the current one.
        assertEquals(CategoryMain.class.getName(), TestSupport.started(home));
        assertTrue(home.isFinishing());
        CategoryMain second = TestSupport.home();
        // Signs in through LoginManager first so logout has a token to clear; logout then opens
        // Login and finishes.
        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(second, null);
        ((NavigationView) second.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.logout, 0);
        assertNull(com.facebook.AccessToken.getCurrentAccessToken());
        assertEquals(Login.class.getName(), TestSupport.started(second));
        assertTrue(second.isFinishing());
    }

    @Test
    public void newerVersionAsksForTheUpdate() throws Exception {
        CategoryMain home = TestSupport.home();
        // With the stored config at version 1.0, none of these calls shows a dialog, including
        // 0.12, whose second part exceeds that of 0.9.
        AppHelper.checkAppVersion(home, "1.0");
        AppHelper.checkAppVersion(home, "0.9");
        AppHelper.checkAppVersion(home, "0.12");
        assertNull(ShadowDialog.getLatestDialog());
        RemoteConfig config = AppHelper.remoteConfig;
        config.setVersionApp("1.1");
        // A config reporting 1.1 arrives through the callback, with no call object, and brings up
        // the update warning.
        new ConfigCallback(home).onResponse(null, Response.success(config));
        assertEquals(home.getString(R.string.warning_onsignedapp), TestSupport.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's action run before the started intent is read; that intent
        // opens the market URI for this package.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=anime.dubbed", store.getDataString());
    }
}
