/*
 * Wires the online test screen's views into TestOnlineFragment: the constructor finds each
 * required view by id, checks its class, stores most of them in the fragment's fields and attaches
 * a forwarding listener to seven clickable ones, then copies several strings into the fragment.
 * Every listener set here ends in the fragment's action(View), so that method has to tell the
 * buttons apart by the view it receives. The seven clickable views are also kept in this object so
 * that unbind, which depends on the constructor having run, can detach their listeners.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.android.material.appbar.AppBarLayout;

import resources.ResourceUtils;

public class TestOnlineFragment_ViewBinding implements Unbinder {
    /**
     * Each of these holds a view that got a listener here; unbind needs them because the fragment
     * has no field for the settings icon, back or report views.
     */
    public View settingIcon;
    public View settingBackground;
    public View submitButton;
    public View explainButton;
    public View pauseButton;
    public View backButton;
    public View reportButton;

    /**
     * Needs the fragment's inflated root; the first lookup that finds no view with an id, or a
     * view of another class, throws, leaving the fragment's fields filled only up to that point.
     */
    public TestOnlineFragment_ViewBinding(TestOnlineFragment fragment, View view) {
        fragment.layout_evaluate = Utils.castView(Utils.findRequiredView(view, R.id.layout_evaluate, "field 'layout_evaluate'"), R.id.layout_evaluate, "field 'layout_evaluate'", FrameLayout.class);
        fragment.app_bar = Utils.castView(Utils.findRequiredView(view, R.id.app_bar, "field 'app_bar'"), R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        // Views without a field on the fragment are still looked up, so a missing view fails here
        Utils.castView(Utils.findRequiredView(view, R.id.tool_bar, "field 'tool_bar'"), R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        Utils.castView(Utils.findRequiredView(view, R.id.layout_content_body, "field 'layout_content_body'"), R.id.layout_content_body, "field 'layout_content_body'", RelativeLayout.class);
        // The icon is cast only to check that it is an ImageView; the cast result is dropped and
        // the view itself is kept for its listener.
        View target = Utils.findRequiredView(view, R.id.iv_setting, "field 'iv_setting' and method 'action'");
        Utils.castView(target, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        this.settingIcon = target;
        target.setOnClickListener(new ActionClickListener(fragment));
        // bg_setting gets no cast, so any View class is accepted for it.
        target = Utils.findRequiredView(view, R.id.bg_setting, "field 'bg_setting' and method 'action'");
        fragment.bg_setting = target;
        this.settingBackground = target;
        target.setOnClickListener(new SettingBackgroundClickListener(fragment));
        fragment.layout_setting = Utils.castView(Utils.findRequiredView(view, R.id.layout_setting, "field 'layout_setting'"), R.id.layout_setting, "field 'layout_setting'", CardView.class);
        fragment.sp_size = Utils.castView(Utils.findRequiredView(view, R.id.sp_size, "field 'sp_size'"), R.id.sp_size, "field 'sp_size'", CustomSpinner.class);
        fragment.pb_progress = Utils.castView(Utils.findRequiredView(view, R.id.pb_progress, "field 'pb_progress'"), R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
        fragment.tv_question = Utils.castView(Utils.findRequiredView(view, R.id.tv_question, "field 'tv_question'"), R.id.tv_question, "field 'tv_question'", TextView.class);
        // The same find, cast, store, keep and listen order repeats for submit, explain and pause;
        // the fragment field and this binding hold the same view object.
        target = Utils.findRequiredView(view, R.id.btn_submit, "field 'btn_submit' and method 'action'");
        fragment.btn_submit = Utils.castView(target, R.id.btn_submit, "field 'btn_submit'", TextView.class);
        this.submitButton = target;
        target.setOnClickListener(new SubmitClickListener(fragment));
        target = Utils.findRequiredView(view, R.id.btn_explain, "field 'btn_explain' and method 'action'");
        fragment.btn_explain = Utils.castView(target, R.id.btn_explain, "field 'btn_explain'", TextView.class);
        this.explainButton = target;
        target.setOnClickListener(new ExplainClickListener(fragment));
        target = Utils.findRequiredView(view, R.id.iv_pause, "field 'iv_pause' and method 'action'");
        fragment.iv_pause = Utils.castView(target, R.id.iv_pause, "field 'iv_pause'", ImageView.class);
        this.pauseButton = target;
        target.setOnClickListener(new PauseClickListener(fragment));
        fragment.view_pager = Utils.castView(Utils.findRequiredView(view, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'", Custom2ViewPager.class);
        fragment.tv_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
        fragment.tv_history = Utils.castView(Utils.findRequiredView(view, R.id.tv_history, "field 'tv_history'"), R.id.tv_history, "field 'tv_history'", TextView.class);
        // Back and report are found but never cast or stored on the fragment, so only their
        // presence is checked, and the failure message names only the method.
        target = Utils.findRequiredView(view, R.id.btn_back, "method 'action'");
        this.backButton = target;
        target.setOnClickListener(new BackClickListener(fragment));
        target = Utils.findRequiredView(view, R.id.btn_report, "method 'action'");
        this.reportButton = target;
        target.setOnClickListener(new ReportClickListener(fragment));
        // Colours and drawables are read through ResourceUtils with the context, and strings
        // directly through Resources.
        Context context = view.getContext();
        Resources res = context.getResources();
        // Resources without a field on the fragment are still looked up
        ResourceUtils.getColor(context, R.color.colorGreen_5);
        ResourceUtils.getDrawable(context, R.drawable.bg_button_white_10);
        ResourceUtils.getDrawable(context, R.drawable.ic_play);
        ResourceUtils.getDrawable(context, R.drawable.ic_pause);
        res.getString(R.string.loadingError);
        res.getString(R.string.no_connect);
        // The fragment receives these five strings as they resolve at bind time; a later change in
        // resources does not reach its fields.
        fragment.question_number = res.getString(R.string.question_number);
        res.getString(R.string.language);
        res.getString(R.string.explain);
        res.getString(R.string.question);
        res.getString(R.string.correct_answer);
        fragment.submit = res.getString(R.string.submit);
        fragment.want_continue = res.getString(R.string.want_continue);
        fragment.end_of_pause = res.getString(R.string.end_of_pause);
        fragment.resume = res.getString(R.string.resume);
    }

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        // Each check allows for a public field that was set to null from outside; a second unbind
        // just sets null listeners again. The fragment's fields are left as they are.
        if (settingIcon != null) settingIcon.setOnClickListener(null);
        if (settingBackground != null) settingBackground.setOnClickListener(null);
        if (submitButton != null) submitButton.setOnClickListener(null);
        if (explainButton != null) explainButton.setOnClickListener(null);
        if (pauseButton != null) pauseButton.setOnClickListener(null);
        if (backButton != null) backButton.setOnClickListener(null);
        if (reportButton != null) reportButton.setOnClickListener(null);
    }
}
