package com.belmevex.mytest.mvvm.viewmodel;

import di.ComponentScope;

/**
 * Groups the DetailResults binds and install modules under ComponentScope.
 */
@ComponentScope
public final class DetailResultsModule {
    @U8.h_2
    @dagger.hilt.e_2
    public abstract static class DetailResultsBindsModule {
    }

    @U8.h_2
    @dagger.hilt.e_2
    public static final class DetailResultsInstallModule {
    }
}
