/*
 * Download listener for the PDF detail screen. On completion it copies the downloaded file into
 * the public Downloads folder and stores "true" under the key fileName + "pdf", but only if the
 * copy succeeds. It then posts the success UI reset. On error it posts ExamTaskRunnable type 0
 * with the error.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

class PdfDownloadCallback implements com.downloader.OnDownloadListener {

    public final DetailViewPdfActivity activity;
    public final File file;
    public final String fileName;

    public PdfDownloadCallback(DetailViewPdfActivity activity, File file, String fileName) {
        this.activity = activity;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public final void onDownloadComplete() {
        File sourceFile = PdfDownloadCallback.this.file;
        String name = PdfDownloadCallback.this.fileName;
        DetailViewPdfActivity activity = PdfDownloadCallback.this.activity;
        activity.getClass();
        try {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!downloadsDir.exists()) downloadsDir.mkdirs();
            // The destination uses the source file's own name, not fileName. A file already there
            // is overwritten.
            File destinationFile = new File(downloadsDir, sourceFile.getName());
            try (InputStream in = new FileInputStream(sourceFile);
                 FileOutputStream out = new FileOutputStream(destinationFile)) {
                byte[] buffer = new byte[1024];
                int bytesRead;
                // Copies in 1024-byte chunks until read returns -1. The try block closes both
                // streams even when the copy fails.
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
            }
            activity.appHelper.saveStringPreference(name + "pdf", "true");
        } catch (Exception e) {
            Toast.makeText(activity, "Error saving file", Toast.LENGTH_SHORT).show();
        }
        // Posted whether or not the copy succeeded, so the loader is hidden in both cases.
        activity.runOnUiThread(new UiUpdateRunnable(PdfDownloadCallback.this, 0));
    }

    @Override
    public final void onError(com.downloader.Error error) {
        activity.runOnUiThread(new ExamTaskRunnable(0, PdfDownloadCallback.this, error));
    }
}
