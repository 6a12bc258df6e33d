package com.belmevex.mytest.fragment.route;

/**
 * Injector type for RouteOptionsDialogFragment; its body declares no members.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteDialogMembersInjector implements dagger.MembersInjector<RouteOptionsDialogFragment> {
}
