/*
 * Hilt entry point in the fragment component through which generated code injects a
 * RouteOptionsDialogFragment.
 */
package com.belmevex.mytest.fragment.route;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RouteOptionsDialogFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RouteOptionsDialogComponent {

    void injectOptionsDialog(RouteOptionsDialogFragment optionsDialogFragment);

}
