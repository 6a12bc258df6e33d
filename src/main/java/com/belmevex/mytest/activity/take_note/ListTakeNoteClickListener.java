/*
 * Routes clicks on the take-note list screen to one of several activity actions, chosen by the
 * mode fixed at construction. The tab modes change the activity's sortMode and reload the first
 * page.
 */
package com.belmevex.mytest.activity.take_note;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ListTakeNoteClickListener implements View.OnClickListener {
    public final int mode;
    public final ListTakeNoteActivity activity;

    @Override
    public final void onClick(View view) {
        ListTakeNoteActivity activity = this.activity;
        // Mode 0 reloads the first page, and mode 1 closes the screen.
        switch (mode) {
            case 0: {
                int i = ListTakeNoteActivity.INITIAL_STATE;
                activity.loadFirstPage();
                return;
            }
            case 1: {
                int i = ListTakeNoteActivity.INITIAL_STATE;
                activity.finish();
                return;
            }
            case 2: {
                int i = ListTakeNoteActivity.INITIAL_STATE;
                activity.logFirebaseEvent(null, "takenote_personal_list_scr_view");
                // The event is logged on every tap, but the tab switches only when it is not
                // already selected and no load is running. Setting sortMode before updateTabStyle
                // and loadFirstPage lets both see the new tab.
                if (activity.sortMode != 0 && !activity.isLoading) {
                    activity.sortMode = 0;
                    activity.updateTabStyle();
                    activity.loadFirstPage();
                    return;
                }
                return;
            }
            case 3: {
                int i = ListTakeNoteActivity.INITIAL_STATE;
                activity.logFirebaseEvent(null, "takenote_community_list_scr_view");
                if (activity.sortMode != 1 && !activity.isLoading) {
                    activity.sortMode = 1;
                    activity.updateTabStyle();
                    activity.loadFirstPage();
                    return;
                }
                return;
            }
            // Any other mode plays a click animation at 0.98 scale and passes a mode-5
            // TakeNoteCallbacks to run with it.
            default: {
                int i = ListTakeNoteActivity.INITIAL_STATE;
                AnimationHelper.animateClick(view, new TakeNoteCallbacks(activity, 5), 0.98f);
                return;
            }
        }
    }

    /**
     * The mode is stored unchanged, so a value outside 0 to 3 falls to the default branch.
     */
    public ListTakeNoteClickListener(ListTakeNoteActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }
}
