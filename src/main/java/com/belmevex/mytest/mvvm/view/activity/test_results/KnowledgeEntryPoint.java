/*
 * Hilt entry point installed in the activity component; KnowledgeActivityBase casts
 * generatedComponent() to it and calls inject with itself.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import codegen.ComponentScope;
import internal.ComponentLifecycleAnnotation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface KnowledgeEntryPoint {
    void inject(KnowledgeActivity activity);
}
