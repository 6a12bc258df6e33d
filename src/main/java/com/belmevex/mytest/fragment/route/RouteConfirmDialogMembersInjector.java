package com.belmevex.mytest.fragment.route;

/**
 * Injector type for RouteConfirmDialogFragment; its body declares no members.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class RouteConfirmDialogMembersInjector implements U8.g_2<RouteConfirmDialogFragment> {
}
