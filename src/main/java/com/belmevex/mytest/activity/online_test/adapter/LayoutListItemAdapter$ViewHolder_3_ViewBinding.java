/*
 * Connects a LayoutListItemAdapter.ViewHolder_3, the finished-event row, to its inflated view.
 * That row serves two modes in the adapter: a detailed single-event panel and a compact history
 * entry. For that reason the constructor binds the views of both modes, including containers the
 * adapter hides or shows as a whole. Each lookup requires the id to exist and the view to have the
 * field's type. After the views, nine strings are read from the view's resources into the holder.
 * unbind() releases nothing.
 */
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
import com.belmevex.mytest.R;

public class LayoutListItemAdapter$ViewHolder_3_ViewBinding implements Unbinder {
    /**
     * Found by name and invoked reflectively from ButterKnife.bind, so the signature must not
     * change.
     */
    @Keep2
    public LayoutListItemAdapter$ViewHolder_3_ViewBinding(LayoutListItemAdapter.ViewHolder_3 viewHolder, View view) {
        // Each row of this type has to provide all of these ids, including those in the hidden
        // mode. If any one is missing, creating the holder fails with an exception naming the
        // field.
        viewHolder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolder.tv_number_ques = Utils.castView(Utils.findRequiredView(view, R.id.tv_number_ques, "field 'tv_number_ques'"), R.id.tv_number_ques, "field 'tv_number_ques'", TextView.class);
        viewHolder.btn_see_again = Utils.castView(Utils.findRequiredView(view, R.id.btn_see_again, "field 'btn_see_again'"), R.id.btn_see_again, "field 'btn_see_again'", CardView.class);
        viewHolder.tv_history_online_test = Utils.castView(Utils.findRequiredView(view, R.id.tv_history_online_test, "field 'tv_history_online_test'"), R.id.tv_history_online_test, "field 'tv_history_online_test'", TextView.class);
        viewHolder.img_event = Utils.castView(Utils.findRequiredView(view, R.id.img_event, "field 'img_event'"), R.id.img_event, "field 'img_event'", ImageView.class);
        viewHolder.tv_title_event = Utils.castView(Utils.findRequiredView(view, R.id.tv_title_event, "field 'tv_title_event'"), R.id.tv_title_event, "field 'tv_title_event'", TextView.class);
        viewHolder.tv_status_test = Utils.castView(Utils.findRequiredView(view, R.id.tv_status_test, "field 'tv_status_test'"), R.id.tv_status_test, "field 'tv_status_test'", TextView.class);
        viewHolder.tv_number = Utils.castView(Utils.findRequiredView(view, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'", TextView.class);
        viewHolder.tv_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
        viewHolder.tv_time_event = Utils.castView(Utils.findRequiredView(view, R.id.tv_time_event, "field 'tv_time_event'"), R.id.tv_time_event, "field 'tv_time_event'", TextView.class);
        // btn_show_certificate and btn_show_history are CardViews. The adapter changes only their
        // visibility and click listeners.
        viewHolder.btn_show_certificate = Utils.castView(Utils.findRequiredView(view, R.id.btn_show_certificate, "field 'btn_show_certificate'"), R.id.btn_show_certificate, "field 'btn_show_certificate'", CardView.class);
        viewHolder.btn_show_history = Utils.castView(Utils.findRequiredView(view, R.id.btn_show_history, "field 'btn_show_history'"), R.id.btn_show_history, "field 'btn_show_history'", CardView.class);
        viewHolder.tv_result = Utils.castView(Utils.findRequiredView(view, R.id.tv_result, "field 'tv_result'"), R.id.tv_result, "field 'tv_result'", TextView.class);
        viewHolder.tv_charts = Utils.castView(Utils.findRequiredView(view, R.id.tv_charts, "field 'tv_charts'"), R.id.tv_charts, "field 'tv_charts'", TextView.class);
        viewHolder.tv_no_event = Utils.castView(Utils.findRequiredView(view, R.id.tv_no_event, "field 'tv_no_event'"), R.id.tv_no_event, "field 'tv_no_event'", TextView.class);
        // layout_detail_history and layout_history are the two mode containers. The adapter always
        // makes one visible and the other GONE.
        viewHolder.layout_detail_history = Utils.castView(Utils.findRequiredView(view, R.id.layout_detail_history, "field 'layout_detail_history'"), R.id.layout_detail_history, "field 'layout_detail_history'", LinearLayout.class);
        viewHolder.layout_history = Utils.castView(Utils.findRequiredView(view, R.id.layout_history, "field 'layout_history'"), R.id.layout_history, "field 'layout_history'", RelativeLayout.class);
        viewHolder.tv_fanpage = Utils.castView(Utils.findRequiredView(view, R.id.tv_fanpage, "field 'tv_fanpage'"), R.id.tv_fanpage, "field 'tv_fanpage'", TextView.class);
        viewHolder.tv_people = Utils.castView(Utils.findRequiredView(view, R.id.tv_people, "field 'tv_people'"), R.id.tv_people, "field 'tv_people'", TextView.class);
        viewHolder.img_ava = Utils.castView(Utils.findRequiredView(view, R.id.img_ava, "field 'img_ava'"), R.id.img_ava, "field 'img_ava'", ImageView.class);
        // Strings are resolved once per holder from the row's Context, so they keep the
        // configuration from creation time.
        Resources resources = view.getContext().getResources();
        viewHolder.history_rank = resources.getString(R.string.history_rank);
        // number_question and time_number_2 come from different resources than number_question_2
        // and time_number. Both pairs are filled, and the adapter formats with the latter pair.
        viewHolder.number_question = resources.getString(R.string.number_question_4);
        viewHolder.time_number_2 = resources.getString(R.string.time_number_2_2);
        viewHolder.number_question_2 = resources.getString(R.string.number_question_2_2);
        viewHolder.time_number = resources.getString(R.string.time_number_3);
        viewHolder.finished = resources.getString(R.string.finished);
        viewHolder.history_score = resources.getString(R.string.history_score);
        viewHolder.no_history = resources.getString(R.string.no_history);
        viewHolder.number_of_participants = resources.getString(R.string.number_of_participants);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
