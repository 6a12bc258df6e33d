/*
 * Wires a PrepareOnlineTestActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's field, attaches a click listener to three views that all call
 * the activity's action method, and copies seven string resources into fields. The three clicked
 * views are also kept in this object's own fields so unbind can remove their listeners later. The
 * binding must be built after the activity's content view exists, and unbind may run only once; it
 * nulls the activity's view fields and detaches the listeners but leaves the string fields set.
 */
package com.belmevex.mytest.online_test.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class PrepareOnlineTestActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, where a null value marks this binding as already released.
     */
    private PrepareOnlineTestActivity target;

    /**
     * These three fields keep the card_start, btn_back and btn_reload views, and exist only so
     * unbind can detach their click listeners.
     */
    private View view7f0a0152;

    private View view7f0a00c4;

    private View view7f0a0108;

    public PrepareOnlineTestActivity_ViewBinding(PrepareOnlineTestActivity target) {
        // Searches from the window's decor view, so setContentView must already have run or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PrepareOnlineTestActivity_ViewBinding(final PrepareOnlineTestActivity target, View source) {
        this.target = target;

        View view;
        target.tv_time_number = Utils.findRequiredViewAsType(source, R.id.tv_time_number, "field 'tv_time_number'", TextView.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
        // btn_reload is both a field and a click target, so it is looked up once as a plain View
        // and cast for the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
        target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
        view7f0a0108 = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
        // action(v); every click target in this binding routes to that same method, with the
        // clicked view as the argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        target.tv_number_ques = Utils.findRequiredViewAsType(source, R.id.tv_number_ques, "field 'tv_number_ques'", TextView.class);
        target.tv_score_pass = Utils.findRequiredViewAsType(source, R.id.tv_score_pass, "field 'tv_score_pass'", TextView.class);
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
        target.layout_place_holder = Utils.findRequiredViewAsType(source, R.id.layout_place_holder, "field 'layout_place_holder'", RelativeLayout.class);
        target.kv_practice = Utils.findRequiredViewAsType(source, R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
        target.tv_top_1 = Utils.findRequiredViewAsType(source, R.id.tv_top_1, "field 'tv_top_1'", TextView.class);
        target.tv_top_2 = Utils.findRequiredViewAsType(source, R.id.tv_top_2, "field 'tv_top_2'", TextView.class);
        target.tv_top_3 = Utils.findRequiredViewAsType(source, R.id.tv_top_3, "field 'tv_top_3'", TextView.class);
        // card_start and btn_back are click targets only and have no matching field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.card_start, "method 'action'");
        view7f0a0152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
        view7f0a00c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        // Resource strings are read once here; about_event takes R.string.more_information and
        // number_question takes R.string.number_question_3, so these field names do not match
        // their resource names.
        target.about_event = res.getString(R.string.more_information);
        target.know_more_about_event_4 = res.getString(R.string.know_more_about_event_4);
        target.know_more_about_event_44 = res.getString(R.string.know_more_about_event_44);
        target.time_number_2 = res.getString(R.string.time_number_2);
        target.loadingError = res.getString(R.string.loadingError);
        target.no_connect = res.getString(R.string.no_connect);
        target.number_question = res.getString(R.string.number_question_3);
    }

    @Override
    public void unbind() {
        PrepareOnlineTestActivity target = this.target;
        // A second unbind call fails fast here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time_number = null;
        target.tv_error = null;
        target.btn_reload = null;
        target.tv_number_ques = null;
        target.tv_score_pass = null;
        target.layout_content = null;
        target.layout_place_holder = null;
        target.kv_practice = null;
        target.tv_top_1 = null;
        target.tv_top_2 = null;
        target.tv_top_3 = null;

        // Removing the listeners drops their references to the activity held through the captured
        // target.
        view7f0a0108.setOnClickListener(null);
        view7f0a0108 = null;
        view7f0a0152.setOnClickListener(null);
        view7f0a0152 = null;
        view7f0a00c4.setOnClickListener(null);
        view7f0a00c4 = null;
    }
}
