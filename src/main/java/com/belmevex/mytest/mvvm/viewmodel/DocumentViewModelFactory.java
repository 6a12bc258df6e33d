package com.belmevex.mytest.mvvm.viewmodel;

/**
 * Typed to DocumentViewModel; declares no state of its own.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class DocumentViewModelFactory implements dagger.internal.h_2<DocumentViewModel> {
    @Override
    public final DocumentViewModel get() {
        throw null;
    }
}
