package com.belmevex.mytest.activity.competency_assessment;

import markers.ComponentLifecycleAnnotation;
import scopes.ComponentScope;

@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface ResultTestEvaluateEntryPoint {
    void inject(ResultTestEvaluateActivity activity);
}
