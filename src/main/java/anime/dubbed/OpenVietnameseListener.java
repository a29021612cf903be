/*
 * Click listener of the "VN" row header.
 */
package anime.dubbed;

import android.view.View;

/**
 * The "VN" row header: loads the row's next page and appends it to the row.
 */
class OpenVietnameseListener implements View.OnClickListener {

    final CategoryMain activity;

    OpenVietnameseListener(CategoryMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Raised before the request, so with vnPage 0 the next tap asks for i=1, and each later
        // tap for the page after that; t never changes.
        activity.vnPage++;
        ApiClient.instance.fetchVideoList("http://203.0.113.10:8086/getallvideovn?i=" + activity.vnPage + "&t=15")
                .enqueue(new CategoryVnCallback(activity));
    }
}
