/*
 * Hilt entry point in the fragment component; the generated component implements this method to
 * inject a RouteEntranceFragment.
 */
package com.belmevex.mytest.fragment.route;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RouteEntranceFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RouteEntranceInjector {
    void injectRouteEntranceFragment(RouteEntranceFragment fragment);
}
