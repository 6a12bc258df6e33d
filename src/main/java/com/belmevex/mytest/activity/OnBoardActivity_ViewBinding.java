/*
 * Binds OnBoardActivity's views, background drawable and strings, and connects the btn_next view
 * to the activity's action method. Clicks go through ButterKnife's DebouncingOnClickListener,
 * which ignores rapid repeat clicks. unbind clears the target reference, the five view fields and
 * the click listener. The drawable and string fields keep their values after unbind.
 */
package com.belmevex.mytest.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.rd.PageIndicatorView;

public class OnBoardActivity_ViewBinding implements Unbinder {
  private OnBoardActivity target;

  /**
   * Held so unbind can detach the click listener from the same view.
   */
  private View btnNextView;

  @UiThread
  public OnBoardActivity_ViewBinding(OnBoardActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnBoardActivity_ViewBinding(final OnBoardActivity target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.card_next = Utils.findRequiredViewAsType(source, R.id.card_next, "field 'card_next'", CardView.class);
    View view;
    // Looked up as a plain View first because it serves both as the TextView field and as the
    // click source; the message names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'action'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Forwards the clicked view to action, which switches on the view's id.
        target.action(clickedView);
      }
    });
    target.pb_onboard = Utils.findRequiredViewAsType(source, R.id.pb_onboard, "field 'pb_onboard'", ProgressBar.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The drawable is resolved through ContextCompat with the source view's Context, while strings
    // come from its Resources.
    target.bg_button_orange_2 = ContextCompat.getDrawable(context, R.drawable.bg_button_orange_2);
    target.language = res.getString(R.string.language);
    target.onboard_next_vn = res.getString(R.string.onboard_next_vn);
    target.onboard_next_en = res.getString(R.string.onboard_next_en);
    target.onboard_next_tw = res.getString(R.string.onboard_next_tw);
    target.onboard_next_cn = res.getString(R.string.onboard_next_cn);
    target.onboard_start_vn = res.getString(R.string.onboard_start_vn);
    target.onboard_start_en = res.getString(R.string.onboard_start_en);
    target.onboard_start_tw = res.getString(R.string.onboard_start_tw);
    target.onboard_start_cn = res.getString(R.string.onboard_start_cn);
    target.no_connect = res.getString(R.string.no_connect);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.card_next = null;
    target.btn_next = null;
    target.pb_onboard = null;
    target.pageIndicatorView = null;

    // Removing the listener releases the anonymous class's reference to the activity, and the view
    // reference is then dropped.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
