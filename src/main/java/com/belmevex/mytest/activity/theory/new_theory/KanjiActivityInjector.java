/*
 * Declares a Hilt entry point, installed in the activity component, through which dependencies are
 * injected into TheoryKanjiActivity.
 */
package com.belmevex.mytest.activity.theory.new_theory;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = TheoryKanjiActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface KanjiActivityInjector {
    void inject(TheoryKanjiActivity activity);
}
