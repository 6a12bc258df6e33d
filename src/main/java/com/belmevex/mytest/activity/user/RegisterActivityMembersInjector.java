/*
 * Each injectMembers call asks the provider twice, once per field. So swaggerRepository and
 * repository hold one shared object only if the provider returns the same instance each time,
 * which depends on how the repository binding is scoped.
 */
package com.belmevex.mytest.activity.user;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for RegisterActivity: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public RegisterActivityMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
