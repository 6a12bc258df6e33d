/*
 * Hilt entry point on the activity component. The base class casts its generated component to it
 * to inject the QR introduction activity.
 */
package com.belmevex.mytest.activity.qr_exam;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = IntroduceQrCodeActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface IntroduceQrInjector {
    void injectIntroduceQrCodeActivity(IntroduceQrCodeActivity activity);
}
