/*
 * Binds the note dialog's four views: each id is looked up in the inflated view, cast to its
 * widget type and stored in the fragment's fields. ButterKnife.bind in onCreateView builds this
 * object. findRequiredView throws, naming the quoted field, if the layout lacks an id.
 */
package com.belmevex.mytest.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

public class AddNoteDialogFragment_ViewBinding implements Unbinder {
    public AddNoteDialogFragment_ViewBinding(AddNoteDialogFragment addNoteDialogFragment, View view) {
        addNoteDialogFragment.tvWord = Utils.castView(Utils.findRequiredView(view, R.id.tv_word, "field 'tvWord'"), R.id.tv_word, "field 'tvWord'", TextView.class);
        // The close button's layout id is ic_close, while the field is btnClose.
        addNoteDialogFragment.btnClose = Utils.castView(Utils.findRequiredView(view, R.id.ic_close, "field 'btnClose'"), R.id.ic_close, "field 'btnClose'", ImageView.class);
        addNoteDialogFragment.etNote = Utils.castView(Utils.findRequiredView(view, R.id.et_note, "field 'etNote'"), R.id.et_note, "field 'etNote'", EditText.class);
        addNoteDialogFragment.btnSave = Utils.castView(Utils.findRequiredView(view, R.id.btn_save, "field 'btnSave'"), R.id.btn_save, "field 'btnSave'", AppCompatButton.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
