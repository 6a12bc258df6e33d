package com.belmevex.mytest.view.dialog;

import codegen.ComponentScope;
import generated.ComponentLifecycleAnnotation;

@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface BottomSheetPaymentInjector {
    /**
     * Fills the injected fields of the given payment sheet.
     */
    void inject(BottomSheetPaymentVn fragment);
}
