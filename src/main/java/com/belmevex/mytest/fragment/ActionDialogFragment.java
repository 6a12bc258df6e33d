/*
 * Shows a text-entry dialog over a transparent window and passes the typed text to a
 * ChooseListener. The binding is created in onCreateView and its views are wired in onViewCreated,
 * so callback can be set any time before the confirm tap; if it is still null then, the dialog
 * simply closes.
 */
package com.belmevex.mytest.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.belmevex.mytest.R;

import app.binding2.EditTextBinding;
import app.callback2.ChooseListener;
import app.storage.CommonUtils;

public class ActionDialogFragment extends AppCompatDialogFragment {
    public EditTextBinding binding;

    public ChooseListener callback;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the returned root becomes the dialog content.
        binding = EditTextBinding.inflate(inflater);
        // getDialog() is null when the fragment is shown embedded rather than as a dialog, so the
        // window change is skipped in that case.
        if (getDialog() != null && getDialog().getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(getDialog().getWindow(), Color.TRANSPARENT);
        }
        return binding.rootLayout;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.thirdTextView.setText(getString(R.string.go_to_settings));

        // secondTextView cancels without an answer; firstTextView hands the entered text on.
        binding.secondTextView.setOnClickListener(v -> {
            dismiss();
        });

        binding.firstTextView.setOnClickListener(v -> {
            if (callback != null) {
                // The text is read at tap time, so an empty field gives an empty string.
                callback.onChoose(binding.editText.getText().toString());
            }
            dismiss();
        });
    }
}
