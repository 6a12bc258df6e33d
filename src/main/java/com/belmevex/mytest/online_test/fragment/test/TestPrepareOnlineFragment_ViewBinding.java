/*
 * Binds a TestPrepareOnlineFragment to its view. It stores nine views by id and routes clicks from
 * btn_start and the placeholder reload button to onClick. It also copies four strings from the
 * view's resources. unbind works once: it nulls the view fields and detaches both listeners.
 */
package com.belmevex.mytest.online_test.fragment.test;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class TestPrepareOnlineFragment_ViewBinding implements Unbinder {
  private TestPrepareOnlineFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View viewBtnStart;
  private View viewPlaceHolderBtn;

  public TestPrepareOnlineFragment_ViewBinding(final TestPrepareOnlineFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or has another view
    // type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvPoint'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'onClick'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", TextView.class);
    viewBtnStart = view;
    // Debouncing drops repeat clicks that arrive before clicks are re-enabled on the main thread.
    // A double tap on Start therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'placeHolder'", RelativeLayout.class);
    target.placeHolderTextView = Utils.findRequiredViewAsType(source, R.id.place_holder_tv, "field 'placeHolderTextView'", TextView.class);
    // The field placeHolderReloadButton is bound to the id place_holder_btn. This is the id that
    // onClick checks to decide on a reload.
    view = Utils.findRequiredView(source, R.id.place_holder_btn, "field 'placeHolderReloadButton' and method 'onClick'");
    target.placeHolderReloadButton = Utils.castView(view, R.id.place_holder_btn, "field 'placeHolderReloadButton'", Button.class);
    viewPlaceHolderBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);

    // The strings are read once from the view's context and stay on the fragment after unbind.
    Resources res = source.getContext().getResources();
    target.score_pass = res.getString(R.string.score_pass);
    target.time_number = res.getString(R.string.time_number);
    target.jlpt_prepare_failed = res.getString(R.string.jlpt_prepare_failed);
    target.loadingError = res.getString(R.string.loadingError);
  }

  @Override
  public void unbind() {
    TestPrepareOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPoint = null;
    target.layoutContent = null;
    target.btn_continue = null;
    target.btn_start = null;
    target.placeHolder = null;
    target.placeHolderTextView = null;
    target.placeHolderReloadButton = null;
    target.progressBar = null;

    // The listeners capture the fragment, so they are removed here to stop the views from holding
    // it after unbind.
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewPlaceHolderBtn.setOnClickListener(null);
    viewPlaceHolderBtn = null;
  }
}
