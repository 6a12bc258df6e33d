package com.belmevex.mytest.mvvm.viewmodel;

import di.ComponentScope;

/**
 * Groups the Document binds and install modules under ComponentScope.
 */
@ComponentScope
public final class DocumentModule {
    @U8.h_2
    @dagger.hilt.e_2
    public abstract static class DocumentBindsModule {
    }

    @U8.h_2
    @dagger.hilt.e_2
    public static final class DocumentInstallModule {
    }
}
