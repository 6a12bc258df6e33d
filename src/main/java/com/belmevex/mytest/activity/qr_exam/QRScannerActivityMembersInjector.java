package com.belmevex.mytest.activity.qr_exam;

@dagger.internal.e_2
@dagger.internal.r_2
public final class QRScannerActivityMembersInjector implements U8.g_2<QRScannerActivity> {
}
