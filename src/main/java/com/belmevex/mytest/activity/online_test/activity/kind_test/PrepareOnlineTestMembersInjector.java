package com.belmevex.mytest.activity.online_test.activity.kind_test;

/**
 * Declares no members beyond the interface for PrepareOnlineTestActivity.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class PrepareOnlineTestMembersInjector implements U8.g_2<PrepareOnlineTestActivity> {
}
