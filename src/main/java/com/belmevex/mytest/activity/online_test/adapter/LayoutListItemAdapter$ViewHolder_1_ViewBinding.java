package com.belmevex.mytest.activity.online_test.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

/**
 * Fills ViewHolder_1's package-private fields, so this class must stay in the adapter's package.
 * Every view is looked up by id in the inflated running-event row. The same ids recur in the other
 * row bindings because each lookup runs in its own inflated row.
 */
public class LayoutListItemAdapter$ViewHolder_1_ViewBinding implements Unbinder {
    @Keep2
    public LayoutListItemAdapter$ViewHolder_1_ViewBinding(LayoutListItemAdapter.ViewHolder_1 viewHolder, View view) {
        viewHolder.btn_start = Utils.findRequiredViewAsType(view, 2131362174, "field 'btn_start'", CardView.class);
        viewHolder.tv_more = Utils.castView(Utils.findRequiredView(view, 2131364331, "field 'tv_more'"), 2131364331, "field 'tv_more'", TextView.class);
        viewHolder.tv_number = Utils.castView(Utils.findRequiredView(view, 2131364359, "field 'tv_number'"), 2131364359, "field 'tv_number'", TextView.class);
        viewHolder.tv_time = Utils.castView(Utils.findRequiredView(view, 2131364510, "field 'tv_time'"), 2131364510, "field 'tv_time'", TextView.class);
        viewHolder.tv_time_event = Utils.castView(Utils.findRequiredView(view, 2131364514, "field 'tv_time_event'"), 2131364514, "field 'tv_time_event'", TextView.class);
        viewHolder.tv_status_test = Utils.castView(Utils.findRequiredView(view, 2131364479, "field 'tv_status_test'"), 2131364479, "field 'tv_status_test'", TextView.class);
        viewHolder.img_event = Utils.castView(Utils.findRequiredView(view, 2131362664, "field 'img_event'"), 2131362664, "field 'img_event'", ImageView.class);
        viewHolder.tv_title_event = Utils.castView(Utils.findRequiredView(view, 2131364529, "field 'tv_title_event'"), 2131364529, "field 'tv_title_event'", TextView.class);
        viewHolder.tv_start_event = Utils.castView(Utils.findRequiredView(view, 2131364477, "field 'tv_start_event'"), 2131364477, "field 'tv_start_event'", TextView.class);
        viewHolder.layout_no_event = Utils.castView(Utils.findRequiredView(view, 2131362990, "field 'layout_no_event'"), 2131362990, "field 'layout_no_event'", ConstraintLayout.class);
        viewHolder.tv_my_score = Utils.castView(Utils.findRequiredView(view, 2131364332, "field 'tv_my_score'"), 2131364332, "field 'tv_my_score'", TextView.class);
        viewHolder.tv_top = Utils.castView(Utils.findRequiredView(view, 2131364561, "field 'tv_top'"), 2131364561, "field 'tv_top'", TextView.class);
        viewHolder.tv_start = Utils.castView(Utils.findRequiredView(view, 2131364476, "field 'tv_start'"), 2131364476, "field 'tv_start'", TextView.class);
        viewHolder.tv_people = Utils.castView(Utils.findRequiredView(view, 2131364384, "field 'tv_people'"), 2131364384, "field 'tv_people'", TextView.class);
        // Strings are read once per holder from the inflated view's resources. A holder keeps the
        // text of the configuration that was active when it was created. The adapter replaces "%d"
        // in number_question_2 and time_number as plain text.
        Resources resources = view.getContext().getResources();
        viewHolder.number_question_2 = resources.getString(2131952997);
        viewHolder.time_number = resources.getString(2131953782);
        viewHolder.happening = resources.getString(2131952419);
        viewHolder.more_information = resources.getString(2131952863);
        viewHolder.history_rank = resources.getString(2131952438);
        viewHolder.history_score = resources.getString(2131952439);
        viewHolder.end_of_turn = resources.getString(2131952244);
        viewHolder.do_it_again = resources.getString(2131952162);
        viewHolder.number_of_participants = resources.getString(2131952993);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
