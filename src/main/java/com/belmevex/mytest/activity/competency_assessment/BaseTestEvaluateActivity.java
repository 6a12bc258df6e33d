/*
 * Runs Hilt member injection for TestEvaluateActivity at most once per instance, through the
 * TestEvaluateActivityComponent taken from the generated component.
 */
package com.belmevex.mytest.activity.competency_assessment;

import com.belmevex.mytest.activity.BaseActivity;

abstract class BaseTestEvaluateActivity extends BaseActivity {
    public boolean isCompleted;

    @Override
    public final void injectIfNeeded() {
        if (!isCompleted) {
            // The flag is set before injecting, so any later call, even one made during injection,
            // does nothing.
            this.isCompleted = true;
            ((TestEvaluateActivityComponent)
                    generatedComponent()
            ).inject((TestEvaluateActivity) this);
        }
    }

    public BaseTestEvaluateActivity() {}
}
