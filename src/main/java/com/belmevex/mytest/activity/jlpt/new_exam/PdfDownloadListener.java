/*
 * Handles the end of a PDF download. On success it copies the downloaded file into the public
 * Downloads folder, records a preference flag so the PDF counts as saved, and then always posts an
 * ExamFileCheckRunnable to the UI thread, even when the copy failed. On error it posts a
 * ListTestUiRunnable carrying the error.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.os.Environment;
import android.widget.Toast;

import com.downloader.OnDownloadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

class PdfDownloadListener implements OnDownloadListener {
    public final ListTestActivity activity;
    public final File file;
    public final String key;
    public final int position;
    public final String title;

    public PdfDownloadListener(ListTestActivity listTestActivity, File file, String key, int position, String title) {
        this.activity = listTestActivity;
        this.file = file;
        this.key = key;
        this.position = position;
        this.title = title;
    }

    @Override
    public final void onDownloadComplete() {
        File file = this.file;
        String str = this.key;
        ListTestActivity listTestActivity = this.activity;
        try {
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!downloadDir.exists()) {
                downloadDir.mkdirs();
            }
            // The copy keeps the source file's name, so a file already in Downloads with that name
            // is overwritten.
            File file2 = new File(downloadDir, file.getName());
            try (FileInputStream fileInputStream = new FileInputStream(file);
                 FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                // The file is copied in 1 KB chunks, and read returns -1 at end of file.
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            }
            // This line is reached only when the copy finishes without an exception, so a failed
            // copy shows a toast and leaves the flag unset.
            listTestActivity.appHelper.saveStringPreference(str + "pdf", "true");
        } catch (Exception unused) {
            Toast.makeText(listTestActivity, "Error saving file", Toast.LENGTH_SHORT).show();
        }
        // This runs after both success and failure, so the UI follow-up does not depend on whether
        // the copy worked.
        this.activity.runOnUiThread(new ExamFileCheckRunnable(this, file, this.position, this.key, this.title));
    }

    @Override
    public final void onError(com.downloader.Error downloadError) {
        this.activity.runOnUiThread(new ListTestUiRunnable(0, this, downloadError));
    }
}
