package com.belmevex.mytest.mvvm.viewmodel;

/**
 * Provider typed for SuggestDocumentViewModel whose get() cannot yield an instance.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class SuggestDocumentViewModelFactory implements dagger.internal.h_2<SuggestDocumentViewModel> {
  @Override
  public final SuggestDocumentViewModel get() {
    // Unused; always throws a NullPointerException
    throw null;
  }
}
