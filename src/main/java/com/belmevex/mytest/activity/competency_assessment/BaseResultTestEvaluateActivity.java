/*
 * Runs Hilt member injection for ResultTestEvaluateActivity at most once per instance, through the
 * ResultTestEvaluateEntryPoint taken from the generated component.
 */
package com.belmevex.mytest.activity.competency_assessment;

import com.belmevex.mytest.activity.BaseActivity;

abstract class BaseResultTestEvaluateActivity extends BaseActivity {
    public boolean isCompleted;

    @Override
    public final void injectIfNeeded() {
        if (!isCompleted) {
            // The flag is set before injecting, so any later call, even one made during injection,
            // does nothing.
            this.isCompleted = true;
            ((ResultTestEvaluateEntryPoint)
                    generatedComponent()
            ).inject((ResultTestEvaluateActivity) this);
        }
    }

    public BaseResultTestEvaluateActivity() {}
}
