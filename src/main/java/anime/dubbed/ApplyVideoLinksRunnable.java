package anime.dubbed;

import android.widget.Toast;

/**
 * Runs on the UI thread once FetchVideoLinkRunnable finishes.
 */
class ApplyVideoLinksRunnable implements Runnable {
    final FetchVideoLinkRunnable fetchTask;

    ApplyVideoLinksRunnable(FetchVideoLinkRunnable fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void run() {
        Detail detail = fetchTask.detail;
        // pageDocument is null after a failed fetch: the error is shown and nothing is parsed.
        if (detail.pageDocument == null) {
            Toast.makeText(detail, fetchTask.error.toString().trim(), Toast.LENGTH_LONG).show();
            return;
        }
        detail.parseVideoLinks(
                detail.pageDocument.html(),
                fetchTask.autoPlay);
    }
}
