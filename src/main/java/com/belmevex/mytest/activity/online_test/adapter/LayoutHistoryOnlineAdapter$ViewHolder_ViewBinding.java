/*
 * Fills a LayoutHistoryOnlineAdapter.ViewHolder with four views from its row and the history_rank
 * string. ButterKnife.bind runs this for each holder that is created. All fields are set in the
 * constructor and nothing is held afterward.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class LayoutHistoryOnlineAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public LayoutHistoryOnlineAdapter$ViewHolder_ViewBinding(LayoutHistoryOnlineAdapter.ViewHolder viewHolder, View view) {
        // Each lookup throws an exception naming the field if the row lacks that id, and
        // btn_see_again must also be a CardView or the cast fails.
        viewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolder.tv_number_ques = Utils.castView(Utils.findRequiredView(view, R.id.tv_number_ques, "field 'tv_number_ques'"), R.id.tv_number_ques, "field 'tv_number_ques'", TextView.class);
        viewHolder.tv_top = Utils.castView(Utils.findRequiredView(view, R.id.tv_top, "field 'tv_top'"), R.id.tv_top, "field 'tv_top'", TextView.class);
        viewHolder.btn_see_again = Utils.castView(Utils.findRequiredView(view, R.id.btn_see_again, "field 'btn_see_again'"), R.id.btn_see_again, "field 'btn_see_again'", CardView.class);
        viewHolder.history_rank = view.getContext().getResources().getString(R.string.history_rank);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
