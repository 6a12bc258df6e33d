/*
 * Handles taps on the PDF viewer screen with one listener class, where switching_field picks the
 * action: step back or forward a page, hand the current page and file to a background task, close
 * the screen, open IntroduceQrCodeActivity, or download the PDF. It reads and writes the
 * activity's currentPage and reads pageIndex, which the load-complete listener sets to the page
 * count, so forward paging is bounded by the count the viewer reported.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.concurrent.Executors;

public final class DetailViewPdfClickListener implements View.OnClickListener {

    /**
     * Fixed per instance at construction; values 0 to 4 pick the fixed actions and any other value
     * falls to the download branch.
     */
    public final int switching_field;
    public final DetailViewPdfActivity activity;

    public DetailViewPdfClickListener(DetailViewPdfActivity activity, int i) {
        this.switching_field = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        DetailViewPdfActivity pdfActivity = this.activity;
        switch (i) {
            case 0:
                // Steps back only when a previous page exists; on page 0 the tap does nothing.
                if (pdfActivity.currentPage - 1 >= 0) {
                    int pageBack = --pdfActivity.currentPage;
                    pdfActivity.binding.pdfView.goToPage(pageBack, true);
                }
                break;
            case 1:
                int current = pdfActivity.currentPage;
                // pageIndex holds the page count, so the last valid index is pageIndex - 1; with 5
                // pages and currentPage 4 the tap does nothing.
                if (current < pdfActivity.pageIndex - 1) {
                    int pageForward = pdfActivity.currentPage = current + 1;
                    pdfActivity.binding.pdfView.goToPage(pageForward, true);
                }
                break;
            case 2:
                int currentPage = pdfActivity.currentPage;
                File pdfFile = pdfActivity.pdfFile;
                // With no loaded file the tap is ignored; otherwise a new single-thread executor
                // is created for each tap.
                if (pdfFile != null) {
                    Executors.newSingleThreadExecutor().execute(
                            new androidx.activity.t_2(pdfActivity, pdfFile, currentPage, 10));
                }
                break;
            case 3:
                pdfActivity.finish();
                break;
            case 4:
                pdfActivity.startActivity(new Intent(pdfActivity, IntroduceQrCodeActivity.class));
                break;
            default:
                // From API level Q the download runs without asking. Older versions need
                // WRITE_EXTERNAL_STORAGE, and when it is missing this tap only requests it with
                // code 1 and does not download.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    pdfActivity.downloadPdf(pdfActivity.pdfLink);
                } else if (ContextCompat.checkSelfPermission(pdfActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(pdfActivity,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                } else {
                    pdfActivity.downloadPdf(pdfActivity.pdfLink);
                }
                break;
        }
    }
}
