/*
 * Listener that starts the activity's one-time injection when its context becomes available.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

class AllAnswerSkillTestInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final AllAnswerSkillTestActivity activity;

    public AllAnswerSkillTestInjectListener(AllAnswerSkillTestActivity allAnswerSkillTestActivity) {
        this.activity = allAnswerSkillTestActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context source) {
        // Repeated callbacks do nothing extra, because injectIfNeeded checks the injected6 flag
        // first.
        this.activity.injectIfNeeded();
    }
}
