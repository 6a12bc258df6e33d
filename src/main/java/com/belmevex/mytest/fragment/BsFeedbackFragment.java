/*
 * Bottom sheet for choosing a contact channel, styled with BS_MAIN in onCreate. onViewCreated
 * binds the views and strings and sets the title from the TYPE argument. For the vn locale only,
 * it also shows a hotline row whose extra button runs FragmentActionListener with code 0 at once.
 * Views bound to action run FragmentActionCallback with code 2 after a click animation.
 */
package com.belmevex.mytest.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback2.IndexListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.AppSession;

@SuppressLint("NonConstantResourceId")
public class BsFeedbackFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    @BindView
    CardView btn_email;
    @BindView
    CardView btn_facebook;
    @BindView
    CardView btn_other;
    @BindView
    LinearLayout linear_hotline;
    @BindView
    TextView tv_title;

    @BindString
    String choose_contact;
    @BindString
    String choose_payment;
    @BindString
    String hotline_number;
    public IndexListener callback;

    public BsFeedbackFragment() {
        // Required empty public constructor
    }

    /**
     * Always stores TYPE 0, so sheets made here show the choose_contact title; choose_payment
     * appears only for arguments carrying another TYPE.
     */
    public static BsFeedbackFragment newInstance(IndexListener callback) {
        Bundle arg = new Bundle();
        arg.putInt("TYPE", 0);
        BsFeedbackFragment fragment = new BsFeedbackFragment();
        fragment.setArguments(arg);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BS_MAIN);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bs_feedback, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Both the arguments and a context are needed; without either, the title keeps its layout
        // text and the hotline row keeps its layout state.
        if (getArguments() != null && getContext() != null) {
            int type = getArguments().getInt("TYPE", 0);
            tv_title.setText(type == 0 ? choose_contact : choose_payment);
            // The match ignores case, so "VN" counts too; btn_other gets its listener only here,
            // without the animation that action uses.
            if (AppSession.getInstance(getContext()).preferences.getLocaleCode().equalsIgnoreCase("vn")) {
                linear_hotline.setVisibility(View.VISIBLE);
                btn_other.setOnClickListener(v -> new FragmentActionListener(this, 0).execute());
            }
        }
    }

    @OnClick
    public void action(final View view) {
        AnimationHelper.animateClick(view, new FragmentActionCallback(this, view, 2), 0.98f);
    }
}
