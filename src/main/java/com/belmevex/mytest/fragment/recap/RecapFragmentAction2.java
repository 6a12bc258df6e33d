/*
 * A command run after a press on a RecapEventFragment view. Index 0 calls eventListener with 1,
 * index 1 calls retryListener with the fragment's fragmentIndex, and any other index calls
 * eventListener with 2. Each branch skips its call when the listener is null, and fields are read
 * when execute runs, not at construction.
 */
package com.belmevex.mytest.fragment.recap;

import app.callback2.Command;

public final class RecapFragmentAction2 implements Command {
    public final RecapEventFragment fragment;
    public final int index;

    public RecapFragmentAction2(RecapEventFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        switch (index) {
            case 0:
                if (fragment.eventListener != null) {
                    fragment.eventListener.onIndexChange(1);
                }
                break;
            case 1:
                if (fragment.retryListener != null) {
                    fragment.retryListener.onIndexChange(fragment.fragmentIndex);
                }
                break;
            default:
                if (fragment.eventListener != null) {
                    fragment.eventListener.onIndexChange(2);
                }
                break;
        }
    }
}
