/*
 * Binds ViewResultJLPTFragment's fields to its layout: the constructor looks up each required view
 * by id, casts it to the field's type, wires the share button's click to the fragment, and loads a
 * drawable and seven strings from the view's resources. unbind clears the view fields and the
 * click listener; the drawable and string fields keep their values.
 */
package com.belmevex.mytest.online_test.fragment.jlpt;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class ViewResultJLPTFragment_ViewBinding implements Unbinder {
    private ViewResultJLPTFragment target;

    /**
     * Keeps the share button so unbind can remove its click listener.
     */
    private View view7f0a00b9;

    public ViewResultJLPTFragment_ViewBinding(ViewResultJLPTFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing view or one of another type throws, naming the field
        // in the message.
        target.rlCertificate = Utils.findRequiredViewAsType(source, R.id.layout_certificate, "field 'rlCertificate'", RelativeLayout.class);
        target.tvDateJp = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tvDateJp'", TextView.class);
        target.tvDateEn = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tvDateEn'", TextView.class);
        target.tvLv = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLv'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvScoreW = Utils.findRequiredViewAsType(source, R.id.tvScoreW, "field 'tvScoreW'", TextView.class);
        target.tvScoreR = Utils.findRequiredViewAsType(source, R.id.tvScoreR, "field 'tvScoreR'", TextView.class);
        target.tvScoreL = Utils.findRequiredViewAsType(source, R.id.tvScoreL, "field 'tvScoreL'", TextView.class);
        target.tvTitleScoreV = Utils.findRequiredViewAsType(source, R.id.tvTitleScoreV, "field 'tvTitleScoreV'", TextView.class);
        target.tvTitleScoreR = Utils.findRequiredViewAsType(source, R.id.tvTitleScoreR, "field 'tvTitleScoreR'", TextView.class);
        target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tvScoreTotal, "field 'tvScoreTotal'", TextView.class);
        target.tvPassed = Utils.findRequiredViewAsType(source, R.id.tvPassed, "field 'tvPassed'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        // One lookup serves both the btnShare field and the click handler, so the message names
        // both.
        view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
        target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", CardView.class);
        view7f0a00b9 = view;
        // Clicks go through a debouncing listener, so a rapid second tap does not call onClick
        // again right away.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // Resources come from the bound view's context, so strings follow that context's
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.bg_button_green_3 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_3);
        target.result_tb2 = res.getString(R.string.result_tb2);
        target.result_tb2_2 = res.getString(R.string.result_tb2_2);
        target.data_mytest = res.getString(R.string.data_mytest);
        target.vocabulary_2 = res.getString(R.string.vocabulary_2);
        target.grammar_2 = res.getString(R.string.grammar_2);
        target.read_2 = res.getString(R.string.read_2);
        target.listen_2 = res.getString(R.string.listen_2);
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewResultJLPTFragment target = this.target;
        // A second call throws, since the target is already cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlCertificate = null;
        target.tvDateJp = null;
        target.tvDateEn = null;
        target.tvLv = null;
        target.tvName = null;
        target.tvScoreW = null;
        target.tvScoreR = null;
        target.tvScoreL = null;
        target.tvTitleScoreV = null;
        target.tvTitleScoreR = null;
        target.tvScoreTotal = null;
        target.tvPassed = null;
        target.tv2 = null;
        target.btnShare = null;

        // Removing the listener drops its reference to the fragment through the captured target.
        view7f0a00b9.setOnClickListener(null);
        view7f0a00b9 = null;
    }
}
