package com.belmevex.mytest.view.dialog;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import java.io.File;

/**
 * Runs on the UI thread after VnPaymentTask has tried to save the QR image. A saved file is
 * handed to the media scanner, so it shows in the gallery, and the sheet says so; a failed save
 * falls back to the listener's own "save_image" path, as a missing storage does.
 */
final class DownloadResultRunnable implements Runnable {
    public final BottomSheetPaymentVn sheet;
    public final boolean isDownloaded;
    public final File file;

    public DownloadResultRunnable(BottomSheetPaymentVn sheet, boolean isDownloaded, File file) {
        this.sheet = sheet;
        this.isDownloaded = isDownloaded;
        this.file = file;
    }

    @Override
    public final void run() {
        Activity activity = sheet.getActivity();
        if (activity == null) return;
        if (isDownloaded) {
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
            Toast.makeText(activity, sheet.save_successfully, Toast.LENGTH_SHORT).show();
        } else if (sheet.listener != null) {
            sheet.listener.onSelect("save_image");
        }
    }
}
