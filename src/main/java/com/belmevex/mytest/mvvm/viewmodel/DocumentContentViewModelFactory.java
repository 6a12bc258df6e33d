package com.belmevex.mytest.mvvm.viewmodel;

/**
 * Typed to DocumentContentViewModel; declares no state of its own.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class DocumentContentViewModelFactory implements dagger.internal.h_2<DocumentContentViewModel> {
    @Override
    public final DocumentContentViewModel get() {
        throw null;
    }
}
