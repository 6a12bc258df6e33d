/*
 * Closes the JLPT tutorial screen in a way that depends on the action code and on the activity's
 * isTutorial flag; only action 0 in tutorial mode opens another screen.
 */
package com.belmevex.mytest.activity.user;

import android.content.Intent;
import android.content.SharedPreferences;

import com.belmevex.mytest.activity.MainActivity;

import app.callback2.Command;
import com.belmevex.mytest.utils.AppHelpers;

public final class JlptTutorialNavigationTask implements Command
{
  public final int                   action;
  public final JLPTTutorialActivity activity;

  public JlptTutorialNavigationTask(JLPTTutorialActivity activity, int action)
  {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void execute()
  {
    JLPTTutorialActivity activity = this.activity;
    switch (this.action) {
      case 0:
        // In tutorial mode, action 0 writes show_onboard as false, opens MainActivity and
        // finishes; a null preferences object skips only the write.
        if (activity.isTutorial) {
          SharedPreferences sharedPreferences = activity.appHelper.sharedPreferences;
          if (sharedPreferences != null)
            AppHelpers.putBoolean(sharedPreferences, "show_onboard", false);

          activity.startActivity(new Intent(activity, MainActivity.class));
          activity.finish();
        } else if (!activity.isTutorial)
          activity.finish();

        break;
      default:
        // Other actions finish the screen only outside tutorial mode; in tutorial mode they do
        // nothing.
        if (!activity.isTutorial)
          activity.finish();
    }
  }
}
