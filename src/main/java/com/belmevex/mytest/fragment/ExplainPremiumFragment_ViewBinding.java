package com.belmevex.mytest.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

/**
 * Binds ExplainPremiumFragment's @BindView and @BindString fields from the inflated
 * fragment_explain_premium layout; ButterKnife.bind(this, view) finds this class by name.
 */
public class ExplainPremiumFragment_ViewBinding implements Unbinder {
    private ExplainPremiumFragment target;

    public ExplainPremiumFragment_ViewBinding(ExplainPremiumFragment target, View source) {
        this.target = target;
        target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
        target.tv_correct = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tv_correct'", TextView.class);
        target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);

        Resources res = source.getContext().getResources();
        target.language = res.getString(R.string.language);
        target.explain = res.getString(R.string.explain);
        target.correct_answer = res.getString(R.string.correct_answer);
    }

    @Override
    public void unbind() {
        ExplainPremiumFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_question = null;
        target.tv_correct = null;
        target.tv_explain = null;
    }
}
