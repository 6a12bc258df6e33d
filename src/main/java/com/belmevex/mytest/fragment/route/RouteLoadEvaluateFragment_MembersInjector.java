package com.belmevex.mytest.fragment.route;

import injection.MembersInjector;

/**
 * The class has no body, so no fields of RouteLoadEvaluateFragment are set through it.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class RouteLoadEvaluateFragment_MembersInjector implements MembersInjector<RouteLoadEvaluateFragment> {
}
