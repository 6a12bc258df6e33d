/*
 * Fills an AlphabetUnitActivity's view fields and string fields from a root view and its
 * resources, using ButterKnife's Utils helpers. Each view is found by id and cast to the widget
 * type the field expects. The lookups are "required": ButterKnife throws IllegalStateException if
 * an id is absent from the tree or the view has another type, and the quoted field text names the
 * culprit in that message. The constructor searches only inside the passed view, so the layout
 * must already be inflated and attached. unbind is empty, so the activity keeps every reference
 * after unbinding.
 */
package com.belmevex.mytest.activity.beginner;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * The constructor is the only place fields are assigned. The activity's fields must be visible
 * from this package for the direct assignments to compile.
 */
public class AlphabetUnitActivity_ViewBinding implements Unbinder {
    @Keep2
    public AlphabetUnitActivity_ViewBinding(AlphabetUnitActivity alphabetUnitActivity, View view) {
        // The field is filled from R.id.bannerContainer, not from an id sharing the field's name.
        // findRequiredViewAsType does the lookup and the cast in one call.
        alphabetUnitActivity.containerAdView = Utils.findRequiredViewAsType(view, R.id.bannerContainer, "field 'containerAdView'", LinearLayout.class);
        // The remaining views use the two-step form: findRequiredView fails on a missing id, then
        // castView fails on a wrong widget type.
        View backView = Utils.findRequiredView(view, R.id.btn_back, "field 'btn_back'");
        alphabetUnitActivity.btn_back = Utils.castView(backView, R.id.btn_back, "field 'btn_back'", ImageView.class);
        // The segmented group and the two radio buttons below are bound separately, so each needs
        // its own id in the layout.
        View segmentView = Utils.findRequiredView(view, R.id.segment_charact, "field 'segment_charact'");
        alphabetUnitActivity.segment_charact = Utils.castView(segmentView, R.id.segment_charact, "field 'segment_charact'", SegmentedGroup.class);
        View hiraView = Utils.findRequiredView(view, R.id.btn_hira, "field 'btn_hira'");
        alphabetUnitActivity.btn_hira = Utils.castView(hiraView, R.id.btn_hira, "field 'btn_hira'", RadioButton.class);
        View kataView = Utils.findRequiredView(view, R.id.btn_kata, "field 'btn_kata'");
        alphabetUnitActivity.btn_kata = Utils.castView(kataView, R.id.btn_kata, "field 'btn_kata'", RadioButton.class);
        // The loading card, progress bar, loading text and percent text are bound as four
        // independent views.
        View cardLoadingView = Utils.findRequiredView(view, R.id.card_loading, "field 'card_loading'");
        alphabetUnitActivity.card_loading = Utils.castView(cardLoadingView, R.id.card_loading, "field 'card_loading'", CardView.class);
        View pbLoadingView = Utils.findRequiredView(view, R.id.pb_loading, "field 'pb_loading'");
        alphabetUnitActivity.pb_loading = Utils.castView(pbLoadingView, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        View tvLoadingView = Utils.findRequiredView(view, R.id.tv_loading, "field 'tv_loading'");
        alphabetUnitActivity.tv_loading = Utils.castView(tvLoadingView, R.id.tv_loading, "field 'tv_loading'", TextView.class);
        View tvLoadingPercentView = Utils.findRequiredView(view, R.id.tv_loading_percent, "field 'tv_loading_percent'");
        alphabetUnitActivity.tv_loading_percent = Utils.castView(tvLoadingPercentView, R.id.tv_loading_percent, "field 'tv_loading_percent'", TextView.class);
        View placeHolderView = Utils.findRequiredView(view, R.id.place_holder, "field 'place_holder'");
        alphabetUnitActivity.place_holder = Utils.castView(placeHolderView, R.id.place_holder, "field 'place_holder'", RelativeLayout.class);
        View rvUnitView = Utils.findRequiredView(view, R.id.rv_unit, "field 'rv_unit'");
        alphabetUnitActivity.rv_unit = Utils.castView(rvUnitView, R.id.rv_unit, "field 'rv_unit'", RecyclerView.class);
        // The error card and its title and content texts are bound here as well.
        View cardBccView = Utils.findRequiredView(view, R.id.card_bcc, "field 'card_bcc'");
        alphabetUnitActivity.card_bcc = Utils.castView(cardBccView, R.id.card_bcc, "field 'card_bcc'", CardView.class);
        View tvTitleErrorView = Utils.findRequiredView(view, R.id.tv_title_error, "field 'tv_title_error'");
        alphabetUnitActivity.tv_title_error = Utils.castView(tvTitleErrorView, R.id.tv_title_error, "field 'tv_title_error'", TextView.class);
        View tvContentErrorView = Utils.findRequiredView(view, R.id.tv_content_error, "field 'tv_content_error'");
        alphabetUnitActivity.tv_content_error = Utils.castView(tvContentErrorView, R.id.tv_content_error, "field 'tv_content_error'", TextView.class);
        // Strings are resolved through the root view's context, so they reflect that context's
        // configuration at binding time. They are not refreshed afterwards.
        Resources resources = view.getContext().getResources();
        alphabetUnitActivity.introduction = resources.getString(R.string.introduction);
        alphabetUnitActivity.other_err = resources.getString(R.string.other_err);
        alphabetUnitActivity.something_wrong = resources.getString(R.string.something_wrong);
        alphabetUnitActivity.connect_network = resources.getString(R.string.connect_network);
        alphabetUnitActivity.no_connection = resources.getString(R.string.no_connection);
        alphabetUnitActivity.download_complete = resources.getString(R.string.download_complete);
    }

    /**
     * Does nothing: no field is nulled, and calling it repeatedly has no effect.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
