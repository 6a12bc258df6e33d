package com.belmevex.mytest.activity.online_test.activity.kind_test;

/**
 * Declares no members; it only implements the generic interface for TestOnlineExamActivity.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class TestOnlineExamActivity_MembersInjector implements U8.g_2<TestOnlineExamActivity> {
}
