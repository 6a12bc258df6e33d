/*
 * Dagger members injector for SigninActivity: injectMembers fills both swaggerRepository and
 * repository from one provider. It calls get() separately for each, so whether the two fields hold
 * the same instance depends on that provider's scoping.
 */
package com.belmevex.mytest.activity.user;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for SigninActivity: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class SigninActivityMembersInjector implements MembersInjector<SigninActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public SigninActivityMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(SigninActivity instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
