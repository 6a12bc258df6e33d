package com.belmevex.mytest.utils.helper;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatCheckBox;
import com.belmevex.mytest.utils.TextHelpers;
import app.callback2.ChooseListener;
import com.belmevex.mytest.R;

class SetLabelTextListener implements ChooseListener {
    public final Activity context;
    public final AppCompatCheckBox label;

    public SetLabelTextListener(Activity activity, AppCompatCheckBox appCompatCheckBox) {
        this.context = activity;
        this.label = appCompatCheckBox;
    }

    @Override // app.callback2.ChooseListener
    public final void onChoose(String choice) {
        // Each choice replaces the label text. The chosen string goes to TextHelpers.join together with the
        // title_your_suggestion string and a ': ' separator.
        this.label.setText(TextHelpers.join(this.context.getString(R.string.title_your_suggestion), choice, ": "));
    }
}
