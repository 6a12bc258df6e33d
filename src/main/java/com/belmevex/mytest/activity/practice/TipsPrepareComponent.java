/*
 * Hilt entry point in the activity component whose one method injects a TipsPrepareActivity.
 */
package com.belmevex.mytest.activity.practice;

import generated.GeneratedMarker;
import injection.ComponentLifecycleAnnotation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@ComponentLifecycleAnnotation
@GeneratedMarker
public interface TipsPrepareComponent {

    void injectTipsPrepare(TipsPrepareActivity activity);
}
