/*
 * Wires a ViewResultJLPTFragment to its inflated result layout. The constructor looks up each
 * required view by id, casts it to the expected widget type and stores it in the matching public
 * field of the target. The share and reload cards also get click listeners that both call the
 * fragment's single onClick, so that method must tell them apart by the view it is given. Finally
 * it reads a string resource through the source view's context into the target. ButterKnife looks
 * up a generated class like this one by the `_ViewBinding` name suffix.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class ViewResultJLPTFragment_ViewBinding implements Unbinder {
  public ViewResultJLPTFragment_ViewBinding(final ViewResultJLPTFragment target,
      View source) {
    // Each lookup throws if the id is absent from the layout or the view is not of the cast class,
    // so a layout change that drops or retypes a view fails here.
    target.card_certificate = Utils.castView(Utils.findRequiredView(source, R.id.card_certificate, "field 'card_certificate'"), R.id.card_certificate, "field 'card_certificate'", CardView.class);
    target.rlCertificate = Utils.castView(Utils.findRequiredView(source, R.id.layout_certificate, "field 'rlCertificate'"), R.id.layout_certificate, "field 'rlCertificate'", RelativeLayout.class);
    target.tvDateJp = Utils.castView(Utils.findRequiredView(source, R.id.tv4, "field 'tvDateJp'"), R.id.tv4, "field 'tvDateJp'", TextView.class);
    target.tvDateEn = Utils.castView(Utils.findRequiredView(source, R.id.tv5, "field 'tvDateEn'"), R.id.tv5, "field 'tvDateEn'", TextView.class);
    target.tvLv = Utils.castView(Utils.findRequiredView(source, R.id.tvLevel, "field 'tvLv'"), R.id.tvLevel, "field 'tvLv'", TextView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'", TextView.class);
    target.tvScoreW = Utils.castView(Utils.findRequiredView(source, R.id.tvScoreW, "field 'tvScoreW'"), R.id.tvScoreW, "field 'tvScoreW'", TextView.class);
    target.tvScoreR = Utils.castView(Utils.findRequiredView(source, R.id.tvScoreR, "field 'tvScoreR'"), R.id.tvScoreR, "field 'tvScoreR'", TextView.class);
    target.tvScoreL = Utils.castView(Utils.findRequiredView(source, R.id.tvScoreL, "field 'tvScoreL'"), R.id.tvScoreL, "field 'tvScoreL'", TextView.class);
    target.tvTitleScoreV = Utils.castView(Utils.findRequiredView(source, R.id.tvTitleScoreV, "field 'tvTitleScoreV'"), R.id.tvTitleScoreV, "field 'tvTitleScoreV'", TextView.class);
    target.tvTitleScoreR = Utils.castView(Utils.findRequiredView(source, R.id.tvTitleScoreR, "field 'tvTitleScoreR'"), R.id.tvTitleScoreR, "field 'tvTitleScoreR'", TextView.class);
    target.tvScoreTotal = Utils.castView(Utils.findRequiredView(source, R.id.tvScoreTotal, "field 'tvScoreTotal'"), R.id.tvScoreTotal, "field 'tvScoreTotal'", TextView.class);
    target.tvPassed = Utils.castView(Utils.findRequiredView(source, R.id.tvPassed, "field 'tvPassed'"), R.id.tvPassed, "field 'tvPassed'", TextView.class);
    target.tv2 = Utils.castView(Utils.findRequiredView(source, R.id.tv2, "field 'tv2'"), R.id.tv2, "field 'tv2'", TextView.class);
    // The same local is used twice, for the share card and then the reload card; each value is
    // also kept in its own field before being replaced.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", CardView.class);
    // Keeps the share view in a field so the binding still holds the view that owns the listener
    // after the local is reused.
    view2003 = view;
    // The share and reload buttons get separate listener instances, but both route to
    // target.onClick(v).
    view.setOnClickListener(new ShareClickListener(target));
    target.layout_error = Utils.castView(Utils.findRequiredView(source, R.id.layout_error, "field 'layout_error'"), R.id.layout_error, "field 'layout_error'", LinearLayout.class);
    target.tv_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btnReload' and method 'onClick'");
    target.btnReload = Utils.castView(view, R.id.btn_reload, "field 'btnReload'", CardView.class);
    // Keeps the reload view in a field, as was done for the share view above.
    view2004 = view;
    view.setOnClickListener(new ShareClickListener(target));
    target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.card_parent = Utils.castView(Utils.findRequiredView(source, R.id.card_parent, "field 'card_parent'"), R.id.card_parent, "field 'card_parent'", RelativeLayout.class);
    // Resources come from the source view's context, so this works before the fragment has its own
    // context ready.
    Resources res = source.getContext().getResources();
    res.getString(R.string.result_tb2);
    // This string is copied into the fragment field at bind time, so later changes to the resource
    // have no effect on the bound fragment.
    target.result_tb2_2 = res.getString(R.string.result_tb2_2);
  }

  @Override
  public void unbind() {
  }

  /**
   * Holds the share view bound above.
   */
  public View view2003;

  /**
   * Holds the reload view bound above.
   */
  public View view2004;
}
