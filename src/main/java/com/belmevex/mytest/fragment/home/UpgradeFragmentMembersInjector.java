package com.belmevex.mytest.fragment.home;

/**
 * Members injector for UpgradeFragment; it declares no members of its own.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class UpgradeFragmentMembersInjector implements dagger.MembersInjector<UpgradeFragment> {
}
