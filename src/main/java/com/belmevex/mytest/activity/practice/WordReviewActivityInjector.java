/*
 * Hilt entry point installed in the activity component, through which WordReviewActivity receives
 * its injected fields.
 */
package com.belmevex.mytest.activity.practice;

import entrypoint.EntryPointMarker;
import scope.ComponentScope;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentScope
@EntryPointMarker
public interface WordReviewActivityInjector {
    void inject(WordReviewActivity activity);
}
