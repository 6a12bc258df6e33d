// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper,
// served by no registry here), with only the members the app calls.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.c_2;

import java.util.List;

/** BaseMultiItemQuickAdapter under its R8 name, as the word-review adapter extends it. */
public abstract class d_2<T extends c_2, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    public d_2(List<T> data) {
        super(data);
    }
}
