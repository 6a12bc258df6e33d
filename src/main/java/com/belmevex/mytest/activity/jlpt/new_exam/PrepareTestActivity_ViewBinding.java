/*
 * Fills PrepareTestActivity's bound fields from an inflated view tree. Each view is looked up by
 * its resource id and cast to the field's type, and each string field is read from the resources
 * of that view's context. ButterKnife.bind on the activity finds this class by name and calls the
 * two-argument constructor with the activity's window view. unbind does nothing, so the references
 * stay set on the activity for its whole life.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import annotations.Keep2;

public class PrepareTestActivity_ViewBinding implements Unbinder {
    @Keep2
    public PrepareTestActivity_ViewBinding(PrepareTestActivity target, View source) {
        // Both lookup styles are required lookups: a missing id or a view of the wrong class
        // throws at bind time. The quoted text names the field in that error, so a layout change
        // that drops one of these ids makes onCreate fail instead of leaving a null field.
        target.containerAdView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);
        target.iv_back = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_time = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_score = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_score, "field 'tv_score'"), R.id.tv_score, "field 'tv_score'", TextView.class);
        target.btn_continue = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue'"), R.id.btn_continue, "field 'btn_continue'", TextView.class);
        target.btn_start = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start'"), R.id.btn_start, "field 'btn_start'", TextView.class);
        target.pb_loading = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        target.layout_bottom = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'"), R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
        target.layout_error = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_error, "field 'layout_error'"), R.id.layout_error, "field 'layout_error'", LinearLayout.class);
        target.tv_error = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
        // The reload control is a CardView, and ActivityClickListener kind 1 is attached to it as
        // a plain click listener.
        target.btn_reload = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload'"), R.id.btn_reload, "field 'btn_reload'", CardView.class);
        target.layout_content = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
        // The strings are read once, from the context of the bound view, so they follow the locale
        // and configuration that are active when the activity binds. They are format patterns that
        // onCreate and updateContinueButton fill with numbers or use as button labels.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.test_number = res.getString(R.string.test_number);
        target.time_number = res.getString(R.string.time_number);
        target.score_pass = res.getString(R.string.score_pass);
        target.loadingString = res.getString(R.string.loadingString);
        target.tiep_tuc = res.getString(R.string.tiep_tuc);
        target.start_now = res.getString(R.string.start_now);
        target.show_last_result = res.getString(R.string.show_last_result);
    }

    /**
     * Releases nothing; the fields still point at the views after this call.
     */
    @Override
    public void unbind() {
    }
}
