package com.belmevex.mytest.activity.take_note;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class DetailTakeNoteActivityInjector implements dagger.MembersInjector<DetailTakeNoteActivity> {
}
