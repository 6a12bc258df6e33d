// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper,
// served by no registry here), with only the members the app calls.
package com.chad.library.adapter.base;

import android.view.View;

/** BaseViewHolder under its R8 name, as the word-review adapter names its holders. */
public class p_2 extends BaseViewHolder {
    public p_2(View view) {
        super(view);
    }
}
