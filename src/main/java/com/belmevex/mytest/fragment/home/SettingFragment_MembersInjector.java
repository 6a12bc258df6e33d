/*
 * Fills SettingFragment's swaggerRepository field from a provider, which is stored at construction
 * and queried on every injectMembers call.
 */
package com.belmevex.mytest.fragment.home;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for SettingFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
    /**
     * Queried only when injecting, so the provider's own scope decides whether fragments share one
     * repository.
     */
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public SettingFragment_MembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(SettingFragment instance) {
        // Overwrites any earlier value, so injecting twice replaces the field.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
    }
}
