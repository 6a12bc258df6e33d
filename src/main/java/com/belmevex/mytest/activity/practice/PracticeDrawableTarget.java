/*
 * Receives an image that Glide has loaded for the practice result screen. Once it is ready, and
 * only while the activity is neither finishing nor destroyed, the preference named by key is set
 * to "true" and a kind-0 PracticeTaskRunnable is posted to the UI thread to show the image in a
 * dialog.
 */
package com.belmevex.mytest.activity.practice;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class PracticeDrawableTarget extends CustomTarget<Drawable> {
    public final PracticeResultActivity activity;
    public final String key;

    public PracticeDrawableTarget(PracticeResultActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        PracticeResultActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // The preference is written before the dialog is shown and does not depend on whether the
        // dialog appears.
        activity.appHelper.saveStringPreference(key, "true");
        activity.runOnUiThread(new PracticeTaskRunnable(0, this, resource));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
