/*
 * RecyclerView adapter for the episode list. Each row inflates episode_item, shows the episode
 * index as its title and loads the shared imageUrl into every poster through Picasso. Taps are
 * passed on through a static listener, together with the adapter position.
 */
package anime.dubbed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import anime.dubbed.model.EpisodeLinks;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {

    /**
     * Static, so calling setClickListener on any instance replaces the listener for every
     * VideoAdapter, and taps on any list reach whichever listener was set last. It stays null
     * until set.
     */
    private static ClickListener clickListener;
    private final Context context;
    /**
     * Set by the caller before rows are bound. The same image is loaded for every row, and
     * episode_loading is shown while it loads.
     */
    public String imageUrl;
    private List<EpisodeLinks> episodes;
    private int layoutRes;

    public VideoAdapter(Context context, int layoutRes, List<EpisodeLinks> episodes) {
        this.context = context;
        this.episodes = episodes;
        this.layoutRes = layoutRes;

    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public void setClickListener(ClickListener cl) {
        clickListener = cl;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always inflates episode_item and casts its root to LinearLayout, so that layout's root
        // has to be a LinearLayout.
        LinearLayout container = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.episode_item, parent, false);
        return new MyViewHolder(container);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.title.setText(episodes.get(position).getIndex());
        Picasso.get()
                .load(imageUrl)
                .placeholder(context.getResources().getDrawable(R.drawable.episode_loading))
                .into(holder.poster);
    }

    public interface ClickListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int position, View v);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView poster;

        public TextView title;

        public LinearLayout container;

        public MyViewHolder(LinearLayout view) {
            super(view);

            poster = view.findViewById(R.id.episode_poster);
            title = view.findViewById(R.id.episode_title);
            view.setOnClickListener(this);
            container = view;
        }

        @Override
        public void onClick(View v) {
            // A tap reports the adapter position through onItemLongClick.
            clickListener.onItemLongClick(getAdapterPosition(), v);
        }
    }
}
