/*
 * Sets the repository field of a RouteIntroFragment from a SwaggerRepository provider each time
 * injectMembers runs.
 */
package com.belmevex.mytest.fragment.route;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for RouteIntroFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteDependencyFactory implements dagger.MembersInjector<RouteIntroFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public RouteDependencyFactory(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(RouteIntroFragment instance) {
        // The provider is asked once per call; whether it returns a new or a shared repository
        // depends on its Dagger binding.
        instance.repository = swaggerRepositoryProvider.get();
    }
}
