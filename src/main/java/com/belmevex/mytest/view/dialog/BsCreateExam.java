/*
 * Shows a bottom sheet for creating an exam, with an optional switch between a full and a mini
 * test. The public testType field picks the layout: 0 or 1 shows the switch and highlights the
 * matching label, and any other value hides it. Views are bound in onCreateView. onViewCreated
 * then styles the card, switch and level icon and attaches three click handlers, each given this
 * fragment and a distinct index. updateTestTypeSelection restyles the two labels from the current
 * testType and can be run again after it changes.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@SuppressLint("NonConstantResourceId")
public class BsCreateExam extends BottomSheetDialogFragment {
    @BindView
    CardView card_content;
    @BindView
    LinearLayout linear_type_test;
    @BindView
    TextView tv_full_test;
    @BindView
    TextView tv_mini_test;
    @BindView
    ImageView iv_level;
    @BindView
    LinearLayout linear_2;

    /**
     * This is read in onViewCreated, so it must be set before the view is created for the first
     * display to match. Later changes show only after updateTestTypeSelection is called.
     */
    public int testType = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The show listener gets this fragment and the value 6.
        dialog.setOnShowListener(new BottomSheetShowListener(this, 6));

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_bs_create_exam, container, false);
        // Binding here, before the view is returned, means the fields are already filled when
        // onViewCreated reads them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a context no styling or listener is applied, and the switch keeps its layout
        // defaults.
        if (getContext() == null) return;

        card_content.setBackground(GradientDrawableUtils.createCornerDrawable(
                ContextCompat.getColor(getContext(), R.color.color_main_tint_2),
                new float[]{40, 40, 40, 40, 0, 0, 0, 0}));

        linear_type_test.setBackground(GradientDrawableUtils.createRectBorderDrawable(getContext(), R.color.color_white_2, 30));

        if (testType == 0 || testType == 1) {
            linear_type_test.setVisibility(View.VISIBLE);
            updateTestTypeSelection();
        } else {
            linear_type_test.setVisibility(View.GONE);
        }

        iv_level.setBackground(GradientDrawableUtils.createOvalColorDrawable(getContext(), R.color.color_white_2));

        iv_level.setOnClickListener(new CreateExamClickListener(this, 0));
        tv_full_test.setOnClickListener(new CreateExamClickListener(this, 1));
        tv_mini_test.setOnClickListener(new CreateExamClickListener(this, 2));
    }

    /**
     * Exactly one label gets the rounded white background, bold font and primary text color; the
     * other gets no background, the regular font and white text. testType 0 selects the full test
     * label and 1 the mini one. Any other value leaves both labels untouched.
     */
    public final void updateTestTypeSelection() {
        if (getContext() == null) return;
        if (testType == 0) {
            tv_full_test.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
                    ContextCompat.getColor(getContext(), R.color.color_white_2), null, null,
                    DialogHelper.scaleDimension(30, getContext())));
            tv_mini_test.setBackground(null);

            tv_full_test.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avo_bold));
            tv_mini_test.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avo));

            tv_full_test.setTextColor(ContextCompat.getColor(getContext(), R.color.color_primary_2));
            tv_mini_test.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white_2));
            return;
        }

        if (testType == 1) {
            tv_mini_test.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
                    ContextCompat.getColor(getContext(), R.color.color_white_2), null, null,
                    DialogHelper.scaleDimension(30, getContext())));
            tv_full_test.setBackground(null);

            tv_mini_test.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avo_bold));
            tv_full_test.setTypeface(ResourcesCompat.getFont(getContext(), R.font.avo));

            tv_mini_test.setTextColor(ContextCompat.getColor(getContext(), R.color.color_primary_2));
            tv_full_test.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white_2));
        }
    }

}
