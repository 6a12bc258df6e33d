/*
 * Dagger members injector that fills HomeRouteFragment.repository. It asks its single provider for
 * an instance on every injectMembers call, so whether that instance is shared depends on the
 * provider.
 */
package com.belmevex.mytest.fragment.home;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for HomeRouteFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class HomeRouteFragmentMembersInjector implements MembersInjector<HomeRouteFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public HomeRouteFragmentMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(HomeRouteFragment instance) {
        // Replaces any repository already set.
        instance.repository = swaggerRepositoryProvider.get();
    }
}
