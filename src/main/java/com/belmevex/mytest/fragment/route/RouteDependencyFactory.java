package com.belmevex.mytest.fragment.route;

/**
 * Declares no members. Its type argument is RouteIntroFragment.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class RouteDependencyFactory implements U8.g_2<RouteIntroFragment> {}
