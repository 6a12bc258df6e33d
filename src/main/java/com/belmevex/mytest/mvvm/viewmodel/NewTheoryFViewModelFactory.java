/*
 * Implements Dagger's Factory interface for NewTheoryFViewModel, with get as its only member and
 * no fields or constructor arguments.
 */
package com.belmevex.mytest.mvvm.viewmodel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class NewTheoryFViewModelFactory implements dagger.internal.Factory<NewTheoryFViewModel> {
    @Override
    public final NewTheoryFViewModel get() {
        throw null;
    }
}
