/*
 * Interface installed in Hilt's ActivityComponent whose single method takes a DocumentActivity to
 * inject, tagged with two custom annotations.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import component.ComponentLifecycleAnnotation;
import scope.ComponentScope;

@ComponentLifecycleAnnotation
@ComponentScope
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DocumentActivityInjector {
    void inject(DocumentActivity activity);
}
