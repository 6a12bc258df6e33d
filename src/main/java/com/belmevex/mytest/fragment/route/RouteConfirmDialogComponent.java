/*
 * Hilt entry point in the fragment component through which generated code injects a
 * RouteConfirmDialogFragment.
 */
package com.belmevex.mytest.fragment.route;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RouteConfirmDialogFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RouteConfirmDialogComponent {

    void injectConfirmDialog(RouteConfirmDialogFragment confirmDialogFragment);

}
