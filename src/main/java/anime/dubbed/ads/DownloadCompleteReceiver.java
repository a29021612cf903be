/*
 * A one-shot receiver for a download broadcast: it closes a progress dialog, then looks up the row
 * for the download whose id the intent carries in DownloadManager.
 */
package anime.dubbed.ads;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

final class DownloadCompleteReceiver extends BroadcastReceiver {
    final ProgressDialog progressDialog;
    final DownloadManager downloadManager;
    DownloadCompleteReceiver(ProgressDialog progressDialog, DownloadManager downloadManager) {
        this.progressDialog=progressDialog;
        this.downloadManager=downloadManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unregistering first means the receiver handles only one broadcast, even when it returns
        // early below.
        context.unregisterReceiver(this);
        // If the dialog is already gone, the broadcast is ignored.
        if (!progressDialog.isShowing()){
            return;
        }
        progressDialog.dismiss();

        // A missing extra gives -1, which matches no download, so the cursor comes back empty.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            c.getInt(columnIndex);
        }
        // The cursor is closed whether or not a row was found.
        c.close();
    }
}
