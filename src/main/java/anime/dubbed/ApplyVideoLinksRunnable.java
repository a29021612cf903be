package anime.dubbed;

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
        // pageDocument is only assigned after a successful fetch. While it is null, nothing is
        // parsed.
        if (detail.pageDocument == null) {
            return;
        }
        detail.parseVideoLinks(
                detail.pageDocument.html().toString(),
                fetchTask.autoPlay);
    }
}
