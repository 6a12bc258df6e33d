package com.belmevex.mytest.fragment.route;

/** Entry point through which RouteDetailFragment gets its dependencies injected. */
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RouteDetailFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RouteDetailFragmentInjector {
    /**
     * Receives the fragment instance whose members are to be filled in.
     */
    void injectRouteDetailFragment(RouteDetailFragment routeDetailFragment);
}
