/*
 * ArrayAdapter version of the episode row, for list views. getView inflates layoutRes on every
 * call, labels the row with the localized episode word followed by the index, and loads imageUrl
 * into the poster.
 */
package anime.dubbed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import anime.dubbed.model.EpisodeLinks;

public class VideoArrayAdapter extends ArrayAdapter<EpisodeLinks> {

    private final Context context;
    public String imageUrl;
    private List<EpisodeLinks> episodes;
    private int layoutRes;

    public VideoArrayAdapter(Context context, int layoutRes, List<EpisodeLinks> episodes) {
        super(context, layoutRes, episodes);
        this.context = context;
        this.episodes = episodes;
        this.layoutRes = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused, so every call builds a new row view.
        View rowView = inflater.inflate(layoutRes, null, true);
        TextView title = rowView.findViewById(R.id.episode_title);
        ImageView poster = rowView.findViewById(R.id.episode_poster);
        // With an empty list, the row is returned as inflated, with no text or image set.
        if (episodes.size() > 0) {
            EpisodeLinks episode = episodes.get(position);
            // For example, index 3 gives the episode_number string, a space, and then 3.
            title.setText(context.getString(R.string.episode_number) + " " + episode.getIndex());
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(context.getResources().getDrawable(R.drawable.episode_loading))
                    .into(poster);
        }
        return rowView;
    }
}
