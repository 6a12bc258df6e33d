package com.belmevex.mytest.mvvm.viewmodel;

import di.ComponentScope;

/**
 * Groups the LearningProgress binds and install modules under ComponentScope.
 */
@ComponentScope
public final class LearningProgressModule {
    @U8.h_2
    @dagger.hilt.e_2
    public abstract static class LearningProgressBindsModule {
    }

    @U8.h_2
    @dagger.hilt.e_2
    public static final class LearningProgressInstallModule {
    }
}
