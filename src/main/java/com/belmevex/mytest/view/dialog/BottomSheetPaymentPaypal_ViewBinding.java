/*
 * Fills the fields of a BottomSheetPaymentPaypal from an inflated view tree and from string
 * resources. The constructor does all the work in one pass: it looks up each required view by id
 * under source and casts it to the field's declared type, then reads four strings from the
 * resources of source's context. The target's fields are assigned directly, so none of them can be
 * private. The binding has to run after a layout holding every one of these ids is inflated, and
 * unbind has no work.
 */
package com.belmevex.mytest.view.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.PackageItemTransferItemView;
import com.belmevex.mytest.view.invoice.ItemOtherAccountNumber;

/**
 * Instances keep no reference to the target or the source; once the constructor returns, the
 * target's fields hold the views and strings.
 */
public class BottomSheetPaymentPaypal_ViewBinding implements Unbinder {
    @UiThread
    public BottomSheetPaymentPaypal_ViewBinding(BottomSheetPaymentPaypal target, View source) {
        // findRequiredViewAsType is the one-call form of the lookup-and-cast used on the lines
        // below. Each fails with an exception that carries the quoted field description when the
        // id is absent under source or the view has another type, so a layout lacking any of these
        // ids stops binding at that field.
        target.relative_parent = Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'relative_parent'", RelativeLayout.class);
        target.nested_scrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_scrollView, "field 'nested_scrollView'"), R.id.nested_scrollView, "field 'nested_scrollView'", NestedScrollView.class);
        target.btn_close = Utils.castView(Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close'"), R.id.btn_close, "field 'btn_close'", ImageView.class);
        target.tv_step_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_step_1, "field 'tv_step_1'"), R.id.tv_step_1, "field 'tv_step_1'", TextView.class);
        target.tv_step_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_step_2, "field 'tv_step_2'"), R.id.tv_step_2, "field 'tv_step_2'", TextView.class);
        target.item_life_time = Utils.castView(Utils.findRequiredView(source, R.id.item_life_time, "field 'item_life_time'"), R.id.item_life_time, "field 'item_life_time'", PackageItemTransferItemView.class);
        target.item_month_12 = Utils.castView(Utils.findRequiredView(source, R.id.item_month_12, "field 'item_month_12'"), R.id.item_month_12, "field 'item_month_12'", PackageItemTransferItemView.class);
        target.item_month_3 = Utils.castView(Utils.findRequiredView(source, R.id.item_month_3, "field 'item_month_3'"), R.id.item_month_3, "field 'item_month_3'", PackageItemTransferItemView.class);
        target.btn_email = Utils.castView(Utils.findRequiredView(source, R.id.btn_email, "field 'btn_email'"), R.id.btn_email, "field 'btn_email'", CardView.class);
        target.btn_messenger = Utils.castView(Utils.findRequiredView(source, R.id.btn_messenger, "field 'btn_messenger'"), R.id.btn_messenger, "field 'btn_messenger'", CardView.class);
        target.iv_copy_name_account = Utils.castView(Utils.findRequiredView(source, R.id.iv_copy_name_account, "field 'iv_copy_name_account'"), R.id.iv_copy_name_account, "field 'iv_copy_name_account'", ImageView.class);
        target.iv_copy_stk = Utils.castView(Utils.findRequiredView(source, R.id.iv_copy_stk, "field 'iv_copy_stk'"), R.id.iv_copy_stk, "field 'iv_copy_stk'", ImageView.class);
        target.tv_name_account = Utils.castView(Utils.findRequiredView(source, R.id.tv_name_account, "field 'tv_name_account'"), R.id.tv_name_account, "field 'tv_name_account'", TextView.class);
        target.tv_stk = Utils.castView(Utils.findRequiredView(source, R.id.tv_stk, "field 'tv_stk'"), R.id.tv_stk, "field 'tv_stk'", TextView.class);
        target.item_other_account = Utils.castView(Utils.findRequiredView(source, R.id.item_other_account, "field 'item_other_account'"), R.id.item_other_account, "field 'item_other_account'", ItemOtherAccountNumber.class);
        // The strings come from the source view's context, so they resolve for that context's
        // current configuration, such as its locale. They are stored as plain String values, which
        // do not follow later configuration changes.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.transfer_vn_des_4_step_1 = res.getString(R.string.transfer_vn_des_4_step_1);
        target.transfer_vn_des_3_step_1 = res.getString(R.string.transfer_vn_des_3_step_1);
        target.contentStr = res.getString(R.string.default_content);
        target.language = res.getString(R.string.language);
    }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
