/*
 * Connects a PrepareOnlineTestActivity to its inflated layout in the ButterKnife manner. The
 * constructor looks up each required view under the source view, casts it to the declared widget
 * type and stores it in the activity's fields. The reload button, start card and back button each
 * get a listener that funnels the click into the activity's action method. Those three views are
 * kept here so unbind can detach them later. Text resources are read once from the source view's
 * context and copied into the activity's string fields, so the constructor needs a layout that
 * already holds every id it asks for.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.Utils;

@SuppressWarnings("all")
public class PrepareOnlineTestActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the click listener, and set to null once that is done.
     */
    public View reloadView;
    public View startView;
    public View backView;

    /**
     * A missing view, or one of the wrong type, makes Utils throw IllegalStateException naming the
     * field from the description string, so the layout must contain every id below with the
     * declared type.
     */
    public PrepareOnlineTestActivity_ViewBinding(final PrepareOnlineTestActivity target, View source) {
        target.tv_time_number = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_number, "field 'tv_time_number'"), R.id.tv_time_number, "field 'tv_time_number'", TextView.class);
        target.tv_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
        // btn_reload is both a field and a click target, so one lookup feeds the cast field and
        // the listener, and both see the same View.
        View reload = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
        target.btn_reload = Utils.castView(reload, R.id.btn_reload, "field 'btn_reload'", TextView.class);
        this.reloadView = reload;
        reload.setOnClickListener(new PrepareReloadClickListener(target));
        target.tv_number_ques = Utils.castView(Utils.findRequiredView(source, R.id.tv_number_ques, "field 'tv_number_ques'"), R.id.tv_number_ques, "field 'tv_number_ques'", TextView.class);
        target.tv_score_pass = Utils.castView(Utils.findRequiredView(source, R.id.tv_score_pass, "field 'tv_score_pass'"), R.id.tv_score_pass, "field 'tv_score_pass'", TextView.class);
        target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", LinearLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.layout_place_holder, "field 'layout_place_holder'"), R.id.layout_place_holder, "field 'layout_place_holder'", RelativeLayout.class);
        target.kv_practice = Utils.castView(Utils.findRequiredView(source, R.id.kv_practice, "field 'kv_practice'"), R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
        View start = Utils.findRequiredView(source, R.id.card_start, "method 'action'");
        this.startView = start;
        start.setOnClickListener(new PrepareStartClickListener(target));
        View back = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
        this.backView = back;
        back.setOnClickListener(new PrepareBackClickListener(target));
        Resources resources = source.getContext().getResources();
        resources.getString(R.string.more_information);
        target.time_number_2 = resources.getString(R.string.time_number_2);
        target.loadingError = resources.getString(R.string.loadingError);
        target.no_connect = resources.getString(R.string.no_connect);
        target.number_question = resources.getString(R.string.number_question_3);
    }

    @Override
    public void unbind() {
        // Each view is checked for null, so a second unbind call does nothing instead of failing.
        if (this.reloadView != null) {
            this.reloadView.setOnClickListener(null);
            this.reloadView = null;
        }
        if (this.startView != null) {
            this.startView.setOnClickListener(null);
            this.startView = null;
        }
        if (this.backView != null) {
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
