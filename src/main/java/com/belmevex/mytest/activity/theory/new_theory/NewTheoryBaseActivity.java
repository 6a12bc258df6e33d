/*
 * Hilt interface installed in ActivityComponent; BaseTheoryActivity casts its generated component
 * to this type to inject a NewTheoryActivity.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import component.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface NewTheoryBaseActivity {
    void inject(NewTheoryActivity activity);
}
