/*
 * Fills the fields of a LayoutListItemAdapter.ViewHolder_1 from one inflated row view and that
 * view's resources. The constructor does all the work: it looks up each required child view by id,
 * casts it to the field's declared type, and assigns it straight to the holder. It then reads nine
 * string resources once from the view's Context into the holder's String fields. The adapter later
 * uses those strings as text or as format templates when it binds the row. unbind() has no work to
 * do, so calling it is optional.
 */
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
import com.belmevex.mytest.R;

/**
 * ButterKnife.bind in the adapter locates this class by the holder's binary name plus
 * "_ViewBinding" and calls the (holder, View) constructor reflectively, so the class name and
 * constructor signature must stay exactly as they are.
 */
public class LayoutListItemAdapter$ViewHolder_1_ViewBinding implements Unbinder {
    @Keep2
    public LayoutListItemAdapter$ViewHolder_1_ViewBinding(LayoutListItemAdapter.ViewHolder_1 viewHolder, View view) {
        // findRequiredViewAsType does the same lookup and cast as the
        // castView(findRequiredView(...)) form used below. Either form throws when the id is
        // missing from the inflated layout or the view has another type, and the quoted field text
        // goes into that exception message.
        viewHolder.btn_start = Utils.findRequiredViewAsType(view, R.id.btn_start, "field 'btn_start'", CardView.class);
        viewHolder.tv_more = Utils.castView(Utils.findRequiredView(view, R.id.tv_more, "field 'tv_more'"), R.id.tv_more, "field 'tv_more'", TextView.class);
        viewHolder.tv_number = Utils.castView(Utils.findRequiredView(view, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'", TextView.class);
        viewHolder.tv_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
        viewHolder.tv_time_event = Utils.castView(Utils.findRequiredView(view, R.id.tv_time_event, "field 'tv_time_event'"), R.id.tv_time_event, "field 'tv_time_event'", TextView.class);
        viewHolder.tv_status_test = Utils.castView(Utils.findRequiredView(view, R.id.tv_status_test, "field 'tv_status_test'"), R.id.tv_status_test, "field 'tv_status_test'", TextView.class);
        viewHolder.img_event = Utils.castView(Utils.findRequiredView(view, R.id.img_event, "field 'img_event'"), R.id.img_event, "field 'img_event'", ImageView.class);
        viewHolder.tv_title_event = Utils.castView(Utils.findRequiredView(view, R.id.tv_title_event, "field 'tv_title_event'"), R.id.tv_title_event, "field 'tv_title_event'", TextView.class);
        viewHolder.tv_start_event = Utils.castView(Utils.findRequiredView(view, R.id.tv_start_event, "field 'tv_start_event'"), R.id.tv_start_event, "field 'tv_start_event'", TextView.class);
        viewHolder.layout_no_event = Utils.castView(Utils.findRequiredView(view, R.id.layout_no_event, "field 'layout_no_event'"), R.id.layout_no_event, "field 'layout_no_event'", ConstraintLayout.class);
        viewHolder.tv_my_score = Utils.castView(Utils.findRequiredView(view, R.id.tv_my_score, "field 'tv_my_score'"), R.id.tv_my_score, "field 'tv_my_score'", TextView.class);
        viewHolder.tv_top = Utils.castView(Utils.findRequiredView(view, R.id.tv_top, "field 'tv_top'"), R.id.tv_top, "field 'tv_top'", TextView.class);
        viewHolder.tv_start = Utils.castView(Utils.findRequiredView(view, R.id.tv_start, "field 'tv_start'"), R.id.tv_start, "field 'tv_start'", TextView.class);
        viewHolder.tv_people = Utils.castView(Utils.findRequiredView(view, R.id.tv_people, "field 'tv_people'"), R.id.tv_people, "field 'tv_people'", TextView.class);
        // Strings are resolved once, when the holder is created, so a row keeps the language and
        // configuration that were active at inflation.
        Resources resources = view.getContext().getResources();
        // Field and resource names differ here, so this pairing must match the holder's
        // @BindString annotations if either side is renamed.
        viewHolder.number_question_2 = resources.getString(R.string.number_question_2_2);
        viewHolder.time_number = resources.getString(R.string.time_number_3);
        viewHolder.happening = resources.getString(R.string.happening);
        viewHolder.more_information = resources.getString(R.string.more_information_2);
        viewHolder.history_rank = resources.getString(R.string.history_rank);
        viewHolder.history_score = resources.getString(R.string.history_score);
        viewHolder.end_of_turn = resources.getString(R.string.end_of_turn);
        viewHolder.do_it_again = resources.getString(R.string.do_it_again);
        viewHolder.number_of_participants = resources.getString(R.string.number_of_participants);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
