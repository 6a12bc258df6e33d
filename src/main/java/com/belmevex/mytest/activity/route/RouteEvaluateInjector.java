package com.belmevex.mytest.activity.route;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface RouteEvaluateInjector {
    void inject(RouteEvaluateActivity activity);
}
