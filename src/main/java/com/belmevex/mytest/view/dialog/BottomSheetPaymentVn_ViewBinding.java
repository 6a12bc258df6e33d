/*
 * Binds the payment bottom sheet's views and strings. The constructor looks up each view by id in
 * the inflated layout, casts it to its widget type and stores it in a package-visible field of
 * BottomSheetPaymentVn. It then reads seven string resources through the layout's own Context into
 * String fields of the same target. ButterKnife finds this class from the target's class name plus
 * the _ViewBinding suffix when the target is bound, so the constructor runs once per bind, on the
 * UI thread, after inflation. Until it has run, every one of these target fields is still null.
 */
package com.belmevex.mytest.view.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.invoice.ItemOtherAccountNumber;

public class BottomSheetPaymentVn_ViewBinding implements Unbinder {
    /**
     * Each lookup fails fast. findRequiredView throws IllegalStateException naming the field if
     * the id is absent from source, and castView throws if the view found is not of the expected
     * class. A layout change that drops or retypes any of these ids therefore breaks binding at
     * once rather than leaving a null field.
     */
    @UiThread
    public BottomSheetPaymentVn_ViewBinding(BottomSheetPaymentVn target, View source) {
        // findRequiredViewAsType does the lookup and cast in one call and behaves like the nested
        // castView(findRequiredView(...)) form used for the other fields.
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_detail_discount = Utils.castView(Utils.findRequiredView(source, R.id.tv_detail_discount, "field 'tv_detail_discount'"), R.id.tv_detail_discount, "field 'tv_detail_discount'", TextView.class);
        target.relative_content = Utils.castView(Utils.findRequiredView(source, R.id.relative_content, "field 'relative_content'"), R.id.relative_content, "field 'relative_content'", RelativeLayout.class);
        target.tv_content = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'", TextView.class);
        target.iv_copy_content = Utils.castView(Utils.findRequiredView(source, R.id.iv_copy_content, "field 'iv_copy_content'"), R.id.iv_copy_content, "field 'iv_copy_content'", ImageView.class);
        target.tv_stk = Utils.castView(Utils.findRequiredView(source, R.id.tv_stk, "field 'tv_stk'"), R.id.tv_stk, "field 'tv_stk'", TextView.class);
        target.iv_copy_stk_bank = Utils.castView(Utils.findRequiredView(source, R.id.iv_copy_stk_bank, "field 'iv_copy_stk_bank'"), R.id.iv_copy_stk_bank, "field 'iv_copy_stk_bank'", ImageView.class);
        target.tv_name_bank = Utils.castView(Utils.findRequiredView(source, R.id.tv_name_bank, "field 'tv_name_bank'"), R.id.tv_name_bank, "field 'tv_name_bank'", TextView.class);
        target.iv_copy_name_bank = Utils.castView(Utils.findRequiredView(source, R.id.iv_copy_name_bank, "field 'iv_copy_name_bank'"), R.id.iv_copy_name_bank, "field 'iv_copy_name_bank'", ImageView.class);
        target.tv_name_cty = Utils.castView(Utils.findRequiredView(source, R.id.tv_name_cty, "field 'tv_name_cty'"), R.id.tv_name_cty, "field 'tv_name_cty'", TextView.class);
        target.iv_copy_name_cty = Utils.castView(Utils.findRequiredView(source, R.id.iv_copy_name_cty, "field 'iv_copy_name_cty'"), R.id.iv_copy_name_cty, "field 'iv_copy_name_cty'", ImageView.class);
        target.tv_step_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_step_1, "field 'tv_step_1'"), R.id.tv_step_1, "field 'tv_step_1'", TextView.class);
        target.tv_step_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_step_2, "field 'tv_step_2'"), R.id.tv_step_2, "field 'tv_step_2'", TextView.class);
        target.btn_facebook = Utils.castView(Utils.findRequiredView(source, R.id.btn_facebook, "field 'btn_facebook'"), R.id.btn_facebook, "field 'btn_facebook'", CardView.class);
        target.btn_email = Utils.castView(Utils.findRequiredView(source, R.id.btn_email, "field 'btn_email'"), R.id.btn_email, "field 'btn_email'", CardView.class);
        target.btn_other = Utils.castView(Utils.findRequiredView(source, R.id.btn_other, "field 'btn_other'"), R.id.btn_other, "field 'btn_other'", CardView.class);
        target.layout_qr = Utils.castView(Utils.findRequiredView(source, R.id.layout_qr, "field 'layout_qr'"), R.id.layout_qr, "field 'layout_qr'", RelativeLayout.class);
        target.iv_copy_price = Utils.castView(Utils.findRequiredView(source, R.id.iv_copy_price, "field 'iv_copy_price'"), R.id.iv_copy_price, "field 'iv_copy_price'", ImageView.class);
        // The view under this id must be an ItemOtherAccountNumber, a custom view from the invoice
        // package; any other widget there makes the cast throw.
        target.item_other_account = Utils.castView(Utils.findRequiredView(source, R.id.item_other_account, "field 'item_other_account'"), R.id.item_other_account, "field 'item_other_account'", ItemOtherAccountNumber.class);
        target.qr_test = Utils.castView(Utils.findRequiredView(source, R.id.qr_test, "field 'qr_test'"), R.id.qr_test, "field 'qr_test'", ImageView.class);
        target.iv_download = Utils.castView(Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download'"), R.id.iv_download, "field 'iv_download'", ImageView.class);
        target.btn_reload = Utils.castView(Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload'"), R.id.btn_reload, "field 'btn_reload'", TextView.class);
        target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        target.linear_content_card = Utils.castView(Utils.findRequiredView(source, R.id.linear_content_card, "field 'linear_content_card'"), R.id.linear_content_card, "field 'linear_content_card'", LinearLayout.class);
        target.linear_error = Utils.castView(Utils.findRequiredView(source, R.id.linear_error, "field 'linear_error'"), R.id.linear_error, "field 'linear_error'", LinearLayout.class);

        // Strings are resolved through the source view's Context, so they follow that context's
        // configuration, such as its locale, at bind time. They are read only once and are not
        // refreshed if the configuration later changes.
        Context context = source.getContext();
        Resources res = context.getResources();
        // Field names and resource names differ here, for example title_payment_ru_1 is filled
        // from title_payment_ru_1_2, so renaming either side means updating this line too.
        target.title_payment_ru_1 = res.getString(R.string.title_payment_ru_1_2);
        target.title_payment_ru_3 = res.getString(R.string.title_payment_ru_3_2);
        target.title_payment_ru_4 = res.getString(R.string.title_payment_ru_4_2);
        target.copied = res.getString(R.string.copied_2);
        target.amount_of_money = res.getString(R.string.amount_of_money);
        target.save_successfully = res.getString(R.string.save_successfully);
        target.loadingError = res.getString(R.string.loading_error_2);
    }

    /**
     * unbind leaves the target as it is: the views and strings assigned above stay referenced by
     * the target after it is called.
     */
    @Override
    public void unbind() {
    }
}
