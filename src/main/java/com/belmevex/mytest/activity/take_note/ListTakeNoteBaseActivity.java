/*
 * Base for ListTakeNoteActivity that injects members at most once, guarded by the injected flag,
 * through the generated component's injectInto.
 */
package com.belmevex.mytest.activity.take_note;

import com.belmevex.mytest.activity.BaseActivity;

abstract class ListTakeNoteBaseActivity extends BaseActivity {
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((ListTakeNoteComponent) generatedComponent()).injectInto((ListTakeNoteActivity) this);
        }
    }

    public ListTakeNoteBaseActivity() {}
}
