/*
 * Supplies the client application ID string by passing the application Context to
 * CoreComponent.MainModule.Companion.provideClientApplicationId. The factory stores only the
 * Context provider. Each get() resolves the Context anew and calls the module method, then throws
 * NullPointerException if the result is null rather than handing out a null ID.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory implements Factory<String> {
    private final Provider<Context> appContextProvider;

    public CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory(Provider<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory create(Provider<Context> appContextProvider) {
        return new CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory(appContextProvider);
    }

    /**
     * Static entry point that code with a Context already in hand can call, bypassing the stored
     * provider. The null check applies either way.
     */
    public static String provideClientApplicationId(Context appContext) {
        String clientApplicationId = CoreComponent.MainModule.Companion.provideClientApplicationId(appContext);
        Preconditions.checkNotNull(clientApplicationId);
        return clientApplicationId;
    }

    @Override
    public String get() {
        return provideClientApplicationId(appContextProvider.get());
    }
}
