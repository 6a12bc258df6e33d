// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, served by no registry
// here), with only the members the app calls: a horizontal RecyclerView that snaps one item to
// the centre and lets a transformer scale the items by their distance from it.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: 0 at the centre, -1 / 1 one item to the left / right. */
    void transformItem(View item, float position);
}
