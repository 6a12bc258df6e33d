/*
 * Checks a typed hex color as it is entered. After each edit, a well-formed value repaints
 * colorView and is stored in colorHolder[0], the slot that ColorPickClickListener and
 * ColorConfirmAction read when given the same array. Any other text leaves both unchanged. The
 * other two TextWatcher callbacks do nothing.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

class HexColorTextWatcher implements TextWatcher {
    public final View colorView;
    public final String[] colorHolder;
    public final Activity context;

    public HexColorTextWatcher(View view, String[] colorHolder, Activity activity) {
        this.colorView = view;
        this.colorHolder = colorHolder;
        this.context = activity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Trimming means leading or trailing spaces, as in " #fff ", don't stop a match.
        String trim = editable.toString().trim();
        // Text without a leading '#', such as "ff0000", is ignored without any message.
        if (TextUtils.isEmpty(trim) || !trim.startsWith("#")) {
            return;
        }
        String substring = trim.substring(1);
        int length = substring.length();
        // Only 3, 6 or 8 hex digits are accepted, and 3 digits are expanded to 6 first. If
        // Color.parseColor rejects the value, a short toast appears and colorHolder[0] is left
        // unchanged.
        if ((length == 3 || length == 6 || length == 8) && substring.matches("[0-9A-Fa-f]+")) {
            try {
                if (length == 3) {
                    // Expands the short form by doubling each digit, so "#abc" becomes "#aabbcc",
                    // and the expanded form is what gets stored.
                    trim = "#" + substring.charAt(0) + substring.charAt(0) + substring.charAt(1)
                            + substring.charAt(1) + substring.charAt(2) + substring.charAt(2);
                }
                // With 8 digits, Color.parseColor reads the first pair as alpha, so "#80ff0000" is
                // a half-transparent red.
                int parseColor = Color.parseColor(trim);
                this.colorView.setBackgroundColor(parseColor);
                this.colorHolder[0] = trim;
            } catch (IllegalArgumentException e) {
                Toast.makeText(this.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
