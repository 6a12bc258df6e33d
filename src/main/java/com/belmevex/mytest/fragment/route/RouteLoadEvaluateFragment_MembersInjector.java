/*
 * Dagger calls injectMembers with a RouteLoadEvaluateFragment to fill its swaggerRepository field
 * from the provider given at construction.
 */
package com.belmevex.mytest.fragment.route;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for RouteLoadEvaluateFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteLoadEvaluateFragment_MembersInjector implements MembersInjector<RouteLoadEvaluateFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public RouteLoadEvaluateFragment_MembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(RouteLoadEvaluateFragment instance) {
        // The provider is asked again on every call, so whether fragments share one
        // SwaggerRepository depends on the binding's scope, not on this class.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
    }
}
