/*
 * Handles user actions on the flashcard screen through one class that implements three callback
 * interfaces, with the constructor's kind choosing what onSelected and execute do. onSelected
 * stores a text-size or show-option choice in shared preferences and refreshes the card adapter.
 * onWordDataLoaded attaches fetched word data to the matching vocabulary card. execute toggles the
 * settings panel, forwards to the activity callback, or reports the current card to the lesson
 * listener. Every branch reads and writes fields of the same TheoryFlashcardFragment, so its
 * adapters, preferences and cardIndex must already be set up.
 */
package com.belmevex.mytest.fragment.theory;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.belmevex.mytest.activity.theory.TheoryFlashcardCallback;
import com.belmevex.mytest.adapter.theory.IndexScrollRunnable;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardGrammarAdapter;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardKanjiAdapter;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.TheoryVocabThread;
import com.belmevex.mytest.view.spinner.SelectionListener;
import com.google.gson.Gson;
import com.yuyakaido.android.cardstackview.CardStackView;

import java.util.List;

import app.callback2.Command;
import com.belmevex.mytest.utils.AppHelpers;

public final class FlashcardActionHandler implements SelectionListener, TheoryVocabThread.TheoryVocabListener, Command {
    /**
     * onSelected treats 0 as text size and any other value as the show option. execute treats 2 as
     * settings, 4 as the activity callback and any other value as a lesson click.
     */
    public final int kind;
    public final TheoryFlashcardFragment fragment;

    public FlashcardActionHandler(TheoryFlashcardFragment f, int k) {
        this.kind = k;
        this.fragment = f;
    }

