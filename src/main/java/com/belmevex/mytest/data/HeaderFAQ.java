/*
 * Expandable header row for the FAQ list. It holds a title and a position, keeps FAQObject answers
 * as its sub-items through the adapter library's expandable base, and reports item type 0 with
 * level 0 as the top tier.
 */
package com.belmevex.mytest.data;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HeaderFAQ extends AbstractExpandableItem<FAQObject> implements MultiItemEntity {
    public HeaderFAQ(String title, int pos) {
        this.title = title;
        this.pos = pos;
    }

    public int getLevel(){return 0;}

    public int getPos() {
        return pos;
    }

    public String getTitle() {
        return title;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String title;
    private int pos;


    @Override
    public int getItemType() {
        return 0;
    }
}
