/*
 * Fills ListTestActivity's repository fields from one SwaggerRepository provider.
 * swaggerRepository and apiRepository each get a separate get() call, so whether they hold the
 * same instance depends on that binding's scope.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ListTestActivity_MembersInjector implements MembersInjector<ListTestActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public ListTestActivity_MembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(ListTestActivity instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.apiRepository = swaggerRepositoryProvider.get();
    }
}
