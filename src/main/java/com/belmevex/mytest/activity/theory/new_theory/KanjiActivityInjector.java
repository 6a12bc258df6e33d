package com.belmevex.mytest.activity.theory.new_theory;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface KanjiActivityInjector {
    /**
     * Fills the injected fields of the given TheoryKanjiActivity.
     */
    void inject(TheoryKanjiActivity activity);
}
