package com.belmevex.mytest.fragment.route;

import injection.MembersInjector;

/**
 * The class has no body, so no fields of RouteLoadEvaluateFragment are set through it.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteLoadEvaluateFragment_MembersInjector implements MembersInjector<RouteLoadEvaluateFragment> {
}
