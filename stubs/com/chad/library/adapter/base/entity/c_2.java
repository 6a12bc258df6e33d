// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper,
// served by no registry here), with only the members the app calls.
package com.chad.library.adapter.base.entity;

/** MultiItemEntity under its R8 name (MultiItemEntity extends it): says which layout shows the item. */
public interface c_2 {
    int getItemType();
}
