package com.belmevex.mytest.activity.take_note;

import inject.MembersInjector;

/**
 * Dagger member injector typed to CreateTakeNoteActivity.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class CreateTakeNoteInjector implements MembersInjector<CreateTakeNoteActivity> {
}
