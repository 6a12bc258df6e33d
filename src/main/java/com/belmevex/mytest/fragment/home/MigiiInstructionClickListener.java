/*
 * Routes debounced clicks from the view with id R.id.tv_migii_instruction, bound in
 * SettingFragment_ViewBinding, to SettingFragment.action with that same tapped view as argument.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MigiiInstructionClickListener extends DebouncingOnClickListener {
  public final SettingFragment fragment;

  public  MigiiInstructionClickListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View source) {
    fragment.action(source);
  }
}
