/*
 * Relays debounced clicks on the bg_setting view to PracticeActivity.action. The base class drops
 * repeat taps that arrive before its posted re-enable runs.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BgSettingClickListener extends DebouncingOnClickListener {
  public final PracticeActivity activity;

  public BgSettingClickListener(PracticeActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.action(view);
  }
}
