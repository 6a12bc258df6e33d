package com.belmevex.mytest.fragment.route;

/**
 * Injector type for RoutePracticeFragment; its body declares no members.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteFragmentMembersInjector implements dagger.MembersInjector<RoutePracticeFragment> {
}
