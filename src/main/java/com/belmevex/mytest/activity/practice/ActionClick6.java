/*
 * Passes each click that Butter Knife's DebouncingOnClickListener lets through to
 * LevelActivity.action; the binding sets it on the beginner button.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionClick6 extends DebouncingOnClickListener {
    public final LevelActivity activity;

    public ActionClick6(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.action(view);
    }
}
