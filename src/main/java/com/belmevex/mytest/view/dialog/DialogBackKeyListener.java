package com.belmevex.mytest.view.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

// Swallows the back key so the dialog cannot be closed with it.
public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    /**
     * True only for the back key's ACTION_UP; other keys and actions fall through to the dialog.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
    }
}
