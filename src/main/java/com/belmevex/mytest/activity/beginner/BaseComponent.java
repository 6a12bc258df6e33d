package com.belmevex.mytest.activity.beginner;

import codegen.ComponentScope;
import components.ComponentLifecycleAnnotation;

@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface BaseComponent {
}
