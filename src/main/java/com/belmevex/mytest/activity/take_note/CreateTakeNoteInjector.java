package com.belmevex.mytest.activity.take_note;

import inject.MembersInjector;

/**
 * Dagger member injector typed to CreateTakeNoteActivity.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class CreateTakeNoteInjector implements MembersInjector<CreateTakeNoteActivity> {
}
