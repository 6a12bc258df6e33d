/*
 * Dagger members injector that fills OnboardingActivity's swaggerRepository and repository fields
 * from a single SwaggerRepository provider.
 */
package com.belmevex.mytest.activity;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class OnboardingInjectorFactory implements dagger.MembersInjector<OnboardingActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public OnboardingInjectorFactory(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(OnboardingActivity instance) {
        // get() is called once per field, so both fields hold the same instance only if the
        // provider returns one shared instance.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
