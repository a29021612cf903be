/*
 * Exercises the Detail screen end to end under Robolectric. Each test builds the home screen
 * through TestSupport, taps a row item, and builds Detail from the intent the home screen started,
 * keeping its controller so pause, resume and configuration changes reach that activity. Playback
 * is judged through the static VideoPlayer.player: its URI tells which link the screen chose, and
 * its play flag tells whether it is still playing. Favourites and saved positions are read back
 * through AppHelper settings, so every test relies on TestSupport.setUp clearing them first.
 */
package anime.dubbed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import anime.dubbed.ads.AppHelper;
import anime.dubbed.model.Movie;
import anime.dubbed.model.VideoQualityLinks;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Loaded with its banner, both rows and the config before each test; the rows hold the movies
     * the tests open.
     */
    private CategoryMain home;
    /**
     * Replaced by every open call, so lifecycle steps always act on the most recently opened
     * Detail, not on the first one of a test.
     */
    private ActivityController<Detail> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        home = TestSupport.home();
    }

    /** Taps the item of that row as a user does and opens the Detail it starts. */
    private Detail open(RecyclerView row, int position) {
        // The click makes the home screen start an activity; its intent is read back from the
        // shadow, and setup takes the activity through create, start and resume.
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
        controller = Robolectric.buildActivity(Detail.class, shadowOf(home).getNextStartedActivity()).setup();
        return controller.get();
    }

    private static String playing() {
        return VideoPlayer.player.getUri();
    }

    private static String text(Detail detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static void tapEpisode(Detail detail, int position) throws Exception {
        // Episodes arrive after the screen opens, so this waits until the list exists and has laid
        // out a child at that position; before that the lookup below would find no holder.
        TestSupport.idleUntil(() -> detail.episodeList != null && detail.episodeList.getChildCount() > position);
        detail.episodeList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void openedMovieShowsPlaysAndCarriesTheBanner() throws Exception {
        Movie movie = home.enVideos.get(0);
        Detail detail = open(home.enRecycler, 0);
        assertEquals("Iron Garden", text(detail, R.id.media_title));
        assertEquals("10 episodes", text(detail, R.id.media_duration));
        assertTrue(((android.widget.ImageView) detail.findViewById(R.id.media_poster)).getDrawable() != null);
        assertEquals(movie.getUrl(), playing());
        // Two seconds of looper time let the player's posted ready state run and its clock-driven
        // position grow by 2000 ms, so playback must have started without a tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(VideoPlayer.player.getPlayWhenReady());
        assertTrue(detail.playerController.getPosition() >= 2000);
        // The banner sits as the first child of mainMediaFrame.
        assertTrue(((android.view.ViewGroup) detail.findViewById(R.id.mainMediaFrame)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void pauseSavesThePositionUnderTheSourceButNotForYouTube() throws Exception {
        Movie movie = home.enVideos.get(0);
        Detail detail = open(home.enRecycler, 0);
        detail.playerController.setSource(movie.getUrl());
        // Setting the source again shows the loading bar until the player reports ready.
        assertEquals(View.VISIBLE, detail.loadingBar.getVisibility());
        detail.playerController.togglePlayback();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, detail.loadingBar.getVisibility());
        // After three seconds of playback, pausing stores the position as the text "3000" under
        // the video URL and clears the play flag.
        controller.pause();
        assertEquals("3000", AppHelper.getSetting(movie.getUrl(), detail));
        assertFalse(VideoPlayer.player.getPlayWhenReady());
        // Resuming does not restart playback that the pause stopped.
        controller.resume().pause();
        assertFalse(VideoPlayer.player.getPlayWhenReady());

        Movie youtube = home.enVideos.get(1);
        assertTrue(youtube.getUrl().contains("youtube.com"));
        // Opening a second Detail replaces controller, so the pause below reaches the YouTube
        // screen; nothing is stored for its URL and the play flag stays set.
        open(home.enRecycler, 1);
        controller.pause();
        assertNull(AppHelper.getSetting(youtube.getUrl(), detail));
        assertTrue(VideoPlayer.player.getPlayWhenReady());
    }

    @Test
    public void playButtonShowsThePlayer() throws Exception {
        Detail detail = open(home.enRecycler, 0);
        detail.findViewById(R.id.play_media).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.play_media).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_view).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_toolbar).getVisibility());
    }

    @Test
    public void tappedEpisodeShowsItsNumberAndSourceLink() throws Exception {
        Detail detail = open(home.enRecycler, 0);
        tapEpisode(detail, 1);
        // The list has two items here, though the header reads 10 episodes; tapping the second
        // shows its number and its source slug.
        assertEquals(2, detail.episodeList.getAdapter().getItemCount());
        assertEquals("Episode 2", text(detail, R.id.episodeText));
        assertEquals("iron-garden-2-hd", text(detail, R.id.sourceLink));
        assertEquals(View.VISIBLE, detail.linkButton.getVisibility());
    }

    @Test
    public void animehaySourceIsScrapedAndIts720Played() throws Exception {
        Detail detail = open(home.vnRecycler, 0);
        // The animehay source is scraped on open, and its 720 link plays before any episode is
        // picked.
        TestSupport.idleUntil(() -> playing().endsWith("hiep-si-mat-trang-720.mp4"));
        tapEpisode(detail, 0);
        // The link button fetches the picked episode's page and swaps the player to its 720 link,
        // keeping the 480 and 1080 links in videoLinks.
        detail.linkButton.performClick();
        TestSupport.idleUntil(() -> playing().endsWith("hiep-si-mat-trang-tap-1-720.mp4"));
        assertTrue(VideoPlayer.player.getPlayWhenReady());
        assertTrue(detail.videoLinks.getLink480().endsWith("tap-1-480.mp4"));
        assertTrue(detail.videoLinks.getLink1080().endsWith("tap-1-1080.mp4"));

        // A page that cannot be fetched shows an error toast with its URL, leaves pageDocument
        // null and keeps the current video playing.
        detail.fetchPage("http://animehay.tv/missing.html", true);
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error : http://animehay.tv/missing.html", ShadowToast.getTextOfLatestToast());
        assertNull(detail.pageDocument);
        assertTrue(VideoPlayer.player.getPlayWhenReady());
    }

    @Test
    public void otherSourcesPlayTheFlectLink720Or480() throws Exception {
        Detail detail = open(home.enRecycler, 0);
        tapEpisode(detail, 0);
        detail.linkButton.performClick();
        // The first episode plays its 720 link; the second is expected to play its 480 link, the
        // fallback when 720 is not used.
        TestSupport.idleUntil(() -> playing().endsWith("iron-garden-1-720.mp4"));
        tapEpisode(detail, 1);
        detail.linkButton.performClick();
        TestSupport.idleUntil(() -> playing().endsWith("iron-garden-2-480.mp4"));
        assertTrue(VideoPlayer.player.getPlayWhenReady());
    }

    @Test
    public void linksAreTaggedByTheSevenCharactersBeforeThemAndTheLastWins() throws Exception {
        Detail detail = open(home.enRecycler, 0);
        // Each link is tagged by the seven characters just before it: " z720='" holds the tag for
        // the 720 link, while " .....'" before the far link holds none, so the far link stays
        // untagged and 720 keeps the earlier value. The &amp; entity comes back decoded as &.
        VideoQualityLinks links = detail.parseVideoLinks("<p>{z360:'http:\\/\\/a\\/360' z480:'http://a/480'"
                + " z720='http://a/720?x=1&amp;y=2' z1080:'http://a/1080' z720 .....'http://a/far'}", false);
        assertEquals("http://a/480", links.getLink480());
        assertEquals("http://a/720?x=1&y=2", links.getLink720());
        assertEquals("http://a/1080", links.getLink1080());
        // Parsing also hands the 720 link to the player.
        assertEquals("http://a/720?x=1&y=2", playing());
        // This link starts only five characters in, so a window shorter than seven still finds its
        // tag.
        assertEquals("http://a/edge", detail.parseVideoLinks("z720 http://a/edge", false).getLink720());
    }

    @Test
    public void starTogglesTheFavouriteAndReopeningShowsIt() throws Exception {
        Movie movie = home.enVideos.get(0);
        Detail detail = open(home.enRecycler, 0);
        // Starring stores the movie in the fav_animev JSON list; a reopened screen starts starred,
        // so the same tap removes the movie and leaves an empty list.
        shadowOf(detail).clickMenuItem(R.id.option_fav);
        assertTrue(AppHelper.getSetting("fav_animev", detail).contains(movie.getName()));
        Detail reopened = open(home.enRecycler, 0);
        shadowOf(reopened).clickMenuItem(R.id.option_fav);
        assertEquals("[]", AppHelper.getSetting("fav_animev", reopened));
    }

    @Test
    public void removingAFavouriteThatIsNotSavedOnlyResetsTheStar() throws Exception {
        Detail detail = open(home.enRecycler, 0);
        shadowOf(detail).clickMenuItem(R.id.option_fav);
        // Emptying the list behind the screen's back makes the next tap remove a movie that is not
        // saved: the list stays empty but the star resets, which the third tap proves by adding
        // the movie again.
        AppHelper.saveSetting("fav_animev", "[]", detail);
        shadowOf(detail).clickMenuItem(R.id.option_fav);
        assertEquals("[]", AppHelper.getSetting("fav_animev", detail));
        shadowOf(detail).clickMenuItem(R.id.option_fav);
        assertTrue(AppHelper.getSetting("fav_animev", detail).contains("iron-garden"));
    }

    @Test
    public void shareMenuSharesTheAppLink() throws Exception {
        Detail detail = open(home.enRecycler, 0);
        shadowOf(detail).clickMenuItem(R.id.option_share);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the app link from the remote config, not anything about the movie.
        assertEquals(AppHelper.remoteConfig.getLinkShareApp(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fullscreenToggleSwitchesOrientationAndBars() throws Exception {
        Detail detail = open(home.enRecycler, 0);
        View toggle = detail.findViewById(R.id.fullscreen_toggle);
        // The first tap goes landscape and hides the ad frame, the content and the action bar; the
        // second tap reverses all three.
        toggle.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        assertEquals(View.GONE, detail.findViewById(R.id.mainMediaFrame).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.content).getVisibility());
        assertFalse(detail.getSupportActionBar().isShowing());
        toggle.performClick();
        // Runs posted work from the second tap before the restored state is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.content).getVisibility());
        assertTrue(detail.getSupportActionBar().isShowing());

        Configuration landscape = new Configuration(detail.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Configuration changes set the system UI flags on their own: landscape asks for hidden,
        // immersive bars, while portrait asks only for layout behind them.
        controller.configurationChange(landscape);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE,
                detail.getWindow().getDecorView().getSystemUiVisibility());
        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
                detail.getWindow().getDecorView().getSystemUiVisibility());
    }
}
