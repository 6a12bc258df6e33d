/*
 * Hilt entry point, installed in the activity component, through which ResultSkillTestActivity has
 * its injected fields filled.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ResultSkillTestActivity.class)
@GeneratedEntryPoint
public interface ResultSkillMembersInjector {
    void injectMembers(ResultSkillTestActivity activity);
}
