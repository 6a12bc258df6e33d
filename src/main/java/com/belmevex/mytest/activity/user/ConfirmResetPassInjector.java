package com.belmevex.mytest.activity.user;

import component.ComponentScope;
import lifecycle.ComponentLifecycleAnnotation;

/**
 * This is the component type that ConfirmResetPassBaseActivity casts to when injecting
 * ConfirmResetPassActivity.
 */
@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface ConfirmResetPassInjector {

    void inject(ConfirmResetPassActivity confirmResetPassActivity);
}
