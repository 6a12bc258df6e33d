/*
 * Glide listener for a drawable load in MainActivity. A successful load shows the advice image
 * view and a failed load hides it. Both changes are posted to the UI thread as a
 * VisibilityRunnable.
 */
package com.belmevex.mytest.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

class DrawableLoadListener implements RequestListener<Drawable> {
    public final MainActivity activity;

    public DrawableLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Type 0 tells VisibilityRunnable to show the view. Returning false lets Glide go on with
        // its normal handling, so the resource is still set on its target.
        activity.runOnUiThread(new VisibilityRunnable(this, 0));
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // Type 1 falls into VisibilityRunnable's default branch, which sets the view to GONE.
        activity.runOnUiThread(new VisibilityRunnable(this, 1));
        return false;
    }
}
