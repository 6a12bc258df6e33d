/*
 * One object serves four callback roles, and what first, second and third hold depends on which
 * role the caller wires it to. As a color listener it paints a view, shows the hex code in an
 * EditText and stores that code in a one-slot String array. As a select listener it parses a JSON
 * device record, saves the first device id through PreferenceHelper and reports whether it
 * matches. As a command it either animates a click into a SyncCallbackHelper or forwards a
 * checkbox state and closes a dialog.
 */
package com.belmevex.mytest.utils.helper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.SelectListener;
import com.belmevex.mytest.activity.MainActivityCallback;
import com.belmevex.mytest.data.user.UserDeviceManagerJSONObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.view.TimePickerDialog;
import com.belmevex.mytest.view.take_note.ColorPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public final class ColorPickHandler implements
        ColorPickerView.OnColorChangedListener,
        SelectListener,
        TimePickerDialog.OnTimeSetCallback,
        Command {

    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    public ColorPickHandler(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // ColorPickerView.OnColorChangedListener
    public void onColorPicked(int color) {
        ((View) first).setBackgroundColor(color);
        // Masking drops the alpha byte so exactly six hex digits print: 0xFF336699 becomes
        // #336699.
        String hex = String.format("#%06X", color & 0xFFFFFF);
        ((EditText) second).setText(hex);
        ((String[]) third)[0] = hex;
    }

    @Override // SelectListener
    public void onSelect(String itemName) {
        UserDeviceManagerJSONObject obj = null;
        // A null or empty string skips parsing and ends in onEnabled(false).
        if (itemName != null && !itemName.isEmpty()) {
            try {
                obj = new Gson().fromJson(itemName, UserDeviceManagerJSONObject.class);
            } catch (JsonSyntaxException e) {
                // Malformed JSON is treated like an empty string, which also ends in
                // onEnabled(false).
                obj = null;
            }
        }
        EnabledListener listener = (EnabledListener) second;
        // Stores the first device id and reports whether it matches the expected one
        if (obj != null) {
            List<UserDeviceManagerJSONObject.User> users = obj.getUser();
            if (users != null && !users.isEmpty()) {
                String deviceId = users.get(0).getDeviceId();
                // getDeviceId must not return null here, or isEmpty throws NullPointerException.
                if (!deviceId.isEmpty()) {
                    PreferenceHelper prefs = (PreferenceHelper) first;
                    prefs.setSyncUserDeviceManager(Boolean.TRUE);
                    prefs.setDeviceOrigin(deviceId);
                    // Reports true only when the stored id equals the string in third; a null
                    // third gives false.
                    listener.onEnabled(deviceId.equals((String) third));
                    return;
                }
            }
        }
        // Reached when there is no object, no users, or an empty first device id; none of these
        // touch preferences.
        listener.onEnabled(false);
    }

    @Override // Command
    public void execute() {
        // Mode 3 expects a View, a MainActivityCallback and an AlertDialog. Every other mode
        // expects an EnabledListener, a CheckBox and an AlertDialog.
        switch (mode) {
            case 3:
                SyncCallbackHelper helper = new SyncCallbackHelper(6, (MainActivityCallback) second, (androidx.appcompat.app.AlertDialog) third);
                AnimationHelper.animateClick((View) first, helper, 0.98f);
                return;
            default:
                ((EnabledListener) first).onEnabled(((CheckBox) second).isChecked());
                ((androidx.appcompat.app.AlertDialog) third).dismiss();
                return;
        }
    }
}
