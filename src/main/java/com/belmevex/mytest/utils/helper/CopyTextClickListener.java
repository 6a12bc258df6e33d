/*
 * On click, copies one DoubleString's getV2 text to the clipboard through DialogHelper, with no
 * analytics. Index 0 reads items[3], 1 reads items[4], and any other value reads items[5].
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.view.View;

import com.belmevex.mytest.data.other.DoubleString;

import java.util.ArrayList;

public final class CopyTextClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Needs at least six DoubleString entries, or the click throws IndexOutOfBoundsException.
     */
    public final ArrayList items;
    public final Activity activity;

    public CopyTextClickListener(ArrayList items, Activity activity, int index) {
        this.index = index;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                String str = ((DoubleString) items.get(3)).getV2();
                DialogHelper.copyToClipboard(activity, str);
                return;
            case 1:
                String str2 = ((DoubleString) items.get(4)).getV2();
                DialogHelper.copyToClipboard(activity, str2);
                return;
            default:
                String str3 = ((DoubleString) items.get(5)).getV2();
                DialogHelper.copyToClipboard(activity, str3);
                return;
        }
    }
}
