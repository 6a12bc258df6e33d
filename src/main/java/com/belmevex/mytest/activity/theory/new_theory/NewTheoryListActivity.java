/*
 * Hilt interface installed in ActivityComponent; TheoryBaseActivity casts its generated component
 * to this type to inject a TheoryGrammarActivity.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import component.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface NewTheoryListActivity {
    void inject(TheoryGrammarActivity activity);
}
