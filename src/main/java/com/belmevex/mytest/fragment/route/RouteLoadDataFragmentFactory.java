/*
 * Dagger members injector for the load-data fragment; each injectMembers call fetches from the
 * SwaggerRepository provider again, and the binding's scope, not this class, decides whether that
 * returns a shared instance.
 */
package com.belmevex.mytest.fragment.route;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for RouteLoadDataFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteLoadDataFragmentFactory implements dagger.MembersInjector<RouteLoadDataFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public RouteLoadDataFragmentFactory(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(RouteLoadDataFragment instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
    }
}
