/*
 * Dialog button listener whose target and secondary are untyped and cast per branch. Kind 0 reads
 * an EditText and reports -1 to a CreateTakeNoteCallback. Any other kind builds a ColorPickHandler
 * with kind 4 and runs it through AnimationHelper.animate.
 */
package com.belmevex.mytest.utils.helper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.callback2.EnabledListener;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteCallback;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class DialogButtonListener implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object secondary;
   public final AlertDialog dialog;

   public DialogButtonListener(Object target, Object secondary, AlertDialog dialog, int kind) {
      this.kind = kind;
      this.target = target;
      this.secondary = secondary;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      switch(this.kind) {
      case 0:
         // Empty text does nothing and leaves the dialog open; the callback runs before the
         // dismissal.
         if (!((EditText)this.target).getText().toString().isEmpty()) {
            ((CreateTakeNoteCallback)this.secondary).onIndexChange(-1);
            this.dialog.dismiss();
         }
         return;
      default:
         AnimationHelper.animate(v, new ColorPickHandler((EnabledListener)this.target, (CheckBox)this.secondary, this.dialog, 4), 0.96F);
         return;
      }
   }
}
