/*
 * Handles failed text recognition. It stops and hides the scanning indicator, then shows a retry
 * snackbar that carries the bitmap being recognized.
 */
package com.belmevex.mytest.fragment.dict.camera;

import android.graphics.Bitmap;
import android.view.View;

import com.belmevex.mytest.R;
import com.google.android.gms.tasks.OnFailureListener;

public final class RecognitionFailureListener implements OnFailureListener {
    public final DetectFragment fragment;
    public final Bitmap bitmap;

    public RecognitionFailureListener(DetectFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onFailure(Exception e) {
        fragment.viewScan.setVisibility(View.GONE);
        // This is the same cleanup that TextRecognitionCallback does after a successful
        // recognition.
        fragment.viewScan.clearAnimation();
        final String noti = fragment.getString(R.string.cannot_recognize_your_text_please_retry);
        fragment.showSnackbar(bitmap, noti);
    }
}
