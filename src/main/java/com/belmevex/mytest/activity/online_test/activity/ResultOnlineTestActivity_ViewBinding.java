/*
 * Wires a ResultOnlineTestActivity to its inflated layout. Each required view under the source is
 * looked up, cast to its widget type and stored in the activity's field, and an absent or mistyped
 * view stops construction with an IllegalStateException from Utils. Four views, the reload button,
 * back button, answer card and card_chung_chi, each receive a listener that passes clicks to the
 * activity's action method, and the binding keeps them in fields. The progress drawables and the
 * result strings are then copied into the activity, so ResultScoreRunnable can read them without
 * further resource calls.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

import androidx.core.content.ContextCompat;
import butterknife.internal.Utils;

@SuppressWarnings("all")
public class ResultOnlineTestActivity_ViewBinding implements Unbinder {
    /**
     * Each of these four fields holds a view whose click listener this constructor installs:
     * card_chung_chi, btn_reload, btn_back and card_answer, in that order.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public View certView;
    @SuppressWarnings("FieldCanBeLocal")
    public View reloadView;
    @SuppressWarnings("FieldCanBeLocal")
    public View backView;
    @SuppressWarnings("FieldCanBeLocal")
    public View answerView;

    public ResultOnlineTestActivity_ViewBinding(ResultOnlineTestActivity target, View source) {
        target.tv_result = Utils.castView(Utils.findRequiredView(source, R.id.tv_result, "field 'tv_result'"), R.id.tv_result, "field 'tv_result'", TextView.class);
        target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_type = Utils.castView(Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_bottom = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom, "field 'tv_bottom'"), R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
        target.tv_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
        // The reload button is cast into btn_reload and wired for clicks from a single lookup, so
        // both uses share the same View.
        View reload = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
        target.btn_reload = Utils.castView(reload, R.id.btn_reload, "field 'btn_reload'", TextView.class);
        this.reloadView = reload;
        reload.setOnClickListener(new ResultReloadClickListener(target));
        // layout_content must be a RelativeLayout, because the activity declares it so and
        // castView checks the type before the assignment.
        target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
        Utils.castView(Utils.findRequiredView(source, R.id.layout_place_holder, "field 'layout_place_holder'"), R.id.layout_place_holder, "field 'layout_place_holder'", RelativeLayout.class);
        target.kv_practice = Utils.castView(Utils.findRequiredView(source, R.id.kv_practice, "field 'kv_practice'"), R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
        target.pb_result = Utils.castView(Utils.findRequiredView(source, R.id.pb_result, "field 'pb_result'"), R.id.pb_result, "field 'pb_result'", ProgressBar.class);
        target.tv_percent = Utils.castView(Utils.findRequiredView(source, R.id.tv_percent, "field 'tv_percent'"), R.id.tv_percent, "field 'tv_percent'", TextView.class);
        // Views bound only for clicks are not cast, since a listener needs nothing more than a
        // View.
        this.backView = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
        this.backView.setOnClickListener(new ResultBackClickListener(target));
        this.answerView = Utils.findRequiredView(source, R.id.card_answer, "method 'action'");
        this.answerView.setOnClickListener(new ResultAnswerClickListener(target));
        this.certView = Utils.findRequiredView(source, R.id.card_chung_chi, "method 'action'");
        this.certView.setOnClickListener(new ResultCertClickListener(target));
        // Drawables are loaded through ContextCompat with the context and strings through its
        // Resources, both from the source view's context.
        Context context = source.getContext();
        Resources resources = context.getResources();
        // These three drawables back the green, yellow and red states that ResultScoreRunnable
        // sets on pb_result according to the percentage.
        target.curved_progress_bar_red = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_red);
        target.curved_progress_bar_yellow = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_yellow);
        target.curved_progress_bar_green = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_green);
        // result is later used as a format string that takes the earned total and then the maximum
        // score.
        target.result = resources.getString(R.string.result);
        resources.getString(R.string.time_number_2);
        target.loadingError = resources.getString(R.string.loadingError);
        target.no_connect = resources.getString(R.string.no_connect);
        resources.getString(R.string.score_pass);
        // Nine texts, three per tier, read by setTopTexts; tier 2 has no set of its own and reuses
        // the _3_ set.
        target.result_top_1_1 = resources.getString(R.string.result_top_1_1);
        target.result_top_1_2 = resources.getString(R.string.result_top_1_2);
        target.result_top_1_3 = resources.getString(R.string.result_top_1_3);
        target.result_top_3_1 = resources.getString(R.string.result_top_3_1);
        target.result_top_3_2 = resources.getString(R.string.result_top_3_2);
        target.result_top_3_3 = resources.getString(R.string.result_top_3_3);
        target.result_top_0_1 = resources.getString(R.string.result_top_0_1);
        target.result_top_0_2 = resources.getString(R.string.result_top_0_2);
        target.result_top_0_3 = resources.getString(R.string.result_top_0_3);
    }

    @Override
    public void unbind() {
    }
}
