// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper,
// served by no registry here), with only the members the app calls.
package com.chad.library.adapter.base.entity;

/** An item that says which of the adapter's layouts shows it. */
public interface MultiItemEntity {
    int getItemType();
}
