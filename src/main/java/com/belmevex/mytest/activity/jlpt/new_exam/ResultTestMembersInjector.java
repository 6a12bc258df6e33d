/*
 * Dagger members injector for ResultTestActivity that fills two repository fields from one
 * SwaggerRepository provider.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ResultTestMembersInjector implements dagger.MembersInjector<ResultTestActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public ResultTestMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(ResultTestActivity instance) {
        // get() is called once for each field, so the provider's scope decides whether both fields
        // hold the same instance.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
