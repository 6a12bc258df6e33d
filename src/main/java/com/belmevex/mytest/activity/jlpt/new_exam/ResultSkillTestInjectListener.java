package com.belmevex.mytest.activity.jlpt.new_exam;

class ResultSkillTestInjectListener implements b.f_2 {
    public final ResultSkillTestActivity activity;

    public ResultSkillTestInjectListener(ResultSkillTestActivity resultSkillTestActivity) {
        this.activity = resultSkillTestActivity;
    }

    @Override
    public final void a(androidx.activity.r_2 source) {
        // Only delegates; injectIfNeeded's flag keeps repeated callbacks from injecting twice.
        this.activity.injectIfNeeded();
    }
}
