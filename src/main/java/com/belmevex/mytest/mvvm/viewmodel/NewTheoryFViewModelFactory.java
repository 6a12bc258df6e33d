package com.belmevex.mytest.mvvm.viewmodel;

/**
 * Typed to NewTheoryFViewModel; declares no state of its own.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class NewTheoryFViewModelFactory implements dagger.internal.h_2<NewTheoryFViewModel> {
    @Override
    public final NewTheoryFViewModel get() {
        throw null;
    }
}
