package com.belmevex.mytest.activity.online_test.activity.kind_jlpt;

import dagger.internal.r_2;

import inject.Injector;

/**
 * Members injector for JLPTOnlineExamActivity; it declares nothing of its own.
 */
@dagger.internal.e_2
@r_2
public final class ExamActivityMembersInjector implements Injector<JLPTOnlineExamActivity> {
}
