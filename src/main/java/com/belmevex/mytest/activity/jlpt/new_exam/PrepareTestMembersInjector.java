/*
 * Hilt entry point, installed in the activity component, through which PrepareTestActivity asks
 * its component to fill its injected fields.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PrepareTestActivity.class)
@GeneratedEntryPoint
public interface PrepareTestMembersInjector {
    void injectMembers(PrepareTestActivity activity);
}
