/*
 * Dagger members injector that fills PracticeFragment's repository field from the provider given
 * at construction.
 */
package com.belmevex.mytest.fragment.home;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PracticeFragmentMembersInjector implements MembersInjector<PracticeFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public PracticeFragmentMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(PracticeFragment instance) {
        // The provider is queried on every injection, so whether instances are shared depends on
        // how the provider is scoped.
        instance.repository = swaggerRepositoryProvider.get();
    }
}
