/*
 * Finds the practice overview fragment's answer list and reminder layout in the inflated view and
 * stores them in its fields. The required lookups throw when a view is missing or has the wrong
 * type, so the layout must contain both ids.
 */
package com.belmevex.mytest.fragment.answer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import androidx.annotation.UiThread;

public class OverViewPracticeFragment_ViewBinding implements Unbinder {
    @UiThread
    public OverViewPracticeFragment_ViewBinding(OverViewPracticeFragment target, View source) {
        target.rv_answer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
        target.layout_reminder_answer = Utils.castView(Utils.findRequiredView(source, R.id.layout_reminder_answer, "field 'layout_reminder_answer'"), R.id.layout_reminder_answer, "field 'layout_reminder_answer'", RelativeLayout.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
