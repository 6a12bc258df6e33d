/*
 * Hilt entry point installed in FragmentComponent; its inject method fills
 * RouteResultEvaluateFragment's injected fields.
 */
package com.belmevex.mytest.fragment.route;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RouteResultEvaluateFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface RouteResultEvaluateFragmentInjector {
    void inject(RouteResultEvaluateFragment fragment);
}
