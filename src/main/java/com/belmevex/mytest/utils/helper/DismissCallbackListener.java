/*
 * Dismiss listener that forwards a value held in a mutable container once the dialog closes. Kind
 * 0 reads an AtomicBoolean into an EnabledListener; any other kind passes element 0 of a String
 * array to a SettingCallback. A null target is skipped.
 */
package com.belmevex.mytest.utils.helper;

import android.content.DialogInterface;

import app.callback2.EnabledListener;
import com.belmevex.mytest.fragment.home.SettingCallback;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
   public final int kind;
   public final Object target;
   public final Serializable value;

   public DismissCallbackListener(Object target, Serializable value, int kind) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      switch(this.kind) {
      case 0: {
         EnabledListener listener = (EnabledListener)this.target;
         if (listener != null) {
            // The container is read at dismiss time, so the last value written before dismissal is
            // the one reported.
            listener.onEnabled(((AtomicBoolean)this.value).get());
         }
         return;
      }
      default: {
         SettingCallback settingCallback = (SettingCallback)this.target;
         if (settingCallback != null) {
            settingCallback.onSelect(((String[])this.value)[0]);
         }
         return;
      }
      }
   }
}
