/*
 * Forwards the stored position to an IndexChangeListener when executed; mode 0 and all other modes
 * take the same path, so the mode never changes the outcome.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import app.callback2.Command;
import app.callback2.IndexChangeListener;

public final class VocabRefreshAction implements Command {
    public final int mode;
    public final IndexChangeListener target;
    public final int position;

    public VocabRefreshAction(IndexChangeListener target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public void execute() {
        int pos = position;
        IndexChangeListener listener = target;
        switch (mode) {
            case 0:
            default:
                listener.onIndexChange(pos);
                break;
        }
    }
}
