/*
 * Checked-change listener whose kind selects the effect. Kinds 0 to 11 each write a fixed language
 * code into element 0 of a String array and dismiss an AlertDialog once their button becomes
 * checked. Any other kind treats values as a boolean array and target as a View, recording the
 * checked state and toggling the view's visibility.
 */
package com.belmevex.mytest.utils.helper;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

public final class LanguageCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final Object values;
   public final KeyEvent.Callback target;

   public LanguageCheckedListener(Object values, KeyEvent.Callback target, int kind) {
      this.kind = kind;
      this.values = values;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      switch(this.kind) {
      // For kinds 0 to 11, values must be a String array and target an AlertDialog; otherwise the cast
      // throws ClassCastException.
      case 0:
         // Only a check acts; unchecking changes nothing. The code is written before dismiss, so a
         // dismiss listener that reads element 0 sees the new value.
         if (isChecked) {
            ((String[])this.values)[0] = "en";
            ((AlertDialog)this.target).dismiss();
         }
         return;
      case 1:
         if (isChecked) {
            ((String[])this.values)[0] = "de";
            ((AlertDialog)this.target).dismiss();
         }
         return;
      case 2:
         if (isChecked) {
            ((String[])this.values)[0] = "pt";
            ((AlertDialog)this.target).dismiss();
         }
         return;
      case 3:
         if (isChecked) {
            ((String[])this.values)[0] = "vi";
            ((AlertDialog)this.target).dismiss();
         }
         return;
      case 4:
         if (isChecked) {
            ((String[])this.values)[0] = "zh-TW";
            ((AlertDialog)this.target).dismiss();
         }
         return;
      case 5:
         if (isChecked) {
            ((String[])this.values)[0] = "zh-CN";
            ((AlertDialog)this.target).dismiss();
         }
         return;
      case 6:
         if (isChecked) {
            ((String[])this.values)[0] = "es";
            ((AlertDialog)this.target).dismiss();
         }
         return;
      case 7:
         if (isChecked) {
            ((String[])this.values)[0] = "ru";
            ((AlertDialog)this.target).dismiss();
         }
         return;
      case 8:
         if (isChecked) {
            ((String[])this.values)[0] = "fr";
            ((AlertDialog)this.target).dismiss();
         }
         return;
      case 9:
         if (isChecked) {
            ((String[])this.values)[0] = "ko";
            ((AlertDialog)this.target).dismiss();
         }
         return;
      case 10:
         if (isChecked) {
            ((String[])this.values)[0] = "in";
            ((AlertDialog)this.target).dismiss();
         }
         return;
      case 11:
         if (isChecked) {
            ((String[])this.values)[0] = "my";
            ((AlertDialog)this.target).dismiss();
         }
         return;
      // Unlike kinds 0 to 11, both check and uncheck act here, so the flag always mirrors the
      // button.
      default: {
         ((boolean[])this.values)[0] = isChecked;
         // Checked hides the view with GONE, which also frees its layout space; unchecked shows it
         // again.
         int visibility = isChecked ? View.GONE : View.VISIBLE;
         ((View)this.target).setVisibility(visibility);
         return;
      }
      }
   }
}
