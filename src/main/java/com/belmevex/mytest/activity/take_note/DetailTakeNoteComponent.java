package com.belmevex.mytest.activity.take_note;

@injection.ComponentScope
@dagger.hilt.e_2
@generated.ComponentLifecycleAnnotation
public interface DetailTakeNoteComponent {
    void inject(DetailTakeNoteActivity detailTakeNoteActivity);
}
