/*
 * Implements Dagger's Factory interface for LearningProgressViewModel, with get as its only member
 * and no fields or constructor arguments.
 */
package com.belmevex.mytest.mvvm.viewmodel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class LearningProgressViewModelFactory implements dagger.internal.Factory<LearningProgressViewModel> {
    @Override
    public final LearningProgressViewModel get() {
        throw null;
    }
}
