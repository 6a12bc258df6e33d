package com.linkedin.audiencenetwork.core.internal.bindings;

import J9.c_2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory implements Factory<String> {
    /**
     * Resolved again on every get(), so the id is recomputed from whatever context this field
     * returns at that time.
     */
    private final c_2<Context> appContextProvider;

    public CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory(c_2<Context> appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory create(c_2<Context> appContextProvider) {
        return new CoreComponent_MainModule_Companion_ProvideClientApplicationIdFactory(appContextProvider);
    }

    /**
     * The id comes only from the module method, and its result goes through Preconditions.b before
     * it is returned.
     */
    public static String provideClientApplicationId(Context appContext) {
        String clientApplicationId = CoreComponent.MainModule.Companion.provideClientApplicationId(appContext);
        Preconditions.b(clientApplicationId);
        return clientApplicationId;
    }

    @Override
    public String get() {
        return provideClientApplicationId(appContextProvider.get());
    }
}
