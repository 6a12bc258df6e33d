/*
 * Runs one of two actions on a CertificateView, chosen by which constructor built the object. Mode
 * 0 hands the view to a ShareImageTask on a background executor. Mode 1 draws the view into a
 * bitmap on the calling thread and inserts it into the shared MediaStore images collection as a
 * JPEG. The save path reports the outcome with a toast. The two constructors take the same
 * arguments in swapped order, and only that order sets the mode.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import app.callback2.Command;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.other.ShareImageTask;
import com.belmevex.mytest.view.CertificateView;

import java.io.OutputStream;

public final class CertificateSaveAction implements Command {
    public final int mode;
    public final Activity activity;
    public final CertificateView certificate;

    /**
     * Putting the Activity first selects mode 0, the share path.
     */
    public CertificateSaveAction(
            Activity activity,
            CertificateView certificate) {
        this.mode = 0;
        this.activity = activity;
        this.certificate = certificate;
    }

    /**
     * Putting the CertificateView first selects mode 1, the save path.
     */
    public CertificateSaveAction(CertificateView certificate,
            Activity activity) {
        this.mode = 1;
        this.certificate = certificate;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                // THREAD_POOL_EXECUTOR runs the task in parallel, so it does not queue behind
                // other AsyncTasks on the default serial executor.
                new ShareImageTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, certificate);
                break;
            default:
                // Render the certificate view into a bitmap
                Bitmap bitmap = null;
                try {
                    // createBitmap throws when the view's width or height is 0, for example before
                    // layout. The catch then leaves bitmap null, and the method ends silently with
                    // no toast.
                    bitmap = Bitmap.createBitmap(certificate.getWidth(), certificate.getHeight(), Bitmap.Config.ARGB_8888);
                    certificate.draw(new Canvas(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                    bitmap = null;
                }

                if (bitmap != null) {
                    // The millisecond timestamp suffix gives each save its own title and display
                    // name.
                    String fileNameWithoutExtension = "Ramadan_Certificate_" + System.currentTimeMillis();
                    try {
                        String fileName = fileNameWithoutExtension + ".jpg";
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.ImageColumns.TITLE, fileNameWithoutExtension);
                        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
                        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                        // RELATIVE_PATH exists only from API 29 (Q), so on older versions the
                        // column is not set at all.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        }
                        // insert can return null. In that case nothing is written and no toast is
                        // shown.
                        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        if (uri != null) {
                            OutputStream out = activity.getContentResolver().openOutputStream(uri);
                            if (out != null) {
                                // Quality 100 is the highest JPEG setting. The finally closes the
                                // stream even if compress throws; that exception then reaches the
                                // outer catch, which shows the error toast.
                                try {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                } finally {
                                    out.close();
                                }
                                // The success toast appears only when a stream was opened. A null
                                // stream ends without any message.
                                Toast.makeText(activity, R.string.str_saved, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, R.string.msg_error_unexpected, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
