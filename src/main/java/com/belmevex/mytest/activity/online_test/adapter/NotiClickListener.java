/*
 * Handles a tap on an event's follow button. When the adapter has an EventCallback, it reports the
 * event id, its list position, title and start time. It then disables the button, switches its
 * label to the holder's subscribed text and greys its card. The visual change happens even when no
 * callback is set, and nothing here turns it back.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import com.belmevex.mytest.R;
import listeners.EventCallback;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;

public final class NotiClickListener implements View.OnClickListener {
    public final LayoutListItemAdapter adapter;
    public final ListEvent.Event event;
    public final LayoutListItemAdapter.ViewHolder_2 holder;
    public final int position;

    public NotiClickListener(LayoutListItemAdapter layoutListItemAdapter, ListEvent.Event event, int position, LayoutListItemAdapter.ViewHolder_2 viewHolder_2) {
        this.adapter = layoutListItemAdapter;
        this.event = event;
        this.position = position;
        this.holder = viewHolder_2;
    }

    @Override
    public final void onClick(View view) {
        LayoutListItemAdapter layoutListItemAdapter = this.adapter;
        EventCallback eventCallback = layoutListItemAdapter.eventCallback;
        if (eventCallback != null) {
            ListEvent.Event event = this.event;
            int id2 = event.getId();
            String title = event.getTitle();
            long start = event.getStart();
            eventCallback.onFollowClick(id2, this.position, title, start);
        }
        LayoutListItemAdapter.ViewHolder_2 viewHolder_2 = this.holder;
        // Making the card unclickable stops further taps on this holder from reaching the
        // listener, so the follow is reported once per bound view.
        viewHolder_2.btn_send_noti.setClickable(false);
        viewHolder_2.tv_send_noti.setText(viewHolder_2.subscribed);
        viewHolder_2.btn_send_noti.setCardBackgroundColor(ContextCompat.getColor(layoutListItemAdapter.context, R.color.color_text_gray));
    }
}
