/*
 * Finds the result fragment's views inside its root view and writes them into the fragment's
 * fields. It also attaches debounced click listeners to the continue and reload buttons and loads
 * one drawable and several strings from resources. The two clickable views are kept here as well,
 * because unbind needs them to remove those listeners. The constructor must run before unbind, and
 * unbind can run only once.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class TestResultOnlineFragment_ViewBinding implements Unbinder {
  /**
   * The raw btn_continue view, kept only so unbind can clear its listener; it is null after
   * unbind.
   */
  public View continueView;

  public View reloadView;

  /**
   * Utils throws IllegalStateException, naming the field from the quoted description, when an id
   * is missing from source or its view is not of the given class. The layout therefore has to
   * contain every one of these ids with the expected view types.
   */
  public TestResultOnlineFragment_ViewBinding(final TestResultOnlineFragment target, View source) {
    target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_kind = Utils.castView(Utils.findRequiredView(source, R.id.tv_kind, "field 'tv_kind'"), R.id.tv_kind, "field 'tv_kind'", TextView.class);
    target.tv_correct_number = Utils.castView(Utils.findRequiredView(source, R.id.tv_correct_number, "field 'tv_correct_number'"), R.id.tv_correct_number, "field 'tv_correct_number'", TextView.class);
    target.tv_score = Utils.castView(Utils.findRequiredView(source, R.id.tv_score, "field 'tv_score'"), R.id.tv_score, "field 'tv_score'", TextView.class);
    target.rv_answer = Utils.castView(Utils.findRequiredView(source, R.id.rv_answer, "field 'rv_answer'"), R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
    View view;
    // The view is looked up once and used twice: cast for the typed field, and kept uncast for
    // listener cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'action'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", CardView.class);
    continueView = view;
    view.setOnClickListener(new ContinueClickListener(target));
    target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.kv_practice = Utils.castView(Utils.findRequiredView(source, R.id.kv_practice, "field 'kv_practice'"), R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
    target.tv_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"), R.id.tv_error, "field 'tv_error'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
    target.btn_reload = Utils.castView(view, R.id.btn_reload, "field 'btn_reload'", TextView.class);
    reloadView = view;
    view.setOnClickListener(new ReloadClickListener(target));
    // Resources come from the root view's context, so these strings are read once at binding time
    // and are not refreshed later.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bg_button_green_12 = ContextCompat.getDrawable(context,R.drawable.bg_button_green_12);
    target.scores_result = res.getString(R.string.scores_result);
    target.scores_result_2 = res.getString(R.string.scores_result_2);
    target.result_2 = res.getString(R.string.result_2);
    target.loadingError = res.getString(R.string.loadingError);
    target.no_connect = res.getString(R.string.no_connect);
  }

  // Detaches the click listeners set in the constructor.
  @Override
  public void unbind() {
    // These fields are nulled below, so a second call would throw NullPointerException here;
    // unbind runs at most once per binding.
    continueView.setOnClickListener(null);
    continueView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
