/*
 * Fills TipsPrepareActivity's view fields from a root view. Each field is found by id and cast to
 * its declared type. ButterKnife's findRequiredView throws IllegalStateException, naming the
 * field, when an id is missing from the layout. unbind does nothing, so the fields keep their
 * views afterward.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public class TipsPrepareActivity_ViewBinding implements Unbinder {
    @Keep2
    public TipsPrepareActivity_ViewBinding(TipsPrepareActivity tipsPrepareActivity, View view) {
        // findRequiredViewAsType finds and casts in one call. The other fields use
        // findRequiredView followed by castView.
        tipsPrepareActivity.btn_close = Utils.findRequiredViewAsType(view, R.id.btn_close, "field 'btn_close'", ImageView.class);
        tipsPrepareActivity.card_stack_view = Utils.castView(Utils.findRequiredView(view, R.id.card_stack_view, "field 'card_stack_view'"), R.id.card_stack_view, "field 'card_stack_view'", CardStackView.class);
        tipsPrepareActivity.tv_review = Utils.castView(Utils.findRequiredView(view, R.id.tv_review, "field 'tv_review'"), R.id.tv_review, "field 'tv_review'", TextView.class);
        tipsPrepareActivity.tv_remember = Utils.castView(Utils.findRequiredView(view, R.id.tv_remember, "field 'tv_remember'"), R.id.tv_remember, "field 'tv_remember'", TextView.class);
        tipsPrepareActivity.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        tipsPrepareActivity.tv_great_job = Utils.castView(Utils.findRequiredView(view, R.id.tv_great_job, "field 'tv_great_job'"), R.id.tv_great_job, "field 'tv_great_job'", TextView.class);
        tipsPrepareActivity.btn_refresh = Utils.castView(Utils.findRequiredView(view, R.id.btn_refresh, "field 'btn_refresh'"), R.id.btn_refresh, "field 'btn_refresh'", Button.class);
        // The layout must contain a CardView with id btn_start_tips, since that is the id this
        // lookup uses for btn_start.
        tipsPrepareActivity.btn_start = Utils.castView(Utils.findRequiredView(view, R.id.btn_start_tips, "field 'btn_start'"), R.id.btn_start_tips, "field 'btn_start'", CardView.class);
    }

    /**
     * The bound fields are not set to null here, so the activity keeps its view references.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
