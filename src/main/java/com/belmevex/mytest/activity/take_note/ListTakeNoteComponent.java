package com.belmevex.mytest.activity.take_note;

import codegen.ComponentScope;
import entrypoint.ComponentLifecycleAnnotation;

/**
 * Hilt entry point in the activity component, through which ListTakeNoteActivity receives its
 * injected fields.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface ListTakeNoteComponent {
    void injectInto(ListTakeNoteActivity listTakeNoteActivity);
}
