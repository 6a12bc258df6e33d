/*
 * Groups two empty Dagger modules, one installed in Hilt's ViewModelComponent and one in
 * ActivityRetainedComponent, so neither adds any bindings from its own body.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import di.ComponentScope;

@ComponentScope
public final class DocumentContentModule {
    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class DocumentContentBindsModule {
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class DocumentContentInstallModule {
    }
}
