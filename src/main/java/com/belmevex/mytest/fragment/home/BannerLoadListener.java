package com.belmevex.mytest.fragment.home;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * A {@link RequestListener} for the banner image that re-applies the local banner once loading finishes.
 */
class BannerLoadListener implements RequestListener<Drawable> {
    public final PracticeFragment fragment;

    public BannerLoadListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean b(Object r) {
        Drawable resource = (Drawable) r;

        fragment.iv_banner.post(new PracticeFragmentTask(this, 0));

        return false;
    }

    @Override
    public final boolean h(GlideException e) {
        // Returns false and does nothing else.
        return false;
    }
}
