/*
 * Defers a tab action as a Runnable: mode 0 moves the pager to the given position with smooth
 * scrolling, and any other mode restyles that tab's title through setTabTypeface.
 */
package com.belmevex.mytest.activity.dict;

public final class DictTabRunnable implements Runnable {

    public final DictActivity activity;
    public final int position;
    public final int mode;

    public DictTabRunnable(DictActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: { // switch to the page
                activity.view_pager.setCurrentItem(position, true);
                break;
            }
            default: { // restyle the tab title
                activity.setTabTypeface(position);
                break;
            }
        }
    }
}
