/*
 * Runs Hilt member injection for PrepareTestEvaluateActivity at most once per instance, through
 * the PrepareTestEvaluateEntryPoint taken from the generated component.
 */
package com.belmevex.mytest.activity.competency_assessment;

import com.belmevex.mytest.activity.BaseActivity;

abstract class BasePrepareTestEvaluateActivity extends BaseActivity {
    public boolean isCompleted;

    @Override
    public final void injectIfNeeded() {
        if (!isCompleted) {
            // The flag is set before injecting, so any later call, even one made during injection,
            // does nothing.
            this.isCompleted = true;
            ((PrepareTestEvaluateEntryPoint)
                    generatedComponent()
            ).inject((PrepareTestEvaluateActivity) this);
        }
    }

    public BasePrepareTestEvaluateActivity() {}
}
