/*
 * Fills a TestPreviewAdapter.ViewHolder with its topic, number and time text views and reads the
 * number_question_4 string from the row's resources. ButterKnife.bind reaches this constructor
 * through the holder's class name plus _ViewBinding.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class TestPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public TestPreviewAdapter$ViewHolder_ViewBinding(TestPreviewAdapter.ViewHolder target, View source) {
        super();
        target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field \'tv_topic\'", TextView.class);
        target.tv_number = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field \'tv_number\'"), R.id.tv_number, "field \'tv_number\'", TextView.class);
        target.tv_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field \'tv_time\'"), R.id.tv_time, "field \'tv_time\'", TextView.class);
        target.number_question = source.getContext().getResources().getString(R.string.number_question_4);
    }

    /**
     * Does nothing, so the fields stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
