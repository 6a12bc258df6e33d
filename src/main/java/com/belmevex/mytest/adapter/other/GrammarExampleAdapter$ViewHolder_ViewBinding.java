/*
 * Binds one example-row holder to its layout by looking up four required views in the row view and
 * storing them in the holder's fields. The holder's constructor triggers this through
 * ButterKnife.bind, so the views are ready before binding.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class GrammarExampleAdapter$ViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public GrammarExampleAdapter$ViewHolder_ViewBinding(GrammarExampleAdapter.ViewHolder target,
      View source) {
    target.tv_mean = Utils.findRequiredViewAsType(source, R.id.tv_mean, "field 'tv_mean'", TextView.class);
    // As with the other lookups, a missing id or a view of another type fails with an error naming
    // the quoted field.
    target.btn_report = Utils.castView(Utils.findRequiredView(source, R.id.btn_report, "field 'btn_report'"), R.id.btn_report, "field 'btn_report'", ImageView.class);
    target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    target.progress_bar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  /**
   * No views are released; the holder keeps them for its whole life.
   */
  @Override
  public void unbind() {}
}
