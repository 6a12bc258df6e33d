package com.belmevex.mytest.fragment.route;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface RouteLoadDataInjector {
    /**
     * Member-injection entry point for RouteLoadDataFragment; it declares nothing else.
     */
    void injectRouteLoadDataFragment(RouteLoadDataFragment fragment);
}
