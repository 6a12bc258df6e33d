/*
 * Command that runs one of three deferred actions on an untyped target. The integer mode given at
 * construction picks the action, and the target's runtime type must match that mode.
 */
package com.belmevex.mytest.activity.practice;

import app.callback2.Command;

public final class PracticeActionTask implements Command {
    public final int mode;
    public final Object target;

    public PracticeActionTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute() {
        // Mode 0 expects a TipsPrepareCardListener and calls setupCardStack on its activity. Mode
        // 1 expects a LevelActivity, and any other value a PracticeAnswerActivity. A target of the
        // wrong type throws ClassCastException.
        switch (this.mode) {
        case 0: {
            TipsPrepareCardListener listener = (TipsPrepareCardListener) this.target;
            listener.activity.setupCardStack();
            break;
        }
        case 1: {
            LevelActivity activity = (LevelActivity) this.target;
            activity.finishIfAllowed();
            break;
        }
        default: {
            PracticeAnswerActivity activity = (PracticeAnswerActivity) this.target;
            activity.finish();
        }
        }

    }
}
