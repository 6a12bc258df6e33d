/*
 * Callback object for the word-card screen whose constructor int selects the behaviour, and every
 * handler works directly on fields of the given WordCardActivity. It saves spinner choices to
 * shared preferences and refreshes the card adapter. It turns a word's search JSON into an object
 * that is cached and passed back to the activity. Run as a Command, it opens the settings panel.
 */
package com.belmevex.mytest.activity.theory;

import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.t_2;

import app.callback2.Command;

import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.word.SearchHelperThread;
import com.belmevex.mytest.view.spinner.SelectionListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belmevex.mytest.utils.AppHelpers;

public final class WordCardCallbacks implements Command, SelectionListener, SearchHelperThread.SearchCallback {
    public final int kind;
    public final WordCardActivity activity;
    public WordCardCallbacks(WordCardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        WordCardActivity activity = this.activity;
        // Kind 1 sets the text size: the index is saved, then the textSizes entry it selects is
        // saved as a float, so an entry of 18 stores 18.0 under text_size; the stack then scrolls
        // back to the card at learnedCount.
        switch (kind) {
            case 1:
                SharedPreferences preferences = activity.appHelper.sharedPreferences;
                if (preferences != null) {
                    AppHelpers.putInt(preferences, "text_size_index", index);
                }
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                float textSize = activity.textSizes.get(index).intValue();
                SharedPreferences textSizePreferences = activity.appHelper.sharedPreferences;
                if (textSizePreferences != null) {
                    textSizePreferences.edit().putFloat("text_size", textSize).apply();
                }
                activity.cardStackView.scrollToPosition(activity.learnedCount);
                break;
            // Other kinds save the index as the flashcard display option; missing preferences skip
            // the save but not the adapter refresh.
            default:
                if (activity.appHelper.sharedPreferences != null) {
                    AppHelpers.putInt(activity.appHelper.sharedPreferences, "optionShowFlashcard", index);
                }
                if (activity.adapter != null)
                    activity.adapter.notifyDataSetChanged();
                break;
        }
    }
    @Override
    public void onSearchResult(int selectedPos, String op, String json) {
        WordCardActivity activity = this.activity;
        if (json != null && !json.isEmpty()) {
            WordJSONObject wordObject = null;
            try {
                wordObject = new Gson().fromJson(json, WordJSONObject.class);
            } catch (JsonSyntaxException e) {
                // invalid JSON is looked up again below
            }
            // Only a parsed object is cached through WordJsonDao, keyed by op with the app's
            // locale code, before the activity receives it; when parsing failed and the network is
            // reachable, a new thread runs t_2 with the activity, op and position.
            if (wordObject != null) {
                WordJsonDao.saveItem(new WordJSONItem(op, json), activity.appHelper.getLocaleCode());
                activity.onWordObjectLoaded(selectedPos, op, wordObject);
            } else if (DialogHelper.isNetworkAvailable(activity.hostActivity)) {
                new Thread(new t_2(activity, op, selectedPos, 11)).start();
            }
        }
    }
    @Override
    public void execute() {
        WordCardActivity activity = this.activity;
        // State 0 means the panel is closed: the call marks it open, animates layout_setting from
        // 0 to 120 scaled by DialogHelper for the host, and shows bg_setting. Any other state only
        // resets the flag to 0.
        if (activity.actionState == 0) {
            activity.actionState = 1;
            int height = (int) DialogHelper.scaleDimension(120.0F, activity.hostActivity);
            DialogHelper.animateIntValue(0, height, 300, activity.layout_setting);
            activity.bg_setting.setVisibility(View.VISIBLE);
        } else {
            activity.actionState = 0;
        }
    }
}
