package com.belmevex.mytest.activity.theory.new_theory;

import component.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface NewTheoryListActivity {
    void inject(TheoryGrammarActivity activity);
}
