/*
 * Forwards handleBackPressed to the activity's inject and ignores the Context; inject's finished
 * flag makes every call after the first do nothing.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import listener.BackPressedHandler;

class KnowledgeBackListener implements BackPressedHandler {
    public final KnowledgeActivity activity;

    public KnowledgeBackListener(KnowledgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleBackPressed(android.content.Context backCallback) {
        activity.inject();
    }
}
