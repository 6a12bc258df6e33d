package com.belmevex.mytest.fragment.route;

/**
 * Injector type for RouteOptionsDialogFragment; its body declares no members.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class RouteDialogMembersInjector implements U8.g_2<RouteOptionsDialogFragment> {
}
