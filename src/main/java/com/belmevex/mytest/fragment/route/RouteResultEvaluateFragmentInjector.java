package com.belmevex.mytest.fragment.route;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface RouteResultEvaluateFragmentInjector {
    /**
     * Fills the injected members of the given fragment.
     */
    void inject(RouteResultEvaluateFragment fragment);
}
