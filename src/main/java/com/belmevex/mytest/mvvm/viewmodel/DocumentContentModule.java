package com.belmevex.mytest.mvvm.viewmodel;

import di.ComponentScope;

/**
 * Groups the DocumentContent binds and install modules under ComponentScope.
 */
@ComponentScope
public final class DocumentContentModule {
    @U8.h_2
    @dagger.hilt.e_2
    public abstract static class DocumentContentBindsModule {
    }

    @U8.h_2
    @dagger.hilt.e_2
    public static final class DocumentContentInstallModule {
    }
}
