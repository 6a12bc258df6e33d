/*
 * Dialog that shows a word and lets the user type a note for it. newInstance puts the word and
 * note into the arguments and sets the listener field directly. onCreateView inflates and binds
 * the views and sets the dialog window background. onViewCreated reads the arguments back, fills
 * in the word and either the note or a hint, and hands the fragment to the save and close
 * listeners.
 */
package com.belmevex.mytest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.WindowUtils;
import com.belmevex.mytest.R;

import dialogclose.CloseClickListener;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.callback2.PairListener;

import notesave.SaveClickListener;

import com.belmevex.mytest.utils.other.AppSession;

public class AddNoteDialogFragment extends AppCompatDialogFragment {

    @BindView(R.id.tv_word)
    public TextView tvWord;
    @BindView(R.id.ic_close)
    public ImageView btnClose;
    @BindView(R.id.et_note)
    public EditText etNote;
    @BindView(R.id.btn_save)
    public AppCompatButton btnSave;
    public String word;
    public String note;
    public PairListener listener;
    public static final int NO_VALUE = 0;

    /**
     * The framework recreates fragments through this no-argument constructor, which is why the
     * word and note travel in the arguments.
     */
    public AddNoteDialogFragment() {
    }

    public static AddNoteDialogFragment newInstance(String word, String note, PairListener listener) {
        AddNoteDialogFragment fragment = new AddNoteDialogFragment();
        Bundle args = new Bundle();
        args.putString("word", word);
        args.putString("note", note);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_note, container, false);
        ButterKnife.bind(this, view);

        // getDialog() is null when the fragment is shown without a dialog, so the window step is
        // skipped then.
        if(getDialog() != null && getDialog().getWindow() != null) {
            WindowUtils.setBackgroundColor(getDialog().getWindow(), NO_VALUE);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppSession.getInstance(getContext());

        Bundle bundle = getArguments();
        if(bundle != null) {
            // The default "" applies when the key is missing or its value is null.
            word = bundle.getString("word", "");
            note = bundle.getString("note", "");
        }

        //chữ cần thêm ghi chú
        tvWord.setText(word);

        //ghi chú
        if(note == null || note.equals("") || note.length() == 0) { //không có
            // The hint, with "..." appended, is shown only when there is no note; otherwise the
            // note text is prefilled for editing.
            etNote.setHint(getString(R.string.add_note) + "...");
        } else { //có ghi chú
            etNote.setText(note);
        }

        btnSave.setOnClickListener(new SaveClickListener(this, 2));

        btnClose.setOnClickListener(new CloseClickListener(this, 2));
    }
}
