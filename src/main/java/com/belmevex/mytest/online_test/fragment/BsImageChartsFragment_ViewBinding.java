/*
 * Binds a BsImageChartsFragment to its view. The constructor looks up six required, type-checked
 * views and three strings, and hooks btn_capture to the fragment's action method through a
 * debouncing click listener. The button view is also kept in its own field, so unbind can detach
 * that listener after nulling the fragment's view fields. unbind works once, and a second call
 * throws.
 */
package com.belmevex.mytest.online_test.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class BsImageChartsFragment_ViewBinding implements Unbinder {
  private BsImageChartsFragment target;

  /**
   * Kept apart from target.btn_capture because the fragment's field is cleared first; this
   * reference is what lets unbind remove the listener.
   */
  private View btn_capture_view;

  @UiThread
  public BsImageChartsFragment_ViewBinding(final BsImageChartsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.rcv_list_charts = Utils.findRequiredViewAsType(source, R.id.rcv_list_charts, "field 'rcv_list_charts'", RecyclerView.class);
    // Looked up as a plain View first, so the same object can carry the listener and then be cast
    // to CardView for the field.
    view = Utils.findRequiredView(source, R.id.btn_capture, "field 'btn_capture' and method 'action'");
    target.btn_capture = Utils.castView(view, R.id.btn_capture, "field 'btn_capture'", CardView.class);
    btn_capture_view = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so quick taps on the button do not
    // start several captures at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.action(clicked);
      }
    });
    target.card_capture = Utils.findRequiredViewAsType(source, R.id.card_capture, "field 'card_capture'", CardView.class);
    target.layout_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.layout_bottom_sheet, "field 'layout_bottom_sheet'", RelativeLayout.class);
    Resources res = source.getContext().getResources();
    target.rank = res.getString(R.string.rank);
    target.share = res.getString(R.string.share);
    target.history = res.getString(R.string.history);
  }

  @Override
  @CallSuper
  public void unbind() {
    BsImageChartsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_rank = null;
    target.rcv_list_charts = null;
    target.btn_capture = null;
    target.card_capture = null;
    target.layout_bottom_sheet = null;

    // Removing the listener releases the anonymous listener's hold on the fragment.
    btn_capture_view.setOnClickListener(null);
    btn_capture_view = null;
  }
}
