/*
 * Takes a SwaggerRepository provider when constructed. On each injectMembers call it stores the
 * provider's result in the fragment's repository field, which is the only member it assigns.
 */
package com.belmevex.mytest.fragment;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for ExamDownloadFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ExamDownloadFragmentMembersInjector implements dagger.MembersInjector<ExamDownloadFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public ExamDownloadFragmentMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(ExamDownloadFragment instance) {
        // get() is called on every injection, so whether the fragment receives a shared or a fresh
        // repository depends on how the provider is bound.
        instance.repository = swaggerRepositoryProvider.get();
    }
}
