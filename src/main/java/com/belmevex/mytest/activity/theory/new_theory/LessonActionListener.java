/*
 * Multi-role callback for NewTheoryActivity, each role reached through a different interface
 * method. onIndexChange logs a Firebase event and then opens a kanji, vocabulary or grammar unit
 * screen chosen by type. onIndex handles the sign-in prompt's choice, onSelect shows an unlock
 * dialog for a word, and execute finishes the activity or opens the learning progress screen.
 * ClickHandler creates the type 5 and 6 instances, and execute builds a type 1 instance as the
 * prompt's callback.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.content.Intent;
import android.os.Bundle;

import app.callback2.Command;
import app.callback2.IndexChangeListener;
import app.callback2.IndexListener;
import app.callback2.SelectListener;
import callbacks.CallbackDispatcher;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.mvvm.view.activity.theory_learn_progress.LearningProgressActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class LessonActionListener implements IndexChangeListener, IndexListener, SelectListener, Command {
    public final int type;
    public final NewTheoryActivity activity;

    public LessonActionListener(NewTheoryActivity paramNewTheoryActivity, int paramInt) {
        this.type = paramInt;
        this.activity = paramNewTheoryActivity;
    }

    /**
     * Only position 1 acts: it logs signin_src_view with source click_btn_process and opens
     * SigninActivity. Any other position does nothing.
     */
    @Override
    public void onIndex(int position) {
        int n = position;
        NewTheoryActivity activity = this.activity;
        Intent intent;
        if (n == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("source", "click_btn_process");
            activity.logFirebaseEvent(bundle, "signin_src_view");
            intent = new Intent(activity, SigninActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onIndexChange(int index) {
        int defaultTab;
        Bundle bundle;
        Intent intent;
        NewTheoryActivity activity = this.activity;
        // type picks the screen: 0 is kanji, 2 is vocabulary, and anything else, including 1, is
        // grammar. The extra carries the 0-based index while the logged unit label is 1-based; for
        // example, level 4 with index 2 logs "N4: 3" and sends 2.
        switch (type) {
            case 0:
                defaultTab = NewTheoryActivity.DEFAULT_TAB;
                bundle = new Bundle();
                bundle.putString(
                        "unit",
                        new StringBuilder()
                                .append("N")
                                .append(activity.appHelper.getLevel())
                                .append(": ")
                                .append(index + 1)
                                .toString());
                activity.logFirebaseEvent(bundle, "theory_kanji_unit_click");
                intent = new Intent(activity, TheoryKanjiActivity.class);
                intent.putExtra("LEVEL_KANJI", index);
                activity.startActivity(intent);
                break;
            case 2:
                defaultTab = NewTheoryActivity.DEFAULT_TAB;
                bundle = new Bundle();
                bundle.putString(
                        "unit",
                        new StringBuilder()
                                .append("N")
                                .append(activity.appHelper.getLevel())
                                .append(": ")
                                .append(index + 1)
                                .toString());
                activity.logFirebaseEvent(bundle, "theory_vocabulary_unit_click");
                intent = new Intent(activity, TheoryVocabActivity.class);
                intent.putExtra("LEVEL_VOCABULARY", index);
                activity.startActivity(intent);
                break;
            default:
                defaultTab = NewTheoryActivity.DEFAULT_TAB;
                bundle = new Bundle();
                bundle.putString(
                        "unit",
                        new StringBuilder()
                                .append("N")
                                .append(activity.appHelper.getLevel())
                                .append(": ")
                                .append(index + 1)
                                .toString());
                activity.logFirebaseEvent(bundle, "theory_grammar_unit_click");
                intent = new Intent(activity, TheoryGrammarActivity.class);
                intent.putExtra("LEVEL_GRAMMAR", index);
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * Shows the unlock dialog for word with upgrade_continue as the button text, passing a
     * CallbackDispatcher created with code 21, the activity and the same word.
     */
    @Override
    public void onSelect(String str) {
        String word = str;
        int defaultTab = NewTheoryActivity.DEFAULT_TAB;
        NewTheoryActivity activity = this.activity;
        DialogHelper.showUnlockDialog(
                activity,
                word,
                0,
                activity.getString(R.string.upgrade_continue),
                new CallbackDispatcher(21, activity, word));
    }

    /**
     * Type 5 finishes the activity. Every other type opens LearningProgressActivity when the user
     * is logged in and otherwise shows the rating-text dialog.
     */
    @Override
    public final void execute() {
        NewTheoryActivity activity = this.activity;
        switch (type) {
            case 5:
                activity.finish();
                break;
            default:
                if (activity.appHelper.isLoggedIn()) {
                    activity.startActivity(new Intent(activity, LearningProgressActivity.class));
                    break;
                } else {
                    // Not signed in: the dialog's callback opens the sign-in screen
                    DialogHelper.showRatingTextDialog(
                            activity, new LessonActionListener(activity, 1));
                    break;
                }
        }
    }
}
