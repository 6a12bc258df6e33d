package com.belmevex.mytest.fragment.route;

/**
 * Declares no members of its own, only its interface typed to RouteDetailFragment.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class RouteDetailFragmentMembersInjector
        implements U8.g_2<RouteDetailFragment> {
}
