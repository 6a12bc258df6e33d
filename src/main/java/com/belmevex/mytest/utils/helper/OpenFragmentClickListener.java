/*
 * Click listener that packages an EditText, an activity, an index, a SwaggerRepository and a
 * dialog into a RouteActionCallback. It passes that callback to AnimationHelper.animate with
 * 0.96F; the actual work happens in the callback.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.belmevex.mytest.fragment.route.RouteActionCallback;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class OpenFragmentClickListener implements View.OnClickListener {
   public final EditText editText;
   public final Activity activity;
   public final int index;
   public final SwaggerRepository repository;
   public final AlertDialog dialog;

   public OpenFragmentClickListener(EditText editText, Activity activity, int index, SwaggerRepository repository, AlertDialog dialog) {
      this.editText = editText;
      this.activity = activity;
      this.index = index;
      this.repository = repository;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      AlertDialog dialog = this.dialog;
      EditText editText = this.editText;
      Activity activity = this.activity;
      int index = this.index;
      SwaggerRepository repository = this.repository;
      // A new RouteActionCallback is built on every click from the same stored references, and the
      // listener keeps no state between clicks.
      AnimationHelper.animate(v, new RouteActionCallback(editText, activity, index, repository, dialog), 0.96F);
   }
}
