/*
 * Dagger members injector for MinaTheoryActivity: it pulls from the SwaggerRepository provider
 * twice, filling both the inherited swaggerRepository field and the activity's own repository
 * field.
 */
package com.belmevex.mytest.activity.theory.mina;

import dagger.MembersInjector;

import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class MinaTheoryFactory implements MembersInjector<MinaTheoryActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public MinaTheoryFactory(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(MinaTheoryActivity instance) {
        // These are two separate get calls, so whether both fields hold one instance depends on
        // the provider's scoping.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
