package com.belmevex.mytest.utils.helper;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.l_2;

/**
 * Kinds 0 to 11 each bind one language button. Checking it writes that language code into
 * values[0] and dismisses the target. Unchecking does nothing, so only the newly selected button
 * acts.
 */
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
      // For kinds 0 to 11, values must be a String array and target an l_2; otherwise the cast
      // throws ClassCastException.
      case 0:
         if (isChecked) {
            ((String[])this.values)[0] = "en";
            ((l_2)this.target).dismiss();
         }
         return;
      case 1:
         if (isChecked) {
            ((String[])this.values)[0] = "de";
            ((l_2)this.target).dismiss();
         }
         return;
      case 2:
         if (isChecked) {
            ((String[])this.values)[0] = "pt";
            ((l_2)this.target).dismiss();
         }
         return;
      case 3:
         if (isChecked) {
            ((String[])this.values)[0] = "vi";
            ((l_2)this.target).dismiss();
         }
         return;
      case 4:
         if (isChecked) {
            ((String[])this.values)[0] = "zh-TW";
            ((l_2)this.target).dismiss();
         }
         return;
      case 5:
         if (isChecked) {
            ((String[])this.values)[0] = "zh-CN";
            ((l_2)this.target).dismiss();
         }
         return;
      case 6:
         if (isChecked) {
            ((String[])this.values)[0] = "es";
            ((l_2)this.target).dismiss();
         }
         return;
      case 7:
         if (isChecked) {
            ((String[])this.values)[0] = "ru";
            ((l_2)this.target).dismiss();
         }
         return;
      case 8:
         if (isChecked) {
            ((String[])this.values)[0] = "fr";
            ((l_2)this.target).dismiss();
         }
         return;
      case 9:
         if (isChecked) {
            ((String[])this.values)[0] = "ko";
            ((l_2)this.target).dismiss();
         }
         return;
      case 10:
         if (isChecked) {
            ((String[])this.values)[0] = "in";
            ((l_2)this.target).dismiss();
         }
         return;
      case 11:
         if (isChecked) {
            ((String[])this.values)[0] = "my";
            ((l_2)this.target).dismiss();
         }
         return;
      // Any other kind treats values as a boolean array and target as a View. The View is hidden
      // while checked and shown again when unchecked.
      default: {
         ((boolean[])this.values)[0] = isChecked;
         int visibility = isChecked ? View.GONE : View.VISIBLE;
         ((View)this.target).setVisibility(visibility);
         return;
      }
      }
   }
}
