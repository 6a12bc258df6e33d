/*
 * Popup dismissal hook for a CustomSpinner: when the spinner's hideArrow flag is false it calls
 * animateArrow(false), and when it is true it does nothing.
 */
package com.belmevex.mytest.view.spinner;

import android.widget.PopupWindow;

public final class SpinnerDismissListener implements PopupWindow.OnDismissListener {
   public final CustomSpinner spinner;

   public SpinnerDismissListener(CustomSpinner spinner) {
      this.spinner = spinner;
   }

   @Override
   public final void onDismiss() {
      if (!this.spinner.hideArrow) {
         this.spinner.animateArrow(false);
      }
   }
}
