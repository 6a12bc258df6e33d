/*
 * Toggles the extended state of one AdapterCopyText row on click, using the adapter's shared
 * lastPosition field to choose the path. A second click on the row last recorded updates the
 * holder's views in place. A click on any other row flips the flag in the adapter's list and has
 * the adapter rebind that row.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

import com.belmevex.mytest.data.other.ObjectCopyText;

public final class CopyTextClickListener implements View.OnClickListener {
    public final AdapterCopyText adapter;
    public final int position;
    public final ObjectCopyText item;
    public final AdapterCopyText.ViewHolder0 holder;

    public CopyTextClickListener(AdapterCopyText adapter, int position, ObjectCopyText item, AdapterCopyText.ViewHolder0 holder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if(this.adapter.lastPosition == this.position){
            if(this.item.isExtend()){
                this.item.setExtend(false);
                this.holder.rv_more.setVisibility(View.GONE);
                this.holder.iv_arrow.setRotation(0);
            } else {
                this.item.setExtend(true);
                this.holder.rv_more.setVisibility(View.VISIBLE);
                this.holder.iv_arrow.setRotation(180f);
            }
            // Resetting to -1 means the next click on this same row takes the rebind path again.
            this.adapter.lastPosition = -1;
        } else {
            // The views are not touched here; notifyItemChanged makes the adapter rebind the row
            // from the flipped flag.
            this.adapter.items.get(position).setExtend(!this.adapter.items.get(position).isExtend());
            this.adapter.notifyItemChanged(position);
            this.adapter.lastPosition = position;
        }
    }
}
