// Stand-in for PinView (com.chaos.view:pinview, served by no registry here), with only the members
// the app calls: a one-line numeric EditText limited to the item count (the layout's app:itemCount, 4 by default).
package com.chaos.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {
    private int itemCount = 4;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The layout's app:itemCount, as the library reads it.
        setItemCount(attrs == null ? itemCount
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "itemCount", itemCount));
    }

    public void setItemCount(int count) {
        itemCount = count;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }

    public int getItemCount() {
        return itemCount;
    }
}
