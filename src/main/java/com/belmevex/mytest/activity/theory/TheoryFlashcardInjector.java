/*
 * Hilt activity-component entry point. TheoryFlashcardBase casts the generated component to this
 * interface to inject TheoryFlashcardActivity.
 */
package com.belmevex.mytest.activity.theory;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = TheoryFlashcardActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface TheoryFlashcardInjector {
    void inject(TheoryFlashcardActivity activity);
}
