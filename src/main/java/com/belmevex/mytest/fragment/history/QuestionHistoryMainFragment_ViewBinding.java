/*
 * Wires a QuestionHistoryMainFragment to the views inside its layout, using Butter Knife's lookup
 * helpers: the constructor finds each view by id under source, checks its type and assigns it to a
 * fragment field. Six views (settings icon, settings background, submit, explain, back and report)
 * also get a debounced click listener that forwards to the fragment's action method. The binding
 * keeps those six views in its own fields so that unbind, called after the constructor, can detach
 * their listeners. A missing id or a view of the wrong type makes construction fail instead of
 * leaving a field null.
 */
package com.belmevex.mytest.fragment.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.android.material.appbar.AppBarLayout;

public class QuestionHistoryMainFragment_ViewBinding implements Unbinder {

    /**
     * The fragment parameter is final because every anonymous listener captures it; source is the
     * root view searched, and its context is used once at the end.
     */
    public QuestionHistoryMainFragment_ViewBinding(final QuestionHistoryMainFragment fragment, View source) {
        // findRequiredView throws when the id is absent under source, and castView throws when the
        // view is not a FrameLayout; the quoted description appears in those error messages.
        fragment.layout_evaluate = Utils.castView(Utils.findRequiredView(source, R.id.layout_evaluate, "field 'layout_evaluate'"), R.id.layout_evaluate, "field 'layout_evaluate'", FrameLayout.class);
        fragment.app_bar = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'app_bar'"), R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        // Looked up and type-checked only; the result is not kept
        Utils.castView(Utils.findRequiredView(source, R.id.tool_bar, "field 'tool_bar'"), R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        Utils.castView(Utils.findRequiredView(source, R.id.layout_content_body, "field 'layout_content_body'"), R.id.layout_content_body, "field 'layout_content_body'", RelativeLayout.class);

        View iv_setting;
        // The description names both the field and method 'action' because this view gets both;
        // its view is kept in this binding, but no fragment field receives it.
        iv_setting = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'action'");
        Utils.castView(iv_setting, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        this.ivSetting = iv_setting;
        // DebouncingOnClickListener drops clicks on any such listener until a task it posts to the
        // main thread re-enables them, so a rapid double tap reaches action once.
        iv_setting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View view){
                // All six listeners call the same action method with only the clicked view, so
                // that view is what tells the sources apart.
                fragment.action(view);
            }
        });
        View bg_setting;
        bg_setting = Utils.findRequiredView(source, R.id.bg_setting, "field 'bg_setting' and method 'action'");
        // Assigned as a plain View with no cast, so any view type under this id is accepted.
        fragment.bg_setting = bg_setting;
        this.bgSetting = bg_setting;
        bg_setting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View view){
                fragment.action(view);
            }
        });
        fragment.layout_setting = Utils.castView(Utils.findRequiredView(source, R.id.layout_setting, "field 'layout_setting'"), R.id.layout_setting, "field 'layout_setting'", CardView.class);
        fragment.sp_size = Utils.castView(Utils.findRequiredView(source, R.id.sp_size, "field 'sp_size'"), R.id.sp_size, "field 'sp_size'", CustomSpinner.class);
        fragment.pb_progress = Utils.castView(Utils.findRequiredView(source, R.id.pb_progress, "field 'pb_progress'"), R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
        fragment.tv_question = Utils.castView(Utils.findRequiredView(source, R.id.tv_question, "field 'tv_question'"), R.id.tv_question, "field 'tv_question'", TextView.class);
        View btn_submit;
        btn_submit = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'action'");
        fragment.btn_submit = Utils.castView(btn_submit, R.id.btn_submit, "field 'btn_submit'", TextView.class);
        this.btnSubmit = btn_submit;
        btn_submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View view){
                fragment.action(view);
            }
        });
        View btn_explain;
        btn_explain = Utils.findRequiredView(source, R.id.btn_explain, "field 'btn_explain' and method 'action'");
        fragment.btn_explain = Utils.castView(btn_explain, R.id.btn_explain, "field 'btn_explain'", TextView.class);
        this.btnExplain = btn_explain;
        btn_explain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View view){
                fragment.action(view);
            }
        });
        fragment.view_pager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'", Custom2ViewPager.class);
        Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
        fragment.tv_history = Utils.castView(Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history'"), R.id.tv_history, "field 'tv_history'", TextView.class);
        View btn_back;
        // Back and report are bound only for clicks: no fragment field receives them, and the
        // description names only the method.
        btn_back = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
        this.btnBack = btn_back;
        btn_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View view){
                fragment.action(view);
            }
        });
        View btn_report;
        btn_report = Utils.findRequiredView(source, R.id.btn_report, "method 'action'");
        this.btnReport = btn_report;
        btn_report.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View view){
                fragment.action(view);
            }
        });
        ContextCompat.getColor(source.getContext(), R.color.colorGreen_5);
    }

    @Override
    public void unbind() {
        // Clearing each listener stops the views from holding the anonymous classes, which hold
        // the fragment; a second call to unbind would throw NullPointerException because the
        // fields are already null.
        ivSetting.setOnClickListener(null);
        ivSetting = null;
        bgSetting.setOnClickListener(null);
        bgSetting = null;
        btnSubmit.setOnClickListener(null);
        btnSubmit = null;
        btnExplain.setOnClickListener(null);
        btnExplain = null;
        btnBack.setOnClickListener(null);
        btnBack = null;
        btnReport.setOnClickListener(null);
        btnReport = null;
    }

    /**
     * These six fields exist so unbind can reach the clicked views; each is set once in the
     * constructor.
     */
    public View ivSetting;

    public View bgSetting;

    public View btnSubmit;

    public View btnExplain;

    public View btnBack;

    public View btnReport;
}
