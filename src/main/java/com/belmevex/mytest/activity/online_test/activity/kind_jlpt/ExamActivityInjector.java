/*
 * Hilt entry point, installed in the activity component, through which Hilt injects a
 * JLPTOnlineExamActivity's members.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_jlpt;

import entrypoint.EntryPointMarker;
import origin.OriginMarker;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@EntryPointMarker
@OriginMarker
public interface ExamActivityInjector {
    void injectActivity(JLPTOnlineExamActivity activity);
}
