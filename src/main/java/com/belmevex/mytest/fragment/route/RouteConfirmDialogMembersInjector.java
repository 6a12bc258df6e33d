package com.belmevex.mytest.fragment.route;

/**
 * Injector type for RouteConfirmDialogFragment; its body declares no members.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteConfirmDialogMembersInjector implements dagger.MembersInjector<RouteConfirmDialogFragment> {
}
