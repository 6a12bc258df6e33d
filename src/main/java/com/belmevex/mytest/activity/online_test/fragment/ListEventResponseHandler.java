/*
 * Handles the event-list reply and two view commands. A reply with events records which event
 * statuses fall between 0 and 1, hands the events to the rank loader, and inserts a placeholder
 * row when none do. It then builds a new list adapter with the fragment's listeners and its
 * premium and dark-mode settings, shows the content state and runs the rank command. A missing
 * reply or body shows the error text instead. execute either switches the list fragment's view
 * state or forwards to an event handler, depending on the case id.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.activity.online_test.activity.OnlineTestEventHandler;
import com.belmevex.mytest.activity.online_test.adapter.LayoutListItemAdapter;
import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;

import java.util.List;

import api.callback.ResponseCallback;

import app.callback2.Command;

import listeners.EventCallback;
import listener.EventListener2;

import retrofit2.Response;

public final class ListEventResponseHandler implements ResponseCallback, Command {

    /**
     * Picks the execute behaviour and with it the owner type: 1 expects the list fragment, and any
     * other value expects a chart holder.
     */
    public final int caseId;
    public final Object owner;

    public ListEventResponseHandler(Object owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public void onResponse(Response response) {
        ListEventFragment listEventFragment = (ListEventFragment) this.owner;
        if (response != null && response.body() != null && ((ListEvent) response.body()).getEvent() != null) {
            ListEvent body = (ListEvent) response.body();
            // Collect statuses 0 and 1; if none exist a placeholder item is shown
            for (int i2 = 0; i2 < body.getEvent().size(); i2++) {
                if (body.getEvent().get(i2).getStatus().intValue() >= 0 && body.getEvent().get(i2).getStatus().intValue() <= 1) {
                    // Adds to whatever the fragment's list already holds; only emptiness is
                    // checked later.
                    listEventFragment.events.add(body.getEvent().get(i2).getStatus());
                }
            }
            // Runs before the placeholder is added, so it sees only the server's events.
            listEventFragment.loadRanks(0, body.getEvent());
            List<ListEvent.Event> event = body.getEvent();
            // Example: statuses of only 2 and 3 leave the list empty, so a row with status -2 goes
            // in at index 0 of the same list the adapter receives.
            if (listEventFragment.events.isEmpty()) {
                ListEvent.Event event2 = new ListEvent.Event();
                event2.setStatus(-2);
                event.add(0, event2);
            }
            RecyclerView recyclerView = listEventFragment.rv_list_event;
            recyclerView.setLayoutManager(new LinearLayoutManager(listEventFragment.getContext()));
            listEventFragment.rv_list_event.setHasFixedSize(true);
            Context context = listEventFragment.getContext();
            Command command = listEventFragment.eventsCommand;
            EventListener2 eventListener = listEventFragment.eventListener;
            EventCallback eventCallback = listEventFragment.followCallback;
            LayoutListItemAdapter adapter = new LayoutListItemAdapter(context, event, command, eventListener, null, null, eventCallback, listEventFragment.preferences.hasPremium(), null, null, listEventFragment.preferences.isDarkMode(), null);
            listEventFragment.adapter = adapter;
            listEventFragment.rv_list_event.setAdapter(adapter);
            // Success sets the first of three view flags; the failure path sets the second, and
            // case 1 of execute sets the third.
            listEventFragment.setViewState(Boolean.TRUE, Boolean.FALSE, Boolean.FALSE);
            Command command2 = listEventFragment.rankCommand;
            if (command2 != null) {
                command2.execute();
                return;
            }
            return;
        }
        listEventFragment.tv_error.setText(listEventFragment.loadingError);
        listEventFragment.setViewState(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
    }

    @Override
    public void execute() {
        switch (this.caseId) {
            case 1:
                ((ListEventFragment) this.owner).setViewState(Boolean.FALSE, Boolean.FALSE, Boolean.TRUE);
                return;
            default:
                // The chart holder reaches the handler through its owner field; a null handler
                // does nothing.
                OnlineTestEventHandler eventHandler = ((OverviewOnlineTestFragment.ChartHolderOwner) this.owner).owner.eventHandler;
                if (eventHandler != null) {
                    eventHandler.execute();
                }
                return;
        }
    }
}
