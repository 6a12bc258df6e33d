/*
 * Forwards each click it receives to the fragment's action method with the clicked view unchanged;
 * five sibling listeners call that same method.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;
import binding.ViewClickListener;

public final class ReportClickListener extends ViewClickListener {

  public final RouteMainEntranceFragment target;

  public ReportClickListener(RouteMainEntranceFragment target) {
    this.target=target;
  }

  @Override
  public final void doClick(View view) {
    target.action(view);
  }
}
