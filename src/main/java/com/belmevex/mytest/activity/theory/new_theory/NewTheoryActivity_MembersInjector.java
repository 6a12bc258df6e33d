/*
 * Dagger members injector that fills both repository fields of NewTheoryActivity from a single
 * SwaggerRepository provider.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for NewTheoryActivity: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class NewTheoryActivity_MembersInjector implements MembersInjector<NewTheoryActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public NewTheoryActivity_MembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(NewTheoryActivity instance) {
        // get is called once per field, so swaggerRepository and repository share one instance
        // only if the provider is scoped or caches its value.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
