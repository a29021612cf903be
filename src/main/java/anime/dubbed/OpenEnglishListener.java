/*
 * Click listener of the "EN" row header.
 */
package anime.dubbed;

import android.view.View;

/**
 * The "EN" row header: loads the row's next page and appends it to the row.
 */
class OpenEnglishListener implements View.OnClickListener {

    final CategoryMain activity;

    OpenEnglishListener(CategoryMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Incremented before the request, so every tap asks for the following page; with enPage 2
        // the tap asks for i=3, while t stays fixed.
        activity.enPage++;
        ApiClient.instance.fetchVideoList("http://203.0.113.10:8086/getallvideoen?i=" + activity.enPage + "&t=15")
                .enqueue(new CategoryEnCallback(activity));
    }
}
