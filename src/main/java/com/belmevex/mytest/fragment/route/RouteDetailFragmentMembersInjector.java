/*
 * Dagger calls injectMembers with an already constructed fragment, which fills swaggerRepository
 * from the provider given at construction. Each call asks the provider again, so whether fragments
 * share one repository depends on how that provider is bound.
 */
package com.belmevex.mytest.fragment.route;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for RouteDetailFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteDetailFragmentMembersInjector
        implements dagger.MembersInjector<RouteDetailFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public RouteDetailFragmentMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(RouteDetailFragment instance) {
        // A direct field write, so swaggerRepository must stay non-private on the fragment.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
    }
}
