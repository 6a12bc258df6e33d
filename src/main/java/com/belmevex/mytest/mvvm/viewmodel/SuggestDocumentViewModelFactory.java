/*
 * Dagger factory declaration for SuggestDocumentViewModel; its get method throws rather than
 * building an instance.
 */
package com.belmevex.mytest.mvvm.viewmodel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SuggestDocumentViewModelFactory implements dagger.internal.Factory<SuggestDocumentViewModel> {
  @Override
  public final SuggestDocumentViewModel get() {
    // Unused; always throws a NullPointerException
    throw null;
  }
}
