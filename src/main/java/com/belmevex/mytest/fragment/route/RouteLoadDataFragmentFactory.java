package com.belmevex.mytest.fragment.route;

/**
 * Declares no members; it only binds dagger.MembersInjector to RouteLoadDataFragment.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteLoadDataFragmentFactory implements dagger.MembersInjector<RouteLoadDataFragment> {
}
