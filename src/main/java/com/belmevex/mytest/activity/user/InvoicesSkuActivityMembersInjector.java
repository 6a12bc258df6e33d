/*
 * Fills both repository fields of an InvoicesSkuActivity from the one SwaggerRepository provider
 * given at construction.
 */
package com.belmevex.mytest.activity.user;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for InvoicesSkuActivity: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class InvoicesSkuActivityMembersInjector implements dagger.MembersInjector<InvoicesSkuActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public InvoicesSkuActivityMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(InvoicesSkuActivity instance) {
        // Each field gets its own get() call, so whether the two fields share one instance depends
        // on how the provider is scoped.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