    // SelectionListener.onSelected
    @Override
    public void onSelected(int index) {
        switch (kind) {
            case 0: { // text size selection
                TheoryFlashcardFragment thfg = fragment;
                SharedPreferences prefs = thfg.preferences.sharedPreferences;
                // Without preferences the choice is not saved, but the adapter refresh below still
                // runs.
                if (prefs != null)
                    AppHelpers.putInt(prefs, "text_size_index", index);

                // Only the first non-null adapter is refreshed, checked in the order vocab,
                // grammar, kanji.
                if (thfg.vocabAdapter != null) thfg.vocabAdapter.notifyDataSetChanged();
                else if (thfg.grammarAdapter != null) thfg.grammarAdapter.notifyDataSetChanged();
                else if (thfg.kanjiAdapter != null) thfg.kanjiAdapter.notifyDataSetChanged();

                PreferenceHelper helper = thfg.preferences;
                // index is both the stored setting and a position in textSizes, so it must lie
                // within that list. For example, index 2 stores 2 under text_size_index and the
                // list's third Integer, as a float, under text_size.
                float textSize = ((Integer) thfg.textSizes.get(index)).intValue();
                SharedPreferences sizePrefs = helper.sharedPreferences;
                if (sizePrefs != null)
                    sizePrefs.edit().putFloat("text_size", textSize).apply();
                // Scrolls the stack back to cardIndex after the refresh.
                thfg.card_stack_view.scrollToPosition(thfg.cardIndex);
                break;
            }
            default: { // show flashcard selection
                TheoryFlashcardFragment thfg = fragment;
                SharedPreferences prefs = thfg.preferences.sharedPreferences;
                if (prefs != null)
                    AppHelpers.putInt(prefs, "optionShowFlashcard", index);

                if (thfg.vocabAdapter != null) thfg.vocabAdapter.notifyDataSetChanged();
                else if (thfg.grammarAdapter != null) thfg.grammarAdapter.notifyDataSetChanged();
                else if (thfg.kanjiAdapter != null) thfg.kanjiAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    // TheoryVocabListener
    @Override
    public void onWordDataLoaded(String word, WordJSONObject.Datum data) {
        TheoryFlashcardFragment thfg = this.fragment;
        TheoryFlashcardVocabAdapter vocabAdapter = thfg.vocabAdapter;
        // Returns with no effect when there is no vocab adapter or no item list.
        if (vocabAdapter == null) return;
        CardStackView cv = thfg.card_stack_view;
        List<TheoryVocabObject> items = vocabAdapter.items;
        if (items == null) return;

        // fill the first matching word that has no data yet
        for (TheoryVocabObject vo : items) {
            if (vo.getWord().equals(word) && vo.getDataWord() == null) {
                vo.setDataWord(data);
                // In mode 1 the scroll is posted to the main looper rather than run here, so the
                // view work happens on the UI thread whatever thread delivered the data.
                if (vocabAdapter.mode == 1) {
                    Handler h = new Handler(Looper.getMainLooper());
                    h.post(new IndexScrollRunnable(vocabAdapter, cv, vo));
                }
                break;
            }
        }
    }

    @Override
    public void execute() {
        switch (kind) {
            case 2: { // toggle settings panel
                TheoryFlashcardFragment thfg = this.fragment;
                // settingState 0 means closed. Opening sets 1, animates the panel card from 0 to
                // 120 scaled units over a duration of 300, and shows the backdrop. When the panel
                // is already open, only the state is set back to 0 here.
                if (thfg.settingState == 0) {
                    thfg.settingState = 1;
                    CardView card = thfg.layout_setting;
                    DialogHelper.animateIntValue(0, (int) (DialogHelper.scaleDimension(120.0F, thfg.sAct)), 300, card);
                    thfg.bg_setting.setVisibility(View.VISIBLE);
                } else {
                    thfg.settingState = 0;
                }
                break;
            }
            case 4: { // notify activityHelper
                TheoryFlashcardCallback cb = this.fragment.activityHelper;
                if (cb != null) cb.execute();
                break;
            }
            default: { // lesson listener click action
                TheoryFlashcardFragment thfg = fragment;
                // cardType 1 is vocab and 2 is grammar, with any other value kanji. The lesson
                // listener receives the codes 1, 2 and 0 for these same three types.
                int cardType = thfg.kind;
                if (cardType == 1) {
                    TheoryFlashcardVocabAdapter va = thfg.vocabAdapter;
                    if (va != null) {
                        int pos = thfg.cardIndex;
                        // A missing list or a position past its end yields null, and the click is
                        // then ignored.
                        TheoryVocabObject item = (va.items == null || pos >= va.items.size()) ? null
                                : (TheoryVocabObject) va.items.get(pos);
                        if (item != null && thfg.lessonListener != null) {
                            String word = item.getWord();
                            // Vocabulary cards pass the plain word, while grammar and kanji cards
                            // pass the whole item serialized to JSON with Gson.
                            thfg.lessonListener.onFlashcard(1, item.getId(), word);
                        }
                    }
                } else if (cardType == 2) {
                    TheoryFlashcardGrammarAdapter ga = thfg.grammarAdapter;
                    if (ga != null) {
                        int pos = thfg.cardIndex;
                        TheoryGrammarObject gr = (ga.items == null || pos >= ga.items.size()) ? null
                                : (TheoryGrammarObject) ga.items.get(pos);
                        if (gr != null && thfg.lessonListener != null) {
                            String dataJson = (new Gson()).toJson(gr);
                            thfg.lessonListener.onFlashcard(2, gr.getId(), dataJson);
                        }
                    }
                } else {
                    TheoryFlashcardKanjiAdapter ka = thfg.kanjiAdapter;
                    if (ka != null) {
                        int pos = thfg.cardIndex;
                        TheoryKanjiObject kn = (ka.items == null || pos >= ka.items.size()) ? null
                                : (TheoryKanjiObject) ka.items.get(pos);
                        if (kn != null && thfg.lessonListener != null) {
                            String dataJson = (new Gson()).toJson(kn);
                            thfg.lessonListener.onFlashcard(0, kn.getId(), dataJson);
                        }
                    }
                }
                break;
            }
        }
    }
}
