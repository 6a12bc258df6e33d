/*
 * Fills a CompleteAlphabetActivity's view fields and its three progress drawables from a root
 * view, using ButterKnife's Utils helpers. Each view id is looked up inside the passed view and
 * cast to the field's widget type. A missing id or wrong type throws IllegalStateException, whose
 * message includes the quoted field text. Drawables come from the view's context through
 * ContextCompat. unbind clears nothing.
 */
package com.belmevex.mytest.activity.beginner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class CompleteAlphabetActivity_ViewBinding implements Unbinder {
    @Keep2
    public CompleteAlphabetActivity_ViewBinding(CompleteAlphabetActivity completeAlphabetActivity, View view) {
        // The ad container is looked up by R.id.bannerContainer, so the result layout must contain
        // that id.
        completeAlphabetActivity.containerAdView = Utils.findRequiredViewAsType(view, R.id.bannerContainer, "field 'containerAdView'", LinearLayout.class);
        // The result image, title, type, result and percent texts and the progress bar are bound
        // one after another. Any one that is missing aborts the binding.
        View ivResultView = Utils.findRequiredView(view, R.id.iv_result, "field 'iv_result'");
        completeAlphabetActivity.iv_result = Utils.castView(ivResultView, R.id.iv_result, "field 'iv_result'", ImageView.class);
        View tvTitleView = Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'");
        completeAlphabetActivity.tv_title = Utils.castView(tvTitleView, R.id.tv_title, "field 'tv_title'", TextView.class);
        View tvTypeView = Utils.findRequiredView(view, R.id.tv_type, "field 'tv_type'");
        completeAlphabetActivity.tv_type = Utils.castView(tvTypeView, R.id.tv_type, "field 'tv_type'", TextView.class);
        View tvResultView = Utils.findRequiredView(view, R.id.tv_result, "field 'tv_result'");
        completeAlphabetActivity.tv_result = Utils.castView(tvResultView, R.id.tv_result, "field 'tv_result'", TextView.class);
        View tvPercentView = Utils.findRequiredView(view, R.id.tv_percent, "field 'tv_percent'");
        completeAlphabetActivity.tv_percent = Utils.castView(tvPercentView, R.id.tv_percent, "field 'tv_percent'", TextView.class);
        View pbResultView = Utils.findRequiredView(view, R.id.pb_result, "field 'pb_result'");
        completeAlphabetActivity.pb_result = Utils.castView(pbResultView, R.id.pb_result, "field 'pb_result'", ProgressBar.class);
        // The continue card and back button are bound here; onCreate later attaches their click
        // listeners.
        View cardContinueView = Utils.findRequiredView(view, R.id.card_continue, "field 'card_continue'");
        completeAlphabetActivity.card_continue = Utils.castView(cardContinueView, R.id.card_continue, "field 'card_continue'", CardView.class);
        View backView = Utils.findRequiredView(view, R.id.btn_back, "field 'btn_back'");
        completeAlphabetActivity.btn_back = Utils.castView(backView, R.id.btn_back, "field 'btn_back'", ImageView.class);
        // line_content is the view whose bottom margin setBannerHeight changes.
        View lineContentView = Utils.findRequiredView(view, R.id.line_content, "field 'line_content'");
        completeAlphabetActivity.line_content = Utils.castView(lineContentView, R.id.line_content, "field 'line_content'", LinearLayout.class);
        // The three colored drawables are loaded through ContextCompat, which resolves them for
        // the running platform level. onCreate picks one of them from the score band.
        Context context = view.getContext();
        completeAlphabetActivity.curved_progress_bar_green = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_green);
        completeAlphabetActivity.curved_progress_bar_red = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_red);
        completeAlphabetActivity.curved_progress_bar_yellow = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_yellow);
    }

    /**
     * Empty: no field is nulled and no drawable is released.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
    }
}
