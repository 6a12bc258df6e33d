/*
 * Dagger members injector for SplashScreenActivity. It fills the activity's repository field from
 * the SwaggerRepository provider each time injectMembers runs.
 */
package com.belmevex.mytest.activity;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SplashScreenMembersInjector implements dagger.MembersInjector<SplashScreenActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public SplashScreenMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(SplashScreenActivity instance) {
        // Each call asks the provider again, so whether activities share one repository depends on
        // how that provider is scoped.
        instance.repository = swaggerRepositoryProvider.get();
    }
}
