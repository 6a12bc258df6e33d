package com.linkedin.audiencenetwork.core.internal.bindings;

import J9.c_2;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class CoreComponent_MainModule_Companion_ProvidePowerManagerFactory implements Factory<PowerManager> {
    private final c_2<Context> appContextProvider;

    public CoreComponent_MainModule_Companion_ProvidePowerManagerFactory(c_2<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvidePowerManagerFactory create(c_2<Context> appContextProvider) {
        return new CoreComponent_MainModule_Companion_ProvidePowerManagerFactory(appContextProvider);
    }

    /**
     * The manager is taken from the context passed in. The module result goes through
     * Preconditions.b, and each get() asks the module again because nothing is kept here.
     */
    public static PowerManager providePowerManager(Context appContext) {
        PowerManager manager = CoreComponent.MainModule.Companion.providePowerManager(appContext);
        Preconditions.b(manager);
        return manager;
    }

    @Override
    public PowerManager get() {
        return providePowerManager(appContextProvider.get());
    }
}
