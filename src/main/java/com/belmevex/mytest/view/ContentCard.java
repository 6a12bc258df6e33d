/*
 * A CardView that carries an integer id and a content string, exposed through plain getters and
 * setters. Its protected constructor passes a null attribute set.
 */
package com.belmevex.mytest.view;

import android.content.Context;

import androidx.cardview.widget.CardView;

public class ContentCard extends CardView {

    public int idItem;
    public String contentItem;

    public String getContentItem() {
        return contentItem;
    }

    public int getIdItem() {
        return idItem;
    }

    public void setContentItem(String contentItem) {
        this.contentItem = contentItem;
    }

    public void setIdItem(int idItem) {
        this.idItem = idItem;
    }

    protected ContentCard(Context context) {
        super(context, null);
    }
}
