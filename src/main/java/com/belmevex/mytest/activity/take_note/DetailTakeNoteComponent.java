package com.belmevex.mytest.activity.take_note;

@injection.ComponentScope
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@generated.ComponentLifecycleAnnotation
public interface DetailTakeNoteComponent {
    void inject(DetailTakeNoteActivity detailTakeNoteActivity);
}
