/*
 * Each injectMembers call asks the provider for a SwaggerRepository and assigns it to
 * RouteOptionsDialogFragment's public repository field, the only field it sets. Sharing depends on
 * the provider's binding.
 */
package com.belmevex.mytest.fragment.route;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for RouteOptionsDialogFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteDialogMembersInjector implements dagger.MembersInjector<RouteOptionsDialogFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public RouteDialogMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(RouteOptionsDialogFragment instance) {
        instance.repository = swaggerRepositoryProvider.get();
    }
}
