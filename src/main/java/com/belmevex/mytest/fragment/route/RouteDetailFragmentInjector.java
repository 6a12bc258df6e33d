package com.belmevex.mytest.fragment.route;

/** Entry point through which RouteDetailFragment gets its dependencies injected. */
@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface RouteDetailFragmentInjector {
    /**
     * Receives the fragment instance whose members are to be filled in.
     */
    void injectRouteDetailFragment(RouteDetailFragment routeDetailFragment);
}
