package com.belmevex.mytest.fragment.route;

/**
 * Declares no members; it only binds dagger.MembersInjector to RouteEntranceFragment.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteEntranceFragmentFactory implements dagger.MembersInjector<RouteEntranceFragment> {
}
