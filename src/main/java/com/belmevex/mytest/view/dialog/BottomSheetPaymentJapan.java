/*
 * Shows a bottom sheet with bank-transfer payment details. It holds fixed bank, account-name and
 * account-number text, three package prices, and buttons that copy those values or open contact
 * channels. Values come from the arguments Bundle (currency, ratio, navigation bar size, selected
 * month count and sale amount) and from the shared DisplaySettings, which PriceFormatter turns
 * into each package price. Click listeners receive this fragment. After dismissal, the payment
 * callback is told the isSuccess flag.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.PackageItemTransferItemView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import linelistener.ContactLineClickListener;

import prefs.PriceFormatter;
import prefs.DisplaySettings;
import prefs.SettingsManager;

import copylistener.CopyTextClickListener;
import copylistener.CopyAccountClickListener;

import callback.PaymentResultCallback;
import callback.DismissCallback;

import shape.ShapeUtils;

@SuppressLint("NonConstantResourceId")
public class BottomSheetPaymentJapan extends BottomSheetDialogFragment {

  public static final int DEFAULT_VALUE = 0;
  @BindView(R.id.relative_parent)
  public RelativeLayout relative_parent;
  @BindView(R.id.nested_scrollView)
  public NestedScrollView nested_scrollView;
  @BindView(R.id.btn_close)
  public ImageView btn_close;
  @BindView(R.id.tv_step_1)
  public TextView tv_step_1;
  @BindView(R.id.tv_step_2)
  public TextView tv_step_2;
  @BindView(R.id.item_life_time)
  public PackageItemTransferItemView item_life_time;
  @BindView(R.id.item_month_12)
  public PackageItemTransferItemView item_month_12;
  @BindView(R.id.item_month_3)
  public PackageItemTransferItemView item_month_3;
  @BindView(R.id.btn_email)
  public CardView btn_email;
  @BindView(R.id.btn_messenger)
  public CardView btn_messenger;
  @BindView(R.id.btn_line)
  public CardView btn_line;
  @BindView(R.id.iv_copy_name_bank)
  public ImageView iv_copy_name_bank;
  @BindView(R.id.iv_copy_name_account)
  public ImageView iv_copy_name_account;
  @BindView(R.id.iv_copy_stk)
  public ImageView iv_copy_stk;
  @BindView(R.id.tv_name_bank)
  public TextView tv_name_bank;
  @BindView(R.id.tv_name_account)
  public TextView tv_name_account;
  @BindView(R.id.tv_stk)
  public TextView tv_stk;
  @BindString(R.string.transfer_vn_des_4_step_1)
  public String transfer_vn_des_4_step_1;
  @BindString(R.string.transfer_vn_des_3_step_1)
  public String transfer_vn_des_3_step_1;
  @BindString(R.string.transfer_vn_des_5_step_1)
  public String transfer_vn_des_5_step_1;
  @BindString(R.string.language)
  public String language;
  public DismissCallback closeCallback;
  public PaymentResultCallback paymentCallback;
  /**
   * Unless something sets this to false first, dismissal reports true to paymentCallback.
   */
  public boolean isSuccess = true;

  /**
   * Copies text as plain clip data and shows a short toast. It returns silently for empty text,
   * when the fragment has no activity, or when the clipboard service is unavailable. text must not
   * be null, since isEmpty is called on it directly.
   */
  public final void copyToClipboard(String text) {
    if (text.isEmpty() || getActivity() == null) {
      return;
    }

    ClipboardManager clipboardManager =
        (ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
    ClipData clipData = ClipData.newPlainText("Copied text", text);
    // The clip is built before this check, but when the service is missing nothing is written and
    // no toast appears.
    if (clipboardManager == null) {
      return;
    }
    clipboardManager.setPrimaryClip(clipData);
    Toast.makeText(getActivity(), getActivity().getString(R.string.copied), Toast.LENGTH_SHORT)
        .show();
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
  }

  @NonNull @Override
  public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The show listener is set here in onCreateDialog, so it is in place before the sheet first
    // appears.
    dialog.setOnShowListener(new showlistener.DialogShowListener(this));
    return dialog;
  }

  @Nullable @Override
  public final View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.dialog_tranfer_order_japan, container, false);
    ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public final void onDismiss(@NonNull DialogInterface dialog) {
    // Unlike the display sheet, the base dismissal runs first and the result callback runs after
    // it.
    super.onDismiss(dialog);
    if (paymentCallback != null) paymentCallback.onResult(isSuccess);
  }

  @SuppressLint("SetTextI18n") @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle args = getArguments();
    // Without arguments or an attached activity, nothing is filled in and the layout's default
    // texts remain, with no listeners set.
    if (args == null || getActivity() == null) return;
    String currency = args.getString("CURRENCY", "");
    // Missing numeric arguments default to 0. With INT_MONTH absent, month is 0, so no package
    // gets the sale and each price is computed with a sale of 0.
    float currencyRatio = args.getFloat("CURRENCY_RATIO", 0);
    int navigationBarSize = args.getInt("NAVIGATION_BAR_SIZE", 0);
    int month = args.getInt("INT_MONTH");
    int saleCurrent = args.getInt("SALE_CURRENT");

    // Bottom padding equal to the navigation bar size keeps the end of the scroll content clear of
    // a bar of that height.
    nested_scrollView.setPadding(0, 0, 0, navigationBarSize);
    if (getContext() == null) return;
    relative_parent.setBackground(
        ShapeUtils.getCornerBackground(
            getContext(), R.color.colorBackground_2, new float[] {60, 60, 60, 60, 0, 0, 0, 0}));

    // Each label joins a resource prefix with a fixed value, and the copy listeners below carry
    // the same fixed values, so changing one means changing both.
    tv_name_bank.setText(transfer_vn_des_4_step_1 + ": ゆうちょ");
    tv_name_account.setText(transfer_vn_des_3_step_1 + ": タナカ　ハナコ");
    tv_stk.setText(transfer_vn_des_5_step_1 + ": 12345 – 67890123");

    iv_copy_name_bank.setOnClickListener(
        new CopyTextClickListener(1, this, "ゆうちょ"));
    iv_copy_name_account.setOnClickListener(
        new CopyAccountClickListener(2, this, "タナカ　ハナコ"));
    iv_copy_stk.setOnClickListener(
        new copystklistener.CopyStkClickListener(
            1, this, "12345 – 67890123"));

    if (tv_step_1 != null) {
      // step_number is used as a format string with one integer, giving the numbered step headings
      // 1 and 2.
      tv_step_1.setText(String.format(getContext().getString(R.string.step_number), 1));
    }
    if (tv_step_2 != null) {
      tv_step_2.setText(String.format(getContext().getString(R.string.step_number), 2));
    }
    DisplaySettings settings = SettingsManager.getInstance(getContext()).settings;
    // The sale only applies to the package matching the selected month count
    if (item_life_time != null) {
      item_life_time.setData(
          getContext().getString(R.string.life_time),
          PriceFormatter.getPrice(
              settings, 24, month == 24 ? saleCurrent : 0),
          currency,
          currencyRatio);
    }
    if (item_month_12 != null) {
      item_month_12.setData(
          getContext().getString(R.string.annual),
          PriceFormatter.getPrice(settings, 12, month == 12 ? saleCurrent : 0),
          currency,
          currencyRatio);
    }
    if (item_month_3 != null) {
      item_month_3.setData(
          getContext().getString(R.string.quarterly),
          PriceFormatter.getPrice(settings, 3, month == 3 ? saleCurrent : 0),
          currency,
          currencyRatio);
    }

    if (btn_email != null) btn_email.setOnClickListener(new emaillistener.EmailClickListener(this, 5));

    if (btn_messenger != null) btn_messenger.setOnClickListener(new messengerlistener.MessengerClickListener(1, this));

    if (btn_line != null) {
      btn_line.setOnClickListener(
          new ContactLineClickListener(
              this, 3));
    }

    if (btn_close != null) btn_close.setOnClickListener(new closelistener.CloseClickListener(this, 8));
  }
}
