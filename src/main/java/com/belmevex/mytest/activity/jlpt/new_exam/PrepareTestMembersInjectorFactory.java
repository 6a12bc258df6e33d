/*
 * Fills both repository fields of a PrepareTestActivity from one SwaggerRepository provider.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@DaggerGenerated
@QualifierMetadata
public final class PrepareTestMembersInjectorFactory
implements MembersInjector<PrepareTestActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public PrepareTestMembersInjectorFactory(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(PrepareTestActivity instance) {
        // Each field gets its own get() call, so the two fields hold the same instance only when
        // the provider returns the same object each time.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
