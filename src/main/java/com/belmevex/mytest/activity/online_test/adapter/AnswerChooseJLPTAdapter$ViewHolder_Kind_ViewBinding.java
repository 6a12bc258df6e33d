/*
 * Fills the kind holder's label text and content layout from an inflated row. Both lookups are
 * required, so a layout missing either id makes the constructor throw instead of leaving a field
 * null.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import androidx.annotation.UiThread;

public class AnswerChooseJLPTAdapter$ViewHolder_Kind_ViewBinding implements Unbinder {
    @UiThread
    public AnswerChooseJLPTAdapter$ViewHolder_Kind_ViewBinding(AnswerChooseJLPTAdapter.ViewHolder_Kind viewHolder_Kind, View view) {
        viewHolder_Kind.tv_kind = Utils.findRequiredViewAsType(view, R.id.tv_kind, "field 'tv_kind'", TextView.class);
        viewHolder_Kind.item_content = Utils.castView(Utils.findRequiredView(view, R.id.item_content, "field 'item_content'"), R.id.item_content, "field 'item_content'", RelativeLayout.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
