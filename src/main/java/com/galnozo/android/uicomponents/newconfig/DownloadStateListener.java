/*
 * Receives VideoDownloader callbacks for ScannerFileListActivity and moves each one onto the UI
 * thread with runOnUiThread. There it updates, dismisses or completes the activity's progress
 * dialog, reading the activity's shared progressDialog and downloader fields and checking each for
 * null.
 */
package com.galnozo.android.uicomponents.newconfig;

import app.core2.VideoDownloader;

import top.kdzn.vmycam.android.R;

public class DownloadStateListener implements VideoDownloader.DownloadListener {

    public final ScannerFileListActivity activity;

    public DownloadStateListener(ScannerFileListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(() -> dismissProgress());
    }

    @Override
    public void onProgress(int progress, long diff) {
        activity.runOnUiThread(() -> updateProgress(progress));
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(() -> showDownloadSuccess());
    }

    public final void updateProgress(int progress) {
        if (activity.progressDialog != null) {
            activity.progressDialog.setProgress(progress);
        }

        // Reaching 100 stops the downloader here, but the dialog stays open until onSuccess or
        // onFailure dismisses it.
        if (progress == 100) {
            if (activity.downloader != null) {
                activity.downloader.stop();
            }
        }

    }

    public final void dismissProgress() {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    public final void showDownloadSuccess() {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.showToast(R.string.download_s_succeed1);
    }
}
