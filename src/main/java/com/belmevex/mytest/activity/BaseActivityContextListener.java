/*
 * Calls injectIfNeeded on its activity once a context exists. HiltBaseActivity registers it in its
 * constructor, so injection runs within the activity's super.onCreate call.
 */
package com.belmevex.mytest.activity;

class BaseActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseActivity activity;

    public BaseActivityContextListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectIfNeeded();
    }
}
