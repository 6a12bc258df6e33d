/*
 * Binds an AdapterCopyText2.MyViewHolder to one child row. It looks up the content and title
 * texts, the copy icon and the account-number view by id, and casts each to its type. unbind is
 * empty, so the references remain on the holder.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.invoice.ItemOtherAccountNumber;

public class AdapterCopyText2$MyViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public AdapterCopyText2$MyViewHolder_ViewBinding(AdapterCopyText2.MyViewHolder holder, View source) {
        holder.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        holder.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.iv_copy = Utils.castView(Utils.findRequiredView(source, R.id.iv_copy, "field 'iv_copy'"), R.id.iv_copy, "field 'iv_copy'", ImageView.class);
        // item_other_account must be an ItemOtherAccountNumber in the layout, since
        // AdapterCopyText2 calls setupPayments on it.
        holder.item_other_account = Utils.castView(Utils.findRequiredView(source, R.id.item_other_account, "field 'item_other_account'"), R.id.item_other_account, "field 'item_other_account'", ItemOtherAccountNumber.class);
    }

    @Override @CallSuper
    public void unbind() {}
}
