/*
 * Dagger members injector for WordReviewActivity. injectMembers sets swaggerRepository by calling
 * get() on the provider at each injection, so the provider's scope decides whether instances are
 * shared.
 */
package com.belmevex.mytest.activity.practice;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class WordReviewActivityMembersInjector implements MembersInjector<WordReviewActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public WordReviewActivityMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(WordReviewActivity instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
    }
}
