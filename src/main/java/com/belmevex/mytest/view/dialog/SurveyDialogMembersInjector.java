/*
 * Sets a SurveyDialogFragment's repository field by calling the provider's get() once for each
 * injectMembers call.
 */
package com.belmevex.mytest.view.dialog;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SurveyDialogMembersInjector implements MembersInjector<SurveyDialogFragment> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public SurveyDialogMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(SurveyDialogFragment instance) {
        // This must run before onViewCreated, which calls repository without a null check.
        instance.repository = swaggerRepositoryProvider.get();
    }
}
