/*
 * Glide custom target for a result image: once the drawable loads, it stores a true flag under its
 * preference key and posts a DrawableSetRunnable to the UI thread, which shows the image in a
 * dialog.
 */
package com.belmevex.mytest.activity.theory.game;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class ResultImageTarget extends CustomTarget<Drawable> {
    public final ResultGameActivity activity;
    public final String key;

    public ResultImageTarget(ResultGameActivity activity, String key) {
        super();
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        ResultGameActivity activity = this.activity;
        // A finishing or destroyed activity stops the work here, so no flag is saved and no dialog
        // is opened on a dead window.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.appHelper.saveStringPreference(this.key, String.valueOf(true));
        activity.runOnUiThread(new DrawableSetRunnable(this, drawable));
    }
}
