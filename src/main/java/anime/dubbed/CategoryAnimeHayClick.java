/*
 * Handles taps on the "VN" row of the home screen; long presses are ignored.
 */
package anime.dubbed;

import android.content.Intent;
import android.view.View;

/**
 * A tap on the "VN" row opens Detail with the movie and the "animehay" source, so Detail scrapes
 * its page for the video links.
 */
class CategoryAnimeHayClick implements VideoAdapter.ClickListener {

    final CategoryMain activity;

    CategoryAnimeHayClick(CategoryMain activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View v) {
        Intent intent = new Intent(activity, Detail.class);
        // position is the tapped item's adapter position and is used as an index into vnVideos.
        intent.putExtra("data", activity.vnVideos.get(position));
        // DetailPlayClickListener compares the detail screen's source with "animehay", ignoring
        // case, to choose scraping over the server lookup.
        intent.putExtra("sourcelink", "animehay");
        activity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position, View v) {
    }
}
