/*
 * Passes each click that Butter Knife's DebouncingOnClickListener lets through to
 * LevelActivity.action, handing over the clicked view unchanged.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionClick1 extends DebouncingOnClickListener {
    public final LevelActivity activity;

    public ActionClick1(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.action(view);
    }
}
