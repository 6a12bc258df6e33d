/*
 * Fills a TopicAdapter.PracticeWrongHolder with its card and completion text, and reads the
 * number_question_5 prefix that TopicAdapter puts before the wrong-answer count. ButterKnife.bind
 * finds this constructor by the holder's class name plus _ViewBinding.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class TopicAdapter$PracticeWrongHolder_ViewBinding implements Unbinder {
    @Keep2
    public TopicAdapter$PracticeWrongHolder_ViewBinding(TopicAdapter.PracticeWrongHolder target, View source) {
        super();
        target.item_view = Utils.findRequiredViewAsType(source, R.id.item_view, "field \'item_view\'", CardView.class);
        target.tv_complete = Utils.castView(Utils.findRequiredView(source, R.id.tv_complete, "field \'tv_complete\'"), R.id.tv_complete, "field \'tv_complete\'", TextView.class);
        target.number_question = source.getContext().getResources().getString(R.string.number_question_5);
    }

    @Override
    public void unbind() {
    }
}
