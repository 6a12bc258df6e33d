package com.belmevex.mytest.activity.practice;

import generated.GeneratedMarker;
import injection.ComponentLifecycleAnnotation;

@dagger.hilt.e_2
@ComponentLifecycleAnnotation
@GeneratedMarker
public interface PracticeUpgradeComponent {

    /**
     * Called through PracticeUpgradeInjectorBase.injectIfNeeded, which guards against repeat
     * calls.
     */
    void injectPracticeUpgrade(PracticeUpgradeActivity activity);
}
