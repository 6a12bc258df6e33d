/*
 * Dagger-generated members injector for JLPTOnlineExamActivity; its body declares no members of
 * its own.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_jlpt;

import dagger.internal.QualifierMetadata;

import inject.Injector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class ExamActivityMembersInjector implements Injector<JLPTOnlineExamActivity> {
}
