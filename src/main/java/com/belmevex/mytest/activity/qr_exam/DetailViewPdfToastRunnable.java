/*
 * Shows one of three fixed toasts on the PDF screen, picked by switching_field at construction: 0
 * gives "Error fos", 1 the icon_image_failed string resource, and any other value "Error
 * imageUri".
 */
package com.belmevex.mytest.activity.qr_exam;

import android.widget.Toast;

import com.belmevex.mytest.R;

public final class DetailViewPdfToastRunnable implements Runnable {

    public final int switching_field;
    public final DetailViewPdfActivity activity;

    public DetailViewPdfToastRunnable(DetailViewPdfActivity activity, int i) {
        this.switching_field = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        DetailViewPdfActivity detailViewPdfActivity = this.activity;
        switch (i) {
            case 0:
                Toast.makeText(detailViewPdfActivity, "Error fos", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                // The resource is resolved through the activity when the runnable runs, so the
                // text follows the current locale's resources.
                Toast.makeText(detailViewPdfActivity, detailViewPdfActivity.getString(R.string.icon_image_failed), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(detailViewPdfActivity, "Error imageUri", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
