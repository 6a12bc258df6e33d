/*
 * Hilt interface, installed in the fragment component and scoped by ComponentScope, that declares
 * member injection for RouteResultEntranceFragment.
 */
package com.belmevex.mytest.fragment.route;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface RouteResultEntranceComponent {

    void inject(RouteResultEntranceFragment routeResultEntranceFragment);
}
