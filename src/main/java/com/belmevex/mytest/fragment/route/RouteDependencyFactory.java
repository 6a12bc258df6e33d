package com.belmevex.mytest.fragment.route;

/**
 * Declares no members. Its type argument is RouteIntroFragment.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteDependencyFactory implements dagger.MembersInjector<RouteIntroFragment> {}
