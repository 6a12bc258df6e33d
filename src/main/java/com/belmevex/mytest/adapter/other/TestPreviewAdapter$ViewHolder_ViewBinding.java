package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

/**
 * Looks up three text views and throws if any is missing or is not a TextView.
 */
public class TestPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public TestPreviewAdapter$ViewHolder_ViewBinding(TestPreviewAdapter.ViewHolder target, View source) {
        super();
        target.tv_topic = Utils.findRequiredViewAsType(source, 2131364566, "field \'tv_topic\'", TextView.class);
        target.tv_number = Utils.castView(Utils.findRequiredView(source, 2131364359, "field \'tv_number\'"), 2131364359, "field \'tv_number\'", TextView.class);
        target.tv_time = Utils.castView(Utils.findRequiredView(source, 2131364510, "field \'tv_time\'"), 2131364510, "field \'tv_time\'", TextView.class);
        // getString returns the resource text unformatted. Any placeholders stay in it until bind
        // fills them.
        target.number_question = source.getContext().getResources().getString(2131952996);
    }

    @Override
    public void unbind() {
        // Nothing is released here.
    }
}
