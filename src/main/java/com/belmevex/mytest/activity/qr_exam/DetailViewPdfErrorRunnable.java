/*
 * Shows a short toast that reports an exception on the PDF screen, with switching_field choosing
 * the prefix: 0 gives "Error_4: " and any other value "Error_1: ", followed by the exception
 * message.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.widget.Toast;

public final class DetailViewPdfErrorRunnable implements Runnable {

    public final int switching_field;
    public final DetailViewPdfActivity activity;
    public final Exception error;

    public DetailViewPdfErrorRunnable(DetailViewPdfActivity activity, Exception exc, int i) {
        this.switching_field = i;
        this.activity = activity;
        this.error = exc;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        DetailViewPdfActivity detailViewPdfActivity = this.activity;
        Exception exc = this.error;
        switch (i) {
            case 0:
                // String concatenation turns a null message into the text "null", so the toast
                // still appears.
                Toast.makeText(detailViewPdfActivity, "Error_4: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(detailViewPdfActivity, "Error_1: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
