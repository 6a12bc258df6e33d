package com.belmevex.mytest.activity.user;

/**
 * Members injector for InvoicesSkuActivity; it declares no members of its own.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class InvoicesSkuActivityMembersInjector implements dagger.MembersInjector<InvoicesSkuActivity> {

}
