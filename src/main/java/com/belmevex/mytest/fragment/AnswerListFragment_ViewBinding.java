/*
 * Binds the two views of AnswerListFragment. The constructor looks up each required id in the
 * inflated view, casts the result and assigns the fragment field, using the quoted field name to
 * describe a missing or mistyped view.
 */
package com.belmevex.mytest.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;
import butterknife.internal.Utils;

public class AnswerListFragment_ViewBinding implements Unbinder {
    public AnswerListFragment_ViewBinding(AnswerListFragment target, View source) {
        target.rv_answer = Utils.castView(Utils.findRequiredView(source, R.id.rv_answer, "field 'rv_answer'"), R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
        target.layout_reminder_answer = Utils.castView(Utils.findRequiredView(source, R.id.card_title_reminder_answer, "field 'layout_reminder_answer'"), R.id.card_title_reminder_answer, "field 'layout_reminder_answer'", RelativeLayout.class);
    }

    /**
     * Clears nothing, so the fragment keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
