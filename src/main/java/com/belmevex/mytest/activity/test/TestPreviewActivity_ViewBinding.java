/*
 * Connects TestPreviewActivity to its layout: the constructor finds each required view by id,
 * assigns it to its field and fills six string fields from resources. It also attaches click
 * listeners to start and reload that forward to action. unbind reverses this once, clearing the
 * view fields and removing both listeners while leaving the strings as they are.
 */
package com.belmevex.mytest.activity.test;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class TestPreviewActivity_ViewBinding implements Unbinder {
  private TestPreviewActivity target;

  private View viewBtnReload;

  private View viewBtnStart;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, as
   * onCreate does before binding.
   */
  public TestPreviewActivity_ViewBinding(TestPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestPreviewActivity_ViewBinding(final TestPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The view is looked up and cast in separate steps because it is also kept in viewBtnStart so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'action'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", TextView.class);
    viewBtnStart = view;
    // The debouncing listener ignores further clicks until the current one has been handled,
    // before forwarding to action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action(v);
      }
    });
    target.rv_test = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'rv_test'", RecyclerView.class);
    target.kv_practice = Utils.findRequiredViewAsType(source, R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    viewBtnReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action(v);
      }
    });
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);
    // Strings come from the resources of the source view's context.
    Resources resources = source.getContext().getResources();
    target.vocabulary = resources.getString(R.string.vocabulary_2);
    target.grammar = resources.getString(R.string.grammar_2);
    target.read = resources.getString(R.string.read_2);
    target.listen = resources.getString(R.string.listen_2);
    target.loadingError = resources.getString(R.string.loadingError);
    target.no_connect = resources.getString(R.string.no_connect);
  }

  @Override
  public void unbind() {
    TestPreviewActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tv_type = null;
    target.btn_start = null;
    target.rv_test = null;
    target.kv_practice = null;
    target.tv_error = null;
    target.btn_reload = null;
    target.layout_content = null;
    target.containerAdView = null;

    // Each listener captures target, so detaching them stops the buttons from keeping the activity
    // reachable.
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewBtnReload.setOnClickListener(null);
    viewBtnReload = null;
  }
}
