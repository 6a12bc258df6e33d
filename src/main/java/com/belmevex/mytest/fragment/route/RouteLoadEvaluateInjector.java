package com.belmevex.mytest.fragment.route;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RouteLoadEvaluateFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RouteLoadEvaluateInjector {
    /**
     * Member-injection entry point for RouteLoadEvaluateFragment; it declares nothing else.
     */
    void injectRouteLoadEvaluateFragment(RouteLoadEvaluateFragment fragment);
}
