/*
 * A one-shot receiver: on its first broadcast it unregisters itself, looks up the download named
 * in the intent and closes the cursor. It behaves like DownloadCompleteReceiver but has no
 * progress dialog.
 */
package anime.dubbed.ads;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

final class DownloadReceiver extends BroadcastReceiver {
    final DownloadManager downloadManager;
    DownloadReceiver( DownloadManager downloadManager) {
        this.downloadManager=downloadManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.unregisterReceiver(this);
        // -1 when the extra is missing, which matches no download.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            c.getInt(columnIndex);
        }

        c.close();
    }
}
