/*
 * Implements Dagger's Factory interface for ExplainSkillsViewModel, with get as its only member
 * and no fields or constructor arguments.
 */
package com.belmevex.mytest.mvvm.viewmodel;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ExplainSkillsViewModelFactory implements dagger.internal.Factory<ExplainSkillsViewModel> {
    @Override
    public final ExplainSkillsViewModel get() {
        throw null;
    }
}
