/*
 * Fills BsLogin's swaggerRepository field from the provider given at construction. Each
 * injectMembers call asks the provider again, so whether dialogs share one repository depends on
 * that provider's binding.
 */
package com.belmevex.mytest.view.dialog;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for BsLogin: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BsLoginMembersInjector implements MembersInjector<BsLogin> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public BsLoginMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(BsLogin instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
    }
}
