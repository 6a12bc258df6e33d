package com.belmevex.mytest.fragment.route;

/**
 * Declares no members of its own, only its interface typed to RouteDetailFragment.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteDetailFragmentMembersInjector
        implements dagger.MembersInjector<RouteDetailFragment> {
}
