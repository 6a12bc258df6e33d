/*
 * Connects RouteResultEntranceFragment to its inflated layout, assigning the view fields, wiring
 * both buttons to action and loading the result strings from resources. The constructor does all
 * binding, and unbind clears the fields and listeners.
 */
package com.belmevex.mytest.fragment.route;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import annotation.MainThreadOnly;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class RouteResultEntranceFragment_ViewBinding implements Unbinder {
  /**
   * The two button views are kept so unbind can remove their click listeners after the fragment's
   * fields are cleared.
   */
  public final View continueView;

  public final View backView;

  private RouteResultEntranceFragment target;

  /**
   * ButterKnife's findRequiredView throws when an id is missing from the layout, so every bound
   * view must exist in the inflated layout.
   */
  @MainThreadOnly
  public RouteResultEntranceFragment_ViewBinding(
      final RouteResultEntranceFragment fragment, View source) {
    this.target = fragment;
    // Each view is looked up in the given root and cast to the field type, failing with the field
    // name in the message when the type does not match.
    fragment.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    fragment.tv_kind = Utils.castView(Utils.findRequiredView(source, R.id.tv_kind, "field 'tv_kind'"), R.id.tv_kind, "field 'tv_kind'", TextView.class);
    fragment.tv_correct_number = Utils.castView(Utils.findRequiredView(source, R.id.tv_correct_number, "field 'tv_correct_number'"), R.id.tv_correct_number, "field 'tv_correct_number'", TextView.class);
    fragment.tv_score = Utils.castView(Utils.findRequiredView(source, R.id.tv_score, "field 'tv_score'"), R.id.tv_score, "field 'tv_score'", TextView.class);
    fragment.rv_answer = Utils.castView(Utils.findRequiredView(source, R.id.rv_answer, "field 'rv_answer'"), R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'action'");
    fragment.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", CardView.class);
    continueView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so both buttons
    // share one debounce before reaching action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'action'");
    fragment.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.action(p0);
      }
    });
    // Strings are read once from the source view's resources and assigned straight to the fragment
    // fields.
    Resources resources = source.getContext().getResources();
    fragment.scores_result = resources.getString(R.string.scores_result);
    fragment.scores_result_2 = resources.getString(R.string.scores_result_2);
    fragment.result_2 = resources.getString(R.string.result_2);
    fragment.no_result = resources.getString(R.string.no_result);
  }

  /**
   * unbind clears the view fields and click listeners so the view hierarchy can be released.
   */
  @Override
  public void unbind() {
    RouteResultEntranceFragment target = this.target;
    // A second unbind returns here because target was cleared by the first call.
    if (target == null) {
      return;
    }
    this.target = null;
    target.tv_title = null;
    target.tv_kind = null;
    target.tv_correct_number = null;
    target.tv_score = null;
    target.rv_answer = null;
    target.btn_continue = null;
    target.btn_back = null;
    continueView.setOnClickListener(null);
    backView.setOnClickListener(null);
  }

}
