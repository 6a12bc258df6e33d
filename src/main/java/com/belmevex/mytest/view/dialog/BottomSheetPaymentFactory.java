package com.belmevex.mytest.view.dialog;

import inject.FieldInjector;

/**
 * Field injector for BottomSheetPaymentVn. It declares no members of its own.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BottomSheetPaymentFactory implements FieldInjector<BottomSheetPaymentVn> {

}
