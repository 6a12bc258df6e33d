/*
 * Supplies Android's PowerManager by resolving the application Context and handing it to
 * CoreComponent.MainModule.Companion.providePowerManager. The factory holds only the Context
 * provider. Each get() resolves it again, and the static method throws NullPointerException
 * instead of returning a null manager.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import javax.inject.Provider;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreComponent_MainModule_Companion_ProvidePowerManagerFactory implements Factory<PowerManager> {
    private final Provider<Context> appContextProvider;

    public CoreComponent_MainModule_Companion_ProvidePowerManagerFactory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvidePowerManagerFactory create(Provider<Context> appContextProvider) {
        return new CoreComponent_MainModule_Companion_ProvidePowerManagerFactory(appContextProvider);
    }

    /**
     * The static form lets code with a Context in hand skip the provider while keeping the same
     * null check.
     */
    public static PowerManager providePowerManager(Context appContext) {
        PowerManager manager = CoreComponent.MainModule.Companion.providePowerManager(appContext);
        Preconditions.checkNotNull(manager);
        return manager;
    }

    @Override
    public PowerManager get() {
        return providePowerManager(appContextProvider.get());
    }
}
