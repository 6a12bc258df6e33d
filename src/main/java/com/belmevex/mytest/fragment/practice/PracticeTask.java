/*
 * Runnable for two fragment actions. Mode 0 shows the content view and loads its HTML. Every other
 * mode toggles the explain panel, but only when hasExplain returns true; PracticeCallback posts
 * this mode to the UI thread.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.View;

public final class PracticeTask implements Runnable {
    public final int mode;
    public final PracticeQuestionFragment2 fragment;

    public PracticeTask(PracticeQuestionFragment2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: // Runnable
                // The view is made visible before the HTML is loaded into it.
                fragment.binding.contentView.setVisibility(View.VISIBLE);
                fragment.loadHtml();
                break;
            default: // Runnable
                if (fragment.hasExplain()) {
                    fragment.toggleCollapse();
                    break;
                }
                break;
        }
    }
}
