/*
 * Listener that starts ResultSkillTestActivity's one-time injection when its context becomes
 * available, so its fields get filled.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

class ResultSkillTestInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ResultSkillTestActivity activity;

    public ResultSkillTestInjectListener(ResultSkillTestActivity resultSkillTestActivity) {
        this.activity = resultSkillTestActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context source) {
        // Repeat callbacks do nothing, because the injected10 flag guards the call.
        this.activity.injectIfNeeded();
    }
}
