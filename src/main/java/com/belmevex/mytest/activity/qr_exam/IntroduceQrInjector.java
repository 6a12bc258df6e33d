package com.belmevex.mytest.activity.qr_exam;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface IntroduceQrInjector {
    /**
     * Injection entry point for the intro screen, called once from its base class.
     */
    void injectIntroduceQrCodeActivity(IntroduceQrCodeActivity activity);
}
