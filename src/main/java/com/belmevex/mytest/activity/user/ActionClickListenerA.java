/*
 * Forwards a debounced click on btn_create, where the binding attaches it, to
 * RegisterActivity.action, which ignores clicks while loading.
 */
package com.belmevex.mytest.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionClickListenerA extends DebouncingOnClickListener {
  public final RegisterActivity activity;

  public ActionClickListenerA(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.action(view);
  }
}
