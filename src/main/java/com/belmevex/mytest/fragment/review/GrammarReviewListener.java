/*
 * Handles flashcard taps and bookmark toggles for GrammarReviewFragment. A type 2 flashcard opens
 * the grammar detail screen for the given id. A bookmark toggle reads the saved ids from
 * my_grammar_v2.json, removes the id if present or adds it at the front, and writes the list back.
 * On a successful write it refreshes the adapter and posts a MY_GRAMMAR HomeSection event. It then
 * updates my_grammar_v2_remove.json the opposite way, so removed ids are tracked there.
 */
package com.belmevex.mytest.fragment.review;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryGrammarAdapter;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.mvvm.view.activity.DetailGrammarTheoryActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import event.HomeSection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import listener.FlashcardListener;
import listener.GrammarSource;

import org.greenrobot.eventbus.EventBus;
import com.belmevex.mytest.utils.AppHelpers;

public final class GrammarReviewListener implements GrammarSource, FlashcardListener {
    public final GrammarReviewFragment fragment;
    public GrammarReviewListener(GrammarReviewFragment f) {
        fragment = f;
    }

    @Override
    public void onFlashcard(int i, int p2, String g) {
        // isReady guards against repeated taps; only type 2 sets it back to false here, so any
        // other type leaves it true and later taps are ignored.
        if (!fragment.isReady && fragment.getActivity() != null) {
            fragment.isReady = true;
            switch (i) {
                case 2: {
                    fragment.isReady = false;
                    Intent intent = new Intent(fragment.getActivity(), DetailGrammarTheoryActivity.class);
                    intent.putExtra("ID_GRAMMAR", p2);
                    fragment.startActivity(intent);
                    break;
                }
            }
        }
    }

    @Override
    public void onBookmarkClick(TheoryGrammarObject to) {
        FragmentActivity activity = fragment.getActivity();
        // Passes when either the activity exists or the fragment is added.
        if (activity != null || fragment.isAdded()) {
            List<Integer> ids;
            String json = DialogHelper.readFileText(fragment.getActivity(), "my_grammar_v2.json");
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            // An empty file means no bookmarks yet.
            if (json.isEmpty()) {
                ids = new ArrayList<>();
            } else {
                try {
                    // Malformed JSON is treated as an empty list, so the next write replaces the
                    // file.
                    ids = new Gson().fromJson(json, type);
                } catch (JsonSyntaxException e) {
                    ids = new ArrayList<>();
                }
            }

            boolean isExists = false;
            int pos = 0;
            // When a match is found, pos is left at its index: for ids [7,3,5] and id 3, pos is 1
            // and removal gives [7,5].
            for (Integer id : ids) {
                if (id.intValue() == to.getId()) {
                    isExists = true;
                    break;
                }
                pos++;
            }

            if (isExists) {
                ids.remove(pos);
            } else {
                // New bookmarks go to the front, so [7,5] plus 9 becomes [9,7,5].
                ids.add(0, to.getId());
            }

            // An empty list is written as an empty string, which the empty check above reads back
            // as no bookmarks.
            boolean isSuccess = DialogHelper.writeTextFile(fragment.getActivity(), "my_grammar_v2.json", ids.isEmpty() ? "" : AppHelpers.toJson(ids));
            // The adapter refresh and the home event happen only if the write succeeded.
            if (isSuccess) {
                NewTheoryGrammarAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.scrollToItemId(to.getId(), ids, fragment.positionListener);
                }
                EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_GRAMMAR));
            }

            String json2 = DialogHelper.readFileText(fragment.getActivity(), "my_grammar_v2_remove.json");
            Type type2 = new TypeToken<List<Integer>>() {
            }.getType();
            List<Integer> ids2;
            if (json2.isEmpty()) {
                ids2 = new ArrayList<>();
            } else {
                try {
                    ids2 = new Gson().fromJson(json2, type2);
                } catch (JsonSyntaxException e) {
                    ids2 = new ArrayList<>();
                }
            }

            pos = 0;
            // Unbookmarking appends the id to the removed list without checking for duplicates;
            // bookmarking removes the first matching entry, and the break right after the removal
            // stops the iteration over the list it just changed.
            if (isExists) {
                ids2.add(to.getId());
            } else {
                for (Integer id : ids2) {
                    if (id.intValue() == to.getId()) {
                        ids2.remove(pos);
                        break;
                    }
                    pos++;
                }
            }
            // Written whether or not the bookmark write succeeded.
            DialogHelper.writeTextFile(fragment.getActivity(), "my_grammar_v2_remove.json", ids2.isEmpty() ? "" : AppHelpers.toJson(ids2));
        }
    }
}
