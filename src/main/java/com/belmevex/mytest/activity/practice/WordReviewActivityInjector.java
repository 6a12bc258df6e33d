package com.belmevex.mytest.activity.practice;

import entrypoint.EntryPointMarker;
import scope.ComponentScope;

@dagger.hilt.e_2
@ComponentScope
@EntryPointMarker
public interface WordReviewActivityInjector {
    void inject(WordReviewActivity activity);
}
