package com.belmevex.mytest.activity.qr_exam;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class QRScannerActivityMembersInjector implements dagger.MembersInjector<QRScannerActivity> {
}
