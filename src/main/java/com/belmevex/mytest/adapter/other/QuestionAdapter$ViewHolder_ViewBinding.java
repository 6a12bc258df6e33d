/*
 * Fills a QuestionAdapter.ViewHolder from the inflated question layout: a position label and five
 * WebViews, one for the question and four for answers. ButterKnife.bind finds this class by name
 * and calls this constructor, so both must be kept.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class QuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public QuestionAdapter$ViewHolder_ViewBinding(QuestionAdapter.ViewHolder target, View source) {
        View view;
        // Each id is required, and every WebView cast throws if the layout holds another view type
        // there.
        target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ques, "field 'tv_ques'");
        target.tv_ques = Utils.castView(view, R.id.tv_ques, "field 'tv_ques'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_ans_1, "field 'tv_ans_1'");
        target.tv_ans_1 = Utils.castView(view, R.id.tv_ans_1, "field 'tv_ans_1'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_ans_2, "field 'tv_ans_2'");
        target.tv_ans_2 = Utils.castView(view, R.id.tv_ans_2, "field 'tv_ans_2'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_ans_3, "field 'tv_ans_3'");
        target.tv_ans_3 = Utils.castView(view, R.id.tv_ans_3, "field 'tv_ans_3'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_ans_4, "field 'tv_ans_4'");
        target.tv_ans_4 = Utils.castView(view, R.id.tv_ans_4, "field 'tv_ans_4'", WebView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release
    }
}
