/*
 * Holds the edit dialog's field, activity, dialog and the typeId, level, key, valueTitle and value
 * being edited. On a click it bundles them, unchanged, into a new command object. That object goes
 * to AnimationHelper.animate together with the clicked view and the factor 0.96F.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.belmevex.mytest.fragment.BaseActivity;
import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Click handler for the edit dialog. It passes every field captured at construction on to
 * the fragment package's BaseActivity command, which sends the report.
 */
public final class EditTextConfirmListener implements View.OnClickListener {
    /**
     * Every field is final and set only in the constructor, so each click sees the same
     * references.
     */
    public final EditText editText;
    public final Activity activity;
    public final int typeId;
    public final int level;
    public final String key;
    public final String valueTitle;
    public final String value;
    public final AlertDialog dialog;

    public EditTextConfirmListener(EditText editText, Activity activity, int typeId, int level, String key, String valueTitle, String value, AlertDialog dialog) {
        this.editText = editText;
        this.activity = activity;
        this.typeId = typeId;
        this.level = level;
        this.key = key;
        this.valueTitle = valueTitle;
        this.value = value;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // A fresh command is built on each click from the captured values rather than being reused
        // between presses.
        AnimationHelper.animate(v, new BaseActivity(editText, activity, typeId, level, key, valueTitle, value, dialog), 0.96F);
    }
}
