package com.belmevex.mytest.fragment.route;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface RouteResultEntranceComponent {

    /**
     * Members-injection method that fills the given fragment's injected fields.
     */
    void inject(RouteResultEntranceFragment routeResultEntranceFragment);
}
