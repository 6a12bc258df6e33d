/*
 * Carries a target and a payload and performs one UI step chosen by type. Type 0 reports a
 * download error for a PdfDownloadListener and clears the list screen's loading state. Type 1 and
 * every other type show the payload drawable in an image dialog on the target's activity. The
 * casts rely on the type matching the objects passed in; a mismatch throws ClassCastException.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.belmevex.mytest.utils.helper.DialogHelper;

public final class ListTestUiRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;

    public ListTestUiRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                PdfDownloadListener listener = (PdfDownloadListener) target;
                String error = "Error: " + ((com.downloader.Error) payload).isConnectionError();
                ListTestActivity activity = listener.activity;
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                // Hiding the card and clearing loading lets the list accept taps again after the
                // failed download.
                activity.card_loading.setVisibility(View.GONE);
                activity.loading = false;
                return;
            case 1:
                // Type 1 expects a ResultSkillImageTarget; every other type except 0 expects a
                // ResultDrawableTarget.
                DialogHelper.showImageDialog(((ResultSkillImageTarget) target).activity, (Drawable) payload);
                return;
            default:
                DialogHelper.showImageDialog(((ResultDrawableTarget) target).activity, (Drawable) payload);
                return;
        }
    }
}
