/*
 * Glide target that, once an image has loaded, marks its key as "true" in the activity's helper
 * storage and hands the drawable to a runnable on the UI thread.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class ResultSkillImageTarget
extends CustomTarget<Drawable> {
    public final ResultSkillTestActivity activity;
    public final String key;

    public ResultSkillImageTarget(ResultSkillTestActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    /**
     * Left empty, since this target keeps no loaded resource in its fields.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        ResultSkillTestActivity resultSkillTestActivity = this.activity;
        // The liveness check comes first, so a load that ends after the screen closes records
        // nothing and posts nothing.
        if (!resultSkillTestActivity.isFinishing() && !resultSkillTestActivity.isDestroyed()) {
            resultSkillTestActivity.appHelper.putStringPair(this.key, "true");
            resultSkillTestActivity.runOnUiThread(new ListTestUiRunnable(1, this, drawable));
        }
    }
}
