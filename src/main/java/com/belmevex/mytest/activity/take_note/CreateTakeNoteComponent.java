/*
 * Declares the Hilt activity component's inject method, which fills the injected fields of
 * CreateTakeNoteActivity.
 */
package com.belmevex.mytest.activity.take_note;

import scope.ComponentScope;
import lifecycle.ComponentLifecycleAnnotation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface CreateTakeNoteComponent {
    void inject(CreateTakeNoteActivity activity);
}
