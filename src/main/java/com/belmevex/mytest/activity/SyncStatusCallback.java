/*
 * Checks a sync response for the main screen. When the response reports status 200, it records
 * that vocabulary, grammar or question data was synced, chosen by type. Empty, unparsable or
 * non-200 responses change nothing.
 */
package com.belmevex.mytest.activity;

import android.content.SharedPreferences;

import com.belmevex.mytest.data.ErrMess;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.callback2.SelectListener;
import com.belmevex.mytest.utils.AppHelpers;

public final class SyncStatusCallback implements SelectListener {

    public final int type;
    public final MainActivity activity;
    public final Gson gson;

    public SyncStatusCallback(MainActivity activity, Gson gson, int type) {
        this.type = type;
        this.activity = activity;
        this.gson = gson;
    }

    @Override
    public final void onSelect(String s) {
        if (s == null || s.isEmpty())
            return;
        ErrMess object = null;
        try {
            object = gson.fromJson(s, ErrMess.class);
        } catch (JsonSyntaxException e) {
            // Malformed response is treated as no result.
        }
        // The status code must sit under the user object and equal exactly 200. Any other code, a
        // missing user or a missing code is ignored.
        if (object == null || object.getUser() == null || object.getUser().getStatusCode() == null
                || object.getUser().getStatusCode().intValue() != 200)
            return;
        switch (type) {
            case 0:
                activity.appHelper.setSyncDataUser(Boolean.TRUE, "vocab");
                break;
            case 1:
                activity.appHelper.setSyncDataUser(Boolean.TRUE, "grammar");
                SharedPreferences prefs = activity.appHelper.sharedPreferences;
                // Only the grammar branch also writes this flag, and it sets it to false.
                if (prefs != null)
                    AppHelpers.putBoolean(prefs, "syncIdGrammar_10_092024", false);
                break;
            default:
                activity.appHelper.setSyncDataUser(Boolean.TRUE, "question");
                break;
        }
    }
}
