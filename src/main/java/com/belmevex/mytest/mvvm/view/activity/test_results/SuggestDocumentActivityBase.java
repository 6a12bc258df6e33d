/*
 * Performs SuggestDocumentActivity's injection at most once: finished is checked and set before
 * generatedComponent() is cast to SuggestDocumentActivityComponent and
 * injectSuggestDocumentActivity receives this activity.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import com.belmevex.mytest.activity.BaseActivity;

abstract class SuggestDocumentActivityBase extends BaseActivity {
    public boolean finished;

    @Override
    public final void inject() {
        if (!finished) {
            finished = true;
            SuggestDocumentActivityComponent injector = (SuggestDocumentActivityComponent) generatedComponent();
            injector.injectSuggestDocumentActivity((SuggestDocumentActivity) this);
        }
    }

    public SuggestDocumentActivityBase() {}
}
