package com.belmevex.mytest.activity.jlpt.new_exam;

@dagger.internal.e_2
@dagger.internal.r_2
public final class ResultTestMembersInjector implements U8.g_2<ResultTestActivity> {
}
