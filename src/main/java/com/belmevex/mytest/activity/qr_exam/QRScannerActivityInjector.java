/*
 * Hilt entry point in the activity component that field-injects a QRScannerActivity through
 * injectMembers.
 */
package com.belmevex.mytest.activity.qr_exam;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = QRScannerActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface QRScannerActivityInjector {
    void injectMembers(QRScannerActivity activity);
}
