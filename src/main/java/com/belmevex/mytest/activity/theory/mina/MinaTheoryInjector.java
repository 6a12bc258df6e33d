/*
 * Hilt injector interface installed in the activity component; its one method injects dependencies
 * into a MinaTheoryActivity and is called from BaseMinaTheoryActivity.injectIfNeeded.
 */
package com.belmevex.mytest.activity.theory.mina;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface MinaTheoryInjector {
    void injectMinaTheoryActivity(MinaTheoryActivity activity);
}
