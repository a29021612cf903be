/*
 * Episode screen: it reads a Movie and an optional source-link tag from the launching intent,
 * builds a VideoPlayer on the ExoPlayer view and starts the movie URL. It then loads the episodes
 * asynchronously. For one source tag it also scrapes a web page for quality-tagged links. Links
 * reach the player in two ways: from parseVideoLinks, which runs on the UI thread after
 * FetchVideoLinkRunnable finishes, or from VideoLinkCallback through loadVideoLink. Both paths
 * store the links in videoLinks and set the 720 link as the source. Ads come from AdManager's
 * shared instances. Favourites are kept as a JSON list of Movie under the setting key fav_animev.
 */
package anime.dubbed;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Document;

import anime.dubbed.model.EpisodeLinks;
import anime.dubbed.model.Movie;
import anime.dubbed.model.VideoQualityLinks;
import anime.dubbed.ads.AdManager;
import anime.dubbed.ads.AppHelper;

public class Detail extends AppCompatActivity {

    ProgressBar loadingBar;
    VideoPlayer playerController;
    /**
     * Written by FetchVideoLinkRunnable on its worker thread and read on the UI thread by
     * ApplyVideoLinksRunnable. A null value means the fetch failed.
     */
    Document pageDocument;
    /**
     * Filled up across parseVideoLinks calls. VideoLinkCallback replaces it with the server
     * response, which may be null.
     */
    VideoQualityLinks videoLinks;
    /**
     * Never null after onCreate; it falls back to an empty string when the intent has no such
     * extra.
     */
    String sourceLink;
    TextView episodeText;
    TextView linkButton;
    Movie video;
    RewardedVideoAd rewardedAd;
    InterstitialAd interstitialAd;
    int playbackPosition = 0;
    VideoAdapter episodeAdapter;
    List<EpisodeLinks> episodes;
    RecyclerView episodeList;
    ActionBar actionBar;
    private SimpleExoPlayerView playerView;
    private ImageView posterView;
    private RelativeLayout playerContainer;
    /**
     * Set in onCreate to "youtube" or "notyoutube". Only non-YouTube playback saves its position
     * in onPause.
     */
    private String playerType;
    /**
     * The movie URL set in initPlayer. onPause uses it as the settings key for the saved playback
     * position.
     */
    private String lastSource;
    private TextView titleView;
    private ImageView playButton;
    /**
     * Assigned in onCreateOptionsMenu. updateFavoriteIcon and toggleFavorite look items up through
     * it, so both need the options menu to exist first.
     */
    private Menu menu;

    private void initAdListener() {
        interstitialAd.setAdListener(new DetailAdListener(this));
    }

