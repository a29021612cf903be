/*
 * Retrofit callback for one page of the "VN" row; its append helper also merges the EN row's
 * pages.
 */
package anime.dubbed;

import java.util.List;

import anime.dubbed.model.Movie;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the "VN" row. The first answer becomes vnVideos; later pages are appended to it, so the
 * row's adapter, which keeps its first list, shows them too.
 */
class CategoryVnCallback implements Callback<List<Movie>> {

    final CategoryMain activity;

    CategoryVnCallback(CategoryMain activity) {
        this.activity = activity;
    }

    /**
     * Merges a page into a row. A null row takes the page itself: row null and page [a,b] give
     * that page. Otherwise the page is added to the same row object: row [a,b] and page [c] give
     * row, now [a,b,c]. A null page changes nothing. row must be mutable, since addAll writes into
     * it.
     */
    static List<Movie> append(List<Movie> row, List<Movie> page) {
        if (row == null) return page;
        if (page != null) row.addAll(page);
        return row;
    }

    @Override
    public void onResponse(Call<List<Movie>> call, Response<List<Movie>> response) {
        activity.vnVideos = append(activity.vnVideos, response.body());
        activity.showVideoRow(activity.vnVideos, "VN");
    }

    @Override
    public void onFailure(Call<List<Movie>> call, Throwable t) {
    }
}
