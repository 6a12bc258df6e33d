/*
 * Fills ExamFragment's view and string fields from the inflated source view. It also puts a
 * debounced click listener on place_holder that calls action. unbind nulls every bound view field
 * and removes that listener, and it throws IllegalStateException if called twice. The string
 * fields stay set after unbind.
 */
package com.belmevex.mytest.fragment.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class ExamFragment_ViewBinding implements Unbinder {
  private ExamFragment target;

  /**
   * Holds the place_holder view so unbind can remove the click listener set on it.
   */
  private View view7f0a0321;

  public ExamFragment_ViewBinding(final ExamFragment target, View source) {
    this.target = target;

    View view;
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.rv_exam = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'rv_exam'", RecyclerView.class);
    // place_holder is looked up once and serves both as the field and as the click target for
    // action.
    view = Utils.findRequiredView(source, R.id.place_holder, "field 'place_holder' and method 'action'");
    target.place_holder = Utils.castView(view, R.id.place_holder, "field 'place_holder'", RelativeLayout.class);
    view7f0a0321 = view;
    // The debouncing listener filters out rapid repeat taps, so checkShow and the host callback
    // are not run again by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.action(clicked);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

    // The strings come from the source view's context resources, so they match its current
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.data_update = res.getString(R.string.data_update);
    target.no_connection = res.getString(R.string.no_connection);
    target.connect_network = res.getString(R.string.connect_network);
    target.download_continue = res.getString(R.string.download_continue);
  }

  @Override
  public void unbind() {
    ExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bottom = null;
    target.rv_exam = null;
    target.place_holder = null;
    target.tv_content = null;
    target.tv_title = null;

    view7f0a0321.setOnClickListener(null);
    view7f0a0321 = null;
  }
}
