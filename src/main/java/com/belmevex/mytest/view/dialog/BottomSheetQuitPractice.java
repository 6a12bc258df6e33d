/*
 * Shows a bottom sheet asking whether to quit a practice session, with a continue button and a
 * leave link. onCreate sets the theme before the dialog exists and onCreateDialog attaches a show
 * listener. onCreateView inflates the layout, and onViewCreated binds views through ButterKnife,
 * styles the card and button, sizes the button from an optional screen-width argument and attaches
 * the click handlers. Callers hook in through the public Command fields; dismissCallback runs
 * whenever the sheet is dismissed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.callback2.Command;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@SuppressLint("NonConstantResourceId")
public class BottomSheetQuitPractice extends BottomSheetDialogFragment {

    @BindView
    TextView tv_leave;
    @BindView
    CardView btn_continue;
    @BindView
    CardView card_parent;
    @BindView
    ImageView iv_wrong;

    public Command cancelCallback;
    public Command dismissCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before onCreateDialog builds the dialog, or the theme is not
        // applied to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The listener gets this fragment and the value 4 and runs each time the dialog is shown.
        dialog.setOnShowListener(new BottomSheetShowListener(this, 4));

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to its window
        // itself.
        return inflater.inflate(R.layout.layout_bottom_sheet_quit_practice, container, false);
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        // The callback runs before the superclass handles the dismissal; a null field simply skips
        // it.
        if (dismissCallback != null) this.dismissCallback.execute();

        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Bundle b = getArguments();

        // Without an arguments Bundle, or once the fragment has no activity, the method returns
        // before any styling or click listener is set.
        if (b == null) return;
        int width = b.getInt("WIDTH_SCREEN", 0);
        if (getActivity() == null) return;
        card_parent.setBackground(GradientDrawableUtils.createCornerDrawable(
                ContextCompat.getColor(getActivity(), R.color.color_practice_tint), new float[]{40, 40, 40, 40, 0, 0, 0, 0}));
        btn_continue.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
                ContextCompat.getColor(getActivity(), R.color.color_green_2),
                null, null, DialogHelper.scaleDimension(30, getActivity())));

        // A width of 0, which is the default when WIDTH_SCREEN is absent, keeps the layout's own
        // width. Otherwise the button takes 60% of it, for example 1080 becomes 648. The
        // instanceof test avoids a ClassCastException when the button's parent is not a
        // LinearLayout.
        if (width != 0 && btn_continue.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) btn_continue.getLayoutParams()).width = (int) (width * 0.6);
        }

        btn_continue.setOnClickListener(new QuitPracticeClickListener(this, 0));
        tv_leave.setOnClickListener(new QuitPracticeClickListener(this, 1));
    }
}
