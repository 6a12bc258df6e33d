/*
 * Forwards a click on one of the option views to QrExamOverViewFragment.selectTab with the index
 * fixed at construction; indexes 0 to 2 pass through unchanged and any other value selects tab 3.
 */
package com.belmevex.mytest.fragment.qr_exam;

import android.view.View;

public final class QrExamOptionClickListener implements View.OnClickListener {
    /**
     * Fixed per listener; onViewCreated creates one for each of the four option views, with
     * indexes 0 to 3.
     */
    public final int                    index;
    public final QrExamOverViewFragment fragment;

    public QrExamOptionClickListener(QrExamOverViewFragment fragment, int index) {
        this.index    = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                this.fragment.selectTab(0);
                break;
            }
            case 1: {
                this.fragment.selectTab(1);
                break;
            }
            case 2: {
                this.fragment.selectTab(2);
                break;
            }
            default: {
                this.fragment.selectTab(3);
            }
        }
    }
}
