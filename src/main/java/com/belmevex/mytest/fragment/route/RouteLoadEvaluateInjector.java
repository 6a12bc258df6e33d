package com.belmevex.mytest.fragment.route;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface RouteLoadEvaluateInjector {
    /**
     * Member-injection entry point for RouteLoadEvaluateFragment; it declares nothing else.
     */
    void injectRouteLoadEvaluateFragment(RouteLoadEvaluateFragment fragment);
}
