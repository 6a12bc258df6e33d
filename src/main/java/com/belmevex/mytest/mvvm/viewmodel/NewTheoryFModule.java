package com.belmevex.mytest.mvvm.viewmodel;

import di.ComponentScope;

/**
 * Groups the NewTheoryF binds and install modules under ComponentScope.
 */
@ComponentScope
public final class NewTheoryFModule {
    @U8.h_2
    @dagger.hilt.e_2
    public abstract static class NewTheoryFBindsModule {
    }

    @U8.h_2
    @dagger.hilt.e_2
    public static final class NewTheoryFInstallModule {
    }
}
