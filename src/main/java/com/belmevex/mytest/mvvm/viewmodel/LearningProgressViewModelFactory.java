package com.belmevex.mytest.mvvm.viewmodel;

/**
 * Typed to LearningProgressViewModel; declares no state of its own.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class LearningProgressViewModelFactory implements dagger.internal.h_2<LearningProgressViewModel> {
    @Override
    public final LearningProgressViewModel get() {
        throw null;
    }
}
