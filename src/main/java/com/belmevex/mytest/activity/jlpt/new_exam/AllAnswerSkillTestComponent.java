/*
 * Hilt entry point in the activity component that exposes the single method that fills the
 * injectable members of AllAnswerSkillTestActivity.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AllAnswerSkillTestActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface AllAnswerSkillTestComponent {
    /**
     * AllAnswerSkillTestBase.injectIfNeeded calls this after casting generatedComponent().
     */
    void injectAllAnswerSkillTestActivity(AllAnswerSkillTestActivity allAnswerSkillTestActivity);
}
