/*
 * Click listener that works through a PracticeResultCallback's activity. The first time it acts,
 * it posts a ROUTE_EVALUATE reward event, opens RouteEvaluateActivity with the kind, time and
 * question count, and asks the result activity to finish.
 */
package com.belmevex.mytest.utils.helper;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belmevex.mytest.activity.practice.PracticeResultActivity;
import com.belmevex.mytest.activity.practice.PracticeResultCallback;
import com.belmevex.mytest.activity.route.RouteEvaluateActivity;
import event.RewardRouteItem;

public final class RouteEvaluateClickListener implements View.OnClickListener {
   public final PracticeResultCallback holder;
   public final String kind;
   public final int time;
   public final int numberQuestions;
   public final AlertDialog dialog;

   public RouteEvaluateClickListener(PracticeResultCallback holder, String kind, int time, int numberQuestions, AlertDialog dialog) {
      this.holder = holder;
      this.kind = kind;
      this.time = time;
      this.numberQuestions = numberQuestions;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      PracticeResultCallback holder = this.holder;
      String kind = this.kind;
      int time = this.time;
      int numberQuestions = this.numberQuestions;
      PracticeResultActivity activity = holder.activity;
      RewardRouteItem.RouteType type;
      Intent intent;
      // The activity's isResumed flag works as a one-shot guard: it is set true here, so later
      // clicks skip the navigation.
      if (!activity.isResumed) {
         activity.isResumed = true;
         type = RewardRouteItem.RouteType.ROUTE_EVALUATE;
         // The event is posted on the default EventBus before the new activity starts.
         org.greenrobot.eventbus.EventBus.getDefault().post(new RewardRouteItem(type));
         intent = new Intent(activity, RouteEvaluateActivity.class);
         // The extras go under the keys KIND, TIME and NUMBER_QUES.
         intent.putExtra("KIND", kind);
         intent.putExtra("TIME", time);
         intent.putExtra("NUMBER_QUES", numberQuestions);
         activity.startActivity(intent);
         activity.finishIfAllowed();
      }

      // The dialog is dismissed on every click, including clicks the guard skipped.
      this.dialog.dismiss();
   }
}
