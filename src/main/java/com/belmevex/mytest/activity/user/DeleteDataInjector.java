package com.belmevex.mytest.activity.user;

import component.ComponentScope;
import lifecycle.ComponentLifecycleAnnotation;

/**
 * This is the component type that DeleteDataBaseActivity casts to when injecting
 * DeleteDataActivity.
 */
@dagger.hilt.e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface DeleteDataInjector {

    void inject(DeleteDataActivity deleteDataActivity);
}
