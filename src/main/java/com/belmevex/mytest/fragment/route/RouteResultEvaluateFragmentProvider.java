package com.belmevex.mytest.fragment.route;

/**
 * Declares no members. Its type argument is RouteResultEvaluateFragment.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteResultEvaluateFragmentProvider implements dagger.MembersInjector<RouteResultEvaluateFragment> {}
