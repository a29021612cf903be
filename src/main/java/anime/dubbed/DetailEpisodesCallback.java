/*
 * Handles the answer to fetchEpisodes and also acts as the click listener of the episode strip it
 * builds. The list from the server is kept on Detail, so the adapter and the taps index the same
 * list. A tap fills the episode label and writes the episode's link onto the link button, where
 * DetailPlayClickListener later reads it. An empty answer or a failure leaves the screen as it
 * was.
 */
package anime.dubbed;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.List;

import anime.dubbed.model.EpisodeLinks;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the movie's episodes under its poster. A tap on an episode shows its number and puts its
 * source link on the link button.
 */
class DetailEpisodesCallback implements Callback<List<EpisodeLinks>>, VideoAdapter.ClickListener {

    final Detail detail;

    DetailEpisodesCallback(Detail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(Call<List<EpisodeLinks>> call, Response<List<EpisodeLinks>> response) {
        // Without a body no adapter is made, so the strip stays empty.
        if (response.body() == null) return;
        detail.episodes = response.body();
        // Each answer makes a new adapter over the new list, replacing any earlier one.
        detail.episodeAdapter = new VideoAdapter(detail, R.layout.episode_item, detail.episodes);
        detail.episodeAdapter.imageUrl = detail.video.getImageUrl();
        detail.episodeAdapter.setClickListener(this);
        detail.episodeList = detail.findViewById(R.id.episode_list);
        // A horizontal, non-reversed strip of episodes.
        detail.episodeList.setLayoutManager(
                new LinearLayoutManager(detail, LinearLayoutManager.HORIZONTAL, false));
        detail.episodeList.setAdapter(detail.episodeAdapter);
    }

    @Override
    public void onFailure(Call<List<EpisodeLinks>> call, Throwable t) {
    }

    @Override
    public void onItemClick(int position, View v) {
        // position comes from VideoAdapter and indexes the same list it shows.
        EpisodeLinks episode = detail.episodes.get(position);
        // For an episode whose index is "3" the label is the episode_number string, a space, then
        // 3.
        detail.episodeText.setText(detail.getString(R.string.episode_number) + " " + episode.getIndex());
        // The button text is the link the play listener reads back, so an episode must be tapped
        // before the play button plays anything from it.
        detail.linkButton.setText(detail.getSourceLink(episode));
        detail.showSourceButton(episode);
    }

    /**
     * VideoAdapter reports a plain tap here.
     */
    @Override
    public void onItemLongClick(int position, View v) {
        onItemClick(position, v);
    }
}
