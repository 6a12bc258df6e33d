/*
 * Dagger members injector that fills RouteEntranceActivity's two repository fields from a single
 * SwaggerRepository provider.
 */
package com.belmevex.mytest.activity.route;

import dagger.MembersInjector;

import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class RouteEntranceMembersInjector implements MembersInjector<RouteEntranceActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public RouteEntranceMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(RouteEntranceActivity instance) {
        // get() is called once per field, so whether both fields share one instance depends on the
        // provider's scope.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
