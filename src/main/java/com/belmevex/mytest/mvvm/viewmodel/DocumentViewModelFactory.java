/*
 * Implements Dagger's Factory interface for DocumentViewModel, with get as its only member and no
 * fields or constructor arguments.
 */
package com.belmevex.mytest.mvvm.viewmodel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class DocumentViewModelFactory implements dagger.internal.Factory<DocumentViewModel> {
    @Override
    public final DocumentViewModel get() {
        throw null;
    }
}
