package com.belmevex.mytest.activity.user;

/**
 * Members injector for InvoicesSkuActivity; it declares no members of its own.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class InvoicesSkuActivityMembersInjector implements U8.g_2<InvoicesSkuActivity> {

}
