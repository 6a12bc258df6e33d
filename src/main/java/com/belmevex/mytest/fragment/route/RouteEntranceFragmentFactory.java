/*
 * Dagger members injector whose injectMembers asks the SwaggerRepository provider again on each
 * call; whether that yields one shared repository or a fresh one depends on how the binding is
 * scoped, not on this class.
 */
package com.belmevex.mytest.fragment.route;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for RouteEntranceFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteEntranceFragmentFactory implements dagger.MembersInjector<RouteEntranceFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public RouteEntranceFragmentFactory(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(RouteEntranceFragment instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
    }
}
