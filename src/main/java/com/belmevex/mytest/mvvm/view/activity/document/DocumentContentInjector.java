/*
 * Declares the inject method that DocumentContentActivityBase reaches by casting its generated
 * component, installed on the activity component.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import scope.ComponentScope;
import lifecycle.ComponentLifecycleAnnotation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface DocumentContentInjector {
    void inject(DocumentContentActivity activity);
}
