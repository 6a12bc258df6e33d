/*
 * Pairs a loaded drawable with the image target that received it; when run, it shows that drawable
 * in an image dialog over the target's activity.
 */
package com.belmevex.mytest.activity.theory.game;

import android.graphics.drawable.Drawable;

import com.belmevex.mytest.utils.helper.DialogHelper;

public final class DrawableSetRunnable implements Runnable {
    public final ResultImageTarget target;
    public final Drawable drawable;

    public DrawableSetRunnable(ResultImageTarget target, Drawable drawable) {
        super();
        this.target = target;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        DialogHelper.showImageDialog(this.target.activity, this.drawable);
    }
}
