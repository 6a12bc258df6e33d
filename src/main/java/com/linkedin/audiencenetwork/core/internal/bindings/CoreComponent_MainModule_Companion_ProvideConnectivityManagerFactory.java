/*
 * Supplies Android's ConnectivityManager by giving the application Context to
 * CoreComponent.MainModule.Companion.provideConnectivityManager. get() resolves the Context from
 * the stored provider on every call. The static method turns a null result into a
 * NullPointerException, so a missing manager fails here instead of at first use.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import javax.inject.Provider;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
    /**
     * This is the only dependency. create() and the constructor just store it, so nothing is
     * resolved until get() runs.
     */
    private final Provider<Context> appContextProvider;

    public CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory create(Provider<Context> appContextProvider) {
        return new CoreComponent_MainModule_Companion_ProvideConnectivityManagerFactory(appContextProvider);
    }

    public static ConnectivityManager provideConnectivityManager(Context appContext) {
        ConnectivityManager manager = CoreComponent.MainModule.Companion.provideConnectivityManager(appContext);
        Preconditions.checkNotNull(manager);
        return manager;
    }

    @Override
    public ConnectivityManager get() {
        return provideConnectivityManager(appContextProvider.get());
    }
}
