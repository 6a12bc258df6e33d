/*
 * Fills DetailTakeNoteActivity's injected fields from a SwaggerRepository provider. injectMembers
 * calls get() once for swaggerRepository and once for repository, so whether both fields share one
 * instance depends on how the provider is scoped.
 */
package com.belmevex.mytest.activity.take_note;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class DetailTakeNoteActivityInjector implements dagger.MembersInjector<DetailTakeNoteActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public DetailTakeNoteActivityInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(DetailTakeNoteActivity instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
