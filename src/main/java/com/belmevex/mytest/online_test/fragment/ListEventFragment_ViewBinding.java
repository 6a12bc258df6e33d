/*
 * Binds ListEventFragment's annotated fields to views from the inflated layout and to string
 * resources. Reload button clicks go through a debouncing listener to the fragment's action
 * method. unbind clears the view fields and that listener, and a second call throws
 * IllegalStateException.
 */
package com.belmevex.mytest.online_test.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class ListEventFragment_ViewBinding implements Unbinder {
  private ListEventFragment target;

  /**
   * Holds the reload button so unbind can detach its click listener.
   */
  private View view7f0a0108;

  @UiThread
  public ListEventFragment_ViewBinding(final ListEventFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or has another view type; the
    // quoted text names the field in that message.
    target.layout_place_holder = Utils.findRequiredViewAsType(source, R.id.layout_place_holder, "field 'layout_place_holder'", RelativeLayout.class);
    target.kv_practice = Utils.findRequiredViewAsType(source, R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    view7f0a0108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.rv_list_event = Utils.findRequiredViewAsType(source, R.id.rv_list_event, "field 'rv_list_event'", RecyclerView.class);

    // The strings are read once, at binding time, from the source view's context, and unbind
    // leaves them set.
    Resources resources = source.getContext().getResources();
    target.loadingError = resources.getString(R.string.loadingError);
    target.no_connect = resources.getString(R.string.no_connect);
    target.online_mock_exam = resources.getString(R.string.online_mock_exam);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.layout_place_holder = null;
    target.kv_practice = null;
    target.tv_error = null;
    target.btn_reload = null;
    target.rv_list_event = null;

    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
  }
}
