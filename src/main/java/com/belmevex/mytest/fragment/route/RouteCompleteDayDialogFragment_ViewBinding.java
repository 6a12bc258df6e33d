package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import annotation.Keep2;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the dialog's views, click handlers and resources into the fragment; every id here must
 * match the fragment's annotations and its layout.
 */
public class RouteCompleteDayDialogFragment_ViewBinding implements Unbinder {
    @Keep2
    public RouteCompleteDayDialogFragment_ViewBinding(RouteCompleteDayDialogFragment target, View source) {
        this.target = target;
        target.cardview = Utils.findRequiredViewAsType(source, 2131362303, "field 'cardview'", CardView.class);
        View view;
        // btn_next is both a bound field and a click target, so it is looked up once and that view
        // serves both.
        view = Utils.findRequiredView(source, 2131362112, "field 'btn_next' and method 'action'");
        target.btn_next = Utils.castView(view, 2131362112, "field 'btn_next'", CardView.class);
        view2131362112 = view;
        // Both clickable views forward to the same action method, which has to tell them apart by
        // the view it receives.
        view.setOnClickListener(new NextClickListener(target));
        target.tv_day = Utils.castView(Utils.findRequiredView(source, 2131364205, "field 'tv_day'"), 2131364205, "field 'tv_day'", TextView.class);
        target.tv_kind = Utils.castView(Utils.findRequiredView(source, 2131364296, "field 'tv_kind'"), 2131364296, "field 'tv_kind'", TextView.class);
        target.tv_result = Utils.castView(Utils.findRequiredView(source, 2131364440, "field 'tv_result'"), 2131364440, "field 'tv_result'", TextView.class);
        target.tv_day_next = Utils.castView(Utils.findRequiredView(source, 2131364219, "field 'tv_day_next'"), 2131364219, "field 'tv_day_next'", TextView.class);
        target.tv_kind_next = Utils.castView(Utils.findRequiredView(source, 2131364298, "field 'tv_kind_next'"), 2131364298, "field 'tv_kind_next'", TextView.class);
        target.tv_content_next = Utils.castView(Utils.findRequiredView(source, 2131364181, "field 'tv_content_next'"), 2131364181, "field 'tv_content_next'", TextView.class);
        target.layout_chart = Utils.castView(Utils.findRequiredView(source, 2131362945, "field 'layout_chart'"), 2131362945, "field 'layout_chart'", RelativeLayout.class);
        // This view has no field, only a click handler, so view2131362025 is the only reference
        // kept to it. It is the review link action() and onViewCreated know as btn_review.
        view = Utils.findRequiredView(source, com.belmevex.mytest.R.id.btn_review, "method 'action'");
        view2131362025 = view;
        view.setOnClickListener(new ActionClickListener(target));
        // Drawables and strings are resolved once, from the bound view's context, and are not
        // refreshed here after a configuration change.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.bg_button_green_12 = ContextCompat.getDrawable(context, 2131231288);
        target.bg_button_white_5 = ContextCompat.getDrawable(context, 2131231368);
        target.day_number = res.getString(2131952091);
        target.number_question = res.getString(2131952996);
        target.time_number = res.getString(2131953782);
        target.time_number_2 = res.getString(2131953783);
        target.practice_text = res.getString(2131953090);
        target.evaluate = res.getString(2131952257);
        target.scores_result = res.getString(2131953606);
        target.scores_result_2 = res.getString(2131953607);
        target.lesson_test = res.getString(2131952626);
        target.passed = res.getString(2131953045);
        target.not_passed = res.getString(2131952971);
    }

    private RouteCompleteDayDialogFragment target;
    public View view2131362025;
    public View view2131362112;

    /**
     * Clears the views bound into the target and detaches the click listeners kept on the views.
     */
    @Override
    public void unbind() {
        RouteCompleteDayDialogFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.cardview = null;
        target.btn_next = null;
        target.tv_day = null;
        target.tv_kind = null;
        target.tv_result = null;
        target.tv_day_next = null;
        target.tv_kind_next = null;
        target.tv_content_next = null;
        target.layout_chart = null;
        view2131362112.setOnClickListener(null);
        view2131362112 = null;
        view2131362025.setOnClickListener(null);
        view2131362025 = null;
    }
}
