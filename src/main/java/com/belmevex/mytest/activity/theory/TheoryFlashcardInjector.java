package com.belmevex.mytest.activity.theory;

/**
 * Used by TheoryFlashcardBase.injectIfNeeded to fill the activity's injected fields.
 */
@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface TheoryFlashcardInjector {
    void inject(TheoryFlashcardActivity activity);
}
