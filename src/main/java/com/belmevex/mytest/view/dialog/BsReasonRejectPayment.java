/*
 * Shows a bottom sheet of six reason rows, a support card and a cancel button, and can also open
 * an email app with a prefilled support message. onCreate sets the sheet style and reads the
 * shared preferences and the refund subject. onCreateView inflates and binds the views, and
 * onViewCreated colors each row and gives every clickable view a RejectReasonClickListener with
 * its own index. sendEmail builds its message from the subject and content fields and from the
 * preferences read in onCreate, so it depends on onCreate having run first.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.callback2.SelectListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@SuppressLint("NonConstantResourceId")
public class BsReasonRejectPayment extends BottomSheetDialogFragment {

  @BindView
  CardView card_content;

  @BindView
  TextView tv_1;

  @BindView
  TextView tv_2;

  @BindView
  TextView tv_3;

  @BindView
  TextView tv_4;

  @BindView
  TextView tv_5;

  @BindView
  TextView tv_6;

  @BindView
  CardView card_support;

  @BindView
  TextView btn_cancel;

  public SelectListener purchaseHelper;
  public SelectListener sessionHelper;
  /**
   * Assigned in onCreate and read by sendEmail. onViewCreated works with its own local copy
   * instead.
   */
  public PreferenceHelper settings;
  public String subject = "";
  /**
   * Goes on the Content line of the email body and stays empty unless some other code sets it
   * before sendEmail.
   */
  public String content = "";

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    settings = AppSession.getInstance(getContext()).preferences;
    // The refund subject is read once here, so sendEmail uses this text unless subject is replaced
    // later.
    subject = getString(R.string.txt_subject_refund);
  }

  @Nullable
  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.bs_reason_reject_payment, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without a context the method returns before any styling or click listener is set, which
    // leaves the rows unstyled and none of the listeners set.
    if (getContext() == null) return;
    PreferenceHelper settings = AppSession.getInstance(getContext()).preferences;

    // The last argument is 16 scaled for this context by DialogHelper.scaleDimension.
    card_content.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(getContext(), R.color.white), null, null, DialogHelper.scaleDimension(16.0F, getContext())));
    // The tint of the six rows depends on the stored dark-mode flag, while the card above stays
    // R.color.white in both modes.
    String color = settings.isDarkMode() ? "#2C2C2E" : "#eeeeec";
    tv_1.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), color, 16f));
    tv_2.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), color, 16f));
    tv_3.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), color, 16f));
    tv_4.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), color, 16f));
    tv_5.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), color, 16f));
    tv_6.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), color, 16f));

    // Indices 0 to 5 go to the six rows in order, and 6 and 7 go to the support card and the
    // cancel button. All eight listeners hold this fragment.
    tv_1.setOnClickListener(new RejectReasonClickListener(this, 0));
    tv_2.setOnClickListener(new RejectReasonClickListener(this, 1));
    tv_3.setOnClickListener(new RejectReasonClickListener(this, 2));
    tv_4.setOnClickListener(new RejectReasonClickListener(this, 3));
    tv_5.setOnClickListener(new RejectReasonClickListener(this, 4));
    tv_6.setOnClickListener(new RejectReasonClickListener(this, 5));
    card_support.setOnClickListener(new RejectReasonClickListener(this, 6));
    btn_cancel.setOnClickListener(new RejectReasonClickListener(this, 7));

  }

  public final void sendEmail() {
    try {
      Intent intent = new Intent(Intent.ACTION_SENDTO);
      // A bare mailto: URI with ACTION_SENDTO limits the candidate apps to those that handle
      // mailto links.
      intent.setData(Uri.parse("mailto:"));
      intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
      intent.putExtra(Intent.EXTRA_SUBJECT, subject);
      // The body is a fixed set of labeled lines: the name and phone from the stored user profile,
      // getUserField(3) on the Email line, and then content.
      String message = "App version: 4.0.3\n" +
        "Name: " + settings.getUserProfile().getName() + "\n" +
        "Phone: " + settings.getUserProfile().getPhone() + "\n" +
        "Email: " + settings.getUserField(3) + "\n" +
        "Content: " + content;
      intent.putExtra(Intent.EXTRA_TEXT, message);

      // Check if there are any apps that can handle the intent
      if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
        startActivity(Intent.createChooser(intent, "Send email..."));
      }
    } catch (Exception e) {
      // Any exception while building or starting the intent is printed and swallowed, so the user
      // gets no feedback.
      e.printStackTrace();
    }
  }


}
