package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.belmevex.mytest.R;

import z1.b_2;

/**
 * Binding for the checkout screen InvoicesSkuActivity (R.layout.activity_invoices_sku): the plan
 * tabs, the price breakdown, the voucher row, the payment methods, the bottom bar with the total
 * and the pay button, the loading card and the banner slot. InvoicesSkuActions reads the voucher
 * field and the loading card under other names (edtCode, layoutLoading): the fields of one line
 * below are the same view.
 */
public final class ActivityInvoicesSkuBinding implements b_2 {

    /** The banner slot; the banner manager loads into rootView. */
    public static final class AdsBinding {
        public final LinearLayout rootView;

        AdsBinding(LinearLayout rootView) {
            this.rootView = rootView;
        }
    }

    public final RelativeLayout root;
    public final ImageView btnBack;
    /** The part of the page that "detail_invoice" captures as an image. */
    public final LinearLayout layoutInvoice;
    public final LinearLayout layoutPackages;
    public final TextView tvSixMonths, tvOneYear, tvLifetime;
    public final LinearLayout layoutPrice;
    public final TextView tvPriceOrigin;
    public final LinearLayout layoutSale;
    public final TextView tvSalePercent, tvSale;
    public final LinearLayout layoutSaleInHouse;
    public final TextView tvSaleInHouse;
    public final LinearLayout layoutFee;
    public final TextView tvFee, tvDiscount, tvTotal;
    public final EditText edtVoucher, edtCode;
    public final TextView btnApply;
    public final ProgressBar voucherLoading;
    public final TextView voucherInvalid;
    public final LinearLayout voucherApplied;
    public final TextView voucherCodeText;
    public final LinearLayout layoutPaymentMethods;
    public final LinearLayout layoutApplePayment;
    public final RadioButton rbApple;
    public final LinearLayout layoutOtherPayment;
    public final RadioButton rbOther;
    public final LinearLayout layoutPaymentOptions;
    public final LinearLayout layoutBottom;
    public final TextView tvTotalBottom, btnPayment;
    public final CardView cardLoading, layoutLoading;
    public final AdsBinding layoutAds;

    private ActivityInvoicesSkuBinding(RelativeLayout root) {
        this.root = root;
        btnBack = ExamBinding2.find(root, R.id.invoice_back);
        layoutInvoice = ExamBinding2.find(root, R.id.invoice_content);
        layoutPackages = ExamBinding2.find(root, R.id.invoice_packages);
        tvSixMonths = ExamBinding2.find(root, R.id.invoice_six_months);
        tvOneYear = ExamBinding2.find(root, R.id.invoice_one_year);
        tvLifetime = ExamBinding2.find(root, R.id.invoice_lifetime);
        layoutPrice = ExamBinding2.find(root, R.id.invoice_price);
        tvPriceOrigin = ExamBinding2.find(root, R.id.invoice_price_origin);
        layoutSale = ExamBinding2.find(root, R.id.invoice_sale_layout);
        tvSalePercent = ExamBinding2.find(root, R.id.invoice_sale_percent);
        tvSale = ExamBinding2.find(root, R.id.invoice_sale);
        layoutSaleInHouse = ExamBinding2.find(root, R.id.invoice_sale_in_house_layout);
        tvSaleInHouse = ExamBinding2.find(root, R.id.invoice_sale_in_house);
        layoutFee = ExamBinding2.find(root, R.id.invoice_fee_layout);
        tvFee = ExamBinding2.find(root, R.id.invoice_fee);
        tvDiscount = ExamBinding2.find(root, R.id.invoice_discount);
        tvTotal = ExamBinding2.find(root, R.id.invoice_total);
        edtVoucher = edtCode = ExamBinding2.find(root, R.id.invoice_voucher);
        btnApply = ExamBinding2.find(root, R.id.invoice_voucher_apply);
        voucherLoading = ExamBinding2.find(root, R.id.invoice_voucher_loading);
        voucherInvalid = ExamBinding2.find(root, R.id.invoice_voucher_invalid);
        voucherApplied = ExamBinding2.find(root, R.id.invoice_voucher_applied);
        voucherCodeText = ExamBinding2.find(root, R.id.invoice_voucher_code);
        layoutPaymentMethods = ExamBinding2.find(root, R.id.invoice_payment_methods);
        layoutApplePayment = ExamBinding2.find(root, R.id.invoice_apple_payment);
        rbApple = ExamBinding2.find(root, R.id.invoice_apple_radio);
        layoutOtherPayment = ExamBinding2.find(root, R.id.invoice_other_payment);
        rbOther = ExamBinding2.find(root, R.id.invoice_other_radio);
        layoutPaymentOptions = ExamBinding2.find(root, R.id.invoice_payment_options);
        layoutBottom = ExamBinding2.find(root, R.id.invoice_bottom);
        tvTotalBottom = ExamBinding2.find(root, R.id.invoice_total_bottom);
        btnPayment = ExamBinding2.find(root, R.id.invoice_pay);
        cardLoading = layoutLoading = ExamBinding2.find(root, R.id.invoice_loading);
        layoutAds = new AdsBinding(ExamBinding2.<LinearLayout>find(root, R.id.invoice_ads));
    }

    public static ActivityInvoicesSkuBinding inflate(LayoutInflater inflater) {
        return new ActivityInvoicesSkuBinding((RelativeLayout) inflater.inflate(R.layout.activity_invoices_sku, null, false));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
