package com.belmevex.mytest.activity.online_test.activity.kind_test;

/**
 * Declares no members beyond the interface for ResultOnlineTestActivity.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class ResultOnlineTestMembersInjector implements U8.g_2<ResultOnlineTestActivity> {
}
