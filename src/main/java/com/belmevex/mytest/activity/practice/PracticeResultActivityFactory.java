/*
 * Dagger members injector for PracticeResultActivity that fills both of its SwaggerRepository
 * fields from one provider.
 */
package com.belmevex.mytest.activity.practice;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for PracticeResultActivity: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PracticeResultActivityFactory implements dagger.MembersInjector<PracticeResultActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public PracticeResultActivityFactory(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(PracticeResultActivity instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        // Each field gets its own get() call, so whether the two fields hold the same instance
        // depends on the binding's scope.
        instance.repository = swaggerRepositoryProvider.get();
    }
}
