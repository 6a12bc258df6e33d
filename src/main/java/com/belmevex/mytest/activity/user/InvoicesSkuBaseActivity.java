/*
 * Runs member injection for InvoicesSkuActivity at most once per instance. presenterAttached is
 * set before generatedComponent() is cast to InvoicesSkuActivityInjector and inject is called, so
 * a failed inject is not retried.
 */
package com.belmevex.mytest.activity.user;

import com.belmevex.mytest.activity.BaseActivity;

abstract class InvoicesSkuBaseActivity extends BaseActivity {

    public boolean presenterAttached;

    @Override
    public final void injectIfNeeded() {
        if (!presenterAttached) {
            presenterAttached = true;
            InvoicesSkuActivityInjector presenter = (InvoicesSkuActivityInjector) this.generatedComponent();
            presenter.inject((InvoicesSkuActivity) this);
        }
    }
}
