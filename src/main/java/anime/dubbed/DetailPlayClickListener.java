/*
 * Click listener of the detail screen's link button.
 */
package anime.dubbed;

import android.view.View;

/**
 * The source link button: shows the player and plays the episode link written on the button. An
 * "animehay" link is a page to scrape; any other is resolved by the server's flectlink.
 */
class DetailPlayClickListener implements View.OnClickListener {

    final Detail detail;

    DetailPlayClickListener(Detail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        detail.showPlayerLayout();
        // The link is the button text that DetailEpisodesCallback wrote when an episode was
        // tapped.
        String link = detail.linkButton.getText().toString();
        // Case-insensitive, so "AnimeHay" and "animehay" both take the scrape path; both calls
        // pass true as their second argument.
        if (detail.sourceLink.equalsIgnoreCase("animehay")) {
            detail.fetchPage(link, true);
        } else {
            detail.loadVideoLink(link, true);
        }
    }
}
