/*
 * Injects PrepareActivity through the generated component at most once, because backPressed is set
 * before injecting; PrepareActivity's constructor clears this flag first.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import com.belmevex.mytest.activity.BaseActivity;

abstract class PrepareBaseActivity extends BaseActivity {

  public boolean backPressed;

  @Override
  public final void injectIfNeeded() {
    if (backPressed) {
      return;
    }
    backPressed = true;


      ((PrepareActivityEntryPoint) generatedComponent())
              .inject((PrepareActivity) this);

  }
}
