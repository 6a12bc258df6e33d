package com.belmevex.mytest.activity.jlpt.new_exam;

import lifecycle.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface JLPTTestComponent {
	void injectJLPTTestActivity(JLPTTestActivity jlptTestActivity);
}
