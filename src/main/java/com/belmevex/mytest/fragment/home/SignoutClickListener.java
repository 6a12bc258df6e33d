package com.belmevex.mytest.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced sign-out click that also goes through the shared fragment.action handler.
 */
class SignoutClickListener extends DebouncingOnClickListener {
  public final SettingFragment fragment;

  public  SignoutClickListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View source) {
    fragment.action(source);
  }
}
