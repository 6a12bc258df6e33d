package com.belmevex.mytest.activity.take_note;

/**
 * Declares no members; it only ties the injector type to ListTakeNoteActivity.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ListTakeNoteMembersInjector implements dagger.MembersInjector<ListTakeNoteActivity> {
}
