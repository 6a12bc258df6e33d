/*
 * Supplies the activity's repository dependency from a Dagger provider. injectMembers calls the
 * provider once for each of the two fields, so whether both fields hold the same instance depends
 * on the provider's scope.
 */
package com.belmevex.mytest.activity.user.event_certificate;

import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class EventGetCertificateActivityMembersInjector implements dagger.MembersInjector<EventGetCertificateActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public EventGetCertificateActivityMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(EventGetCertificateActivity instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
