package com.belmevex.mytest.fragment.home;

/**
 * Members injector for UpgradeFragment; it declares no members of its own.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class UpgradeFragmentMembersInjector implements U8.g_2<UpgradeFragment> {
}
