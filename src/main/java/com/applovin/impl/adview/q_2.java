package com.applovin.impl.adview;

import android.os.Build;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.ViewUtils;
import com.belmevex.mytest.activity.competency_assessment.TestEvaluateActivity;
import com.belmevex.mytest.activity.competency_assessment.TestEvaluateCallback;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.fragment.theory.TheoryDownloadFragment;

/**
 * Short jobs of the app's screens, one per case id, each with the object it works on and one value
 * its caller hands over (the build put this class in this package; it is app code, not part of
 * AppLovin).
 */
public final class q_2 implements Runnable {
    public final int caseId;
    public final Object owner;
    public final Object value;

    public q_2(int caseId, Object owner, Object value) {
        this.caseId = caseId;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 4: {
                // Evaluation test timer, once a second: counts down and shows the time left. At
                // zero the callback handed over runs (it submits the answers).
                TestEvaluateActivity activity = (TestEvaluateActivity) owner;
                TestEvaluateCallback onTimeUp = (TestEvaluateCallback) value;
                if (activity.isFinishing() || activity.isDestroyed()) return;
                activity.remainingSeconds--;
                if (activity.remainingSeconds > 0) {
                    activity.updateTimer(onTimeUp);
                } else {
                    activity.remainingSeconds = 0;
                    onTimeUp.execute();
                }
                return;
            }
            case 5: {
                // Dictionary opened with a term: searches it on the current tab, as if typed.
                DictActivity activity = (DictActivity) owner;
                activity.vocabularyAction.onSelect((String) value);
                return;
            }
            case 13: {
                // Theory data download: unzip progress in percent, shown like the download
                // progress before it.
                TheoryDownloadFragment fragment = (TheoryDownloadFragment) owner;
                int percent = (Integer) value;
                if (!fragment.isAdded() || fragment.binding == null) return;
                fragment.binding.tvStatus.setText(fragment.getString(R.string.unzipping) + "  " + percent + "%");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ViewUtils.setProgressAnimated(fragment.binding.progressBar, percent);
                } else {
                    fragment.binding.progressBar.setProgress(percent);
                }
                return;
            }
            default:
                throw new IllegalStateException("No job for case " + caseId);
        }
    }
}
