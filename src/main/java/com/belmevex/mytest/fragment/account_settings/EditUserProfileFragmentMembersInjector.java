/*
 * Assigns the profile fragment's one injected dependency, its SwaggerRepository, at injection
 * time.
 */
package com.belmevex.mytest.fragment.account_settings;

import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for EditUserProfileFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class EditUserProfileFragmentMembersInjector implements MembersInjector<EditUserProfileFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public EditUserProfileFragmentMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(EditUserProfileFragment instance) {
        // Each call asks the provider again, so the provider's scope decides whether fragments
        // share one repository.
        instance.repository = swaggerRepositoryProvider.get();
    }
}
