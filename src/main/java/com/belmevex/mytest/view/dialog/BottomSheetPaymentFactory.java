package com.belmevex.mytest.view.dialog;

import inject.FieldInjector;

/**
 * Field injector for BottomSheetPaymentVn. It declares no members of its own.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class BottomSheetPaymentFactory implements FieldInjector<BottomSheetPaymentVn> {

}
