/*
 * Fills a PracticeDownloadAdapter.ViewHolder1 with its separator view and topic label from the
 * inflated topic layout. ButterKnife.bind finds this class by name and calls the (target, View)
 * constructor.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class PracticeDownloadAdapter$ViewHolder1_ViewBinding implements Unbinder {
    @Keep2
    public PracticeDownloadAdapter$ViewHolder1_ViewBinding(PracticeDownloadAdapter.ViewHolder1 target, View source) {
        View view;
        // Both ids are required; a missing one throws with the field name in the message.
        view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = Utils.findRequiredView(source, R.id.tv_topic, "field 'tv_topic'");
        target.tv_topic = Utils.castView(view, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release
    }
}
