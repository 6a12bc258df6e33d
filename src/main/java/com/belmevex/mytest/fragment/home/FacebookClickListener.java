/*
 * Routes debounced clicks from the view with id R.id.lb_facebook, bound in
 * SettingFragment_ViewBinding, to SettingFragment.action with that view as argument.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FacebookClickListener extends DebouncingOnClickListener {
  public final SettingFragment fragment;

  public  FacebookClickListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View source) {
    fragment.action(source);
  }
}
