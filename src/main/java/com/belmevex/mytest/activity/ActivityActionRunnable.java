package com.belmevex.mytest.activity;

import com.belmevex.mytest.fragment.home.PracticeFragment;

/**
 * For type 0 the target must be a MainActivity, and for any other type an OnboardingActivity. A
 * wrong pairing throws ClassCastException.
 */
public final class ActivityActionRunnable implements Runnable {
    public final int type;
    public final BaseActivity target;
    public final int index;

    public ActivityActionRunnable(BaseActivity target, int index, int type) {
        this.type = type;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // The home's cards act on its level's data, chosen only once the home shows
                // them (offline without premium it shows its placeholder instead).
                PracticeFragment pf = ((MainActivity) target).practiceFragment;
                if (pf != null && pf.jlpt != null)
                    pf.clickCard(index);
                break;
            default:
                ((OnboardingActivity) target).showLevelButton(index - 1);
                break;
        }
    }
}
