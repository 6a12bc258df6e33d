package app.tasks;

import com.belmevex.mytest.activity.competency_assessment.TestEvaluateActivity;

/**
 * A screen step run a little later through a Handler; kind picks the step. 17: the evaluation
 * test is over, so its result screen is started (TestEvaluateActivity.finishWithResult).
 */
public final class DelayedStarter implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedStarter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 17) {
            TestEvaluateActivity activity = (TestEvaluateActivity) target;
            if (!activity.isFinishing()) {
                activity.finishWithResult();
            }
        }
    }
}
