/*
 * Dagger members injector for DeleteDataActivity: injectMembers takes a SwaggerRepository from the
 * provider and assigns it to the activity's swaggerRepository field.
 */
package com.belmevex.mytest.activity.user;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for DeleteDataActivity: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class DeleteDataMembersInjector implements MembersInjector<DeleteDataActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public DeleteDataMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(DeleteDataActivity instance) {
        // get() runs once per injection, so the provider's scoping decides whether activities
        // share one instance.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
    }
}
