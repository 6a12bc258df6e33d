/*
 * Main-thread UI update for two screens, chosen by mode. Mode 0 ends a successful PDF download,
 * and any other mode moves the QR exam overview pager to its last page. owner must be a
 * PdfDownloadCallback for mode 0 and the overview activity otherwise.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.view.View;
import android.widget.Toast;

import adapter.ExamPagerAdapter;
import com.belmevex.mytest.R;

public final class UiUpdateRunnable implements Runnable {

    public final int mode;
    public final Object owner;

    public UiUpdateRunnable(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                PdfDownloadCallback callback = (PdfDownloadCallback) owner;
                DetailViewPdfActivity activity = callback.activity;
                Toast.makeText(activity, activity.getString(R.string.ui_update_runnable_msg), Toast.LENGTH_SHORT).show();
                activity.binding.loadingView.setVisibility(View.GONE);
                // Clears the same state as ExamTaskRunnable's error path, so success and failure
                // both end with the loader hidden.
                activity.downloading = false;
                break;
            }
            default: {
                OverviewExamQrCodeActivity host = (OverviewExamQrCodeActivity) owner;
                ExamPagerAdapter adapter = host.pagerAdapter;
                if (adapter != null) {
                    if (adapter.fragments.size() > 0) {
                        // With three fragments this selects item 2. An empty adapter leaves the
                        // pager unchanged.
                        host.binding.viewPager.setCurrentItem(host.pagerAdapter.fragments.size() - 1);
                    }
                }
                break;
            }
        }
    }
}
