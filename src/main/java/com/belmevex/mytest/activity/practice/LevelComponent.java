package com.belmevex.mytest.activity.practice;

import generated.GeneratedMarker;
import injection.ComponentLifecycleAnnotation;

@dagger.hilt.e_2
@ComponentLifecycleAnnotation
@GeneratedMarker
public interface LevelComponent {

    void injectLevel(LevelActivity activity);
}
