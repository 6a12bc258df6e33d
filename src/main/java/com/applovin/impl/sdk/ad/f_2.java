package com.applovin.impl.sdk.ad;

import com.belmevex.mytest.adapter.other.HistoryAdapter;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;

import app.callback2.Command;

/**
 * Click action of one JLPT test row in the home history list (app code; R8 put it in this
 * package). A locked row (no premium, past the fifth test) asks the host for the premium dialog
 * with the "lock_history" source through the adapter's index callback; an open row hands the
 * test to the adapter's data listener, which opens its result.
 */
public final class f_2 implements Command {

    public final HistoryAdapter adapter;
    public final boolean locked;
    public final JsonResultPostSyncTest.User user;

    public f_2(HistoryAdapter adapter, boolean locked, JsonResultPostSyncTest.User user) {
        this.adapter = adapter;
        this.locked = locked;
        this.user = user;
    }

    @Override
    public void execute() {
        if (locked) {
            // 28 is the kind the premium dialog's callback gets back; it only clears the
            // dialog-open flag when the dialog closes.
            if (adapter.callback != null) {
                adapter.callback.onIndex(28);
            }
        } else if (adapter.listener != null) {
            adapter.listener.onData(user);
        }
    }
}
