/*
 * Loads the flashcard deck saved in json_intent_flashcard.json into the fragment and attaches it
 * to the card stack, resetting counters and views first. The fragment's kind picks the deck type:
 * 1 is vocabulary, 2 is grammar and any other value is kanji. Each branch parses the JSON, keeps a
 * copy as a backup and sets cardCount. It then either builds the matching adapter with the user's
 * saved list or swaps the new items into the existing adapter. All state lives on the fragment
 * held in f, and because views are touched, run must execute on the main thread.
 */
package com.belmevex.mytest.fragment.theory;

import android.view.View;

import com.belmevex.mytest.activity.theory.TheoryFlashcardActivity;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardGrammarAdapter;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardKanjiAdapter;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.callback2.ResultListener;
import app.callback2.SelectListener;
import listener.AudioLoadCallback;
import listener.GrammarFavoriteCallback;
import listener.ItemCallback;
import listener.KanjiFavoriteCallback;
import listener.VocabFavoriteCallback;

public final class TheoryFlashcardLoader implements Runnable {
    public final TheoryFlashcardFragment f;

    public TheoryFlashcardLoader(TheoryFlashcardFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void run() {
        // Nothing loads if the activity reference is missing or the fragment is detached, since
        // the file reads and the adapters need that activity.
        if (this.f.sAct != null && this.f.isAdded()) {
            String json = DialogHelper.readFileText(this.f.sAct, "json_intent_flashcard.json");

            // Counters and views are reset before parsing, so a reload starts at position 0 with
            // zero swipes, tv_great_job and btn_refresh hidden, and the stack visible.
            this.f.cardPosition = 0;
            this.f.swipeCount = 0;
            this.f.tv_review.setText(String.valueOf(0));
            this.f.tv_remember.setText(String.valueOf(this.f.swipeCount));
            this.f.progressBar.setProgress(0);
            this.f.tv_great_job.setVisibility(View.GONE);
            this.f.btn_refresh.setVisibility(View.GONE);
            this.f.card_stack_view.setVisibility(View.VISIBLE);
            switch (this.f.kind) {
                case 1: {
                    Type type = new TheoryVocabListType(this.f).getType();

                    try {
                        // A malformed file yields an empty list. Gson returns null for empty
                        // input, which the next line replaces, so vocabData is non-null from there
                        // on.
                        this.f.vocabData = (List) new Gson().fromJson(json, type);
                    } catch (JsonSyntaxException e) {
                        this.f.vocabData = new ArrayList();
                    }

                    if (this.f.vocabData == null) this.f.vocabData = new ArrayList<>();

                    // The backup is a separate list holding the same items, so reordering
                    // vocabData in place leaves it unchanged.
                    this.f.vocabBackup = new ArrayList<>(this.f.vocabData);
                    this.f.cardCount = this.f.vocabData != null ? this.f.vocabData.size() : 0;

                    // The first load builds the adapter with the user's saved list. Later loads
                    // reuse the adapter, replace its items, call notifyDataSetChanged and replay
                    // the layout animation.
                    if (this.f.vocabAdapter == null) {
                        String dataMyVocab = DialogHelper.readFileText(this.f.sAct, "my_vocab.json");
                        Type token = new VocabWordListType(this.f).getType();
                        List myData;
                        // An empty file means no saved words, and a parse error is treated the
                        // same way.
                        if (dataMyVocab.isEmpty()) {
                            myData = new ArrayList<>();
                        } else {
                            try {
                                myData = new Gson().fromJson(dataMyVocab, token);
                            } catch (JsonSyntaxException e) {
                                myData = new ArrayList<>();
                            }
                        }

                        TheoryFlashcardActivity activity = this.f.sAct;
                        List items = this.f.vocabData;
                        SelectListener speechCallback = this.f.speechListener;
                        ResultListener cacheCallback = this.f.resultListener;
                        String lang = this.f.preferences.getLanguageDevice();
                        VocabFavoriteCallback favCallback = this.f.vFavoriteClickListener;
                        this.f.vocabAdapter = new TheoryFlashcardVocabAdapter(
                                activity, items, speechCallback, cacheCallback, lang, myData, favCallback
                        );

                        this.f.card_stack_view.setAdapter(this.f.vocabAdapter);
                    } else {
                        this.f.vocabAdapter.items = this.f.vocabData;
                        this.f.vocabAdapter.notifyDataSetChanged();
                        this.f.card_stack_view.scheduleLayoutAnimation();
                    }
                    break;
                }
                case 2: {
                    Type type = new TheoryGrammarListType(this.f).getType();

                    // Empty JSON skips parsing and gives an empty list, and a parse error does the
                    // same.
                    if (!json.isEmpty()) {
                        try {
                            this.f.grammarData = (List) new Gson().fromJson(json, type);
                        } catch (JsonSyntaxException e) {
                            this.f.grammarData = new ArrayList<>();
                        }
                    } else {
                        this.f.grammarData = new ArrayList<>();
                    }

                    // cardCount is the number of items loaded; for example, a file with 25 grammar
                    // entries gives 25.
                    this.f.grammarBackup = new ArrayList(this.f.grammarData);
                    this.f.cardCount = this.f.grammarData.size();

                    if (this.f.grammarAdapter == null) {
                        // Saved grammar entries come from my_grammar_v2.json and are parsed with
                        // GrammarIdListType.
                        String dataMyGrammar = DialogHelper.readFileText(this.f.sAct, "my_grammar_v2.json");
                        Type token = new GrammarIdListType(this.f).getType();
                        List myData;
                        if (dataMyGrammar.isEmpty()) {
                            myData = new ArrayList<>();
                        } else {
                            try {
                                myData = new Gson().fromJson(dataMyGrammar, token);
                            } catch (JsonSyntaxException e) {
                                myData = new ArrayList<>();
                            }
                        }

                        TheoryFlashcardActivity activity = this.f.sAct;
                        List grammarItems = this.f.grammarData;
                        GrammarFavoriteCallback favCallback = this.f.gFavoriteClickListener;
                        String lang = this.f.preferences.getLanguageDevice();
                        ItemCallback itemCallback = this.f.itemCallback;
                        this.f.grammarAdapter = new TheoryFlashcardGrammarAdapter(
                                activity, grammarItems, myData, favCallback, itemCallback
                        );

                        this.f.card_stack_view.setAdapter(this.f.grammarAdapter);
                    } else {
                        this.f.grammarAdapter.items = this.f.grammarData;
                        this.f.grammarAdapter.notifyDataSetChanged();
                        this.f.card_stack_view.scheduleLayoutAnimation();
                    }
                    break;
                }
                default: {
                    Type type = new TheoryKanjiListType(this.f).getType();
                    // A parse error is swallowed and kanjiData keeps whatever it held before. The
                    // check below replaces it only when it is null.
                    try {
                        this.f.kanjiData = new Gson().fromJson(json, type);
                    } catch (JsonSyntaxException jsonSyntaxException) {
                    }

                    if (this.f.kanjiData == null) this.f.kanjiData = new ArrayList<>();

                    this.f.kanjiBackup = new ArrayList<>(this.f.kanjiData);
                    this.f.cardCount = this.f.kanjiData.size();

                    if (this.f.kanjiAdapter == null) {
                        // The saved list is read from my_vocab.json and parsed with
                        // KanjiWordListType. Empty or malformed content gives an empty list.
                        String dataMyKanji = DialogHelper.readFileText(this.f.sAct, "my_vocab.json");
                        Type token = new KanjiWordListType(this.f).getType();
                        List myData;
                        if (dataMyKanji.isEmpty()) {
                            myData = new ArrayList<>();
                        } else {
                            try {
                                myData = new Gson().fromJson(dataMyKanji, token);
                            } catch (JsonSyntaxException e) {
                                myData = new ArrayList<>();
                            }
                        }

                        TheoryFlashcardActivity activity = this.f.sAct;
                        List kanjiList = this.f.kanjiData;
                        KanjiFavoriteCallback favCallback = this.f.kFavoriteClickListener;
                        String lang = this.f.preferences.getLanguageDevice();
                        AudioLoadCallback audioCallback = this.f.audioLoadListener;
                        this.f.kanjiAdapter = new TheoryFlashcardKanjiAdapter(
                                activity, kanjiList, myData, favCallback, lang, audioCallback
                        );

                        // Attaches the newly built kanji adapter to the stack. This happens only
                        // on the first load; later loads take the branch below.
                        this.f.card_stack_view.setAdapter(this.f.kanjiAdapter);
                    } else {
                        this.f.kanjiAdapter.items = this.f.kanjiData;
                        this.f.kanjiAdapter.notifyDataSetChanged();
                        this.f.card_stack_view.scheduleLayoutAnimation();
                    }
                    break;
                }
            }

        }
    }
}
