/*
 * A command run after a press on a RecapFragment2 view, turning the action index into a
 * RecapPageCallback call. Index 0 passes 2 to firstListener, index 1 passes 1 to firstListener,
 * and any other value passes the fragment's page index to secondListener. A null listener makes
 * the command do nothing.
 */
package com.belmevex.mytest.fragment.recap;

import app.callback2.Command;

public final class RecapFragmentAction implements Command {
    public final int index;
    public final RecapFragment2 fragment;

    public RecapFragmentAction(RecapFragment2 fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        switch (index) {
            case 0:
                if (fragment.firstListener != null) {
                    fragment.firstListener.onIndexChange(2);
                }
                break;
            case 1:
                if (fragment.firstListener != null) {
                    fragment.firstListener.onIndexChange(1);
                }
                break;
            default:
                if (fragment.secondListener != null) {
                    fragment.secondListener.onIndexChange(fragment.index);
                }
                break;
        }
    }
}
