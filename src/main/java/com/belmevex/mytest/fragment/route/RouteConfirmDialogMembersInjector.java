/*
 * Each injectMembers call asks the provider for a SwaggerRepository and assigns it to the
 * fragment's public repository field, the only field it sets. Whether that instance is shared
 * depends on the provider's binding.
 */
package com.belmevex.mytest.fragment.route;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for RouteConfirmDialogFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteConfirmDialogMembersInjector implements dagger.MembersInjector<RouteConfirmDialogFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public RouteConfirmDialogMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(RouteConfirmDialogFragment instance) {
        instance.repository = swaggerRepositoryProvider.get();
    }
}
