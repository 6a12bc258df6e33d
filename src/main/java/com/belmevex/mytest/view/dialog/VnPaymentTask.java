/*
 * Does one piece of work for a BottomSheetPaymentVn, chosen by mode. Mode 0 treats the fileName
 * argument as display text. If it is null or empty, setLoadingState(false, false, true) runs;
 * otherwise the text goes into tv_content and setLoadingState(false, true, false) runs. Other
 * modes download the URL held in the sheet's defaultText into a file named fileName in the public
 * Pictures folder, then post the result to the UI thread with runOnUiThread. The download path
 * does network I/O, so it must not run on the main thread.
 */
package com.belmevex.mytest.view.dialog;

import android.os.Environment;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

// Mode 0 shows the loaded text; any other mode downloads the sheet's image into the Pictures folder.
public final class VnPaymentTask implements Runnable {
    public final int mode;
    public final BottomSheetPaymentVn sheet;
    public final String fileName;

    public VnPaymentTask(BottomSheetPaymentVn sheet, String fileName, int mode) {
        this.mode = mode; this.sheet = sheet; this. fileName = fileName;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                var sheet0 = sheet;
                var fileName0 = fileName;
                if (fileName0 == null || fileName0.isEmpty()) {
                    sheet0.setLoadingState(false, false, true);
                } else {
                    // Mode 0 touches views, so it must run on the UI thread.
                    sheet0.tv_content.setText(fileName0);
                    sheet0.setLoadingState(false, true, false);
                }
                return;
            default:
                var sheet1 = sheet;
                // Without mounted external storage, no download is attempted and a DialogRunnable
                // with mode 1 is posted instead.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    File file = new File(downloadsDir, fileName);
                    boolean isDownloaded = false;
                    // Both streams are declared in try-with-resources, so they close even when a
                    // read or write fails; the explicit close calls only close them earlier on
                    // success.
                    try (
                        InputStream inputStream = FirebasePerfUrlConnection.openStream(new URL(sheet1.defaultText));
                        FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        // Copies in 1 KB chunks. read returns -1 at the end of the stream, and a
                        // short read of, say, 300 bytes writes only those 300 bytes.
                        byte[] buffer = new byte[1024];
                        int bufferLength = inputStream.read(buffer);
                        while (bufferLength != -1) {
                            fileOutputStream.write(buffer, 0, bufferLength);
                            bufferLength = inputStream.read(buffer);
                        }
                        inputStream.close();
                        fileOutputStream.close();
                        // Set only after the whole stream has been written. Any IOException,
                        // including a malformed URL, leaves it false.
                        isDownloaded = true;
                    } catch (IOException e) {
                    }
                    // If the fragment has detached in the meantime, the result is dropped, even
                    // though the file may already be written.
                    if (sheet1.getActivity() != null) {
                        // The flag is copied to an effectively final local; the runnable receives
                        // it together with the sheet and the target file.
                        boolean finalIsDownloaded = isDownloaded;
                        sheet1.getActivity().runOnUiThread(new DownloadResultRunnable(sheet1, finalIsDownloaded, file));
                    }
                } else {
                    if (sheet1.getActivity() != null)
                        sheet1.getActivity().runOnUiThread(new DialogRunnable(sheet1, 1));
                }
        }
    }
}
