package com.belmevex.mytest.fragment.route;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface RouteEntranceInjector {
    /**
     * Member-injection entry point for RouteEntranceFragment; it declares nothing else.
     */
    void injectRouteEntranceFragment(RouteEntranceFragment fragment);
}
