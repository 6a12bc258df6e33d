/*
 * Connects an InvoicesSkuActivity to its layout in one pass. The constructor finds thirty-one
 * views by id in the given view tree, casts each to its field's widget type and assigns it, then
 * fills eleven string fields from the resources of that view's context. The activity must already
 * have that layout inflated, and the root passed in must contain every id. No reference to the
 * activity is kept, so unbind takes no action and the fields stay as assigned.
 */
package com.belmevex.mytest.activity.user;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;

public class InvoicesSkuActivity_ViewBinding implements Unbinder {

    /**
     * Views are bound in the order listed. The first id that cannot be found, or is found with a
     * different widget type, throws an IllegalStateException whose message carries the quoted
     * field description, and the string fields further down are then never set.
     */
    public InvoicesSkuActivity_ViewBinding(InvoicesSkuActivity activity, View view) {
        activity.layout_summary_payment = Utils.castView(Utils.findRequiredView(view, R.id.layout_summary_payment, "field 'layout_summary_payment'"), R.id.layout_summary_payment, "field 'layout_summary_payment'", LinearLayout.class);
        activity.linear_package = Utils.castView(Utils.findRequiredView(view, R.id.linear_package, "field 'linear_package'"), R.id.linear_package, "field 'linear_package'", LinearLayout.class);
        activity.linear_payment = Utils.castView(Utils.findRequiredView(view, R.id.linear_payment, "field 'linear_payment'"), R.id.linear_payment, "field 'linear_payment'", LinearLayout.class);
        activity.btn_back = Utils.castView(Utils.findRequiredView(view, R.id.btn_back, "field 'btn_back'"), R.id.btn_back, "field 'btn_back'", ImageView.class);
        // btn_payment and btn_apply are bound as TextView, so the layout may use a plain TextView
        // or any subclass such as Button for these ids.
        activity.btn_payment = Utils.castView(Utils.findRequiredView(view, R.id.btn_payment, "field 'btn_payment'"), R.id.btn_payment, "field 'btn_payment'", TextView.class);
        activity.relative_bottom = Utils.castView(Utils.findRequiredView(view, R.id.relative_bottom, "field 'relative_bottom'"), R.id.relative_bottom, "field 'relative_bottom'", RelativeLayout.class);
        activity.tv_order_value = Utils.castView(Utils.findRequiredView(view, R.id.tv_order_value, "field 'tv_order_value'"), R.id.tv_order_value, "field 'tv_order_value'", TextView.class);
        activity.linear_event = Utils.castView(Utils.findRequiredView(view, R.id.linear_event, "field 'linear_event'"), R.id.linear_event, "field 'linear_event'", LinearLayout.class);
        activity.tv_event_voucher = Utils.castView(Utils.findRequiredView(view, R.id.tv_event_voucher, "field 'tv_event_voucher'"), R.id.tv_event_voucher, "field 'tv_event_voucher'", TextView.class);
        activity.linear_transfer = Utils.castView(Utils.findRequiredView(view, R.id.linear_transfer, "field 'linear_transfer'"), R.id.linear_transfer, "field 'linear_transfer'", LinearLayout.class);
        activity.tv_transfer = Utils.castView(Utils.findRequiredView(view, R.id.tv_transfer, "field 'tv_transfer'"), R.id.tv_transfer, "field 'tv_transfer'", TextView.class);
        activity.tv_total_order = Utils.castView(Utils.findRequiredView(view, R.id.tv_total_order, "field 'tv_total_order'"), R.id.tv_total_order, "field 'tv_total_order'", TextView.class);
        activity.tv_total_bottom = Utils.castView(Utils.findRequiredView(view, R.id.tv_total_bottom, "field 'tv_total_bottom'"), R.id.tv_total_bottom, "field 'tv_total_bottom'", TextView.class);
        activity.tv_save_bottom = Utils.castView(Utils.findRequiredView(view, R.id.tv_save_bottom, "field 'tv_save_bottom'"), R.id.tv_save_bottom, "field 'tv_save_bottom'", TextView.class);
        // Each of these containers must be a RelativeLayout or subclass; any other layout type
        // under these ids makes castView throw here.
        activity.relative_payment_google = Utils.castView(Utils.findRequiredView(view, R.id.relative_payment_google, "field 'relative_payment_google'"), R.id.relative_payment_google, "field 'relative_payment_google'", RelativeLayout.class);
        activity.relative_transfer = Utils.castView(Utils.findRequiredView(view, R.id.relative_transfer, "field 'relative_transfer'"), R.id.relative_transfer, "field 'relative_transfer'", RelativeLayout.class);
        activity.linear_option_transfer = Utils.castView(Utils.findRequiredView(view, R.id.linear_option_transfer, "field 'linear_option_transfer'"), R.id.linear_option_transfer, "field 'linear_option_transfer'", LinearLayout.class);
        // The two RadioButtons are bound as separate fields, and this binding sets up no grouping
        // or listener between them.
        activity.rd_google = Utils.castView(Utils.findRequiredView(view, R.id.rd_google, "field 'rd_google'"), R.id.rd_google, "field 'rd_google'", RadioButton.class);
        activity.rd_payment_transfer = Utils.castView(Utils.findRequiredView(view, R.id.rd_payment_transfer, "field 'rd_payment_transfer'"), R.id.rd_payment_transfer, "field 'rd_payment_transfer'", RadioButton.class);
        // Three separate TextViews, one per id; the binding attaches no click handling to them or
        // to any other view.
        activity.tv_3_months = Utils.castView(Utils.findRequiredView(view, R.id.tv_3_months, "field 'tv_3_months'"), R.id.tv_3_months, "field 'tv_3_months'", TextView.class);
        activity.tv_life_time = Utils.castView(Utils.findRequiredView(view, R.id.tv_life_time, "field 'tv_life_time'"), R.id.tv_life_time, "field 'tv_life_time'", TextView.class);
        activity.tv_year = Utils.castView(Utils.findRequiredView(view, R.id.tv_year, "field 'tv_year'"), R.id.tv_year, "field 'tv_year'", TextView.class);
        activity.tv_discount_sku = Utils.castView(Utils.findRequiredView(view, R.id.tv_discount_sku, "field 'tv_discount_sku'"), R.id.tv_discount_sku, "field 'tv_discount_sku'", TextView.class);
        activity.tv_price_discount_sku = Utils.castView(Utils.findRequiredView(view, R.id.tv_price_discount_sku, "field 'tv_price_discount_sku'"), R.id.tv_price_discount_sku, "field 'tv_price_discount_sku'", TextView.class);
        activity.linear_discount_sale = Utils.castView(Utils.findRequiredView(view, R.id.linear_discount_sale, "field 'linear_discount_sale'"), R.id.linear_discount_sale, "field 'linear_discount_sale'", LinearLayout.class);
        activity.btn_apply = Utils.castView(Utils.findRequiredView(view, R.id.btn_apply, "field 'btn_apply'"), R.id.btn_apply, "field 'btn_apply'", TextView.class);
        // Bound as EditText, the only editable text input among these fields.
        activity.edt_aff = Utils.castView(Utils.findRequiredView(view, R.id.edt_aff, "field 'edt_aff'"), R.id.edt_aff, "field 'edt_aff'", EditText.class);
        activity.tv_error_aff = Utils.castView(Utils.findRequiredView(view, R.id.tv_error_aff, "field 'tv_error_aff'"), R.id.tv_error_aff, "field 'tv_error_aff'", TextView.class);
        // card_loading is a CardView, so the layout element with this id must be that androidx
        // class or a subclass.
        activity.card_loading = Utils.castView(Utils.findRequiredView(view, R.id.card_loading, "field 'card_loading'"), R.id.card_loading, "field 'card_loading'", CardView.class);
        activity.linear_voucher = Utils.castView(Utils.findRequiredView(view, R.id.linear_voucher, "field 'linear_voucher'"), R.id.linear_voucher, "field 'linear_voucher'", LinearLayout.class);
        activity.tv_value_voucher = Utils.castView(Utils.findRequiredView(view, R.id.tv_value_voucher, "field 'tv_value_voucher'"), R.id.tv_value_voucher, "field 'tv_value_voucher'", TextView.class);
        // One Resources instance serves all eleven lookups. Because it comes from the view's
        // context, the strings match that context's locale and configuration at binding time and
        // are not refreshed later.
        Resources resources = view.getContext().getResources();
        // Each getString throws Resources.NotFoundException if its id has no entry, which also
        // aborts the constructor.
        activity.you_have_saved = resources.getString(R.string.you_have_saved);
        activity.discount = resources.getString(R.string.discount);
        activity.grand_permission_media = resources.getString(R.string.grand_permission_media);
        // These four title strings are all read on every binding, with no condition choosing among
        // them.
        activity.indo_transfer_title_1 = resources.getString(R.string.indo_transfer_title_1);
        activity.korea_transfer_title_1 = resources.getString(R.string.korea_transfer_title_1);
        activity.china_transfer_title_1 = resources.getString(R.string.china_transfer_title_1);
        activity.jp_transfer_title_1 = resources.getString(R.string.jp_transfer_title_1);
        activity.hotline_number = resources.getString(R.string.hotline_number);
        activity.language = resources.getString(R.string.language);
        // After these last two lookups, every field the constructor touches holds a non-null
        // value.
        activity.month_3 = resources.getString(R.string.month_3);
        activity.monthly = resources.getString(R.string.monthly);
    }

    /**
     * Nothing is cleared here, so the activity keeps its view references after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
