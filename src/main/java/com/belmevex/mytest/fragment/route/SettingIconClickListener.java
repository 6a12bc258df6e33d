/*
 * Forwards each click it receives to the fragment's action method with the clicked view unchanged,
 * like the five sibling listeners.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;
import binding.ViewClickListener;

public final class SettingIconClickListener extends ViewClickListener {

  public final RouteMainEntranceFragment target;

  public SettingIconClickListener(RouteMainEntranceFragment target) {
    this.target=target;
  }

  @Override
  public final void doClick(View view) {
    target.action(view);
  }
}
