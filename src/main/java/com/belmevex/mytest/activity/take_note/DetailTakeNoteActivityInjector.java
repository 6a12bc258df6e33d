package com.belmevex.mytest.activity.take_note;

@dagger.internal.e_2
@dagger.internal.r_2
public final class DetailTakeNoteActivityInjector implements U8.g_2<DetailTakeNoteActivity> {
}
