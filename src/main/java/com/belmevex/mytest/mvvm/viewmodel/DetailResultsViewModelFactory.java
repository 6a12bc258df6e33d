/*
 * Implements Dagger's Factory interface for DetailResultsViewModel, with get as its only member
 * and no fields or constructor arguments.
 */
package com.belmevex.mytest.mvvm.viewmodel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class DetailResultsViewModelFactory implements dagger.internal.Factory<DetailResultsViewModel> {
    @Override
    public final DetailResultsViewModel get() {
        throw null;
    }
}
