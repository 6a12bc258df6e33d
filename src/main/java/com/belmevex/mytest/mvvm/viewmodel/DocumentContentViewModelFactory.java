/*
 * Implements Dagger's Factory interface for DocumentContentViewModel, with get as its only member
 * and no fields or constructor arguments.
 */
package com.belmevex.mytest.mvvm.viewmodel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class DocumentContentViewModelFactory implements dagger.internal.Factory<DocumentContentViewModel> {
    @Override
    public final DocumentContentViewModel get() {
        throw null;
    }
}
