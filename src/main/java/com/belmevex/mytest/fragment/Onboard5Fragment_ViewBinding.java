/*
 * Copies Onboard5Fragment's three views and its colors, drawables and strings into the fragment's
 * fields from an inflated layout root, and nulls the view fields on unbind. No click listeners are
 * set here, because the fragment attaches listeners to its tiles in code. Resource fields remain
 * set after unbind. A second unbind throws IllegalStateException because the target reference is
 * cleared first.
 */
package com.belmevex.mytest.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class Onboard5Fragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the bindings; null after unbind.
     */
    private Onboard5Fragment target;

    /**
     * Runs on the main thread. Each lookup fails with an exception when its id is missing from
     * source or the view has another type.
     */
    @UiThread
    public Onboard5Fragment_ViewBinding(Onboard5Fragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);

        // Strings are read from the root view's context, so they reflect that context's
        // configuration. language is the fallback code the fragment uses when no device language
        // is stored.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
        target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        target.bg_button_white_11 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_11);
        target.bg_button_green_8 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_8);
        target.onboard_break_up_vn = res.getString(R.string.onboard_break_up_vn);
        target.onboard_break_up_en = res.getString(R.string.onboard_break_up_en);
        target.onboard_break_up_tw = res.getString(R.string.onboard_break_up_tw);
        target.onboard_break_up_cn = res.getString(R.string.onboard_break_up_cn);
        target.onboard_let_start_vn = res.getString(R.string.onboard_let_start_vn);
        target.onboard_let_start_en = res.getString(R.string.onboard_let_start_en);
        target.onboard_let_start_tw = res.getString(R.string.onboard_let_start_tw);
        target.onboard_let_start_cn = res.getString(R.string.onboard_let_start_cn);
        target.vocabulary_vn = res.getString(R.string.vocabulary_vn);
        target.vocabulary_en = res.getString(R.string.vocabulary_en);
        target.vocabulary_tw = res.getString(R.string.vocabulary_tw);
        target.vocabulary_cn = res.getString(R.string.vocabulary_cn);
        target.grammar_vn = res.getString(R.string.grammar_vn);
        target.grammar_en = res.getString(R.string.grammar_en);
        target.grammar_tw = res.getString(R.string.grammar_tw);
        target.grammar_cn = res.getString(R.string.grammar_cn);
        target.read_vn = res.getString(R.string.reading_vn);
        target.read_en = res.getString(R.string.reading_en);
        target.read_tw = res.getString(R.string.reading_tw);
        target.read_cn = res.getString(R.string.reading_cn);
        target.listening_vn = res.getString(R.string.listening_vn);
        target.listening_en = res.getString(R.string.listening_en);
        target.listening_tw = res.getString(R.string.listening_tw);
        target.listening_cn = res.getString(R.string.listening_cn);
        target.language = res.getString(R.string.language);
    }

    @CallSuper
    @Override
    public void unbind() {
        Onboard5Fragment target = this.target;
        // Nulling target before clearing the fields makes a repeated unbind fail fast with
        // IllegalStateException instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_start = null;
        target.layout_content = null;
    }
}
