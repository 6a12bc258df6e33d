/*
 * Fragment-component entry point through which BottomSheetPaymentVn instances receive their
 * injected members.
 */
package com.belmevex.mytest.view.dialog;

import codegen.ComponentScope;
import generated.ComponentLifecycleAnnotation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface BottomSheetPaymentInjector {
    void inject(BottomSheetPaymentVn fragment);
}