    private void initViews() {
        episodeText = findViewById(R.id.episodeText);
        linkButton = findViewById(R.id.sourceLink);
        linkButton.setOnClickListener(new DetailPlayClickListener(this));
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Landscape and undefined hide the status and navigation bars in immersive mode. Portrait
        // sets only the layout flags, so the content lays out behind the bars while the bars stay
        // visible.
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_UNDEFINED:
                getWindow().getDecorView().setSystemUiVisibility(
                        SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | SYSTEM_UI_FLAG_FULLSCREEN
                                | SYSTEM_UI_FLAG_IMMERSIVE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().getDecorView().setSystemUiVisibility(
                        SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // The Movie extra is required: its URL is read below without a null check.
        video = (Movie) intent.getSerializableExtra("data");
        sourceLink = getIntent().getStringExtra("sourcelink");
        if (sourceLink == null) sourceLink = "";
        rewardedAd = AdManager.rewardedVideoAd;
        interstitialAd = AdManager.interstitialAd;
        playerContainer = findViewById(R.id.mainMediaFrame);
        playerView = findViewById(R.id.video_view);
        // The client is created here unconditionally because loadRelated uses ApiClient.instance
        // without its own null check.
        ApiClient.init();
        AdManager.showBanner(this, R.id.mainMediaFrame);
        if (video.getUrl().contains("youtu.be")
                || video.getUrl().contains("youtube.com")) {
            playerType = "youtube";
        } else {
            playerType = "notyoutube";
        }
        // initPlayer uses playerView, which is looked up above.
        initPlayer();
        loadRelated();
        initRewardedAd();
        initAdListener();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        this.menu = menu;
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // If we don't mutate the drawable, then all drawable's with this id will have a color
                // filter applied to it.
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }
        // Runs after menu is assigned, because updateFavoriteIcon finds the favourite item through
        // that field.
        updateFavoriteIcon();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home returns true right after handling Back. Favourite and share break out of the switch
        // and still reach the superclass call.
        switch (id) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            case R.id.option_fav:
                toggleFavorite();
                break;
            case R.id.option_share:
                AppHelper.shareLink(this, AppHelper.remoteConfig.getLinkShareApp());
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        rewardedAd.pause(this);
        super.onPause();
        // For non-YouTube playback, stores the position on the controller and as a setting keyed
        // by lastSource, then pauses playback.
        if (playerController != null && !playerType.equalsIgnoreCase("youtube")) {
            playerController.lastPosition = playerController.getPosition();
            AppHelper.saveSetting(lastSource,
                    String.valueOf(playerController.getPosition()), this);
            VideoPlayer.player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        rewardedAd.resume(this);
        super.onResume();
    }

    // Collects the video links of each quality found in the page source
    final VideoQualityLinks parseVideoLinks(String source, boolean autoPlay) {

        // Removes every backslash and decodes &amp; so escaped URLs such as "http:\/\/" match as
        // one contiguous link.
        source = source.replaceAll("\\\\", "");
        source = source.replaceAll("&amp;", "&");
        // Matches a scheme, a colon, one or more "//" or backslash groups, and then a run of URL
        // characters. Inside the character class, "\+-=" is the range from '+' to '=', so commas,
        // dots, slashes, digits and '<' are matched too.
        Pattern pattern = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(source);
        String link = "";
        // The object is created only when absent, so slots set by an earlier call or by
        // VideoLinkCallback stay until a new match overwrites them.
        if (videoLinks == null) videoLinks = new VideoQualityLinks();
        while (matcher.find()) {
            int index = matcher.start(0);
            // The window spans 7 characters before the URL and 1 after it, cut at the ends of the
            // source. A tag such as "z720" next to the URL picks the slot. A match at 100..160
            // gives the window 93..161.
            String matchedSource = source.substring(Math.max(0, index - 7),
                    Math.min(source.length(), matcher.end(0) + 1));
            // The tags are checked in the order 360 or 480, then 720, then 1080. A window that
            // holds both z480 and z720 fills only the 480 slot. A later match for the same slot
            // overwrites an earlier one, and URLs with no tag nearby are skipped.
            if (matchedSource.contains("z360") || matchedSource.contains("z480")) {
                link = source.substring(matcher.start(0), matcher.end(0));
                videoLinks.setLink480(link);
            } else if (matchedSource.contains("z720")) {
                link = source.substring(matcher.start(0), matcher.end(0));
                videoLinks.setLink720(link);
            } else if (matchedSource.contains("z1080")) {
                link = source.substring(matcher.start(0), matcher.end(0));
                videoLinks.setLink1080(link);
            } else {
                continue;
            }
        }
        // When a controller exists, it is given the 720 slot whatever this page held. The 480 and
        // 1080 links are only stored.
        if (playerController != null && videoLinks != null) {
            playerController.setSource(videoLinks.getLink720());
        }
        if (autoPlay) playerController.togglePlayback();
        return videoLinks;
    }

    private void initRewardedAd() {
        rewardedAd.setRewardedVideoAdListener(new DetailRewardListener(this));
    }

    /**
     * Counterpart of hidePlayer. FullscreenToggleListener calls it when it returns to portrait.
     */
    final void showPlayer() {
        RelativeLayout mediaFrame = findViewById(R.id.mainMediaFrame);
        RelativeLayout content = findViewById(R.id.content);
        content.setVisibility(View.VISIBLE);
        mediaFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the episode-list loader and the play button for the loading bar, the player and the
     * video toolbar, and anchors the content below that toolbar. It depends on playButton and
     * loadingBar, which initPlayer sets.
     */
    final void showPlayerLayout() {
        findViewById(R.id.load_video_list).setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.VISIBLE);
        findViewById(R.id.video_toolbar).setVisibility(View.VISIBLE);
        RelativeLayout content = findViewById(R.id.content);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.video_toolbar);
    }

    /**
     * When a Movie is present, it fills in the poster, title and subtitle, builds the VideoPlayer
     * and starts the movie URL right away. The poster load is skipped when the image URL is null
     * or empty. VideoPlayer.player is a static field and is read only after the controller has
     * been constructed.
     */
    private void initPlayer() {
        if (video != null) {
            posterView = findViewById(R.id.media_poster);
            if (!(video.getImageUrl() == null || video.getImageUrl().equals(""))) {
                Picasso.get()
                        .load(video.getImageUrl())
                        .placeholder(getResources().getDrawable(R.drawable.no_image))
                        .into(posterView);
            }
            titleView = findViewById(R.id.media_title);
            titleView.setText(video.getTitle());
            ((TextView) findViewById(R.id.media_duration)).setText(video.getSubtitle());
            loadingBar = findViewById(R.id.loading_media);
            playButton = findViewById(R.id.play_media);
            playButton.setOnClickListener(new DetailBackClickListener(this));
            playerController = new VideoPlayer(this, playerView, loadingBar);
            playerController.setSource(video.getUrl());
            lastSource = video.getUrl();
            playerController.togglePlayback();
            VideoPlayer.player.addListener(new DetailPlayerListener(this));
            playerView.findViewById(R.id.fullscreen_toggle)
                    .setOnClickListener(new FullscreenToggleListener(this));
        }
        // For the one source tag checked here, the movie URL is also fetched as a web page in the
        // background and parsed with autoPlay set. The 720 link found there then becomes the
        // player source.
        if (sourceLink.equalsIgnoreCase("animehay"))
            fetchPage(video.getUrl(), true);
    }

    private void loadRelated() {
        // The episodes for this movie id are handled by DetailEpisodesCallback.
        ApiClient.instance.fetchEpisodes(video.getId())
                .enqueue(new DetailEpisodesCallback(this));
    }

    /**
     * Shows the source-link button only when the episode has a non-empty sv1 HD link. Otherwise
     * the button's visibility is left as it is.
     */
    final void showSourceButton(EpisodeLinks episode) {
        if (episode == null) return;
        if (episode.getSv1Hd() != null && !episode.getSv1Hd().isEmpty())
            findViewById(R.id.sourceLink).setVisibility(View.VISIBLE);
    }

    /**
     * Returns the episode's sv1 HD link, which may be null or empty.
     */
    final String getSourceLink(EpisodeLinks episode) {
        if (episode.getSv1Hd() != null && !episode.getSv1Hd().isEmpty())
            return episode.getSv1Hd();
        return episode.getSv1Hd();
    }

    /**
     * Starts a new thread on every call. FetchVideoLinkRunnable sets pageDocument on that thread
     * and then posts the parsing back to the UI thread.
     */
    final void fetchPage(String pageLink, boolean autoPlay) {
        Thread thread = new Thread(new FetchVideoLinkRunnable(this, pageLink, autoPlay));
        thread.start();
    }

    /**
     * When a saved Movie has the same name as this video, ignoring case, the icon is filled and
     * its title set to "active". toggleFavorite later reads that title as the current state. If
     * nothing is stored, the outline icon stays.
     */
    private void updateFavoriteIcon() {
        String favString = AppHelper.getSetting("fav_animev", this);
        if (favString != null) {
            Gson gson = new Gson();
            Type type = new DetailLinkToken(this).getType();
            List<Movie> movies = gson.fromJson(favString, type);
            for (Movie saved : movies) {
                if (video.getName().equalsIgnoreCase(saved.getName())) {
                    MenuItem favIcon = menu.findItem(R.id.option_fav);
                    favIcon.setIcon(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    favIcon.setTitle("active");
                    break;
                }
            }
        }
    }

    void loadVideoLink(String link, boolean autoPlay) {
        if (ApiClient.instance == null) ApiClient.init();
        // Each & becomes |, so the whole link is sent as the single id query value. For example,
        // a?x=1&y=2 is sent as a?x=1|y=2.
        if (link != null) link = link.replaceAll("&", "|");
        ApiClient.instance.fetchFlectLink("http://203.0.113.10:8086/flectlink?id=" + link)
                .enqueue(new VideoLinkCallback(this, autoPlay));
    }

    final void hidePlayer() {
        RelativeLayout mediaFrame = findViewById(R.id.mainMediaFrame);
        RelativeLayout content = findViewById(R.id.content);
        content.setVisibility(View.GONE);
        mediaFrame.setVisibility(View.GONE);
    }

    /**
     * Reads the current state from the icon title. "active" removes the first saved Movie whose
     * name matches ignoring case; any other title appends the current video. Either way the whole
     * list is then saved back. Any exception, such as stored JSON that does not parse, is caught
     * and nothing is saved.
     */
    private void toggleFavorite() {
        try {
            String favString = AppHelper.getSetting("fav_animev", this);
            Gson gson = new Gson();
            Type type = new DetailEpisodeToken(this).getType();
            List<Movie> movies;
            // When no setting is stored, the list starts empty.
            if (favString == null) movies = new ArrayList<>();
            else movies = gson.fromJson(favString, type);
            MenuItem favIcon = menu.findItem(R.id.option_fav);
            int position = -1;
            if (favIcon != null && favIcon.getTitle() == "active") {
                for (Movie saved : movies) {
                    if (video.getName().equalsIgnoreCase(saved.getName())) {
                        position = movies.indexOf(saved);
                        break;
                    }
                }
                if (position > -1) movies.remove(position);
                favIcon.setIcon(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                favIcon.setTitle("");
            } else {
                favIcon.setIcon(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                favIcon.setTitle("active");
                movies.add(video);
            }
            final Drawable drawable = favIcon.getIcon();

            if (drawable != null) {
                // If we don't mutate the drawable, then all drawable's with this id will have a color
                // filter applied to it.
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            }
            AppHelper.saveList("fav_animev", movies, this);
        } catch (Exception e) {
        }
    }
}
