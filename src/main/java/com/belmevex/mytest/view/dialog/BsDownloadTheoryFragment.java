/*
 * Shows a bottom sheet that hosts a theory download screen as a child fragment. onCreate sets the
 * theme, onCreateDialog attaches a show listener and onCreateView inflates the frame.
 * onViewCreated binds views, sets the backgrounds, wires the close button and places a
 * TheoryDownloadFragment into the fragment_detail container. The child receives a data zip URL
 * read through DialogHelper and a listener that refers back to this sheet. dismissCallback runs on
 * every dismissal, before the superclass handles it.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.callback2.Command;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.theory.TheoryDownloadFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@SuppressLint("NonConstantResourceId")
public class BsDownloadTheoryFragment extends BottomSheetDialogFragment {

    public Command dismissCallback;
    public Command cancelCallback;

    @BindView
    FrameLayout fragment_detail;
    @BindView
    AppBarLayout app_bar;
    @BindView
    ImageView btn_close;
    @BindView
    CardView view_container;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment.STYLE_NORMAL is the same constant the bottom-sheet subclass inherits; it
        // has to be set before the dialog is created.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The show listener gets this fragment and the value 7.
        dialog.setOnShowListener(new BottomSheetShowListener(this, 7));

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bs_download_theory, container, false);
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        if (this.dismissCallback != null) {
            this.dismissCallback.execute();
        }

        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        view_container.setBackground(getResources().getDrawable(R.drawable.bs_download_theory_bg));
        app_bar.setBackground(getResources().getDrawable(R.drawable.bs_download_theory_bg_2));

        // The close button's listener gets this fragment and the value 1.
        btn_close.setOnClickListener(new DialogClickListener(this, 1));

        // The URL is read through getContext() at this point, while the view is being created.
        Fragment childFragment = TheoryDownloadFragment.newInstance(DialogHelper.getDataZipUrl(getContext()), new DownloadTheoryClickListener(this, 0));
        if (!childFragment.isAdded()) {
            FragmentTransaction transaction =
                    this.getChildFragmentManager().beginTransaction();
            // replace swaps out whatever already sits in the container, so running this again on a
            // recreated view does not stack child fragments.
            transaction.replace(R.id.fragment_detail, childFragment, null);
            // commitAllowingStateLoss lets the commit go through even after the state has been
            // saved, at the cost that the change may not be restored with that state.
            transaction.commitAllowingStateLoss();
        }
    }
}
