/*
 * Hands BsPremiumFragment its SwaggerRepository whenever Dagger injects that fragment.
 */
package com.belmevex.mytest.view.dialog;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for BsPremiumFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PremiumFragmentMembersInjector implements MembersInjector<BsPremiumFragment> {
    /**
     * Asked again on every injectMembers call; whether that yields a new repository depends on how
     * the binding is scoped.
     */
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public PremiumFragmentMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(BsPremiumFragment instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
    }
}
