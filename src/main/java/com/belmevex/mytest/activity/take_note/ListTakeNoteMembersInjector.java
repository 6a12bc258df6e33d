/*
 * Fills the repository fields of ListTakeNoteActivity from a single SwaggerRepository provider.
 * injectMembers has to run before onCreate, because the first page request there calls repository.
 */
package com.belmevex.mytest.activity.take_note;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for ListTakeNoteActivity: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ListTakeNoteMembersInjector implements dagger.MembersInjector<ListTakeNoteActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public ListTakeNoteMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(ListTakeNoteActivity instance) {
        // get() is called once for each field; whether both fields get the same instance depends
        // on the provider's scope.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
