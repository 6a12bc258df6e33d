package com.belmevex.mytest.mvvm.view.activity.document;

import component.ComponentLifecycleAnnotation;
import scope.ComponentScope;

/**
 * Injection entry point for DocumentActivity.
 */
@ComponentLifecycleAnnotation
@ComponentScope
@dagger.hilt.e_2
public interface DocumentActivityInjector {
    /**
     * Fills the injected fields of the given activity.
     */
    void inject(DocumentActivity activity);
}
