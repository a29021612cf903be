/*
 * Handles the answer for the home screen's banner. The movies are added to the activity's
 * bannerVideos and the banner pager is given an adapter that reads that list. Each page is an
 * ImageView made on demand with its poster loaded by Picasso, and a tap opens Detail with that
 * page's movie. A failure or an empty body leaves the banner without an adapter.
 */
package anime.dubbed;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import anime.dubbed.model.Movie;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills bannerVideos and shows their posters in the banner pager; a tap on a poster opens Detail.
 */
class SliderLoadCallback implements Callback<List<Movie>> {

    final CategoryMain activity;

    SliderLoadCallback(CategoryMain activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Movie>> call, Response<List<Movie>> response) {
        if (response.body() == null) return;
        // Items are added to the list already on the activity, so that list must exist; a second
        // answer would add its items after the first.
        activity.bannerVideos.addAll(response.body());
        // The adapter is set only after the list is filled, so getCount already sees every item
        // when the pager first lays out.
        activity.pager = activity.findViewById(R.id.banner_pager);
        activity.pager.setAdapter(new BannerAdapter());
    }

    @Override
    public void onFailure(Call<List<Movie>> call, Throwable t) {
    }

    /**
     * Reads bannerVideos directly rather than a copy; if that list changes later the pager must be
     * told with notifyDataSetChanged.
     */
    class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return activity.bannerVideos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the page view itself, so a view matches its
            // key only when they are the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new ImageView for each page; the pager keeps only pages near the current one and
            // destroyItem removes the rest, so a poster loads again when the user swipes back.
            ImageView poster = new ImageView(activity);
            poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get()
                    .load(activity.bannerVideos.get(position).getImageUrl())
                    .placeholder(activity.getResources().getDrawable(R.drawable.no_image))
                    .into(poster);
            poster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, Detail.class);
                    // position is final and captured, so a tap opens the movie this page was made
                    // for.
                    intent.putExtra("data", activity.bannerVideos.get(position));
                    activity.startActivity(intent);
                }
            });
            // The page has to be added to the container before it is returned, or the pager shows
            // nothing for it.
            container.addView(poster);
            return poster;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
