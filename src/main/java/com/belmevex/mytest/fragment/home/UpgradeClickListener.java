package com.belmevex.mytest.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced upgrade click that also goes through the shared fragment.action handler.
 */
class UpgradeClickListener extends DebouncingOnClickListener {
  public final SettingFragment fragment;

  public  UpgradeClickListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View source) {
    fragment.action(source);
  }
}
