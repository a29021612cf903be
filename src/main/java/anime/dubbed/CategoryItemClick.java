/*
 * Handles taps on the "EN" row; long presses are ignored.
 */
package anime.dubbed;

import android.content.Intent;
import android.view.View;

/**
 * A tap on the "EN" row opens Detail with the movie and no source.
 */
class CategoryItemClick implements VideoAdapter.ClickListener {

    final CategoryMain activity;

    CategoryItemClick(CategoryMain activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View v) {
        Intent intent = new Intent(activity, Detail.class);
        // position indexes enVideos, and unlike the VN row no "sourcelink" extra is added.
        intent.putExtra("data", activity.enVideos.get(position));
        activity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position, View v) {
    }
}
