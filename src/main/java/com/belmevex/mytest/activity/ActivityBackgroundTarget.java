/*
 * Glide target that, once a drawable has loaded, stores the countdown minus one through the
 * activity's helper and queues a MainUiTask of type 1, which shows the drawable in an image
 * dialog.
 */
package com.belmevex.mytest.activity;

import android.graphics.drawable.Drawable;

class ActivityBackgroundTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final MainActivity activity;
    public final int countdown;

    public ActivityBackgroundTarget(MainActivity activity, int countdown) {
        this.activity = activity;
        this.countdown = countdown;
    }

    @Override
    public final void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = resource;
        MainActivity activity = this.activity;
        // A finishing activity gets neither the stored countdown nor the dialog. For example, a
        // countdown of 3 stores 2.
        if (!activity.isFinishing()) {
            activity.appHelper.setNumberShowDialogEventConfig(countdown - 1);
            activity.runOnUiThread(new MainUiTask(1, this, drawable));
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
