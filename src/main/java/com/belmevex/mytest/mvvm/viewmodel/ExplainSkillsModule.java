package com.belmevex.mytest.mvvm.viewmodel;

import di.ComponentScope;

/**
 * Groups the ExplainSkills binds and install modules under ComponentScope.
 */
@ComponentScope
public final class ExplainSkillsModule {
    @U8.h_2
    @dagger.hilt.e_2
    public abstract static class ExplainSkillsBindsModule {
    }

    @U8.h_2
    @dagger.hilt.e_2
    public static final class ExplainSkillsInstallModule {
    }
}
