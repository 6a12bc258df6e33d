package com.belmevex.mytest.activity.online_test.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

/**
 * Binds the compact history views and the detail views into one holder, so the finished-event row
 * must contain both sets. All of them are looked up in the same row view. The fields are
 * package-private, so this class stays in the adapter's package.
 */
public class LayoutListItemAdapter$ViewHolder_3_ViewBinding implements Unbinder {
    @Keep2
    public LayoutListItemAdapter$ViewHolder_3_ViewBinding(LayoutListItemAdapter.ViewHolder_3 viewHolder, View view) {
        viewHolder.tv_title = Utils.findRequiredViewAsType(view, 2131364519, "field 'tv_title'", TextView.class);
        viewHolder.tv_number_ques = Utils.castView(Utils.findRequiredView(view, 2131364362, "field 'tv_number_ques'"), 2131364362, "field 'tv_number_ques'", TextView.class);
        viewHolder.btn_see_again = Utils.castView(Utils.findRequiredView(view, 2131362145, "field 'btn_see_again'"), 2131362145, "field 'btn_see_again'", CardView.class);
        viewHolder.tv_history_online_test = Utils.castView(Utils.findRequiredView(view, 2131364281, "field 'tv_history_online_test'"), 2131364281, "field 'tv_history_online_test'", TextView.class);
        viewHolder.img_event = Utils.castView(Utils.findRequiredView(view, 2131362664, "field 'img_event'"), 2131362664, "field 'img_event'", ImageView.class);
        viewHolder.tv_title_event = Utils.castView(Utils.findRequiredView(view, 2131364529, "field 'tv_title_event'"), 2131364529, "field 'tv_title_event'", TextView.class);
        viewHolder.tv_status_test = Utils.castView(Utils.findRequiredView(view, 2131364479, "field 'tv_status_test'"), 2131364479, "field 'tv_status_test'", TextView.class);
        viewHolder.tv_number = Utils.castView(Utils.findRequiredView(view, 2131364359, "field 'tv_number'"), 2131364359, "field 'tv_number'", TextView.class);
        viewHolder.tv_time = Utils.castView(Utils.findRequiredView(view, 2131364510, "field 'tv_time'"), 2131364510, "field 'tv_time'", TextView.class);
        viewHolder.tv_time_event = Utils.castView(Utils.findRequiredView(view, 2131364514, "field 'tv_time_event'"), 2131364514, "field 'tv_time_event'", TextView.class);
        viewHolder.btn_show_certificate = Utils.castView(Utils.findRequiredView(view, 2131362158, "field 'btn_show_certificate'"), 2131362158, "field 'btn_show_certificate'", CardView.class);
        viewHolder.btn_show_history = Utils.castView(Utils.findRequiredView(view, 2131362161, "field 'btn_show_history'"), 2131362161, "field 'btn_show_history'", CardView.class);
        viewHolder.tv_result = Utils.castView(Utils.findRequiredView(view, 2131364440, "field 'tv_result'"), 2131364440, "field 'tv_result'", TextView.class);
        viewHolder.tv_charts = Utils.castView(Utils.findRequiredView(view, 2131364157, "field 'tv_charts'"), 2131364157, "field 'tv_charts'", TextView.class);
        viewHolder.tv_no_event = Utils.castView(Utils.findRequiredView(view, 2131364349, "field 'tv_no_event'"), 2131364349, "field 'tv_no_event'", TextView.class);
        // These two containers are the ones bind switches: layout_detail_history for the detail
        // mode and layout_history for the compact row.
        viewHolder.layout_detail_history = Utils.castView(Utils.findRequiredView(view, 2131362959, "field 'layout_detail_history'"), 2131362959, "field 'layout_detail_history'", LinearLayout.class);
        viewHolder.layout_history = Utils.castView(Utils.findRequiredView(view, 2131362974, "field 'layout_history'"), 2131362974, "field 'layout_history'", RelativeLayout.class);
        // Its text as inflated is what the adapter searches for the link phrase before linking it.
        viewHolder.tv_fanpage = Utils.castView(Utils.findRequiredView(view, 2131364260, "field 'tv_fanpage'"), 2131364260, "field 'tv_fanpage'", TextView.class);
        viewHolder.tv_people = Utils.castView(Utils.findRequiredView(view, 2131364384, "field 'tv_people'"), 2131364384, "field 'tv_people'", TextView.class);
        viewHolder.img_ava = Utils.castView(Utils.findRequiredView(view, 2131362654, "field 'img_ava'"), 2131362654, "field 'img_ava'", ImageView.class);
        // Strings are resolved once per holder from the current resources. history_score needs two
        // format arguments and number_of_participants needs one.
        Resources resources = view.getContext().getResources();
        viewHolder.history_rank = resources.getString(2131952438);
        viewHolder.number_question = resources.getString(2131952996);
        viewHolder.time_number_2 = resources.getString(2131953783);
        viewHolder.number_question_2 = resources.getString(2131952997);
        viewHolder.time_number = resources.getString(2131953782);
        viewHolder.finished = resources.getString(2131952336);
        viewHolder.history_score = resources.getString(2131952439);
        viewHolder.no_history = resources.getString(2131952956);
        viewHolder.number_of_participants = resources.getString(2131952993);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
