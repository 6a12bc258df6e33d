/*
 * Base activity that injects at most once. injected is reset in the subclass constructor and set
 * before inject runs, so repeated context events skip it.
 */
package com.belmevex.mytest.mvvm.view.activity.search_exam;

import com.belmevex.mytest.activity.BaseActivity;

/**
 * Activity được Hilt tiêm.
 */
abstract class InjectingActivity extends BaseActivity {
    public boolean injected;

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((AnswerSheetInjector) generatedComponent()).inject((AnswerSheetActivity) this);
        }

    }

    public InjectingActivity() {}
}
