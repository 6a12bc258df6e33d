package com.belmevex.mytest.activity.jlpt.new_exam;

import dagger.MembersInjector;

/**
 * Dagger members injector for ListTestActivity, named by Dagger's _MembersInjector convention.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ListTestActivity_MembersInjector implements MembersInjector<ListTestActivity> {
}
