/*
 * Bottom sheet that shows support contact cards chosen by a country code in its arguments.
 * onCreateView inflates and binds the views. onViewCreated styles the content card, makes a set of
 * cards visible based on the code, and gives each card and the cancel button a click listener. The
 * mess card's listener also receives the code.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * All annotated fields, including the drawable and the string, are filled by
 * BsSupportCountryCode_ViewBinding when ButterKnife.bind runs.
 */
@SuppressLint("NonConstantResourceId")
public class BsSupportCountryCode extends BottomSheetDialogFragment {

    @BindView
    CardView card_content;

    @BindView
    CardView card_email;

    @BindView
    CardView card_mess;

    @BindView
    CardView card_hotline;

    @BindView
    CardView card_zalo;

    @BindView
    CardView card_whatsapp;

    @BindView
    CardView card_snap_chat;

    @BindView
    TextView btn_cancel;

    @BindDrawable(R.drawable.qr_snap_chat)
    Drawable qr_snap_chat;

    @BindString(R.string.hotline_number)
    String hotline_number;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bs_support_country_code, container, false);
        // Binding here, before onViewCreated, is what makes the card fields non-null by the time
        // they are styled and wired.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning here skips all visibility changes and listeners, so no card, including cancel,
        // responds to taps.
        if (getContext() == null)  return;
      card_content.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(getContext(), R.color.white), null, null, DialogHelper.scaleDimension(16.0F, getContext())));

        // Without arguments the cards keep their layout visibility and none of them gets a click
        // listener.
        if (getArguments() == null) return;
        // A missing key gives an empty code, which falls through to the final else branch.
        String code = getArguments().getString("COUNTRY_CODE", "");
        // Matching ignores case: "US" or "us" shows snap chat, mess and email, while an unlisted
        // code such as "fr" shows only email and mess. This code only ever sets VISIBLE, so cards
        // left out of a branch keep whatever visibility the layout gives them.
        if (code.equalsIgnoreCase("vn")) {
            card_hotline.setVisibility(View.VISIBLE);
            card_mess.setVisibility(View.VISIBLE);
            card_zalo.setVisibility(View.VISIBLE);
            card_email.setVisibility(View.VISIBLE);
        } else if (code.equalsIgnoreCase("jp") || code.equalsIgnoreCase("tw")) {
            card_mess.setVisibility(View.VISIBLE);
            card_email.setVisibility(View.VISIBLE);
        } else if (code.equalsIgnoreCase("us")) {
            card_snap_chat.setVisibility(View.VISIBLE);
            card_mess.setVisibility(View.VISIBLE);
            card_email.setVisibility(View.VISIBLE);
        } else if (code.equalsIgnoreCase("id")) {
            card_whatsapp.setVisibility(View.VISIBLE);
            card_mess.setVisibility(View.VISIBLE);
            card_email.setVisibility(View.VISIBLE);
        } else {
            card_email.setVisibility(View.VISIBLE);
            card_mess.setVisibility(View.VISIBLE);
        }
        // Listeners are set on all six cards whatever their visibility. The
        // SupportContactClickListener indices run 0 to 5 over email, hotline, zalo, snap chat,
        // whatsapp and cancel.
        card_email.setOnClickListener(new SupportContactClickListener(this, 0));
        card_mess.setOnClickListener(new MultiActionClickListener(BsSupportCountryCode.this, code, 1));
        card_hotline.setOnClickListener(new SupportContactClickListener(this, 1));
        card_zalo.setOnClickListener(new SupportContactClickListener(this, 2));
        card_snap_chat.setOnClickListener(new SupportContactClickListener(this, 3));
        card_whatsapp.setOnClickListener(new SupportContactClickListener(this, 4));
        btn_cancel.setOnClickListener(new SupportContactClickListener(this, 5));
    }
}
