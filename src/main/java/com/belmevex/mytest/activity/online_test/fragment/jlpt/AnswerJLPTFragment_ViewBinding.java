package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import binder.ViewBinder;

public class AnswerJLPTFragment_ViewBinding implements Unbinder {
    /**
     * Binds rv_answer from the inflated fragment_answer_list view. That id must exist in the
     * layout.
     */
    public AnswerJLPTFragment_ViewBinding(AnswerJLPTFragment target, View source) {
        target.rv_answer = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rv_answer, "field 'rv_answer'"), R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
