/*
 * Handles clicks on an event item of the list adapter, choosing what to do by a fixed action code.
 * Code 0 hands the event to the adapter's history loader when one is set. Otherwise, when the
 * adapter has an OnlineTestEventHandler host, it logs a start-click analytics event on the host's
 * activity and opens a preparation screen chosen by the event's kind. Code 1 goes straight to the
 * history loader. Any other code plays a click animation scaled to 0.96, which is handed a
 * CallbackDispatcher built from the adapter and the event.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.content.Intent;
import android.view.View;

import callbacks.CallbackDispatcher;

import com.belmevex.mytest.activity.competency_assessment.PrepareTestEvaluateActivity;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.PrepareOnlineTestActivity;
import com.belmevex.mytest.data.my_model.online_test_model.Charts;
import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class EventClickListener implements View.OnClickListener {
    public final int action;
    public final LayoutListItemAdapter adapter;
    public final ListEvent.Event event;

    public EventClickListener(LayoutListItemAdapter layoutListItemAdapter, ListEvent.Event event, int action) {
        this.action = action;
        this.adapter = layoutListItemAdapter;
        this.event = event;
    }
    
    @Override
    public final void onClick(View view) {
        ListEvent.Event event = this.event;
        LayoutListItemAdapter adapter = this.adapter;
        switch (this.action) {
            case 0:
                // The history loader takes precedence over the host, so an adapter with both set
                // never starts a test screen from this branch.
                if (adapter.historyLoader != null) {
                    adapter.historyLoader.onDetail(event);
                    return;
                } else if (adapter.host != null) {
                    int id2 = event.getId();
                    int level = event.getLevel();
                    if (event.getRandom() != null) {
                        event.getRandom().getClass();
                    }
                    String kind = event.getKind();
                    Charts.MyRank myRank = adapter.myRank;
                    if (myRank != null && myRank.getCount() != null) {
                        int intValue = myRank.getCount().intValue();
                    }
                    String title = event.getTitle();
                    OnlineTestActivity event_Online_Test = adapter.host.activity;
                    // The analytics event is logged before the kind is checked, so it is recorded
                    // even for kinds that open nothing.
                    event_Online_Test.logFirebaseEvent(null, "online_trial_exam_start_click");
                    // "cat" opens the evaluation preparation screen with extras ID_EVENT and
                    // LEVEL. "jlpt" and "test" open the online-test preparation screen with extras
                    // id, kind, name_event and level. Any other kind opens nothing.
                    switch (kind) {
                        case "cat":
                            event_Online_Test.startActivity(new Intent(event_Online_Test, PrepareTestEvaluateActivity.class).putExtra("ID_EVENT", id2).putExtra("LEVEL", level));
                            return;
                        case "jlpt":
                        case "test":
                            event_Online_Test.startActivity(new Intent(event_Online_Test, PrepareOnlineTestActivity.class).putExtra("id", id2).putExtra("kind", kind).putExtra("name_event", title).putExtra("level", level));
                            return;
                        default:
                            return;
                    }
                } else {
                    return;
                }
            case 1:
                adapter.historyLoader.onDetail(event);
                return;
            default:
                AnimationHelper.animateClick(view, new CallbackDispatcher(15, adapter, event), 0.96f);
                return;
        }
    }
}
