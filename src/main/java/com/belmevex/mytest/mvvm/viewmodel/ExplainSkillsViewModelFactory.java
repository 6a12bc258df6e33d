package com.belmevex.mytest.mvvm.viewmodel;

/**
 * Typed to ExplainSkillsViewModel; declares no state of its own.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class ExplainSkillsViewModelFactory implements dagger.internal.h_2<ExplainSkillsViewModel> {
    @Override
    public final ExplainSkillsViewModel get() {
        throw null;
    }
}
