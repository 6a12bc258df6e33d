package com.belmevex.mytest.activity.take_note;

/**
 * Declares no members; it only ties the injector type to ListTakeNoteActivity.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class ListTakeNoteMembersInjector implements U8.g_2<ListTakeNoteActivity> {
}
