/*
 * Each injectMembers call sets BaseActivity.swaggerRepository to whatever the provider returns,
 * and sets no other field. The provider is fixed at construction and never replaced.
 */
package com.belmevex.mytest.activity;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BaseActivityMembersInjector implements dagger.MembersInjector<BaseActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public BaseActivityMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
    }
}
