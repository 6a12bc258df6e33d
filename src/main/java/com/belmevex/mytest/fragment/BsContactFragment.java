/*
 * Bottom sheet holding contact buttons; ButterKnife.bind in onViewCreated wires the Facebook and
 * email buttons to action, which plays a click animation and then runs a FragmentActionCallback
 * built with this fragment, the tapped view and code 1.
 */
package com.belmevex.mytest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback2.IndexListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.other.AnimationHelper;

public class BsContactFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Public and set by the caller after construction; it is not restored if the sheet is
     * recreated.
     */
    public IndexListener callback;

    public BsContactFragment() {
        // Required empty public constructor
    }

    @OnClick
    public void action(final View view) {
        AnimationHelper.animateClick(view, new FragmentActionCallback(this, view, 1), 0.98f);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bs_contact, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }
}
