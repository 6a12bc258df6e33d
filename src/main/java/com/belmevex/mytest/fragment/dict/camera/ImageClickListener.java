/*
 * Runs text detection again on the bitmap captured at construction each time the view is clicked,
 * as long as the fragment is still attached to an activity.
 */
package com.belmevex.mytest.fragment.dict.camera;

import android.graphics.Bitmap;
import android.view.View;

public final class ImageClickListener implements View.OnClickListener {
    public final DetectFragment fragment;
    public final Bitmap bitmap;

    public ImageClickListener(DetectFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.detectText(bitmap);
        }
    }
}
