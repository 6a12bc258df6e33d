/*
 * One FAQ answer row for a multi-type list adapter: it stores its content text with a position and
 * reports item type 1, which differs from the 0 that HeaderFAQ returns.
 */
package com.belmevex.mytest.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FAQObject implements MultiItemEntity {
    private String content;
    private int pos;

    public FAQObject(int pos, String content) {
        this.pos = pos;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getPos() {
        return pos;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
