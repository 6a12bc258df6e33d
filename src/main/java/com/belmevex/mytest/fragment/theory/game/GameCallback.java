/*
 * Adapts the choose-word and define game fragments to the Command and SelectListener interfaces,
 * picking behaviour from an integer kind fixed at construction. onSelect passes a selected string
 * to the choose-word fragment's text callback, but only while the speakTextChooseWord preference
 * is on; a missing key counts as on. execute does one of three things. It can flip that preference
 * and update the mute icon, report the choose-word result to the game activity, or let the define
 * game's activity enable once no items remain.
 */
package com.belmevex.mytest.fragment.theory.game;

import android.content.SharedPreferences;
import android.view.View;

import com.belmevex.mytest.fragment.BaseEventFragment;

import app.callback2.Command;
import app.callback2.SelectListener;
import com.belmevex.mytest.utils.AppHelpers;

public final class GameCallback implements Command, SelectListener {
    public final BaseEventFragment fragment;
    /**
     * Selects the branch in execute. Kinds 0 and 2 and every onSelect call need a
     * ChooseWordGameFragment, and any other kind needs a DefineGameFragment; otherwise the cast
     * throws ClassCastException.
     */
    public final int kind;

    public GameCallback(BaseEventFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // app.callback2.SelectListener
    public final void onSelect(String str) {
        ChooseWordGameFragment fmt = (ChooseWordGameFragment) fragment;
        SharedPreferences prefs = fmt.preferences.sharedPreferences;
        if (prefs != null && prefs.getBoolean("speakTextChooseWord", true) && fmt.textCallback != null)
            fmt.textCallback.onSelect(str);
    }

    @Override // app.callback2.Command
    public final void execute() {
        switch (kind) {
            case 0:
                ChooseWordGameFragment fmt1 = (ChooseWordGameFragment) fragment;
                SharedPreferences prefs = fmt1.preferences.sharedPreferences;
                // isMute is the negation of the current setting, so the write flips it: a stored
                // true, or an absent key, becomes false.
                boolean isMute = !(prefs != null && prefs.getBoolean("speakTextChooseWord", true));
                if (prefs != null)
                    AppHelpers.putBoolean(prefs, "speakTextChooseWord", isMute);
                // Preferences are read again after the write, so the icon follows the stored
                // value. Speech on hides the mute view, and speech off or no preferences object
                // shows it.
                SharedPreferences updated = fmt1.preferences.sharedPreferences;
                fmt1.view_mute.setVisibility((updated != null && updated.getBoolean("speakTextChooseWord", true)) ? View.INVISIBLE : View.VISIBLE);
                break;
            case 2:
                ChooseWordGameFragment fmt3 = (ChooseWordGameFragment) fragment;
                // Nothing is reported until an answer exists; then the activity receives whether
                // that answer was correct.
                if (fmt3.answered && fmt3.gameActivity != null)
                    fmt3.gameActivity.onEnabled(fmt3.correct);
                break;
            default:
                DefineGameFragment fmt2 = (DefineGameFragment) fragment;
                // Kind 3 and any other unlisted kind land here. The activity is enabled only after
                // every define item has been moved out of items.
                if (fmt2.items.isEmpty() && fmt2.gameActivity != null)
                    fmt2.gameActivity.onEnabled(true);
                break;
        }
    }
}
