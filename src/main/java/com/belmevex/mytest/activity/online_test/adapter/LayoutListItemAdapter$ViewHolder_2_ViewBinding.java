package com.belmevex.mytest.activity.online_test.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

/**
 * Same pattern for the upcoming-event row. Its fields are package-private, so this class must stay
 * in this package.
 */
public class LayoutListItemAdapter$ViewHolder_2_ViewBinding implements Unbinder {
    @Keep2
    public LayoutListItemAdapter$ViewHolder_2_ViewBinding(LayoutListItemAdapter.ViewHolder_2 viewHolder, View view) {
        viewHolder.img_event = Utils.findRequiredViewAsType(view, 2131362664, "field 'img_event'", ImageView.class);
        viewHolder.tv_title_event = Utils.castView(Utils.findRequiredView(view, 2131364529, "field 'tv_title_event'"), 2131364529, "field 'tv_title_event'", TextView.class);
        viewHolder.tv_status_test = Utils.castView(Utils.findRequiredView(view, 2131364479, "field 'tv_status_test'"), 2131364479, "field 'tv_status_test'", TextView.class);
        viewHolder.tv_number = Utils.castView(Utils.findRequiredView(view, 2131364359, "field 'tv_number'"), 2131364359, "field 'tv_number'", TextView.class);
        viewHolder.tv_time = Utils.castView(Utils.findRequiredView(view, 2131364510, "field 'tv_time'"), 2131364510, "field 'tv_time'", TextView.class);
        viewHolder.tv_time_event = Utils.castView(Utils.findRequiredView(view, 2131364514, "field 'tv_time_event'"), 2131364514, "field 'tv_time_event'", TextView.class);
        viewHolder.tv_start_event = Utils.castView(Utils.findRequiredView(view, 2131364477, "field 'tv_start_event'"), 2131364477, "field 'tv_start_event'", TextView.class);
        viewHolder.tv_about_mock_exam = Utils.castView(Utils.findRequiredView(view, 2131364130, "field 'tv_about_mock_exam'"), 2131364130, "field 'tv_about_mock_exam'", TextView.class);
        // On each bind, the adapter changes this card's clickability and colour according to the
        // stored subscription data.
        viewHolder.btn_send_noti = Utils.castView(Utils.findRequiredView(view, 2131362149, "field 'btn_send_noti'"), 2131362149, "field 'btn_send_noti'", CardView.class);
        viewHolder.tv_send_noti = Utils.castView(Utils.findRequiredView(view, 2131364464, "field 'tv_send_noti'"), 2131364464, "field 'tv_send_noti'", TextView.class);
        viewHolder.tv_people = Utils.castView(Utils.findRequiredView(view, 2131364384, "field 'tv_people'"), 2131364384, "field 'tv_people'", TextView.class);
        // Read once at creation. On each bind, subscribed or get_notification is placed on
        // tv_send_noti, and register_2 is joined with the follower count.
        Resources resources = view.getContext().getResources();
        viewHolder.number_question_2 = resources.getString(2131952997);
        viewHolder.time_number = resources.getString(2131953782);
        viewHolder.upcoming = resources.getString(2131954026);
        viewHolder.more_information = resources.getString(2131952863);
        viewHolder.subscribed = resources.getString(2131953701);
        viewHolder.get_notification = resources.getString(2131952366);
        viewHolder.register_2 = resources.getString(2131953493);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
