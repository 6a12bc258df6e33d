package com.belmevex.mytest.activity.practice;

import generated.GeneratedMarker;
import injection.ComponentLifecycleAnnotation;

@dagger.hilt.e_2
@ComponentLifecycleAnnotation
@GeneratedMarker
public interface PracticeAnswerComponent {

    void injectPracticeAnswer(PracticeAnswerActivity activity);
}
