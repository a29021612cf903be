/*
 * Reads the favourites JSON from the settings once, turns it into a list of Movie with Gson and
 * shows it in a three-column grid. The adapter and the tap listener share that list, so a tapped
 * position opens the movie shown there. No saved value gives an empty grid.
 */
package anime.dubbed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import anime.dubbed.ads.AppHelper;
import anime.dubbed.model.Movie;

/**
 * Lists the movies that Detail saved under "fav_animev"; a tap opens Detail.
 */
public class favorite extends AppCompatActivity {

    /**
     * Filled once in onCreate; favourites saved later by Detail show only when this screen is
     * created again.
     */
    List<Movie> movies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        String favString = AppHelper.getSetting("fav_animev", this);
        // getSetting returns null when nothing was saved, and the grid then starts empty.
        if (favString == null) movies = new ArrayList<>();
        else movies = new Gson().fromJson(favString, new TypeToken<List<Movie>>() {
        }.getType());
        // The same movies list goes to the adapter and, through the field, to the listener, so a
        // tap's position indexes what is shown.
        ClickHandler adapter = new ClickHandler(this, R.layout.video_item, movies);
        adapter.setListener(new VideoAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent intent = new Intent(favorite.this, Detail.class);
                intent.putExtra("data", movies.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(int position, View v) {
            }
        });
        RecyclerView list = findViewById(R.id.fav_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
    }
}
