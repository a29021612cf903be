/*
 * Home screen activity that sets up the toolbar and navigation drawer, then sends four ApiClient
 * requests: a banner list, a Vietnamese-language list, a top list and the categories. Each request
 * creates ApiClient.instance if it does not exist yet and passes its result to a callback that
 * holds this activity. showVideoRow is package-visible and fills one of two horizontal rows,
 * chosen by the tag "VN" or "EN". The drawer menu opens other screens, shares the app link, or
 * logs out through the Facebook login manager and returns to Login.
 */
package anime.dubbed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.AdapterViewFlipper;

import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

import anime.dubbed.model.Movie;
import anime.dubbed.ads.AppHelper;

public class CategoryMain extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * These lists are filled outside the code shown here. bannerVideos is reset to an empty list
     * in loadBannerVideos before its request is sent.
     */
    List<Movie> vnVideos;
    List<Movie> enVideos;
    List<Movie> bannerVideos;

    RecyclerView vnRecycler;

    RecyclerView enRecycler;
    ViewPager pager;
    private ClickHandler vnAdapter;
    private ClickHandler enAdapter;
    private AdapterViewFlipper flipper;
    int vnPage;

    int enPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.category_drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // All four requests are enqueued, so their results arrive after onCreate returns and in no
        // fixed order.
        loadBannerVideos();
        loadVideoList("http://203.0.113.10:8086/getallvideovn?i=0&t=15");
        // The value 15 is appended as the id of the top-video query. The result goes to
        // CategoryEnCallback.
        loadTopVideos(15);
        findViewById(R.id.english_category)
                .setOnClickListener(new OpenEnglishListener(this));
        findViewById(R.id.vietnam_category)
                .setOnClickListener(new OpenVietnameseListener(this));
        loadCategories();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        // The make-money screen opens only when the remote config value is exactly 1. Any other
        // value shows the pro-feature dialog instead.
        if (id == R.id.make_money) {
            if (AppHelper.remoteConfig.getShowMakeMoney() == 1) {
                startActivity(new Intent(this, MakeMoney.class));
            } else {
                AppHelper.showAlertDialog(this, getString(R.string.pro_feature), "OK", null);
            }

        } else if (id == R.id.vip_version) {
            AppHelper.showAlertDialog(this, getString(R.string.pro_feature), "OK", null);
        } else if (id == R.id.nav_show) {
            // Rebuilds the home screen by starting a new CategoryMain and finishing this one.
            startActivity(new Intent(this, CategoryMain.class));
            finish();

        } else if (id == R.id.nav_share) {
            AppHelper.shareLink(this, AppHelper.remoteConfig.getLinkShareApp());
        } else if (id == R.id.my_favorites) {
            Intent intent = new Intent(this, favorite.class);
            startActivity(intent);
        } else if (id == R.id.logout) {
            // Signs out of Facebook login, opens Login, then finishes this activity so that Back
            // does not return to it.
            LoginManager.getInstance().logOut();
            Intent intent = new Intent(this, Login.class);
            startActivity(intent);
            finish();
        }
        return true;
    }


    private void loadBannerVideos() {
        // Each loader repeats this null check, so whichever one runs first creates the client and
        // the others reuse it.
        if (ApiClient.instance == null) ApiClient.init();
        bannerVideos = new ArrayList<>();
        ApiClient.instance.fetchVideos("http://203.0.113.10:8086/gettopbannervideo?id=3")
                .enqueue(new SliderLoadCallback(this));
    }


    private void loadTopVideos(int id) {
        if (ApiClient.instance == null) ApiClient.init();
        ApiClient.instance.fetchVideos("http://203.0.113.10:8086/gettopvideo?id=" + id)
                .enqueue(new CategoryEnCallback(this));
    }

    private void loadVideoList(String url) {
        if (ApiClient.instance == null) ApiClient.init();
        ApiClient.instance.fetchVideoList(url)
                .enqueue(new CategoryVnCallback(this));
    }

    /**
     * Returns without any change when the list is null or empty. A tag other than "VN" or "EN"
     * also does nothing. A new LinearLayoutManager is built on every call, but it is attached only
     * the first time a row's RecyclerView is looked up, so later calls keep the first layout
     * manager.
     */
    final void showVideoRow(List<Movie> videos, String lang) {
        if (videos == null || videos.size() <= 0) return;
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        if (lang == "VN") {
            if (vnRecycler == null) {
                vnRecycler = findViewById(R.id.flectRecycler);
                vnRecycler.setLayoutManager(lm);
            }
            // The adapter is created only once and keeps its first list. A later call with a
            // different list only resets the click listener and attaches the same adapter again.
            if (vnAdapter == null)
                vnAdapter = new ClickHandler(this, R.layout.video_item, videos);
            vnAdapter.setListener(new CategoryAnimeHayClick(this));
            vnRecycler.setAdapter(vnAdapter);
        } else if (lang == "EN") {
            if (enRecycler == null) {
                enRecycler = findViewById(R.id.en_category);
                enRecycler.setLayoutManager(lm);
            }
            if (enAdapter == null)
                enAdapter = new ClickHandler(this, R.layout.video_item, videos);
            enAdapter.setListener(new CategoryItemClick(this));
            enRecycler.setAdapter(enAdapter);
        }
    }

    private void loadCategories() {
        if (ApiClient.instance == null) {
            ApiClient.init();
        }
        // The category list is handled by ConfigCallback.
        ApiClient.instance.fetchCategories().enqueue(new ConfigCallback(this));
    }
}
