/*
 * Fills ResultSkillTestActivity's fields from an inflated view tree. Each view is looked up by its
 * resource id and cast to the field's type. Unlike the prepare-screen binding, it reads no string
 * resources. unbind does nothing, so the fields keep their references.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import annotations.Keep2;

public class ResultSkillTestActivity_ViewBinding implements Unbinder {
    @Keep2
    public ResultSkillTestActivity_ViewBinding(ResultSkillTestActivity target, View source) {
        // The back button uses the combined find-and-cast helper; the rest use findRequiredView
        // followed by castView. Both throw when the id is missing or the view has another class.
        target.btn_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
        target.card_answer = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.card_answer, "field 'card_answer'"), R.id.card_answer, "field 'card_answer'", CardView.class);
        target.tv_practice_other_types = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_practice_other_types, "field 'tv_practice_other_types'"), R.id.tv_practice_other_types, "field 'tv_practice_other_types'", TextView.class);
        target.tv_time_practice = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_time_practice, "field 'tv_time_practice'"), R.id.tv_time_practice, "field 'tv_time_practice'", TextView.class);
        target.tv_result = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_result, "field 'tv_result'"), R.id.tv_result, "field 'tv_result'", TextView.class);
        target.tv_percent = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_percent, "field 'tv_percent'"), R.id.tv_percent, "field 'tv_percent'", TextView.class);
        // The percent view is bound as LinearLayoutCompat, so the layout must declare that class
        // or a subclass of it.
        target.view_percent = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.view_percent, "field 'view_percent'"), R.id.view_percent, "field 'view_percent'", LinearLayoutCompat.class);
        target.cv_chart = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.cv_chart, "field 'cv_chart'"), R.id.cv_chart, "field 'cv_chart'", CardView.class);
        target.viewChart = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.viewChart, "field 'viewChart'"), R.id.viewChart, "field 'viewChart'", LinearLayoutCompat.class);
        // The question list is bound as a RecyclerView; the activity sets its adapter and layout.
        target.rv_question = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.rv_question, "field 'rv_question'"), R.id.rv_question, "field 'rv_question'", RecyclerView.class);
        // The ad container and the content layout are bound here as they are on the prepare
        // screen, where setBannerHeight sets the content's bottom margin.
        target.containerAdView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.containerAdView, "field 'containerAdView'"), R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);
        target.relative_content = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.relative_content, "field 'relative_content'"), R.id.relative_content, "field 'relative_content'", RelativeLayout.class);
    }

    /**
     * Releases nothing; the bound views stay referenced by the activity.
     */
    @Override
    public void unbind() {
    }
}
