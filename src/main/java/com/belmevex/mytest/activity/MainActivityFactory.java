/*
 * Fills MainActivity's injected repository fields from a single SwaggerRepository provider.
 */
package com.belmevex.mytest.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for MainActivity: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MainActivityFactory implements MembersInjector<MainActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public MainActivityFactory(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // get() is called once per field, so whether swaggerRepository and swaggerRepository2 hold
        // the same object depends on how the provider is scoped.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.swaggerRepository2 = swaggerRepositoryProvider.get();
    }
}
