package com.belmevex.mytest.fragment.route;

/**
 * Injector type for RoutePracticeFragment; its body declares no members.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class RouteFragmentMembersInjector implements U8.g_2<RoutePracticeFragment> {
}
