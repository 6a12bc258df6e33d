package com.belmevex.mytest.fragment.route;

/**
 * Declares no members. Its type argument is RouteResultEntranceFragment.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteResultEvaluateFragmentFactory implements dagger.MembersInjector<RouteResultEntranceFragment> {}
