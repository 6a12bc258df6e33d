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
    public final boolean b(Drawable resource) {
        activity.runOnUiThread(new VisibilityRunnable(this, 0));
        return false;
    }

    @Override
    public final boolean h(GlideException e) {
        activity.runOnUiThread(new VisibilityRunnable(this, 1));
        return false;
    }
}
