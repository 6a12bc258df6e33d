/*
 * A bottom-sheet fragment that shows payment transfer instructions: an account line and a
 * transfer-content line, each with a copy button, two numbered step labels, three package price
 * rows and a row for other accounts. onCreateView inflates the layout and binds the fields with
 * ButterKnife. onViewCreated then reads the fragment arguments and fills every view. It gives up
 * early, with an error toast, when the currency ratio is missing. The click listeners for copy,
 * contact and close are small listener objects that take this fragment and a mode number. When the
 * sheet is dismissed, the shouldRefresh flag is passed to the optional listener.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import app.callback2.ItemActionListener;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.InvoicesSkuActions;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.PackageItemTransferItemView;
import com.belmevex.mytest.view.invoice.ItemOtherAccountNumber;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

@SuppressLint(value={"NonConstantResourceId"})
public class BottomSheetPaymentPaypal
extends BottomSheetDialogFragment {
    // Optional; onDismiss only calls it when it is non-null.
    public InvoicesSkuActions listener;
    // Passed unchanged to item_other_account.setupPayments when the views are filled.
    public ItemActionListener accountInfo;
    public InvoicesSkuActions otherListener;
    @BindView
    ImageView btn_close;
    // Starts true; onDismiss passes whatever value it holds to listener.onEnabled.
    public boolean shouldRefresh = true;
    @BindView
    NestedScrollView nested_scrollView;
    @BindView
    CardView btn_email;
    @BindView
    CardView btn_messenger;
    @BindView
    PackageItemTransferItemView item_life_time;
    @BindView
    PackageItemTransferItemView item_month_12;
    @BindView
    PackageItemTransferItemView item_month_3;
    @BindView
    ItemOtherAccountNumber item_other_account;
    @BindView
    ImageView iv_copy_name_account;
    @BindView
    ImageView iv_copy_stk;
    @BindView
    RelativeLayout relative_parent;
    @BindString
    String transfer_vn_des_3_step_1;
    @BindString
    String transfer_vn_des_4_step_1;
    @BindView
    TextView tv_name_account;
    @BindString
    String contentStr;
    @BindString
    String language;
    @BindView
    TextView tv_step_1;
    @BindView
    TextView tv_step_2;
    @BindView
    TextView tv_stk;
    // Created only after the arguments, ratio and context checks in onViewCreated have all passed,
    // so it stays null when the sheet exits early.
    public FirebaseAnalytics analytics;

    // Does nothing for an empty string, a detached fragment or a missing clipboard service;
    // otherwise it sets a plain-text clip and shows a short toast (duration 0 is
    // Toast.LENGTH_SHORT).
    public final void copyToClipboard(String string) {
        if (string.isEmpty() || this.getActivity() == null) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager)this.getActivity().getSystemService("clipboard");
        ClipData clipData = ClipData.newPlainText("Copied text", string);
        if (clipboardManager == null) {
            return;
        }
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(this.getActivity(), this.getActivity().getString(R.string.copied_2), 0).show();
    }

    @Override
    public final void onCreate(Bundle saveInstaceState) {
        super.onCreate(saveInstaceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, with the theme taken from
        // R.style.DialogFragmentTheme.
        this.setStyle(0, R.style.DialogFragmentTheme);
    }

    @Override
    public final Dialog onCreateDialog(Bundle saveInstaceState) {
        Dialog dialog = super.onCreateDialog(saveInstaceState);
        // The listener runs each time the dialog is shown and gets this fragment with mode 1.
        dialog.setOnShowListener(new BottomSheetShowListener(this, 1));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_bottom_sheet_payment_paypal, container, false);
        // Binding must happen here, before onViewCreated, because that method uses
        // nested_scrollView, relative_parent and the text views without null checks.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.listener != null) {
            this.listener.onEnabled(this.shouldRefresh);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        // Without arguments or an attached activity, the sheet stays on screen with its layout
        // unfilled.
        if (bundle == null || this.getActivity() == null) {
            return;
        }
        String string = bundle.getString("CURRENCY", "");
        float f = bundle.getFloat("CURRENCY_RATIO", 0.0f);
        int n = bundle.getInt("NAVIGATION_BAR_SIZE", 0);
        // Bottom padding equals the navigation bar size passed by the caller; it is 0 when the key
        // is absent.
        this.nested_scrollView.setPadding(0, 0, 0, n);
        int n2 = bundle.getInt("INT_MONTH");
        int n3 = bundle.getInt("SALE_CURRENT");
        // A ratio of 0.0 means the key was missing. The rows cannot be priced without it, so the
        // sheet closes at once.
        if (f == 0.0f) {
            Toast.makeText(this.getContext(), "Error", 0).show();
            this.dismiss();
            return;
        }
        if (this.getContext() == null) {
            return;
        }
        this.analytics = FirebaseAnalytics.getInstance(this.getContext());
        float[] arrf = new float[]{60.0f, 60.0f, 60.0f, 60.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        this.relative_parent.setBackground(GradientDrawableUtils.createRoundedBackground(ContextCompat.getColor(this.getContext(), R.color.color_et_input), arrf));
        PreferenceHelper preferences = AppSession.getInstance(this.getContext()).preferences;
        // This transfer-content string is shown in tv_stk and is also handed to the iv_copy_stk
        // listener, so both use the same text.
        String string2 = "Migii JLPT " + preferences.getUserField(3);
        this.tv_name_account.setText(this.transfer_vn_des_3_step_1 + ": account@mail.example");
        this.tv_stk.setText(this.contentStr + ": " + string2);
        this.iv_copy_name_account.setOnClickListener(new PaypalPaymentClickListener(this, 0));
        this.iv_copy_stk.setOnClickListener(new MultiActionClickListener(this, string2, 0));
        TextView stepView = this.tv_step_1;
        if (stepView != null) {
            stepView.setText(String.format(this.getContext().getString(R.string.bottom_sheet_payment_paypal_text), 1));
        }
        if ((stepView = this.tv_step_2) != null) {
            stepView.setText(String.format(this.getContext().getString(R.string.bottom_sheet_payment_paypal_text), 2));
        }
        if (this.item_life_time != null) {
            // The sale percent reaches only the row whose month count equals INT_MONTH. For
            // example, INT_MONTH 12 with SALE_CURRENT 30 gives the annual row 30 and the other
            // rows 0. The lifetime row uses 24 as its key.
            Pair pair = DialogHelper.getSalePriceAndPercent(preferences, 24, n2 == 24 ? n3 : 0);
            this.item_life_time.bindItem(this.getContext().getString(R.string.life_time_2), (Long) pair.first, string, f, (Integer) pair.second);
        }
        if (this.item_month_12 != null) {
            Pair pair = DialogHelper.getSalePriceAndPercent(preferences, 12, n2 == 12 ? n3 : 0);
            this.item_month_12.bindItem(this.getContext().getString(R.string.annual_2), (Long) pair.first, string, f, (Integer) pair.second);
        }
        if (this.item_month_3 != null) {
            Pair pair = DialogHelper.getSalePriceAndPercent(preferences, 3, n2 == 3 ? n3 : 0);
            this.item_month_3.bindItem(this.getContext().getString(R.string.quarterly_2), (Long) pair.first, string, f, (Integer) pair.second);
        }
        // Chiều rộng mỗi ô: (màn hình - 2 lề 28dp) / 3
        int n4 = (int) ((preferences.getWidthScreen().intValue() - DialogHelper.dpToPx(28.0f, this.getContext()) * 2.0f) / 3.0f);
        // Worked width: a 1080 px screen where 28 dp is 84 px gives (1080 − 168) / 3 = 304 px per
        // cell.
        this.item_other_account.setupPayments(string, n4, n3, this.accountInfo);
        // Email, messenger and close use the same listener class with modes 1, 2 and 3; each view
        // is null-checked first.
        View button = this.btn_email;
        if (button != null) {
            button.setOnClickListener(new PaypalPaymentClickListener(this, 1));
        }
        if ((button = this.btn_messenger) != null) {
            button.setOnClickListener(new PaypalPaymentClickListener(this, 2));
        }
        if ((button = this.btn_close) != null) {
            button.setOnClickListener(new PaypalPaymentClickListener(this, 3));
        }
    }
}
