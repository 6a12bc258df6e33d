/*
 * Puts a list of exam questions into ListTestActivity's adapter. Mode 1 first computes updated
 * question states with updateQuestionStates on whatever thread runs the task. It then posts a mode
 * 2 task to the UI thread. Mode 0 and every mode except 1 replace the adapter's items and refresh
 * the whole list.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import com.belmevex.mytest.adapter.new_exam.ListTestAdapter;
import com.belmevex.mytest.data.new_exam.JSONExamObject;

import java.util.ArrayList;

public final class ListTestUpdateTask implements Runnable {
    public final ListTestActivity activity;
    public final ArrayList items;
    public final int mode;

    public ListTestUpdateTask(ListTestActivity activity, ArrayList items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        ArrayList items = this.items;
        ListTestActivity activity = this.activity;
        switch (mode) {
            case 0: {
                ListTestAdapter adapter = activity.examAdapter;
                // With no adapter yet the items are dropped; nothing is kept for later.
                if (adapter != null) {
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                ListTestAdapter adapter = activity.examAdapter;
                if (adapter != null) {
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 1:
                // Only the adapter change goes through runOnUiThread, because views must be
                // touched on the main thread, while the state update runs on the calling thread.
                ArrayList<JSONExamObject.Question> updatedItems = activity.updateQuestionStates(items);
                activity.runOnUiThread(new ListTestUpdateTask(activity, updatedItems, 2));
                return;
        }
    }
}
