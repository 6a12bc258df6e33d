/*
 * Fills the three @BindView fields of QuestionReviewFragment from the inflated view when
 * ButterKnife.bind runs in onViewCreated. Each lookup is required: a missing ID makes Utils throw
 * with the field name in the message, and a view of the wrong class fails the cast the same way.
 * rv_question uses the combined find-and-cast helper, while the other two find and then cast in
 * separate steps.
 */
package com.belmevex.mytest.fragment.review;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import annotation.Keep2;

public class QuestionReviewFragment_ViewBinding implements Unbinder {
    @Keep2
    public QuestionReviewFragment_ViewBinding(QuestionReviewFragment target, View source) {
        target.rv_question = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rv_question'", RecyclerView.class);
        target.tv_no_question = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_question, "field 'tv_no_question'"), R.id.tv_no_question, "field 'tv_no_question'", TextView.class);
        target.btn_practice = Utils.castView(Utils.findRequiredView(source, R.id.btn_practice, "field 'btn_practice'"), R.id.btn_practice, "field 'btn_practice'", FloatingActionButton.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
