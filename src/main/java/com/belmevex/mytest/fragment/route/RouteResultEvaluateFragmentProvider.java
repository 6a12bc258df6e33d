/*
 * Fills the swaggerRepository field of a RouteResultEvaluateFragment from a provider; the field is
 * named swaggerRepository here, not repository as in the other route injectors.
 */
package com.belmevex.mytest.fragment.route;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for RouteResultEvaluateFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteResultEvaluateFragmentProvider implements dagger.MembersInjector<RouteResultEvaluateFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public RouteResultEvaluateFragmentProvider(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(RouteResultEvaluateFragment instance) {
        // The provider is asked once per call, so the fragment gets whatever instance its Dagger
        // binding supplies.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
    }
}
