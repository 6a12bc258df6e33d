/*
 * Fills CreateTakeNoteActivity's two repository fields from a single Provider of
 * SwaggerRepository.
 */
package com.belmevex.mytest.activity.take_note;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class CreateTakeNoteInjector implements MembersInjector<CreateTakeNoteActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public CreateTakeNoteInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(CreateTakeNoteActivity instance) {
        // get is called once per field, so swaggerRepository and repository hold the same instance
        // only if the provider returns one shared object.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
