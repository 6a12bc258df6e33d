/*
 * Callback object for the grammar theory screen, acting both as a bookmark handler and as a typed
 * command. A bookmark tap toggles a grammar id in a saved-ids file and mirrors the change into a
 * second file of unsaved ids, then refreshes the list and notifies the home screen. As a command,
 * type 1 opens a BsDisplayFragment whose callback is a type 3 instance, and type 2 writes the
 * visible items to a file and opens flashcards. Every other type, including 3, reapplies the font
 * size offset.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.content.Intent;
import android.os.Bundle;

import com.belmevex.mytest.activity.theory.TheoryFlashcardActivity;
import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryGrammarAdapter;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.dialog.BsDisplayFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callback2.Command;
import event.HomeSection;
import listener.GrammarSource;
import org.greenrobot.eventbus.EventBus;
import com.belmevex.mytest.utils.AppHelpers;

public final class ItemClickListener implements GrammarSource, Command {
    public final int type;
    public final TheoryGrammarActivity activity;

    public ItemClickListener(TheoryGrammarActivity paramTheoryGrammarActivity, int paramInt) {
        this.type = paramInt;
        this.activity = paramTheoryGrammarActivity;
    }

    /**
     * Both files hold JSON lists of ints, and an empty file or content that fails to parse is read
     * as an empty list. Example: with saved [7, 3], tapping id 3 finds it at index 1, leaving [7]
     * and appending 3 to the removed list. Tapping id 5 instead gives [5, 7, 3] and drops 5 from
     * the removed list if it is there.
     */
    @Override
    public void onBookmarkClick(TheoryGrammarObject data) {
        TheoryGrammarObject grammar = data;
        TheoryGrammarActivity activity = this.activity;
        String str = DialogHelper.readFileText(activity, "my_grammar_v2.json");
        Type type = new TypeToken<List<Integer>>() {}.getType();
        List<Integer> myGrammar;
        if (str.isEmpty()) {
            myGrammar = new ArrayList<>();
        } else {
            try {
                myGrammar = new Gson().fromJson(str, type);
            } catch (JsonSyntaxException e) {
                myGrammar = new ArrayList<>();
            }
        }
        Iterator<Integer> iti = myGrammar.iterator();
        // index counts the entries passed, so after a match it is the position to remove;
        // remove(int) removes by position, not by value.
        int index = 0;
        boolean found = false;
        while (iti.hasNext()) {
            if (iti.next() == grammar.getId()) {
                found = true;
                break;
            }
            index = index + 1;
        }
        // Toggle: remove the id if it is saved, otherwise put it first
        if (found) {
            myGrammar.remove(index);
        } else {
            myGrammar.add(0, Integer.valueOf(grammar.getId()));
        }
        // An emptied list is stored as an empty string, which the read above maps back to an empty
        // list. The adapter scroll and the HomeSection event happen only when the write reports
        // success, while the removed-ids file below is updated either way.
        if (DialogHelper.writeTextFile(activity, "my_grammar_v2.json", myGrammar.isEmpty() ? "" : AppHelpers.toJson(myGrammar))) {
            NewTheoryGrammarAdapter a = activity.adapter;
            if (a != null)
                a.scrollToItemId(grammar.getId(), myGrammar, activity.scrollListener);
            EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_GRAMMAR));
        }
        str = DialogHelper.readFileText(activity, "my_grammar_v2_remove.json");
        Type removedType = new TypeToken<List<Integer>>() {}.getType();
        List<Integer> removed;
        if (str.isEmpty()) {
            removed = new ArrayList<>();
        } else {
            try {
                removed = new Gson().fromJson(str, removedType);
            } catch (JsonSyntaxException e) {
                removed = new ArrayList<>();
            }
        }
        int removeIndex = 0;
        // The removed list moves opposite to the saved one: an id that was just saved is taken out
        // of it, and an id that was just unsaved is appended.
        if (!found) {
            Iterator<Integer> iti2 = removed.iterator();
            while (iti2.hasNext()) {
                if (iti2.next() == grammar.getId()) {
                    removed.remove(removeIndex);
                    break;
                }
                removeIndex = removeIndex + 1;
            }
        } else
            removed.add(Integer.valueOf(grammar.getId()));
        DialogHelper.writeTextFile(activity, "my_grammar_v2_remove.json", !removed.isEmpty() ? AppHelpers.toJson(removed) : "");
    }

    @Override
    public void execute() {
        TheoryGrammarActivity activity = this.activity;
        switch (this.type) {
            case 1: {
                BsDisplayFragment dialog = BsDisplayFragment.newInstance(1, new ItemClickListener(activity, 3), null);
                if (!dialog.isAdded())
                    dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
                return;
            }
            case 2: {
                Bundle b = new Bundle();
                // The unit label is 1-based: level 3 with grammarLevel 0 gives "N3: 1".
                b.putString("unit",
                        "N" + activity.appHelper.getLevel() + ": " + (activity.grammarLevel + 1));
                activity.logFirebaseEvent(b, "theory_gram_flc_click");
                // isPaused is set before the flashcard screen starts, so repeated taps return here
                // until something else clears it. Nothing launches when the adapter or its visible
                // items are null.
                if (activity.isPaused)
                    return;
                if (activity.adapter != null && activity.adapter.getVisibleItems() != null) {
                    activity.isPaused = true;
                    // The visible items travel through json_intent_flashcard.json, not as extras;
                    // the Intent itself carries only TYPE 3, LESSON and KIND 2.
                    DialogHelper.writeTextFile(activity, "json_intent_flashcard.json", new Gson().toJson(activity.adapter.getVisibleItems()));
                    Intent intent = new Intent(activity, TheoryFlashcardActivity.class);
                    intent.putExtra("TYPE", 3);
                    intent.putExtra("LESSON", activity.grammarLevel);
                    intent.putExtra("KIND", 2);
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
        }
        // Reached by every type other than 1 and 2. The whole list is redrawn only when the stored
        // offset differs, so a repeated call with no change does nothing.
        if (activity.adapter != null) {
            int fontSizeOffset = activity.appHelper.getFontSizeOffset();
            if (fontSizeOffset != activity.adapter.fontSizeOffset) {
                activity.adapter.fontSizeOffset = fontSizeOffset;
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
