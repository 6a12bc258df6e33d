/*
 * Hilt entry point installed in the fragment component, through which the component injects a
 * RouteLoadDataFragment's fields.
 */
package com.belmevex.mytest.fragment.route;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RouteLoadDataFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RouteLoadDataInjector {
    void injectRouteLoadDataFragment(RouteLoadDataFragment fragment);
}
