package com.belmevex.mytest.activity.qr_exam;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface QRScannerActivityInjector {
    void injectMembers(QRScannerActivity activity);
}
