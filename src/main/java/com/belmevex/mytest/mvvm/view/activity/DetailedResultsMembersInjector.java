/*
 * Holds one repository provider. Each injectMembers call asks that provider for a repository and
 * writes it straight into the activity's swaggerRepository field.
 */
package com.belmevex.mytest.mvvm.view.activity;

import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for DetailedResultsActivity: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class DetailedResultsMembersInjector implements dagger.MembersInjector<DetailedResultsActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public DetailedResultsMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(DetailedResultsActivity instance) {
        // This direct assignment compiles only because the field is not private and the injector
        // is in the activity's package.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
    }
}
