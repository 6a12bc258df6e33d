package com.belmevex.mytest.fragment.route;

/**
 * Declares no members. Its type argument is RouteResultEntranceFragment.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class RouteResultEvaluateFragmentFactory implements U8.g_2<RouteResultEntranceFragment> {}
