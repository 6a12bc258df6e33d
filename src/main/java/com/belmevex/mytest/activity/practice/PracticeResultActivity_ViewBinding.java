/*
 * Fills PracticeResultActivity's view, colour, drawable and string fields from source. It also
 * keeps its own references to the views it attaches click listeners to. All four listener classes
 * used here forward the click, unchanged, to target.action, so it is the view passed on, not the
 * listener class, that decides what happens. If a required view is missing or has the wrong type,
 * construction fails partway. The views bound before the failure stay set, and none of the
 * listeners that come later are attached.
 */
package com.belmevex.mytest.activity.practice;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

/**
 * Binds the result screen's views, colours, drawables and strings to PracticeResultActivity. Five
 * views get click listeners, and all of them call target.action(view), so action must tell them
 * apart by the view it receives.
 */
public class PracticeResultActivity_ViewBinding implements Unbinder {
    /**
     * The same View object as target.btn_continue, kept without the TextView cast. It is assigned
     * once in the constructor.
     */
    public final View continueButton;

    public final View otherTypesButton;

    /**
     * The close and back views have no field in the activity; these references are the only ones
     * kept.
     */
    public final View closeButton;
    public final View backButton;
    /** The answers button (id R.id.result_online_test_view), which action opens PracticeAnswerActivity from. */
    public final View answerButton;

