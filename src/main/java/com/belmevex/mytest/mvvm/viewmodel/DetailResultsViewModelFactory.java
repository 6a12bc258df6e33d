package com.belmevex.mytest.mvvm.viewmodel;

/**
 * Typed to DetailResultsViewModel; declares no state of its own.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class DetailResultsViewModelFactory implements dagger.internal.h_2<DetailResultsViewModel> {
    @Override
    public final DetailResultsViewModel get() {
        throw null;
    }
}
