/*
 * Wires a LayoutListItemAdapter.ViewHolder_2, the upcoming-event row, to the views of its inflated
 * layout. The constructor finds eleven required views by id, casts each to the field's type and
 * stores it in the holder. It then copies seven string resources from the view's Context into the
 * holder. The adapter uses those strings as status labels, button texts and replace-based
 * templates. unbind() is empty because nothing here has to be released.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class LayoutListItemAdapter$ViewHolder_2_ViewBinding implements Unbinder {
    /**
     * The adapter's ButterKnife.bind call reaches this constructor reflectively through the class
     * name, so the name and the (holder, View) parameter list are fixed.
     */
    @Keep2
    public LayoutListItemAdapter$ViewHolder_2_ViewBinding(LayoutListItemAdapter.ViewHolder_2 viewHolder, View view) {
        // A missing id or a view of another type throws at row creation, not at bind time, so the
        // row layout must contain every id listed here.
        viewHolder.img_event = Utils.findRequiredViewAsType(view, R.id.img_event, "field 'img_event'", ImageView.class);
        viewHolder.tv_title_event = Utils.castView(Utils.findRequiredView(view, R.id.tv_title_event, "field 'tv_title_event'"), R.id.tv_title_event, "field 'tv_title_event'", TextView.class);
        viewHolder.tv_status_test = Utils.castView(Utils.findRequiredView(view, R.id.tv_status_test, "field 'tv_status_test'"), R.id.tv_status_test, "field 'tv_status_test'", TextView.class);
        viewHolder.tv_number = Utils.castView(Utils.findRequiredView(view, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'", TextView.class);
        viewHolder.tv_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
        viewHolder.tv_time_event = Utils.castView(Utils.findRequiredView(view, R.id.tv_time_event, "field 'tv_time_event'"), R.id.tv_time_event, "field 'tv_time_event'", TextView.class);
        viewHolder.tv_start_event = Utils.castView(Utils.findRequiredView(view, R.id.tv_start_event, "field 'tv_start_event'"), R.id.tv_start_event, "field 'tv_start_event'", TextView.class);
        viewHolder.tv_about_mock_exam = Utils.castView(Utils.findRequiredView(view, R.id.tv_about_mock_exam, "field 'tv_about_mock_exam'"), R.id.tv_about_mock_exam, "field 'tv_about_mock_exam'", TextView.class);
        // btn_send_noti is a CardView; the adapter changes its background color, clickability and
        // listener depending on the subscription state.
        viewHolder.btn_send_noti = Utils.castView(Utils.findRequiredView(view, R.id.btn_send_noti, "field 'btn_send_noti'"), R.id.btn_send_noti, "field 'btn_send_noti'", CardView.class);
        viewHolder.tv_send_noti = Utils.castView(Utils.findRequiredView(view, R.id.tv_send_noti, "field 'tv_send_noti'"), R.id.tv_send_noti, "field 'tv_send_noti'", TextView.class);
        viewHolder.tv_people = Utils.castView(Utils.findRequiredView(view, R.id.tv_people, "field 'tv_people'"), R.id.tv_people, "field 'tv_people'", TextView.class);
        // Resources come from the row view's Context and are read only once per holder.
        Resources resources = view.getContext().getResources();
        viewHolder.number_question_2 = resources.getString(R.string.number_question_2_2);
        viewHolder.time_number = resources.getString(R.string.time_number_3);
        viewHolder.upcoming = resources.getString(R.string.upcoming);
        viewHolder.more_information = resources.getString(R.string.more_information_2);
        viewHolder.subscribed = resources.getString(R.string.subscribed);
        viewHolder.get_notification = resources.getString(R.string.get_notification);
        viewHolder.register_2 = resources.getString(R.string.register_2);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
