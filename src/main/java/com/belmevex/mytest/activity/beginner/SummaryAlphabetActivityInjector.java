/*
 * Hilt entry point installed in the activity component. Its single method is used to inject
 * SummaryAlphabetActivity's fields.
 */
package com.belmevex.mytest.activity.beginner;

import codegen.OriginatingMarker;
import entrypoint.EntryPointMarker;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@OriginatingMarker
@EntryPointMarker
public interface SummaryAlphabetActivityInjector {
    void injectSummaryAlphabetActivity(SummaryAlphabetActivity activity);
}
