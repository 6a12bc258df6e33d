package com.belmevex.mytest.activity.jlpt.new_exam;

import U8.g_2;

/**
 * Dagger members injector for ListTestActivity, named by Dagger's _MembersInjector convention.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class ListTestActivity_MembersInjector implements g_2<ListTestActivity> {
}
