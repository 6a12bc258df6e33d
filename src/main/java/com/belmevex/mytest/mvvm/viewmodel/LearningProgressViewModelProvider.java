/*
 * Dagger MembersInjector for LearningProgressViewModel. The static create method and the
 * constructor only keep the SwaggerRepository provider, and injectMembers reads it later to fill
 * an instance.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import com.belmevex.mytest.mvvm.model.SwaggerRepository;

import javax.inject.Provider;

/**
 * Sets the repository of a LearningProgressViewModel made elsewhere from the given provider.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class LearningProgressViewModelProvider implements dagger.MembersInjector<LearningProgressViewModel> {
    private final Provider<SwaggerRepository> repositoryProvider;

    public LearningProgressViewModelProvider(Provider<SwaggerRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.MembersInjector<LearningProgressViewModel> create(Provider<SwaggerRepository> repositoryProvider) {
        return new LearningProgressViewModelProvider(repositoryProvider);
    }

    @Override
    public void injectMembers(LearningProgressViewModel instance) {
        // The provider is asked again on every call. Whether injected view models share one
        // repository depends on how that provider is scoped.
        instance.repository = repositoryProvider.get();
    }
}
