/*
 * Hilt interface in the fragment component through which a HomeRouteFragment gets its members
 * injected.
 */
package com.belmevex.mytest.fragment.home;

import component.ComponentLifecycleAnnotation;
import origin.OriginAnnotation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@ComponentLifecycleAnnotation
@OriginAnnotation
public interface HomeRouteInjector {
    void injectRouteFragment(HomeRouteFragment fragment);
}
