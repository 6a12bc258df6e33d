/*
 * Connects OnlineTestActivity's toolbar views to its fields and routes clicks on three of them to
 * its action method, using ButterKnife's Unbinder pattern. For each clickable view, the
 * constructor finds the required view in the source, casts it into the activity field and keeps a
 * private reference. It then sets a debouncing click listener that calls target.action with the
 * clicked view. The one-argument form uses the window's decor view, so the layout must already be
 * set. unbind() nulls the activity fields and, through the kept references, removes each listener.
 */
package com.belmevex.mytest.online_test.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class OnlineTestActivity_ViewBinding implements Unbinder {
  private OnlineTestActivity target;

  /**
   * These references are kept only so unbind can detach the click listeners after the activity
   * fields are cleared.
   */
  private View btnBackView;
  private View ivInforView;
  private View btnShowDialogRewardView;

  public OnlineTestActivity_ViewBinding(OnlineTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineTestActivity_ViewBinding(final OnlineTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the message names both the field and the
    // action method it serves.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'action'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid taps
    // lead to one action call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.action(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_infor, "field 'iv_infor' and method 'action'");
    target.iv_infor = Utils.castView(view, R.id.iv_infor, "field 'iv_infor'", ImageView.class);
    ivInforView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.action(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_dialog_reward, "field 'btn_show_dialog_reward' and method 'action'");
    target.btn_show_dialog_reward = Utils.castView(view, R.id.btn_show_dialog_reward, "field 'btn_show_dialog_reward'", ImageView.class);
    btnShowDialogRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.action(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineTestActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.tv_title = null;
    target.iv_infor = null;
    target.btn_show_dialog_reward = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivInforView.setOnClickListener(null);
    ivInforView = null;
    btnShowDialogRewardView.setOnClickListener(null);
    btnShowDialogRewardView = null;
  }
}
