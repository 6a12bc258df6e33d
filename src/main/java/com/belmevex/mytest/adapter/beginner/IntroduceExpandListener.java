/*
 * Toggles a row's expanded state in the beginner introduction list on a tap. The adapter's
 * expandPosition is shared state: a tap on the row it names updates that row's views directly and
 * resets it to -1, while a tap elsewhere flips the flag in the adapter's list, rebinds that row
 * and records its position.
 */
package com.belmevex.mytest.adapter.beginner;

import android.view.View;

import com.belmevex.mytest.data.beginner.ObjectIntroduceBeginner;

public final class IntroduceExpandListener implements View.OnClickListener {
    public final AdapterIntroduceBeginner.BeginnerExpandHolder holder;
    public final ObjectIntroduceBeginner.Data data;
    public final int position;
    public final AdapterIntroduceBeginner adapter;

    public IntroduceExpandListener(AdapterIntroduceBeginner adapter, int position, ObjectIntroduceBeginner.Data data,
                            AdapterIntroduceBeginner.BeginnerExpandHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int expandPosition = adapter.expandPosition;
        int adapterPosition = position;

        // Example: with expandPosition -1, a tap on row 3 takes the else branch and stores 3;
        // tapping row 3 again lands here and stores -1.
        if (expandPosition == adapterPosition) {
            if (data.isExpand()) {
                data.setExpand(false);
                holder.linear_more.setVisibility(View.GONE);
                holder.iv_arrow.setRotation(0);
            } else {
                data.setExpand(true);
                holder.linear_more.setVisibility(View.VISIBLE);
                holder.iv_arrow.setRotation(180);
            }
            adapter.expandPosition = -1;
        } else {
            adapter.items.get(adapterPosition).setExpand(!adapter.items.get(adapterPosition).isExpand());
            adapter.notifyItemChanged(adapterPosition);
            adapter.expandPosition = adapterPosition;
        }
    }
}
