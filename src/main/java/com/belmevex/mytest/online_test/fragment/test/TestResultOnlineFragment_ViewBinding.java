/*
 * Connects a TestResultOnlineFragment to its layout. The constructor finds each required view
 * under source by id, casts it and stores it in the fragment's fields, hooks the continue and
 * reload buttons to the fragment's action method, and copies a drawable and five strings from
 * resources. unbind undoes the view part by clearing those fields and detaching both listeners. It
 * may run only once per binding, because a second call throws IllegalStateException.
 */
package com.belmevex.mytest.online_test.fragment.test;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class TestResultOnlineFragment_ViewBinding implements Unbinder {
  private TestResultOnlineFragment target;

  /**
   * Kept apart from the target's field so that unbind can still reach the view and remove its
   * listener after the fragment's fields are nulled.
   */
  private View btnContinueView;

  private View btnReloadView;

  public TestResultOnlineFragment_ViewBinding(final TestResultOnlineFragment target, View source) {
    this.target = target;

    // Each quoted description names the field in the exception that Butter Knife raises when the
    // id is absent or the view has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_kind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tv_kind'", TextView.class);
    target.tv_correct_number = Utils.findRequiredViewAsType(source, R.id.tv_correct_number, "field 'tv_correct_number'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.rv_answer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'action'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", CardView.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled, so a quick double tap calls action only once.
        target.action(clicked);
      }
    });
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.kv_practice = Utils.findRequiredViewAsType(source, R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    btnReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Reload goes to the same action method as continue, so action has to tell the two apart
        // from the clicked view.
        target.action(clicked);
      }
    });

    // The drawable and the strings are read once, at bind time, and unbind leaves them in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bg_button_green_12 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_12);
    target.scores_result = res.getString(R.string.scores_result);
    target.scores_result_2 = res.getString(R.string.scores_result_2);
    target.result_2 = res.getString(R.string.result_2);
    target.loadingError = res.getString(R.string.loadingError);
    target.no_connect = res.getString(R.string.no_connect);
  }

  @Override
  public void unbind() {
    TestResultOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so a repeated unbind fails at the check
    // above instead of running twice.
    this.target = null;

    target.tv_title = null;
    target.tv_kind = null;
    target.tv_correct_number = null;
    target.tv_score = null;
    target.rv_answer = null;
    target.btn_continue = null;
    target.layout_content = null;
    target.kv_practice = null;
    target.tv_error = null;
    target.btn_reload = null;

    // Removing the listeners drops the anonymous listeners, and with them their reference to the
    // fragment, from the views.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
  }
}
