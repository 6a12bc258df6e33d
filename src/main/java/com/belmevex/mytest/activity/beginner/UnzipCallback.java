/*
 * Handles the result of unpacking a downloaded unit for AlphabetUnitActivity. On success it
 * deletes the folder built from the word and code, then restarts downloadUnits from index 0 with
 * the same items, position, word and title. On failure it shows the load-error or no-connection
 * view and a short toast.
 */
package com.belmevex.mytest.activity.beginner;

import android.widget.Toast;

import app.callback2.EnabledListener;

import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;

import java.util.List;

public final class UnzipCallback implements EnabledListener {
    public final String code;
    public final String title;
    public final String word;
    public final int position;
    public final List items;
    public final AlphabetUnitActivity activity;

    public UnzipCallback(AlphabetUnitActivity alphabetUnitActivity, String word, String code, List items, int position, String title) {
        this.activity = alphabetUnitActivity;
        this.word = word;
        this.code = code;
        this.items = items;
        this.position = position;
        this.title = title;
    }

    @Override
    public final void onEnabled(boolean enabled) {
        if (enabled) {
            AlphabetUnitActivity activity = this.activity;
            activity.getClass();
            // The path is built as slash, word, slash, code: word abc and code 12 give /abc/12.
            DialogHelper.deleteFolder(activity, "/" + this.word + "/" + this.code);
            activity.downloadUnits(this.items, 0, this.position, this.word, this.title);
            return;
        }
        AlphabetUnitActivity activity = this.activity;
        if (NetworkUtils.isConnected(activity.getApplicationContext())) {
            activity.showLoadError();
        } else {
            activity.showNoConnection();
        }
        Toast.makeText(activity, "Cannot unzip", Toast.LENGTH_SHORT).show();
    }
}
