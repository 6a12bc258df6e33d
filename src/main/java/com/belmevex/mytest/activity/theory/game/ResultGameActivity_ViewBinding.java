/*
 * Looks up ResultGameActivity's thirteen views by id, together with its result_text string, and
 * clears the views again on unbind. The constructor needs the root view containing every id; a
 * missing id or wrong class throws there.
 */
package com.belmevex.mytest.activity.theory.game;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class ResultGameActivity_ViewBinding implements Unbinder {
    /** The bound target, cleared by unbind. */
    private ResultGameActivity boundTarget;

    @Keep2
    public ResultGameActivity_ViewBinding(ResultGameActivity resultGameActivity, View view) {
        // Stored before the lookups. If one throws, no Unbinder is returned, and fields assigned
        // so far are left set.
        this.boundTarget = resultGameActivity;
    	// findRequiredViewAsType combines the lookup and cast that the other fields do with
    	// castView(findRequiredView(...)).
    	resultGameActivity.btn_back = Utils.findRequiredViewAsType(view, R.id.btn_back, "field 'btn_back'", AppCompatImageView.class);
    	resultGameActivity.iv_result = Utils.castView(Utils.findRequiredView(view, R.id.iv_result, "field 'iv_result'"), R.id.iv_result, "field 'iv_result'", AppCompatImageView.class);
    	resultGameActivity.tv_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    	resultGameActivity.tv_type = Utils.castView(Utils.findRequiredView(view, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
    	resultGameActivity.tv_result = Utils.castView(Utils.findRequiredView(view, R.id.tv_result, "field 'tv_result'"), R.id.tv_result, "field 'tv_result'", TextView.class);
    	resultGameActivity.layout_title = Utils.castView(Utils.findRequiredView(view, R.id.layout_title, "field 'layout_title'"), R.id.layout_title, "field 'layout_title'", CardView.class);
    	resultGameActivity.tv_topic = Utils.castView(Utils.findRequiredView(view, R.id.tv_topic, "field 'tv_topic'"), R.id.tv_topic, "field 'tv_topic'", TextView.class);
    	resultGameActivity.tv_percent = Utils.castView(Utils.findRequiredView(view, R.id.tv_percent, "field 'tv_percent'"), R.id.tv_percent, "field 'tv_percent'", TextView.class);
    	resultGameActivity.layout_pb = Utils.castView(Utils.findRequiredView(view, R.id.layout_pb, "field 'layout_pb'"), R.id.layout_pb, "field 'layout_pb'", FrameLayout.class);
    	resultGameActivity.pb_result = Utils.castView(Utils.findRequiredView(view, R.id.pb_result, "field 'pb_result'"), R.id.pb_result, "field 'pb_result'", ProgressBar.class);
    	resultGameActivity.card_continue = Utils.castView(Utils.findRequiredView(view, R.id.card_continue, "field 'card_continue'"), R.id.card_continue, "field 'card_continue'", CardView.class);
    	resultGameActivity.btn_continue = Utils.castView(Utils.findRequiredView(view, R.id.btn_continue, "field 'btn_continue'"), R.id.btn_continue, "field 'btn_continue'", TextView.class);
    	resultGameActivity.containerAdView = Utils.castView(Utils.findRequiredView(view, R.id.containerAdView, "field 'containerAdView'"), R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);
        // The string is read from the view's Context resources after all views are bound.
        Context context = view.getContext();
        // Not a view, so unbind leaves resultText in place.
        resultGameActivity.resultText = context.getResources().getString(R.string.result_text);
    }

    /**
     * Releases the bound views: the target's view fields are cleared. A second call throws, as
     * ButterKnife's generated bindings do.
     */
    @Override
    public void unbind() {
        // boundTarget is nulled before the fields are cleared, so a repeat call reaches the guard
        // with null and throws instead of clearing twice.
        ResultGameActivity target = this.boundTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.boundTarget = null;
        // After unbind, card_continue is null; setBannerHeight checks for that before using it.
        // This list must keep matching the constructor's.
        target.btn_back = null;
        target.iv_result = null;
        target.tv_title = null;
        target.tv_type = null;
        target.tv_result = null;
        target.layout_title = null;
        target.tv_topic = null;
        target.tv_percent = null;
        target.layout_pb = null;
        target.pb_result = null;
        target.card_continue = null;
        target.btn_continue = null;
        target.containerAdView = null;
    }
}
