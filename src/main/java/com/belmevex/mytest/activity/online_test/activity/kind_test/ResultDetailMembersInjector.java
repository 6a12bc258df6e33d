package com.belmevex.mytest.activity.online_test.activity.kind_test;

/**
 * Declares no members beyond the interface for ResultDetailOnlineTestActivity.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class ResultDetailMembersInjector implements U8.g_2<ResultDetailOnlineTestActivity> {
}
