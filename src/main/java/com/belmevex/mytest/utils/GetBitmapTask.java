/*
 * Captures a view as a PNG on a background thread and offers it through a share chooser.
 * onPreExecute shows a non-cancelable progress dialog, doInBackground draws the first passed view
 * into a bitmap and writes certificate.png in the app's external images folder, and onPostExecute
 * dismisses the dialog, reports success to the optional callback and starts the share intent with
 * a FileProvider URI. Without a callback, failure is reported by a toast.
 */
package com.belmevex.mytest.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.belmevex.mytest.R;
import com.belmevex.mytest.listener.BooleanCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GetBitmapTask extends AsyncTask<View, Void, File> {
    private Activity activity;
    private ProgressDialog progressDialog;
    private boolean isNightMode;
    private BooleanCallback onSuccessListener;

    public GetBitmapTask(Activity activity, boolean isNightMode) {
        this.activity = activity;
        this.isNightMode = isNightMode;
    }

    public GetBitmapTask(Activity activity, boolean isNightMode, BooleanCallback onSuccessListener) {
        this.activity = activity;
        this.isNightMode = isNightMode;
        this.onSuccessListener = onSuccessListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity, R.style.AppTheme_AlertTheme);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(activity.getResources().getString(R.string.dang_chup_anh));
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    protected File doInBackground(View... views) {
        try {
            Bitmap bitmap = getBitmapFromView(views[0]);
            // The file name is fixed, so each capture overwrites the previous one.
            File certificate = new File(activity.getExternalFilesDir("images"), "certificate.png");
            try (FileOutputStream out = new FileOutputStream(certificate)) {
                // The stream has already created or truncated the file, but a null bitmap still
                // yields null, which onPostExecute treats as failure.
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    certificate.setReadable(true, false);
                    return certificate;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // doInBackground runs off the UI thread, so the toast is posted through runOnUiThread.
            if (!activity.isFinishing())
                activity.runOnUiThread(() -> Toast.makeText(activity, R.string.loadingError, Toast.LENGTH_SHORT).show());
        }
        return null;
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);

        if (onSuccessListener != null) {
            onSuccessListener.execute(file != null);
        } else if (file == null) {
            Toast.makeText(activity, R.string.loadingError, Toast.LENGTH_SHORT).show();
        }

        progressDialog.dismiss();

        // The dialog is dismissed before this return so a failed capture still closes it.
        if (file == null) return;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        shareIntent.setType("image/png");

        try {
            // getUriForFile needs this authority to match a provider declared by the app; if it
            // does not, the exception is caught below and a toast shown.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "com.belmevex.mytest.fileprovider", file));

            activity.startActivity(Intent.createChooser(shareIntent, "Share image via"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.loadingError, Toast.LENGTH_SHORT).show();
        }
    }

    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = null;

        // A view not yet laid out has no size, so the window's decor view is captured instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0)
            view = activity.getWindow().getDecorView();

        try {
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            // Night mode fills the canvas with white regardless of the view's background;
            // otherwise the view's own background is drawn, or white when it has none.
            if (isNightMode) {
                canvas.drawColor(activity.getResources().getColor(android.R.color.white));
            } else {
                Drawable bgDrawable = view.getBackground();
                if (bgDrawable != null)
                    bgDrawable.draw(canvas);
                else
                    canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
        } catch (OutOfMemoryError | Exception e) {
            if (activity != null && !activity.isFinishing())
                activity.runOnUiThread(() -> Toast.makeText(activity, R.string.loadingError, Toast.LENGTH_SHORT).show());
            e.printStackTrace();
            return null;
        }
        return returnedBitmap;
    }
}
