/*
 * Glide listener for the practice screen's banner. A successful load posts a PracticeFragmentTask
 * of kind 0 onto iv_banner, so it runs after Glide has set the loaded image and may then replace
 * it with a local flag drawable. A failed load does nothing. Returning false from both callbacks
 * leaves Glide's default target handling in place.
 */
package com.belmevex.mytest.fragment.home;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A {@link RequestListener} for the banner image that re-applies the local banner once loading finishes.
 */
class BannerLoadListener implements RequestListener<Drawable> {
    public final PracticeFragment fragment;

    public BannerLoadListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        fragment.iv_banner.post(new PracticeFragmentTask(this, 0));

        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
