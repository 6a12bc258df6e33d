/*
 * Base for DetailTakeNoteActivity that injects members at most once, guarded by the injected flag,
 * by passing the activity to the generated component.
 */
package com.belmevex.mytest.activity.take_note;

import com.belmevex.mytest.activity.BaseActivity;

abstract class DetailTakeNoteBaseActivity extends BaseActivity {
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((DetailTakeNoteComponent) generatedComponent()).inject((DetailTakeNoteActivity) this);
        }
    }

    public DetailTakeNoteBaseActivity() {}
}
