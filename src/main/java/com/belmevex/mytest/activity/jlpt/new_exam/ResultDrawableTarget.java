/*
 * Glide target for a result-screen image: when the drawable loads, it records the URL as loaded in
 * a string preference and passes the drawable to the UI thread in a kind-2 ListTestUiRunnable.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.graphics.drawable.Drawable;

class ResultDrawableTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final ResultTestActivity activity;
    public final String url;

    public ResultDrawableTarget(ResultTestActivity resultTestActivity, String url) {
        this.activity = resultTestActivity;
        this.url = url;
    }

    @Override
    public final void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition transition) {
        // A finishing or destroyed activity skips both the preference write and the UI update, so
        // a closed screen is left alone.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        this.activity.appHelper.saveStringPreference(this.url, "true");
        this.activity.runOnUiThread(new ListTestUiRunnable(2, this, drawable));
    }

    /**
     * Nothing is released here because this target keeps no drawable reference.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
