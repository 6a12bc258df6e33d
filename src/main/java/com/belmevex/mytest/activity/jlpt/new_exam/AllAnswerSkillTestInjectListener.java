package com.belmevex.mytest.activity.jlpt.new_exam;

class AllAnswerSkillTestInjectListener implements b.f_2 {
    public final AllAnswerSkillTestActivity activity;

    public AllAnswerSkillTestInjectListener(AllAnswerSkillTestActivity allAnswerSkillTestActivity) {
        this.activity = allAnswerSkillTestActivity;
    }

    @Override
    public final void a(androidx.activity.r_2 source) {
        // Only delegates; the flag in injectIfNeeded makes repeated callbacks inject just once.
        this.activity.injectIfNeeded();
    }
}
