package com.belmevex.mytest.activity.jlpt.new_exam;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface AllAnswerSkillTestComponent {
    /**
     * Fills the activity's injected fields; AllAnswerSkillTestBase.injectIfNeeded calls it at most
     * once.
     */
    void injectAllAnswerSkillTestActivity(AllAnswerSkillTestActivity allAnswerSkillTestActivity);
}
