/*
 * Captures a view as a bitmap, writes it as a PNG in the app's external images folder and offers
 * it through a share chooser. onPreExecute shows a blocking progress dialog, doInBackground
 * captures and writes the image off the UI thread while saveBitmap hands a JPEG copy to a separate
 * executor, and onPostExecute dismisses the dialog and starts the share. Each failure posts a
 * ToastRunnable with its own kind code, and a null file means nothing is shared.
 */
package com.belmevex.mytest.utils.other;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.belmevex.mytest.utils.TextNumberHelpers;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.ProductUiTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShareImageTask extends AsyncTask<View, Void, File> {
    public ProgressDialog progressDialog;
    /**
     * Chooses the file name: charts.png when true, certificate.png otherwise.
     */
    public final boolean chartMode;
    public final Activity activity;
    /** When set, a saved QR image is handed back as the activity's result instead of shared. */
    public boolean forActivityResult;

    /**
     * Overload choice follows the static type: an argument typed FragmentActivity picks the chart
     * constructor below, while the same object typed as Activity picks this one.
     */
    public ShareImageTask(final Activity activity) {
        this.chartMode = false;
        this.activity = activity;
    }
    public ShareImageTask(final FragmentActivity activity) {
        this.activity = activity;
        this.chartMode = true;
    }

    public final Bitmap captureView(View view) {
        // Fall back to the whole window when the view has not been laid out.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view = this.activity.getWindow().getDecorView();
        }
        try {
            // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1920 view needs about 8.3 MB. That
            // allocation can raise OutOfMemoryError, which is caught below along with the
            // exception createBitmap throws for a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            // Painting white when there is no background keeps uncovered pixels from staying
            // transparent.
            final Drawable background = view.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
            return bitmap;
        }catch (OutOfMemoryError | Exception e){
            // A toast needs a live activity, so it is posted only while the activity is not
            // finishing.
            if (activity!=null && !activity.isFinishing()){
                activity.runOnUiThread(new ToastRunnable(ShareImageTask.this, 3));
            }
            return null;
        }
    }

    public final void saveBitmap(Bitmap bitmap) {
        // The name is QUIZAPP-QR- plus fourteen date-time digits (year, month, day, hour, minute
        // and second, with separators removed) and .jpg.
        String fullName = TextNumberHelpers.concat("QUIZAPP-QR-", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(new Date()).replaceAll("/","").replace(" ", "").replaceAll(":",""), ".jpg");
        if (activity!=null && bitmap!=null){
            // shutdown lets the one submitted task finish but accepts no further tasks.
            final ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new ProductUiTask(this, fullName, bitmap, 3));
            executor.shutdown();
        }
    }

    /** Lets the gallery see the saved image and hands its Uri back as the activity's result. */
    public final void getMedia(File file) {
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Offers the saved image through a share chooser; a failure shows the share-error toast. */
    public final void shareImage(File file) {
        final Intent intent = new Intent(Intent.ACTION_SEND).setType("image/jpeg").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.belmevex.mytest.fileprovider", file));
            activity.startActivity(Intent.createChooser(intent, "Share image via"));
        } catch (Exception ex) {
            if (!activity.isFinishing()) activity.runOnUiThread(new ToastRunnable(this, 2));
        }
    }

    @Override
    public final File doInBackground(final View... array) {
        File file = null;
        if (this.activity != null) {
            try {
                Bitmap bmp = captureView(array[0]);

                // saveBitmap only queues the JPEG copy, so the PNG below is written without
                // waiting for it.
                saveBitmap(bmp);

                File imageFile = new File(this.activity.getExternalFilesDir("images"), "certificate.png");
                if (this.chartMode) {
                    imageFile = new File(this.activity.getExternalFilesDir("images"), "charts.png");
                }
                // try-with-resources closes the stream on every path; with a null bitmap the
                // stream is still opened, so the file is created or emptied and null is returned.
                try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                    if (bmp != null) {
                        // PNG is lossless, so the quality value of 100 has no effect.
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        // Makes the file readable by everyone, not only its owner.
                        imageFile.setReadable(true, false);
                        return imageFile;
                    }
                }
            } catch (IOException ex) {
                if (!this.activity.isFinishing()) {
                    this.activity.runOnUiThread(new ToastRunnable(this, 0));
                }
            }
        }
        return file;
    }

    @Override
    public final void onPostExecute(final File file) {
        super.onPostExecute(file);
        if (file == null && this.activity != null && !this.activity.isFinishing()) {
            this.activity.runOnUiThread(new ToastRunnable(this, 1));
        }
        // The dialog belongs to the activity's window, so it is dismissed only while that activity
        // is alive.
        if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (file != null) {
            final Intent intent = new Intent("android.intent.action.SEND");
            // NEW_TASK and the read and write grants let the receiving app open the FileProvider
            // Uri; if the authority names no configured provider, getUriForFile throws and the
            // error toast is shown.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setType("image/png");
            try {
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.activity, "com.belmevex.mytest.fileprovider", file));
                this.activity.startActivity(Intent.createChooser(intent, "Share image via"));
            } catch (Exception ex) {
                if (activity!=null && !activity.isFinishing()){
                    activity.runOnUiThread(new ToastRunnable(this, 2));
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        if (this.activity != null) {
            // Not cancelable, so the user cannot close it before onPostExecute does.
            progressDialog = new ProgressDialog(activity, R.style.CustomMaterialDialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(activity.getResources().getString(R.string.preparing_image));
            progressDialog.setCancelable(false);
            if (!progressDialog.isShowing()){
                progressDialog.show();
            }
        }
    }

    public static final int DEFAULT_MODE = 0;
}
