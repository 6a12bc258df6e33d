/*
 * On click, plays AnimationHelper's press animation on the view at 0.96 scale and then runs a
 * CertificateSaveAction built from the stored activity and certificate view.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.view.CertificateView;

public final class CertificateClickListener implements View.OnClickListener {
    public final Activity activity;
    /**
     * Set by whichever constructor is used: activity first gives 0, view first gives 1.
     */
    public final int mode;
    public final CertificateView certificateView;

    public CertificateClickListener(Activity activity, CertificateView certificateView) {
        this.mode = 0;
        this.activity = activity;
        this.certificateView = certificateView;
    }

    public CertificateClickListener(CertificateView certificateView, Activity activity) {
        this.mode = 1;
        this.certificateView = certificateView;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The arguments are passed in the same order as the constructor that set the mode,
                // so that order decides which CertificateSaveAction constructor runs.
                AnimationHelper.animateClick(view, new CertificateSaveAction(activity, certificateView), 0.96f);
                return;
            default:
                AnimationHelper.animateClick(view, new CertificateSaveAction(certificateView, activity), 0.96f);
                return;
        }
    }
}
