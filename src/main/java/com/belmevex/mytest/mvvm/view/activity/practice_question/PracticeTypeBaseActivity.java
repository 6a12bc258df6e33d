/*
 * Makes injection run at most once per activity instance: the backPressed flag is set before the
 * generated component injects PracticeTypeActivity, so later calls return at once.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import com.belmevex.mytest.activity.BaseActivity;

abstract class PracticeTypeBaseActivity extends BaseActivity {

  public boolean backPressed;

  @Override
  public final void injectIfNeeded() {
    if (backPressed) {
      return;
    }
    backPressed = true;


      ((PracticeTypeInjector) generatedComponent())
              .inject((PracticeTypeActivity) this);

  }
}
