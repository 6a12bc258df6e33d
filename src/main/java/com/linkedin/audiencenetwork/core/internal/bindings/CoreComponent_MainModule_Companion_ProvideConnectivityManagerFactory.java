package com.linkedin.audiencenetwork.core.internal.bindings;

import J9.c_2;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
    private final c_2<Context> appContextProvider;

    public CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory(c_2<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory create(c_2<Context> appContextProvider) {
        return new CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory(appContextProvider);
    }

    /**
     * The manager is taken from the context passed in. The module result goes through
     * Preconditions.b, and nothing is cached here, so each get() asks the module again.
     */
    public static ConnectivityManager provideConnectivityManager(Context appContext) {
        ConnectivityManager manager = CoreComponent.MainModule.Companion.provideConnectivityManager(appContext);
        Preconditions.b(manager);
        return manager;
    }

    @Override
    public ConnectivityManager get() {
        return provideConnectivityManager(appContextProvider.get());
    }
}
