/*
 * Shows a full-style bottom sheet with a send-message button, a cancel button and a RecyclerView
 * of label and value rows grouped under titles. The lifecycle drives it: onCreate picks the dialog
 * style, onCreateDialog attaches a show listener, and onCreateView inflates the layout and binds
 * the annotated fields. onViewCreated then reads the arguments, builds two groups of rows for
 * AdapterCopyText and wires both buttons. The public listener and analytics fields are shared with
 * the caller and with the adapter and click listeners built here. On dismissal, dismissListener,
 * when set, receives dismissResult.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback2.ItemActionListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.InvoicesSkuActions;
import com.belmevex.mytest.adapter.other.AdapterCopyText;
import com.belmevex.mytest.data.other.ObjectCopyText;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class BottomSheetPaymentRu extends BottomSheetDialogFragment {
    @BindView
    RelativeLayout relative_parent;
    @BindView
    RecyclerView rv_question;
    @BindView
    CardView card_content;
    @BindView
    CardView btn_send_message;
    @BindView
    ImageView btn_cancel;
    /**
     * adapterListener and adapterCallback go to the adapter as they are when onViewCreated runs,
     * so a caller sets them before the view is created; if unset, the adapter receives null.
     */
    public InvoicesSkuActions adapterListener;
    public ItemActionListener adapterCallback;
    @BindString
    String title_payment_ru_1;
    @BindString
    String title_payment_ru_3;
    @BindString
    String title_payment_ru_4;
    public FirebaseAnalytics analytics;
    /**
     * Defaults to true and is the value onDismiss passes to dismissListener, so the outcome
     * reported is true unless something changes it before the sheet closes.
     */
    public boolean dismissResult = true;
    public InvoicesSkuActions dismissListener;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetFullDialog);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 2));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_payment_ru,
                container, false);
        // ButterKnife.bind fills every @BindView and @BindString field from this view; those
        // fields are null until this runs and are read in onViewCreated.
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
        // Without arguments or an attached activity the method stops here, leaving the list
        // without an adapter and both buttons without click listeners.
        if (bundle == null || getActivity() == null) return;

        bundle.getString("PRICE_TOTAL", "");
        // Missing keys fall back to Bundle defaults: a navigation bar size of 0 adds no bottom
        // padding, and SALE_CURRENT reads as 0.
        int navigationBarSize = bundle.getInt("NAVIGATION_BAR_SIZE", 0);
        int isSale = bundle.getInt("SALE_CURRENT");

        relative_parent.setPadding(0, 0, 0, navigationBarSize);

        if (getActivity() == null) return;
        analytics = FirebaseAnalytics.getInstance(getActivity());

        btn_send_message.setBackground(GradientDrawableUtils.createDrawable(
                "RECTANGLE",
                ContextCompat.getColor(getActivity(), R.color.color_primary_2),
                null, null,
                DialogHelper.scaleDimension(40f, getActivity())));

        // Group ids come from parentList.size() at the moment of each add, so the first group gets
        // 0 and the second gets 1. The first group holds four rows built with a true flag, and the
        // second holds one row with an empty label and a false flag.
        ArrayList<ObjectCopyText> parentList = new ArrayList<>();
        ArrayList<ObjectCopyText.ObjectChild> listChild = new ArrayList<>();
        listChild.add(new ObjectCopyText.ObjectChild(getString(R.string.transfer_vn_des_4_step_1), "T.bank", true));
        listChild.add(new ObjectCopyText.ObjectChild(getString(R.string.bottom_sheet_payment_ru_text), "2200000000000000", true));
        listChild.add(new ObjectCopyText.ObjectChild(getString(R.string.transfer_vn_des_3_step_1),"\u0418\u0432\u0430\u043d \u0418\u0432\u0430\u043d\u043e\u0432", true));
        listChild.add(new ObjectCopyText.ObjectChild(getString(R.string.bottom_sheet_payment_ru_text_2), "0000-000-0000", true));
        parentList.add(new ObjectCopyText(parentList.size(), title_payment_ru_1, listChild, true));
        ArrayList<ObjectCopyText.ObjectChild> listTitle = new ArrayList<>();
        listTitle.add(new ObjectCopyText.ObjectChild("", title_payment_ru_4, false));
        parentList.add(new ObjectCopyText(parentList.size(), title_payment_ru_3, listTitle, true));

        AdapterCopyText adapterCopyText = new AdapterCopyText(getActivity(), parentList, adapterListener, isSale, adapterCallback, analytics);
        adapterCopyText.lastPosition = 0;
        rv_question.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // setHasFixedSize(true) tells RecyclerView that adapter content changes do not alter its
        // own size, so it can skip a full relayout when items change.
        rv_question.setHasFixedSize(true);
        rv_question.setAdapter(adapterCopyText);

        btn_send_message.setOnClickListener(new RuPaymentClickListener(this, 0));
        btn_cancel.setOnClickListener(new RuPaymentClickListener(this, 1));
    }
}
