/*
 * Gives BottomSheetPaymentVn its SwaggerRepository by writing it straight into the instance's
 * repository field. Each injectMembers call asks the provider again, so the provider's scope
 * decides whether several sheets share one repository.
 */
package com.belmevex.mytest.view.dialog;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for BottomSheetPaymentVn: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BottomSheetPaymentFactory implements MembersInjector<BottomSheetPaymentVn> {
    /**
     * Read only inside injectMembers, never when the object is built.
     */
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public BottomSheetPaymentFactory(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(BottomSheetPaymentVn instance) {
        instance.repository = swaggerRepositoryProvider.get();
    }
}
