package com.belmevex.mytest.activity.jlpt.new_exam;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ResultTestMembersInjector implements dagger.MembersInjector<ResultTestActivity> {
}
