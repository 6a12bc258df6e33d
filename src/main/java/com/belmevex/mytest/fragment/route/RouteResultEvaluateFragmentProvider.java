package com.belmevex.mytest.fragment.route;

/**
 * Declares no members. Its type argument is RouteResultEvaluateFragment.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class RouteResultEvaluateFragmentProvider implements U8.g_2<RouteResultEvaluateFragment> {}
