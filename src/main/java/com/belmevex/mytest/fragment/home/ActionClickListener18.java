/*
 * Routes debounced clicks from the view with id R.id.lb_download_manager, bound in
 * SettingFragment_ViewBinding, to SettingFragment.action with that view as argument.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionClickListener18 extends DebouncingOnClickListener {
  public final SettingFragment fragment;

  public  ActionClickListener18(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View source) {
    fragment.action(source);
  }
}
