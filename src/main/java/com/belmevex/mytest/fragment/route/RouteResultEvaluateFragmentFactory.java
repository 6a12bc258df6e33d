/*
 * Sets the repository field of a RouteResultEntranceFragment from a SwaggerRepository provider
 * each time injectMembers runs.
 */
package com.belmevex.mytest.fragment.route;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for RouteResultEntranceFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteResultEvaluateFragmentFactory implements dagger.MembersInjector<RouteResultEntranceFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public RouteResultEvaluateFragmentFactory(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(RouteResultEntranceFragment instance) {
        // The provider is asked once per call; whether it returns a new or a shared repository
        // depends on its Dagger binding.
        instance.repository = swaggerRepositoryProvider.get();
    }
}
