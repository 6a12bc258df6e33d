/*
 * Glide target that, once a drawable has loaded, stores the countdown minus one through the
 * activity's helper and queues a MainUiTask of type 0 to show the drawable in an image dialog.
 */
package com.belmevex.mytest.activity;

import android.graphics.drawable.Drawable;

class ActivityImageTarget extends com.bumptech.glide.request.target.CustomTarget<Drawable> {
    public final MainActivity activity;
    public final int countdown;

    public ActivityImageTarget(MainActivity activity, int countdown) {
        this.activity = activity;
        this.countdown = countdown;
    }

    @Override
    public final void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = resource;
        MainActivity activity = this.activity;
        // A finishing activity gets neither the stored countdown nor the dialog. Otherwise a
        // countdown of 1 stores 0.
        if (!activity.isFinishing()) {
            activity.appHelper.setNumberShowDialogEventConfig(countdown - 1);
            activity.runOnUiThread(new MainUiTask(0, this, drawable));
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {}
}
