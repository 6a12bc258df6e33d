package com.belmevex.mytest.fragment.route;

/**
 * Declares member injection for RoutePracticeFragment.
 */
@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface RouteFragmentComponent {
    void injectFragment(RoutePracticeFragment routePracticeFragment);
}
