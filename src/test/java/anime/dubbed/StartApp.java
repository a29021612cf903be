/*
 * Walks the app from the launcher Login through sign-in to the home screen that Login starts. It
 * then prints the signed-in name, the toolbar title, the banner count and titles, both rows, and
 * the drawer item titles.
 */
package anime.dubbed;

import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anime.dubbed.ads.AppHelper;
import anime.dubbed.model.Movie;

/**
 * The start, kept out of the test run: Robolectric hosts the app as a phone would. The stand-in
 * server starts, the launcher Login opens, the user signs in, and the home screen that Login opens
 * is printed once it has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Collects the titles in list order, for printing.
     */
    private static List<String> titles(List<Movie> movies) {
        List<String> titles = new ArrayList<>();
        for (Movie movie : movies) titles.add(movie.getTitle());
        return titles;
    }

    @Test
    public void start() throws Exception {
        TestSupport.setUp();
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.login_button).performClick();
        TestSupport.idleUntil(() -> AppHelper.loggedIn);
        // The home screen is built from the intent Login started, so it opens as it does after a
        // real sign-in, and it waits for its data to load.
        CategoryMain home = TestSupport.home(shadowOf(login).getNextStartedActivity());
        System.out.println("Signed in as: " + AppHelper.userProfile.getName());
        System.out.println("Toolbar: " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Banner: " + home.pager.getAdapter().getCount() + " videos " + titles(home.bannerVideos));
        System.out.println("VN row: " + titles(home.vnVideos));
        System.out.println("EN row: " + titles(home.enVideos));
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        List<CharSequence> items = new ArrayList<>();
        // Reads only the drawer menu's own items, in order; items inside submenus are not listed.
        for (int i = 0; i < drawer.size(); i++) items.add(drawer.getItem(i).getTitle());
        System.out.println("Drawer: " + items);
    }
}
