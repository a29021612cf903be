/*
 * Retrofit callback for one page of the "EN" row, run on the main thread through ApiClient's
 * executor.
 */
package anime.dubbed;

import java.util.List;

import anime.dubbed.model.Movie;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the "EN" row. The first answer becomes enVideos; later pages are appended to it.
 */
class CategoryEnCallback implements Callback<List<Movie>> {

    final CategoryMain activity;

    CategoryEnCallback(CategoryMain activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Movie>> call, Response<List<Movie>> response) {
        // append keeps the existing list object once there is one, so earlier items stay and the
        // page is added at the end; a null body leaves the row unchanged.
        activity.enVideos = CategoryVnCallback.append(activity.enVideos, response.body());
        activity.showVideoRow(activity.enVideos, "EN");
    }

    /**
     * Failures are ignored and the row keeps what it already shows.
     */
    @Override
    public void onFailure(Call<List<Movie>> call, Throwable t) {
    }
}
