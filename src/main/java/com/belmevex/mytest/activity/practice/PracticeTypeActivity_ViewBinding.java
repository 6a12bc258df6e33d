/*
 * Binds PracticeTypeActivity's fields from an inflated layout. Each view is looked up by id as a
 * required view and cast to its field's type, then colors, drawables and a string are read through
 * the source view's context. Every lookup runs on the given source view, so it must already hold
 * the activity's layout.
 */
package com.belmevex.mytest.activity.practice;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import androidx.core.content.ContextCompat;
import butterknife.internal.Utils;

public class PracticeTypeActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredView fails when the id is absent from source, and the quoted field name labels
     * that error. castView then checks that the view has the expected class.
     */
    public PracticeTypeActivity_ViewBinding(PracticeTypeActivity target, View source) {
        target.relative_rv = Utils.castView(Utils.findRequiredView(source, R.id.relative_rv, "field 'relative_rv'"), R.id.relative_rv, "field 'relative_rv'", RelativeLayout.class);
        target.btn_back = Utils.castView(Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back'"), R.id.btn_back, "field 'btn_back'", ImageView.class);
        target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_top = Utils.castView(Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top'"), R.id.iv_top, "field 'iv_top'", ImageView.class);
        target.rv_topic = Utils.castView(Utils.findRequiredView(source, R.id.rv_topic, "field 'rv_topic'"), R.id.rv_topic, "field 'rv_topic'", RecyclerView.class);
        target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", RelativeLayout.class);

        // layout_section_progress is still looked up as required, so the layout must contain it
        // even though no activity field receives it.
        View view_binding = Utils.findRequiredView(source, R.id.layout_section_progress, "field 'layout_section_progress'");
        RelativeLayout layout_section_progress = Utils.castView(view_binding, R.id.layout_section_progress, "field 'layout_section_progress'", RelativeLayout.class);

        view_binding = Utils.findRequiredView(source, R.id.tv_total_ques, "field 'tv_total_ques'");
        target.tv_total_ques = Utils.castView(view_binding, R.id.tv_total_ques, "field 'tv_total_ques'", TextView.class);

        view_binding = Utils.findRequiredView(source, R.id.tv_total_correct, "field 'tv_total_correct'");
        target.tv_total_correct = Utils.castView(view_binding, R.id.tv_total_correct, "field 'tv_total_correct'", TextView.class);

        view_binding = Utils.findRequiredView(source, R.id.pb_complete, "field 'pb_complete'");
        target.pb_complete = Utils.castView(view_binding, R.id.pb_complete, "field 'pb_complete'", ProgressBar.class);

        view_binding = Utils.findRequiredView(source, R.id.tv_percent_top, "field 'tv_percent_top'");
        target.tv_percent_top = Utils.castView(view_binding, R.id.tv_percent_top, "field 'tv_percent_top'", TextView.class);

        view_binding = Utils.findRequiredView(source, R.id.view_loading_data, "field 'view_loading_data'");
        // view_loading_data is stored without a cast because its field is a plain View.
        target.view_loading_data = view_binding;

        // Like layout_section_progress, pb_loading_data must be present in the layout for binding
        // to succeed.
        view_binding = Utils.findRequiredView(source, R.id.pb_loading_data, "field 'pb_loading_data'");
        ProgressBar pb_loading_data = Utils.castView(view_binding, R.id.pb_loading_data, "field 'pb_loading_data'", ProgressBar.class);

        view_binding = Utils.findRequiredView(source, R.id.relative_top, "field 'relative_top'");
        target.relative_top = Utils.castView(view_binding, R.id.relative_top, "field 'relative_top'", RelativeLayout.class);

        view_binding = Utils.findRequiredView(source, R.id.adView, "field 'containerAdView'");
        target.containerAdView = Utils.castView(view_binding, R.id.adView, "field 'containerAdView'", LinearLayout.class);

        // Resources come from the source view's context, so they follow that context's
        // configuration, such as its theme and locale.
        Context context = source.getContext();
        android.content.res.Resources res = context.getResources();
        // colorWhite is stored as a resolved ARGB color int, not as a resource id.
        target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        ContextCompat.getColor(context, R.color.colorTextBlack);
        target.ic_background_type_grammar = ContextCompat.getDrawable(context, R.drawable.ic_background_type_grammar);
        target.ic_background_type_listen = ContextCompat.getDrawable(context, R.drawable.ic_background_type_listen);
        target.ic_background_type_read = ContextCompat.getDrawable(context, R.drawable.ic_background_type_read);
        target.ic_background_type_vocab = ContextCompat.getDrawable(context, R.drawable.ic_background_type_vocab);
        // practice_wrong becomes the label of the wrong-answer row that the activity appends in
        // onCreate.
        target.practice_wrong = res.getString(R.string.practice_wrong);
    }

    public void unbind() {
    }
}
