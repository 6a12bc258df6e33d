/*
 * Hilt entry point in the fragment component through which generated code injects a
 * RoutePracticeFragment.
 */
package com.belmevex.mytest.fragment.route;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RoutePracticeFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RouteFragmentComponent {
    void injectFragment(RoutePracticeFragment routePracticeFragment);
}
