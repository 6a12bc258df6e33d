/*
 * Click listener with two outcomes: the kind picks which DialogChoiceAction (choice 0 for kind 0,
 * choice 1 otherwise) is built with the stored target and dialog. The action is handed to
 * AnimationHelper.animate with 0.96F rather than run directly.
 */
package com.belmevex.mytest.utils.helper;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callback2.IndexChangeListener;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ChoiceClickListener implements View.OnClickListener {
   public final int kind;
   public final IndexChangeListener target;
   public final AlertDialog dialog;

   public ChoiceClickListener(IndexChangeListener target, AlertDialog dialog, int kind) {
      this.kind = kind;
      this.target = target;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      switch(this.kind) {
      case 0:
         AnimationHelper.animate(v, new DialogChoiceAction(this.target, this.dialog, 0), 0.96F);
         return;
      default:
         AnimationHelper.animate(v, new DialogChoiceAction(this.target, this.dialog, 1), 0.96F);
         return;
      }
   }
}
