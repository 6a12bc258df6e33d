/*
 * Keeps a one-time injection guard: injectIfNeeded casts the generated component and injects the
 * activity only while isHandled is false, then sets it, so later calls do nothing.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_jlpt;

import com.belmevex.mytest.activity.BaseActivity;

abstract class JLPTOnlineExamBaseActivity extends BaseActivity{
    public boolean isHandled;

    @Override
    public final void injectIfNeeded() {
        if (!isHandled){
            isHandled=true;
            ((ExamActivityInjector) generatedComponent())
                    .injectActivity((JLPTOnlineExamActivity) this);
        }
    }

    public JLPTOnlineExamBaseActivity() {}
}
