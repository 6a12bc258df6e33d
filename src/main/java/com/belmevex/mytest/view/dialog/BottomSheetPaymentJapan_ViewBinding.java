/*
 * Binds BottomSheetPaymentJapan's seventeen view fields and four string fields from an inflated
 * layout in one constructor. ButterKnife.bind locates this class by the target class name plus the
 * _ViewBinding suffix. Each view is looked up by id as a required view and cast to its field type,
 * and then the strings are read from the source view's resources.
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

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.PackageItemTransferItemView;

import butterknife.internal.Utils;

public class BottomSheetPaymentJapan_ViewBinding implements Unbinder {
  /**
   * A missing id, or a view of another type, makes the required lookup or cast throw, so the
   * fragment's onCreateView fails; the layout must keep every id here with a matching widget type.
   */
  public BottomSheetPaymentJapan_ViewBinding(BottomSheetPaymentJapan target, View source) {
    target.relative_parent = Utils.castView(Utils.findRequiredView(source, R.id.relative_parent, "field 'relative_parent'"), R.id.relative_parent, "field 'relative_parent'", RelativeLayout.class);
    target.nested_scrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_scrollView, "field 'nested_scrollView'"), R.id.nested_scrollView, "field 'nested_scrollView'", NestedScrollView.class);
    target.btn_close = Utils.castView(Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close'"), R.id.btn_close, "field 'btn_close'", ImageView.class);
    // Because the lookups are required, a successful binding never leaves tv_step_1 or any field
    // after it null.
    target.tv_step_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_step_1, "field 'tv_step_1'"), R.id.tv_step_1, "field 'tv_step_1'", TextView.class);
    target.tv_step_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_step_2, "field 'tv_step_2'"), R.id.tv_step_2, "field 'tv_step_2'", TextView.class);
    // The three package views must be PackageItemTransferItemView, since the fragment calls
    // setData on them with a label, price, currency and ratio.
    target.item_life_time = Utils.castView(Utils.findRequiredView(source, R.id.item_life_time, "field 'item_life_time'"), R.id.item_life_time, "field 'item_life_time'", PackageItemTransferItemView.class);
    target.item_month_12 = Utils.castView(Utils.findRequiredView(source, R.id.item_month_12, "field 'item_month_12'"), R.id.item_month_12, "field 'item_month_12'", PackageItemTransferItemView.class);
    target.item_month_3 = Utils.castView(Utils.findRequiredView(source, R.id.item_month_3, "field 'item_month_3'"), R.id.item_month_3, "field 'item_month_3'", PackageItemTransferItemView.class);
    target.btn_email = Utils.castView(Utils.findRequiredView(source, R.id.btn_email, "field 'btn_email'"), R.id.btn_email, "field 'btn_email'", CardView.class);
    target.btn_messenger = Utils.castView(Utils.findRequiredView(source, R.id.btn_messenger, "field 'btn_messenger'"), R.id.btn_messenger, "field 'btn_messenger'", CardView.class);
    target.btn_line = Utils.castView(Utils.findRequiredView(source, R.id.btn_line, "field 'btn_line'"), R.id.btn_line, "field 'btn_line'", CardView.class);
    // The three copy icons are ImageViews whose clicks the fragment wires to copy listeners for
    // the bank, account-name and account-number values.
    target.iv_copy_name_bank = Utils.castView(Utils.findRequiredView(source, R.id.iv_copy_name_bank, "field 'iv_copy_name_bank'"), R.id.iv_copy_name_bank, "field 'iv_copy_name_bank'", ImageView.class);
    target.iv_copy_name_account = Utils.castView(Utils.findRequiredView(source, R.id.iv_copy_name_account, "field 'iv_copy_name_account'"), R.id.iv_copy_name_account, "field 'iv_copy_name_account'", ImageView.class);
    target.iv_copy_stk = Utils.castView(Utils.findRequiredView(source, R.id.iv_copy_stk, "field 'iv_copy_stk'"), R.id.iv_copy_stk, "field 'iv_copy_stk'", ImageView.class);
    target.tv_name_bank = Utils.castView(Utils.findRequiredView(source, R.id.tv_name_bank, "field 'tv_name_bank'"), R.id.tv_name_bank, "field 'tv_name_bank'", TextView.class);
    target.tv_name_account = Utils.castView(Utils.findRequiredView(source, R.id.tv_name_account, "field 'tv_name_account'"), R.id.tv_name_account, "field 'tv_name_account'", TextView.class);
    target.tv_stk = Utils.castView(Utils.findRequiredView(source, R.id.tv_stk, "field 'tv_stk'"), R.id.tv_stk, "field 'tv_stk'", TextView.class);
    // Strings come from the source view's context at bind time, so they reflect its locale then
    // and are not refreshed later.
    Context context = source.getContext();
    Resources res = context.getResources();
    // transfer_vn_des_4_step_1 labels the bank name line, _3 the account name line and _5 the
    // account number line in the fragment.
    target.transfer_vn_des_4_step_1 = res.getString(R.string.transfer_vn_des_4_step_1);
    target.transfer_vn_des_3_step_1 = res.getString(R.string.transfer_vn_des_3_step_1);
    target.transfer_vn_des_5_step_1 = res.getString(R.string.transfer_vn_des_5_step_1);
    target.language = res.getString(R.string.language);
  }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
