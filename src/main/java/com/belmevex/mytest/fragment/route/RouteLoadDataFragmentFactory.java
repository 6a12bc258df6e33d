package com.belmevex.mytest.fragment.route;

/**
 * Declares no members; it only binds U8.g_2 to RouteLoadDataFragment.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class RouteLoadDataFragmentFactory implements U8.g_2<RouteLoadDataFragment> {
}
