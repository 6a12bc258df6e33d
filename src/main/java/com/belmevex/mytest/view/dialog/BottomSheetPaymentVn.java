/*
 * Shows a full-style bottom sheet that requests a payment QR code for one product and price, and
 * displays the amount alongside copy and contact buttons. It can also start a background task
 * under a timestamped .jpg file name. onViewCreated reads the arguments, parses an optional
 * voucher, sizes the other-account items and wires every click listener. It then asks repository
 * for the QR code, passing a payload and two result callbacks. Those callbacks, the click
 * listeners and the background task all receive this fragment. setLoadingState keeps the loading,
 * error and content sections from showing together, and on dismissal dismissListener, when set,
 * receives dismissResult.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback2.ItemActionListener;
import app.ui.view.ClickHandler;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.InvoicesSkuActions;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.invoice.ItemOtherAccountNumber;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class BottomSheetPaymentVn extends BaseHiltBottomSheetFragment {
    @BindView
    RelativeLayout layout_qr;
    @BindView
    ImageView qr_test;
    @BindView
    ImageView iv_download;
    @BindView
    TextView tv_price;
    @BindView
    TextView tv_stk;
    @BindView
    TextView tv_content;
    @BindView
    TextView tv_name_bank;
    @BindView
    TextView tv_name_cty;
    @BindView
    TextView tv_detail_discount;
    @BindView
    ImageView iv_copy_price;
    @BindView
    ImageView iv_copy_stk_bank;
    @BindView
    ImageView iv_copy_content;
    @BindView
    ImageView iv_copy_name_cty;
    @BindView
    ImageView iv_copy_name_bank;
    @BindView
    TextView tv_step_1;
    @BindView
    TextView tv_step_2;
    @BindView
    LinearLayout linear_content_card;
    @BindView
    ProgressBar pb_loading;
    @BindView
    LinearLayout linear_error;
    @BindView
    TextView btn_reload;
    @BindView
    CardView btn_facebook;
    @BindView
    CardView btn_email;
    @BindView
    CardView btn_other;
    @BindView
    RelativeLayout relative_content;
    @BindView
    ItemOtherAccountNumber item_other_account;
    /**
     * repository is dereferenced in onViewCreated once the early-return checks pass, so it has to
     * be set by then.
     */
    public SwaggerRepository repository;
    public InvoicesSkuActions listener;
    public ItemActionListener accountCallback;
    public boolean dismissResult = true;
    public InvoicesSkuActions dismissListener;
    public FirebaseAnalytics analytics;
    public String defaultText = "";
    @BindString
    String title_payment_ru_1;
    @BindString
    String title_payment_ru_3;
    @BindString
    String title_payment_ru_4;
    @BindString
    String copied;
    @BindString
    String loadingError;
    @BindString
    String save_successfully;
    @BindString
    String amount_of_money;

    /**
     * Does nothing for empty text, a detached fragment or a missing clipboard service. Otherwise
     * it replaces the primary clip with a plain-text clip and shows the copied string as a short
     * toast.
     */
    public final void copyToClipboard(String text) {
        if (text.isEmpty() || !isAdded() || getActivity() == null) return;
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied text", text);
        if (clipboard == null) return;
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), copied, Toast.LENGTH_SHORT).show();
    }

    public final void saveQrCode() {
        if (getActivity() == null) return;
        // Locale.ENGLISH keeps the digits ASCII on any device locale. Removing the slashes, the
        // space and the colons then leaves the 14 digits yyyyMMddHHmmss, so names sort by time and
        // change once per second.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH);
        String currentDateAndTime = sdf.format(new Date());
        String currentTimeFileName = currentDateAndTime.replaceAll("/", "").replace(" ", "").replaceAll(":", "");
        String nameFile = "MIGII-QR-" + currentTimeFileName + ".jpg";

        if (getActivity() != null) {
            // Each call creates a new single-thread executor that runs one VnPaymentTask off the
            // main thread; shutdown lets that task finish while refusing further work, so the
            // thread ends after it.
            ExecutorService es = Executors.newSingleThreadExecutor();
            es.execute(new VnPaymentTask(this, nameFile, 1));
            es.shutdown();
        }
    }

    /**
     * isLoading wins over isSuccess, which wins over isError, and each handled case shows exactly
     * one of the progress bar, error block and content card. With all three false, the views keep
     * their current visibility.
     */
    public final void setLoadingState(boolean isLoading, boolean isSuccess, boolean isError) {
        if (isLoading) {
            pb_loading.setVisibility(View.VISIBLE);
            linear_error.setVisibility(View.GONE);
            linear_content_card.setVisibility(View.GONE);
        } else {
            if (isSuccess) {
                pb_loading.setVisibility(View.GONE);
                linear_error.setVisibility(View.GONE);
                linear_content_card.setVisibility(View.VISIBLE);
            } else {
                if (isError) {
                    pb_loading.setVisibility(View.GONE);
                    linear_error.setVisibility(View.VISIBLE);
                    linear_content_card.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetFullDialog);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 3));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_payment_vn,
                container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onEnabled(dismissResult);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null || getActivity() == null) return;

        String voucherStr = bundle.getString("VOUCHER", "");
        bundle.getString("USER_ID", "");
        String skuId = bundle.getString("SKU_ID", "");
        String currency = bundle.getString("CURRENCY", "");
        float priceTotal = bundle.getFloat("PRICE", 0.0f);
        // Missing keys fall back to Bundle defaults; a PRICE of 0, which is also the default, ends
        // the method before any view is set up or any request is made.
        int isSale = bundle.getInt("SALE_CURRENT");

        if (priceTotal == 0.0f || getContext() == null) return;
        analytics = FirebaseAnalytics.getInstance(getContext());

        ObjectVoucher.Voucher objectVoucher = null;
        // An empty VOUCHER string makes Gson return null and malformed JSON is caught, so
        // objectVoucher is null in both cases and the affiliate entries are left out of the
        // payload.
        try {
            objectVoucher = new Gson().fromJson(voucherStr, ObjectVoucher.Voucher.class);
        } catch (JsonSyntaxException e) {
            objectVoucher = null;
        }

        PreferenceHelper preferenceHelper = AppSession.getInstance(getContext()).preferences;
        int widthScreen = preferenceHelper.getWidthScreen().intValue();
        float spaceSize = DialogHelper.scaleDimension(100f, getContext());
        // The screen width less a scaled 100 units is split three ways. With a width of 1080 and a
        // spaceSize of 300, each item is (1080 - 300) / 3 = 260, and the cast drops any fraction.
        int itemW = (int) ((widthScreen - spaceSize) / 3f);
        item_other_account.setupPayments(currency, itemW, isSale, accountCallback);

        // The amount line reads the amount_of_money string, a colon, then the currency string and
        // the price as DialogHelper.formatCount renders it.
        String priceFormat = currency + " " + DialogHelper.formatCount(priceTotal, false);
        tv_price.setText(amount_of_money + ": " + priceFormat);

        btn_facebook.setOnClickListener(new VnPaymentClickListener(this, 7));
        btn_email.setOnClickListener(new VnPaymentClickListener(this, 8));
        btn_other.setOnClickListener(new VnPaymentClickListener(this, 0));
        iv_download.setOnClickListener(new VnPaymentClickListener(this, 1));
        // The price copy button takes the raw float price, not the formatted text, through its own
        // listener type. The other buttons share VnPaymentClickListener and differ only by the
        // action number.
        iv_copy_price.setOnClickListener(new ScaleClickListener(this, priceTotal));
        tv_detail_discount.setOnClickListener(new VnPaymentClickListener(this, 2));
        iv_copy_name_cty.setOnClickListener(new VnPaymentClickListener(this, 3));
        iv_copy_name_bank.setOnClickListener(new VnPaymentClickListener(this, 4));
        iv_copy_stk_bank.setOnClickListener(new VnPaymentClickListener(this, 5));
        iv_copy_content.setOnClickListener(new VnPaymentClickListener(this, 6));

        btn_reload.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(getContext(), R.color.color_red_2), null, null, DialogHelper.scaleDimension(12f, getContext())));

        relative_content.setBackground(GradientDrawableUtils.createRectColorDrawable(getActivity(), "#fafafa", 10f));

        tv_step_1.setBackground(GradientDrawableUtils.createOvalDrawable("#069f71"));
        tv_step_2.setBackground(GradientDrawableUtils.createOvalDrawable("#069f71"));

        // The payload always has product_id and price, with price rounded by
        // DialogHelper.roundCompact and then truncated to a long. The three affiliate entries are
        // added together only when a voucher parsed, and the discount is sent as a String.
        HashMap<String, Object> preparePayload = new HashMap<>();
        preparePayload.put("product_id", skuId);
        preparePayload.put("price", (long) DialogHelper.roundCompact(priceTotal));
        if (objectVoucher != null) {
            preparePayload.put("affiliate_code", objectVoucher.getMyVoucher());
            preparePayload.put("affiliate_package_key", objectVoucher.getPackage_key());
            preparePayload.put("affiliate_discount", String.valueOf(objectVoucher.getDiscount()));
        }

        String userField = preferenceHelper.getUserField(0);
        // The request carries the preferences' user field at index 0. PaymentPopupAction with code
        // 10 and with code 4 are the two callbacks handed to getQrCode.
        repository.getQrCode(userField, preparePayload, new PaymentPopupAction(this, 10), new PaymentPopupAction(this, 4));
        // The reload handler gets this same payload map and preferences object, so it works with
        // exactly what the first request used, including any later changes to the map.
        btn_reload.setOnClickListener(new ClickHandler(this, preparePayload, preferenceHelper, 3));
    }
}
