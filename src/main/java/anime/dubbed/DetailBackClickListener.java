/*
 * Click listener for the play button over the detail screen's poster.
 */
package anime.dubbed;

import android.view.View;

/**
 * The big play button over the poster: swaps the poster for the player.
 */
class DetailBackClickListener implements View.OnClickListener {

    final Detail detail;

    DetailBackClickListener(Detail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // Changes only the layout; it loads no link itself.
        detail.showPlayerLayout();
    }
}
