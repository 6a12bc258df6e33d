/*
 * Fills JLPTResultTestFragment's view, drawable and string fields from the inflated result layout,
 * and sends clicks on both buttons to its onClick. The constructor does every lookup at once, and
 * Utils throws when a required view is missing or has the wrong type. unbind then clears every
 * field and listener, and it may run only once.
 */
package com.belmevex.mytest.jlptprepare.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class JLPTResultTestFragment_ViewBinding implements Unbinder {
  private JLPTResultTestFragment target;

  private View viewBtnAnswer;

  private View viewBtnShare;

  /**
   * source is the fragment's root view; every id looked up here must exist in that layout.
   */
  public JLPTResultTestFragment_ViewBinding(final JLPTResultTestFragment target, View source) {
    this.target = target;

    View view;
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
    // The button is first fetched as a plain View, so its listener can be set and the view kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btnAnswer, "field 'btnAnswer' and method 'onClick'");
    target.btnAnswer = Utils.castView(view, R.id.btnAnswer, "field 'btnAnswer'", CardView.class);
    viewBtnAnswer = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not start onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", CardView.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Drawable and strings are resolved against the context of the bound view.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bg_button_green_3 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_3);
    target.result_tb2 = res.getString(R.string.result_tb2);
    target.result_tb2_2 = res.getString(R.string.result_tb2_2);
  }

  @Override
  public void unbind() {
    JLPTResultTestFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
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
    target.btnAnswer = null;
    target.btnShare = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // fragment reachable.
    viewBtnAnswer.setOnClickListener(null);
    viewBtnAnswer = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
  }
}
