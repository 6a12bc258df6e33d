package com.belmevex.mytest.activity.take_note;

import codegen.ComponentScope;
import entrypoint.ComponentLifecycleAnnotation;

@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface ListTakeNoteComponent {
    void injectInto(ListTakeNoteActivity listTakeNoteActivity);
}
