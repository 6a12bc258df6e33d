/*
 * Handles the server's reply to a follow or unfollow request made for one row of the event list. A
 * 201 reply updates that row's follower count and following flag in the shared list, redraws only
 * that position through the fragment's adapter, then reports the click to the fragment's event
 * handler with the tab, position, title and time captured when the request was made. Any other
 * reply, or no reply at all, shows a short error toast.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import android.widget.Toast;

import com.belmevex.mytest.activity.online_test.activity.OnlineTestEventHandler;
import com.belmevex.mytest.activity.online_test.adapter.LayoutListItemAdapter;
import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;

import java.util.List;

import api.callback.ResponseCallback;

import retrofit2.Response;

public final class FollowResponseCallback implements ResponseCallback {
    public final int action;
    public final ListEventFragment holder;
    public final int position;
    public final int tabType;
    public final long timestamp;
    public final String title;
    public final List<ListEvent.Event> events;

    public FollowResponseCallback(ListEventFragment holder, List<ListEvent.Event> toFilterArraylist, int position2, int action2, int toTabType, String title, long currentTimeMillis) {
        this.holder = holder;
        this.events = toFilterArraylist;
        this.position = position2;
        this.action = action2;
        this.tabType = toTabType;
        this.title = title;
        this.timestamp = currentTimeMillis;
    }

    @Override
    public void onResponse(Response response) {
        ListEventFragment listEventFragment = this.holder;
        if (response != null && response.code() == 201) {
            int followerCount = this.events.get(this.position).getFollower_count();
            // Action 1 marks an unfollow: the count drops by one and the flag becomes 0. Any other
            // action adds one and sets the flag to 1. Example: a count of 10 with action 1 becomes
            // 9.
            int action2 = this.action;
            if (action2 == 1) {
                followerCount--;
            } else {
                followerCount++;
            }
            this.events.get(this.position).setFollower_count(followerCount);
            this.events.get(this.position).setIs_following(this.action == 1 ? 0 : 1);
            LayoutListItemAdapter adapter = listEventFragment.adapter;
            if (adapter != null) {
                // The adapter gets the same list reference back before the single-item notify, so
                // the redraw reads the updated row.
                adapter.events = this.events;
                adapter.notifyItemChanged(this.position);
            }
            OnlineTestEventHandler eventHandler = listEventFragment.eventHandler;
            if (eventHandler != null) {
                eventHandler.onFollowClick(this.tabType, this.position, this.title, this.timestamp);
            }
        } else if (listEventFragment.isAdded() && listEventFragment.getContext() != null) {
            Toast.makeText(listEventFragment.getContext(), "Error " + (response != null ? response.code() : -100), Toast.LENGTH_SHORT).show();
        }
    }
}
