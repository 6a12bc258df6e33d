/*
 * Hilt entry point installed in the activity component; its one method injects a
 * CompleteAlphabetActivity's dependencies.
 */
package com.belmevex.mytest.activity.beginner;

import codegen.ComponentScope;
import components.ComponentLifecycleAnnotation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface CompleteAlphabetComponent {
    void injectCompleteAlphabet(CompleteAlphabetActivity activity);
}
