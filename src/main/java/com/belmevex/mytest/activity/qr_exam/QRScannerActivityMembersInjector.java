/*
 * Field injection for QRScannerActivity: injectMembers takes two instances from the one
 * SwaggerRepository provider, one for swaggerRepository and one for repository. Whether they are
 * the same object depends on the provider's scope.
 */
package com.belmevex.mytest.activity.qr_exam;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class QRScannerActivityMembersInjector implements dagger.MembersInjector<QRScannerActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public QRScannerActivityMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(QRScannerActivity instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
