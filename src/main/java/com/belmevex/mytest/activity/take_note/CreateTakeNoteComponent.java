package com.belmevex.mytest.activity.take_note;

import scope.ComponentScope;
import lifecycle.ComponentLifecycleAnnotation;

@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface CreateTakeNoteComponent {
    /**
     * Fills the activity's injected members, which must happen before any of them are read.
     */
    void inject(CreateTakeNoteActivity activity);
}
