package anime.dubbed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import anime.dubbed.model.Movie;

/**
 * RecyclerView adapter of a video row: each item shows the poster and title of a Movie, and a tap
 * calls the listener's onItemClick.
 */
public class ClickHandler extends RecyclerView.Adapter<ClickHandler.MovieHolder> {

    /**
     * Adapter of one row of posters; the list is shown as passed in, and a tap goes to the
     * listener set by setListener.
     */
    private final Context context;
    private final int layoutRes;
    /**
     * Kept by reference, not copied: the adapter shows whatever this list holds, so a caller that
     * changes it must notify the adapter.
     */
    private final List<Movie> videos;
    /**
     * Null until setListener runs; onClick calls it with no check, so it has to be set before the
     * first tap.
     */
    private VideoAdapter.ClickListener listener;

    public ClickHandler(Context context, int layoutRes, List<Movie> videos) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.videos = videos;
    }

    public void setListener(VideoAdapter.ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public MovieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is passed
        // so the layout's own params are kept.
        return new MovieHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(MovieHolder holder, int position) {
        Movie movie = videos.get(position);
        holder.title.setText(movie.getTitle());
        // Picasso fetches the poster off the main thread and shows no_image until it arrives, then
        // sets it into the holder's ImageView.
        Picasso.get()
                .load(movie.getImageUrl())
                .placeholder(context.getResources().getDrawable(R.drawable.no_image))
                .into(holder.poster);
    }

    /**
     * Holds the item's poster and title so binding needs no lookups; the holder itself listens for
     * taps on the whole item.
     */
    class MovieHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView poster;
        final TextView title;

        MovieHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.video_poster);
            title = view.findViewById(R.id.video_title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the item's current place in the list, which can differ from
            // the position it was bound at; it is NO_POSITION (-1) while a change is pending.
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
