/*
 * Fills UpgradeFragment's swaggerRepository from a Provider. Each injectMembers call asks the
 * provider again, so whether instances are shared depends on how the repository is bound.
 */
package com.belmevex.mytest.fragment.home;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for UpgradeFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class UpgradeFragmentMembersInjector implements dagger.MembersInjector<UpgradeFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public UpgradeFragmentMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(UpgradeFragment instance) {
        // Direct assignment requires swaggerRepository to be non-private and visible from this
        // package.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
    }
}
