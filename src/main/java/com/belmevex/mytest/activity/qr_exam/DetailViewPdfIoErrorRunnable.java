/*
 * Reports an IOException from PDF work on the PDF screen: switching_field 0 shows a toast prefixed
 * "Error_3: " with the message, and any other value hands the activity and exception to
 * DetailViewPdfActivity.showErrorToast.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.widget.Toast;

import java.io.IOException;

public final class DetailViewPdfIoErrorRunnable implements Runnable {

    public final int switching_field;
    public final DetailViewPdfActivity activity;
    public final IOException error;

    public DetailViewPdfIoErrorRunnable(DetailViewPdfActivity detailViewPdfActivity, IOException iOException, int i) {
        this.switching_field = i;
        this.activity = detailViewPdfActivity;
        this.error = iOException;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        DetailViewPdfActivity detailViewPdfActivity = this.activity;
        IOException iOException = this.error;
        switch (i) {
            case 0:
                Toast.makeText(detailViewPdfActivity, "Error_3: " + iOException.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            default:
                // The static helper is given the activity explicitly because this runnable holds
                // it only as a field.
                DetailViewPdfActivity.showErrorToast(detailViewPdfActivity, iOException);
                return;
        }
    }
}
