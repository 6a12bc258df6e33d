package com.belmevex.mytest.activity.online_test.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

/**
 * Fills the package-private card_no_event field, so this class must stay in the holder's package.
 */
public class LayoutListItemAdapter$ViewHolderNoEvent_ViewBinding implements Unbinder {
    @Keep2
    public LayoutListItemAdapter$ViewHolderNoEvent_ViewBinding(LayoutListItemAdapter.ViewHolderNoEvent holder, View view) {
        holder.card_no_event = Utils.findRequiredViewAsType(view, R.id.card_no_event, "field 'card_no_event'", CardView.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