    @UiThread
    public PracticeResultActivity_ViewBinding(PracticeResultActivity target, View source) {
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.viewpager_ads_inHouse = Utils.castView(
                Utils.findRequiredView(source, R.id.viewpager_ads_inHouse, "field 'viewpager_ads_inHouse'"),
                R.id.viewpager_ads_inHouse, "field 'viewpager_ads_inHouse'", ViewPager.class);
        target.tv_percent = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_percent, "field 'tv_percent'"),
                R.id.tv_percent, "field 'tv_percent'", TextView.class);
        target.view_percent = Utils.castView(
                Utils.findRequiredView(source, R.id.view_percent, "field 'view_percent'"),
                R.id.view_percent, "field 'view_percent'", LinearLayoutCompat.class);
        target.view_percent_ratio = Utils.castView(
                Utils.findRequiredView(source, R.id.view_percent_ratio, "field 'view_percent_ratio'"),
                R.id.view_percent_ratio, "field 'view_percent_ratio'", LinearLayoutCompat.class);
        target.tv_percent_ratio = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_percent_ratio, "field 'tv_percent_ratio'"),
                R.id.tv_percent_ratio, "field 'tv_percent_ratio'", TextView.class);
        // The description names both the field and the method, so a missing view reports both uses
        // in the error message.
        View view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'action'");
        target.btn_continue = Utils.castView(view, R.id.btn_continue,
                "field 'btn_continue'", TextView.class);
        continueButton = view;
        // This listener is set before the rest of the views are looked up, so the button responds
        // even if a later lookup throws.
        view.setOnClickListener(new ContinueClickListener(target));
        target.pb_update_data = Utils.castView(
                Utils.findRequiredView(source, R.id.pb_update_data, "field 'pb_update_data'"),
                R.id.pb_update_data, "field 'pb_update_data'", ProgressBar.class);
        target.cv_chart = Utils.castView(
                Utils.findRequiredView(source, R.id.cv_chart, "field 'cv_chart'"),
                R.id.cv_chart, "field 'cv_chart'", CardView.class);
        target.viewChart = Utils.castView(
                Utils.findRequiredView(source, R.id.viewChart, "field 'viewChart'"),
                R.id.viewChart, "field 'viewChart'", LinearLayoutCompat.class);
        target.rv_question = Utils.castView(
                Utils.findRequiredView(source, R.id.rv_question, "field 'rv_question'"),
                R.id.rv_question, "field 'rv_question'", RecyclerView.class);
        target.nested_scrollView = Utils.castView(
                Utils.findRequiredView(source, R.id.nested_scrollView, "field 'nested_scrollView'"),
                R.id.nested_scrollView, "field 'nested_scrollView'", NestedScrollView.class);
        target.card_answer = Utils.castView(
                Utils.findRequiredView(source, R.id.card_answer, "field 'card_answer'"),
                R.id.card_answer, "field 'card_answer'", CardView.class);
        target.card_continue = Utils.castView(
                Utils.findRequiredView(source, R.id.card_continue, "field 'card_continue'"),
                R.id.card_continue, "field 'card_continue'", CardView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_practice_other_types,
                "field 'tv_practice_other_types' and method 'action'");
        target.tv_practice_other_types = Utils.castView(view1, R.id.tv_practice_other_types,
                "field 'tv_practice_other_types'", TextView.class);
        otherTypesButton = view1;
        view1.setOnClickListener(new OtherTypesClickListener(target));
        target.layout_rating = Utils.castView(
                Utils.findRequiredView(source, R.id.layout_rating, "field 'layout_rating'"),
                R.id.layout_rating, "field 'layout_rating'", LinearLayout.class);
        target.linear_time_practice = Utils.castView(
                Utils.findRequiredView(source, R.id.linear_time_practice, "field 'linear_time_practice'"),
                R.id.linear_time_practice, "field 'linear_time_practice'", RelativeLayout.class);
        target.tv_time_practice = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_time_practice, "field 'tv_time_practice'"),
                R.id.tv_time_practice, "field 'tv_time_practice'", TextView.class);
        target.linear_bottom = Utils.castView(
                Utils.findRequiredView(source, R.id.linear_bottom, "field 'linear_bottom'"),
                R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
        target.containerAdView = Utils.castView(
                Utils.findRequiredView(source, R.id.containerAdView, "field 'containerAdView'"),
                R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);
        target.relative_parent = Utils.castView(
                Utils.findRequiredView(source, R.id.relative_parent, "field 'relative_parent'"),
                R.id.relative_parent, "field 'relative_parent'", RelativeLayout.class);

        // These three views are looked up only for their listeners; the activity gets no field for
        // them.
        closeButton = Utils.findRequiredView(source, R.id.btn_close, "method 'action'");
        closeButton.setOnClickListener(new CloseClickListener(target));
        backButton = Utils.findRequiredView(source, R.id.btn_back, "method 'action'");
        backButton.setOnClickListener(new BackClickListener(target));
        answerButton = Utils.findRequiredView(source, R.id.result_online_test_view, "method 'action'");
        // The answers view reuses CloseClickListener. This makes no difference to behaviour,
        // because every listener passes the clicked view on to action.
        answerButton.setOnClickListener(new CloseClickListener(target));

        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorBackground = ContextCompat.getColor(context, R.color.color_background);
        // Several field names differ from the resource they hold, such as colorContentRating from
        // color_line_2 and, below, img_background_practice from roadmap_background. Search by the
        // resource id, not the field name.
        target.colorContentRating = ContextCompat.getColor(context, R.color.color_line_2);
        target.colorBlack = ContextCompat.getColor(context, R.color.color_black);
        target.colorWhite = ContextCompat.getColor(context, R.color.color_button_white);
        target.colorGray = ContextCompat.getColor(context, R.color.color_gray);
        target.colorRed_4 = ContextCompat.getColor(context, R.color.color_red_4);
        target.colorPrimary = ContextCompat.getColor(context, R.color.color_primary);

        target.curved_progress_bar_red = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_red);
        target.curved_progress_bar_yellow = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_yellow);
        target.curved_progress_bar_green = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_green);
        target.bg_button_white_10 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_10);
        target.img_background_practice = ContextCompat.getDrawable(context, R.drawable.roadmap_background);

        // Strings come from the source view's resources, so they follow the locale in use when the
        // binding is built.
        target.next_road_map_day = res.getString(R.string.next_road_map_day);
        target.resume = res.getString(R.string.resume);
        target.back_to_roadmap = res.getString(R.string.back_to_roadmap);
        target.get_your_update_roadmap = res.getString(R.string.get_your_update_roadmap);
        target.test_2 = res.getString(R.string.test_2);
    }

    @Override
    public void unbind() {

    }
}
