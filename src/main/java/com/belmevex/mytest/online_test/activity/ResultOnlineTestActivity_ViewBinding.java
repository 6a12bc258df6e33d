/*
 * Connects a ResultOnlineTestActivity to its layout. It looks up eleven required views into the
 * activity's fields, and it routes clicks on btn_reload, btn_back, card_answer and card_chung_chi
 * to the activity's action method. It also loads three progress-bar drawables and fourteen strings
 * into fields. The activity's loading, placeholder and result code reads those fields, so binding
 * must finish before getData runs; the activity's onCreate ensures this by binding right after
 * setContentView. unbind releases the view fields and listeners once, while the drawables and
 * strings stay assigned.
 */
package com.belmevex.mytest.online_test.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class ResultOnlineTestActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which relies on that null to reject a second call.
     */
    private ResultOnlineTestActivity target;

    /**
     * The four view fields keep card_answer, btn_reload, btn_back and card_chung_chi, and exist
     * only so unbind can clear their listeners.
     */
    private View view7f0a013a;

    private View view7f0a0108;

    private View view7f0a00c4;

    private View view7f0a013e;

    public ResultOnlineTestActivity_ViewBinding(ResultOnlineTestActivity target) {
        // Uses the decor view as the search root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ResultOnlineTestActivity_ViewBinding(final ResultOnlineTestActivity target, View source) {
        this.target = target;

        View view;
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
        // btn_reload is found once and cast to TextView for the field, and that same view gets the
        // click listener; if the view is not a TextView, the cast reports an error naming the
        // field.
        view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
        target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
        view7f0a0108 = view;
        // The debouncing listener suppresses rapid repeat clicks before calling action(v), which
        // switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
        target.layout_place_holder = Utils.findRequiredViewAsType(source, R.id.layout_place_holder, "field 'layout_place_holder'", RelativeLayout.class);
        target.kv_practice = Utils.findRequiredViewAsType(source, R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
        target.pb_result = Utils.findRequiredViewAsType(source, R.id.pb_result, "field 'pb_result'", ProgressBar.class);
        target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
        // btn_back, card_answer and card_chung_chi have no fields on the activity and are bound
        // for clicks only.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
        view7f0a00c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_answer, "method 'action'");
        view7f0a013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_chung_chi, "method 'action'");
        view7f0a013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.action(v);
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat resolves each drawable against the view's context; these are the red,
        // yellow and green bars that onPost chooses between by percentage.
        target.curved_progress_bar_red = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_red);
        target.curved_progress_bar_yellow = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_yellow);
        target.curved_progress_bar_green = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_green);
        // Strings are resolved once at bind time, so the activity formats and shows them without
        // resource lookups of its own.
        target.result = res.getString(R.string.result);
        target.time_number_2 = res.getString(R.string.time_number_2);
        target.loadingError = res.getString(R.string.loadingError);
        target.no_connect = res.getString(R.string.no_connect);
        target.score_pass = res.getString(R.string.score_pass);
        target.result_top_1_1 = res.getString(R.string.result_top_1_1);
        target.result_top_1_2 = res.getString(R.string.result_top_1_2);
        target.result_top_1_3 = res.getString(R.string.result_top_1_3);
        target.result_top_3_1 = res.getString(R.string.result_top_3_1);
        target.result_top_3_2 = res.getString(R.string.result_top_3_2);
        target.result_top_3_3 = res.getString(R.string.result_top_3_3);
        target.result_top_0_1 = res.getString(R.string.result_top_0_1);
        target.result_top_0_2 = res.getString(R.string.result_top_0_2);
        target.result_top_0_3 = res.getString(R.string.result_top_0_3);
    }

    @Override
    public void unbind() {
        ResultOnlineTestActivity target = this.target;
        // Fails if this binding was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_result = null;
        target.tv_title = null;
        target.tv_type = null;
        target.tv_bottom = null;
        target.tv_error = null;
        target.btn_reload = null;
        target.layout_content = null;
        target.layout_place_holder = null;
        target.kv_practice = null;
        target.pb_result = null;
        target.tv_percent = null;

        // Detaching the listeners releases each anonymous listener's hold on the activity through
        // the captured target.
        view7f0a0108.setOnClickListener(null);
        view7f0a0108 = null;
        view7f0a00c4.setOnClickListener(null);
        view7f0a00c4 = null;
        view7f0a013a.setOnClickListener(null);
        view7f0a013a = null;
        view7f0a013e.setOnClickListener(null);
        view7f0a013e = null;
    }
}
