/*
 * Shows one lesson's study cards in a swipeable card stack, where kind picks vocabulary (1),
 * grammar (2) or kanji (any other value). newInstance puts kind and lesson into the arguments and
 * stores the callbacks in fields. onAttach captures the host activity, and onViewCreated reads the
 * arguments, replaces the background worker thread and builds the card stack and the two settings
 * spinners. Clicks, spinners and the worker all report through FlashcardActionHandler, each with
 * its own action code. The favorite callbacks toggle entries in local JSON files and keep a
 * matching removal list. onDestroy stops the worker and deletes a stored JSON file.
 */
package com.belmevex.mytest.fragment.theory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback2.BindListener;
import app.callback2.ResultListener;
import app.callback2.SelectListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.TheoryFlashcardActivity;
import com.belmevex.mytest.activity.theory.TheoryFlashcardCallback;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardGrammarAdapter;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardKanjiAdapter;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.TheoryVocabThread;
import com.belmevex.mytest.utils.other.TranslateTask;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import event.HomeSection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import listener.AudioLoadCallback;
import listener.FlashcardListener;
import listener.GrammarFavoriteCallback;
import listener.ItemCallback;
import listener.KanjiFavoriteCallback;
import listener.VocabFavoriteCallback;
import com.belmevex.mytest.utils.AppHelpers;

@SuppressLint("NonConstantResourceId")
public class TheoryFlashcardFragment extends BaseEventFragment {
    @BindView(R.id.layout_setting)
    CardView layout_setting;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    @BindView(R.id.btn_order)
    ImageView btn_order;
    @BindView(R.id.btn_infor)
    CardView btn_infor;
    @BindView(R.id.bg_setting)
    View bg_setting;
    @BindColor(R.color.colorGreen_5)
    int colorGreen_5;
    @BindView(R.id.sp_display)
    CustomSpinner sp_display;
    @BindView(R.id.sp_size)
    CustomSpinner sp_size;
    @BindView(R.id.card_stack_view)
    CardStackView card_stack_view;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_great_job)
    TextView tv_great_job;
    @BindView(R.id.tv_remember)
    TextView tv_remember;
    @BindView(R.id.tv_review)
    TextView tv_review;
    /**
     * Each Data list keeps the original order and each Backup list holds the shuffled copy.
     * Depending on isShuffled, the adapter's items point at one or the other.
     */
    public List vocabData;
    public ArrayList vocabBackup;
    public List grammarData;
    public ArrayList grammarBackup;
    public List kanjiData;
    public ArrayList kanjiBackup;
    /**
     * The kind codes are 1 for vocabulary and 2 for grammar; any other value means kanji, as the
     * order-button switch shows. The lesson value is logged as lesson + 1.
     */
    public int cardIndex = 0, kind, lesson;
    /**
     * Flipped by each press of the order button, and it decides which list the adapter shows next.
     */
    public boolean isShuffled = false;
    /**
     * Value 1 means the settings panel is open; a click in that state collapses the panel and
     * stores 2 for the setting button or 0 for anything else.
     */
    public int settingState = 0;
    /**
     * The worker whose resultMap and message handler resultListener feeds. It is replaced in
     * onViewCreated and quit in onDestroy.
     */
    public @Nullable
    TheoryVocabThread sThread;
    public FlashcardListener lessonListener;
    public @Nullable
    TheoryFlashcardKanjiAdapter kanjiAdapter;
    public @Nullable
    TheoryFlashcardVocabAdapter vocabAdapter;
    public @Nullable
    TheoryFlashcardGrammarAdapter grammarAdapter;
    /**
     * Assigned only in newInstance; unlike kind and lesson, neither is kept in the arguments
     * Bundle.
     */
    public @Nullable
    TheoryFlashcardCallback activityHelper;
    public @Nullable
    TheoryFlashcardCallback mProgressCall;
    /**
     * Set in onAttach only when the host is a TheoryFlashcardActivity and cleared in onDetach;
     * most methods return early while it is null.
     */
    public TheoryFlashcardActivity sAct;
    public TextSpeaker sTextSpeaker;
    /**
     * Font sizes 14 to 30 inclusive, which is 17 entries, so spinner index 0 means 14 and index 16
     * means 30.
     */
    public ArrayList textSizes;
    public boolean isInitialized = false;
    public int cardPosition = 0;
    public int swipeCount = 0;
    public int cardCount = 0;

    /**
     * Kind and lesson travel in the Bundle under "KIND" and "LESSON" and are read back in
     * onViewCreated. The three callbacks are set straight on the fields.
     */
    public static TheoryFlashcardFragment newInstance(int lesson, int kind,
                                                      TheoryFlashcardCallback helper,
                                                      FlashcardListener list,
                                                      TheoryFlashcardCallback progressCall) {
        TheoryFlashcardFragment fragment = new TheoryFlashcardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KIND", kind);
        bundle.putInt("LESSON", lesson);
        fragment.setArguments(bundle);
        fragment.activityHelper = helper;
        fragment.lessonListener = list;
        fragment.mProgressCall = progressCall;
        return fragment;
    }

    /**
     * Collapses an open settings panel first and then dispatches on the view id. The setting, exam
     * and restart clicks run through animateClick with action codes 2, 4 and 5, and the order
     * button toggles shuffled order for the current kind.
     */
    @OnClick
    public void action(View view) {
        if (settingState == 1) {
            int heightMax = getResources().getDimensionPixelSize(R.dimen.flashcard_height_max);
            int heightMin = getResources().getDimensionPixelSize(R.dimen.flashcard_height_min);
            settingState = view.getId() == R.id.ivBtnSetting ? 2 : 0;
            // Animates layout_setting using the maximum panel height scaled for the activity
            // together with the minimum height, and the dimmed background is hidden at once.
            DialogHelper.animateIntValue((int) DialogHelper.scaleDimension(heightMax, sAct), 0, heightMin, layout_setting);
            bg_setting.setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.ivBtnSetting:
                AnimationHelper.animateClick(view, new FlashcardActionHandler(this, 2), 0.96f);
                break;
            case R.id.tvExam:
                AnimationHelper.animateClick(view, new FlashcardActionHandler(this, 4), 0.96f);
                break;
            case R.id.tvRestart:
                AnimationHelper.animateClick(view, new FlashcardActionHandler(this, 5), 0.96f);
                break;
            // A shuffle press copies the current data into a fresh list and shuffles only that
            // copy, so the Data list keeps the original order for the next press to restore.
            // Because a new copy is made each time, every shuffle starts again from the original
            // order.
            case R.id.btnOrder:
                switch (kind) {
                    case 1: //Vocab
                        if (!isShuffled) {
                            isShuffled = true;
                            // The copy is made before the adapter null check, so isShuffled and
                            // the backup change even when no adapter exists yet.
                            vocabBackup = new ArrayList<>(vocabData);
                            if (vocabAdapter == null) break;
                            Collections.shuffle(vocabBackup);
                            vocabAdapter.items = vocabBackup;
                            vocabAdapter.notifyDataSetChanged();
                            btn_order.setImageResource(R.drawable.btn_order_2);
                        } else {
                            isShuffled = false;
                            if (vocabAdapter == null) break;
                            vocabAdapter.items = vocabData;
                            vocabAdapter.notifyDataSetChanged();
                            btn_order.setImageResource(R.drawable.btn_order);
                        }
                        break;
                    case 2: //Grammar
                        if (!isShuffled) {
                            isShuffled = true;
                            grammarBackup = new ArrayList<>(grammarData);
                            if (grammarAdapter == null) break;
                            Collections.shuffle(grammarBackup);
                            grammarAdapter.items = grammarBackup;
                            grammarAdapter.notifyDataSetChanged();
                            btn_order.setImageResource(R.drawable.btn_order_2);
                        } else {
                            isShuffled = false;
                            if (grammarAdapter == null) break;
                            grammarAdapter.items = grammarData;
                            grammarAdapter.notifyDataSetChanged();
                            btn_order.setImageResource(R.drawable.btn_order);
                        }
                        break;
                    default: //Kanji
                        if (!isShuffled) {
                            isShuffled = true;
                            kanjiBackup = new ArrayList<>(kanjiData);
                            if (kanjiAdapter == null) break;
                            Collections.shuffle(kanjiBackup);
                            // The cast to a raw List lets the shuffled ArrayList be assigned to
                            // the adapter's items.
                            kanjiAdapter.items = (List) kanjiBackup;
                            kanjiAdapter.notifyDataSetChanged();
                            btn_order.setImageResource(R.drawable.btn_order_2);
                        } else {
                            isShuffled = false;
                            if (kanjiAdapter == null) break;
                            kanjiAdapter.items = kanjiData;
                            kanjiAdapter.notifyDataSetChanged();
                            btn_order.setImageResource(R.drawable.btn_order);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Does nothing until the fragment is attached to a TheoryFlashcardActivity. It configures a
     * card stack that is fed from the right, shows 3 cards, each further card scaled by 0.95 and
     * offset by 8, takes horizontal swipes only and uses a 0.75 swipe threshold. Swipe events go
     * to TheoryFlashcardCardListener.
     */
    public void setupCardStack() {
        if (sAct == null) return;
        // Initialize CardStackView
        CardStackLayoutManager manager = new CardStackLayoutManager(getContext(), new TheoryFlashcardCardListener(this));

        manager.setting.stackFrom = com.yuyakaido.android.cardstackview.StackFrom.Right;
        manager.setScaleInterval(0.95f);
        manager.setTranslationInterval(8.0f);
        manager.setVisibleCount(3);
        manager.setting.directions = com.yuyakaido.android.cardstackview.Direction.HORIZONTAL;
        manager.setSwipeThreshold(0.75f);

        card_stack_view.setLayoutManager(manager);
        // With change animations turned off, an updated card is redrawn in place instead of
        // cross-fading.
        if (card_stack_view.getItemAnimator() != null) {
            ((SimpleItemAnimator) card_stack_view.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // When called on the main thread, as from onViewCreated, runOnUiThread runs the loader at
        // once, before the spinners below are filled.
        sAct.runOnUiThread(new TheoryFlashcardLoader(this));

        textSizes = new ArrayList<>();
        for (int i = 14; i <= 30; i++) {
            textSizes.add(i);
        }
        sp_size.setItems(textSizes);
        // The saved size index defaults to 0, which is 14, when no preferences exist or no value
        // is stored; for example, a stored 4 selects 18.
        int mTextSizeSelected = preferences.sharedPreferences == null ? 0 : preferences.sharedPreferences.getInt("text_size_index", 0);
        sp_size.setSelectedIndex(mTextSizeSelected);
        // Action code 0 means a size change and code 3 (below) means a display change, both
        // handled by FlashcardActionHandler.
        sp_size.setOnSpinnerItemSelectedListener(new FlashcardActionHandler(this, 0));

        // The three display labels are added in this order, so a spinner index matches
        // preferences.getOptionShowFlashcard.
        ArrayList<String> displays = new ArrayList<>();
        displays.add(getResources().getString(R.string.theory_flashcard_text));
        displays.add(getResources().getString(R.string.theory_flashcard_text_2));
        displays.add(getResources().getString(R.string.theory_flashcard_text_3));
        sp_display.setItems(displays);
        sp_display.setSelectedIndex(preferences.getOptionShowFlashcard());
        sp_display.setOnSpinnerItemSelectedListener(new FlashcardActionHandler(this, 3));
    }

    /**
     * Toggles a word in my_vocab.json. An empty or malformed file counts as an empty list. A word
     * already present is removed, and a new word is inserted at the front. Only after a successful
     * write does it refresh the save icon, set changeType 11 and post MY_VOCABULARY. Example: the
     * file holds ["a","b"] and "b" is toggled; "b" is found at index 1, the file becomes ["a"] and
     * "b" is appended to my_vocab_remove.json.
     */
    public final VocabFavoriteCallback vFavoriteClickListener = new VocabFavoriteCallback() {
        @Override
        public void onFavorite(String word, TheoryFlashcardVocabAdapter.ViewHolder helper) {
            if (sAct == null) return;
            String mJson = DialogHelper.readFileText(sAct, "my_vocab.json");
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            List vocabArr;
            if (mJson.isEmpty()) {
                vocabArr = new ArrayList<>();
            } else {
                try {
                    vocabArr = new Gson().fromJson(mJson, type);
                } catch (JsonSyntaxException e) {
                    vocabArr = new ArrayList<>();
                }
            }
            boolean isSaved = false;
            int index = 0;
            for (String s : (List<String>) vocabArr) {
                if (word.equals(s)) {
                    isSaved = true;
                    break;
                }
                index++;
            }
            // The index is a primitive int, so remove(int) deletes by position, which is the spot
            // the search loop found.
            if (isSaved)
                vocabArr.remove(index);
            else
                vocabArr.add(0, word);
            // An emptied list is written as an empty string, so the next read takes the isEmpty
            // branch instead of parsing.
            if (DialogHelper.writeTextFile(sAct, "my_vocab.json", vocabArr.isEmpty() ? "" : AppHelpers.toJson(vocabArr))) {
                if (vocabAdapter != null)
                    vocabAdapter.updateSaveIcon(word, vocabArr, helper);
                if (mProgressCall != null)
                    mProgressCall.activity.changeType = 11;
                org.greenrobot.eventbus.EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
            }

            // Save add/remove flag
            String removeFlag = DialogHelper.readFileText(sAct, "my_vocab_remove.json");
            Type removeType = new TypeToken<ArrayList<String>>() {
            }.getType();
            List removeArray;
            if (removeFlag.isEmpty()) {
                removeArray = new ArrayList<>();
            } else {
                try {
                    removeArray = new Gson().fromJson(removeFlag, removeType);
                } catch (JsonSyntaxException e) {
                    removeArray = new ArrayList<>();
                }
            }
            // Keeps the removal list opposite to the saved list. Adding a word deletes its first
            // entry there, and removing a word appends it.
            int removeIndex = 0;
            if (!isSaved)
                for (String s : (List<String>) removeArray) {
                    if (s.equals(word)) {
                        removeArray.remove(removeIndex);
                        break;
                    }
                    removeIndex++;
                }
            else
                removeArray.add(word);
            // This file is written whether or not the my_vocab.json write succeeded.
            DialogHelper.writeTextFile(sAct, "my_vocab_remove.json", !removeArray.isEmpty() ? AppHelpers.toJson(removeArray) : "");
        }
    };

    /**
     * Does the same toggle as vFavoriteClickListener but with integer grammar ids. It uses
     * my_grammar_v2.json and its _remove file, sets changeType 12 and posts MY_GRAMMAR.
     */
    public final GrammarFavoriteCallback gFavoriteClickListener = new GrammarFavoriteCallback() {
        @Override
        public void toggleGrammarFavorite(TheoryGrammarObject grammar, TheoryFlashcardGrammarAdapter.ViewHolder helper) {
            if (sAct == null) return;
            String mJson = DialogHelper.readFileText(sAct, "my_grammar_v2.json");
            Type type = new TypeToken<ArrayList<Integer>>() {
            }.getType();
            List grammarArr;
            if (mJson.isEmpty()) {
                grammarArr = new ArrayList<>();
            } else {
                try {
                    grammarArr = new Gson().fromJson(mJson, type);
                } catch (JsonSyntaxException e) {
                    grammarArr = new ArrayList<>();
                }
            }
            boolean isSaved = false;
            int index = 0;
            for (Integer s : (List<Integer>) grammarArr) {
                if (s == grammar.getId()) {
                    isSaved = true;
                    break;
                }
                index++;
            }
            // With the primitive int index, remove deletes by position, not the Integer value
            // equal to the index.
            if (isSaved)
                grammarArr.remove(index);
            else
                grammarArr.add(0, grammar.getId());
            if (DialogHelper.writeTextFile(sAct, "my_grammar_v2.json", grammarArr.isEmpty() ? "" : AppHelpers.toJson(grammarArr))) {
                if (grammarAdapter != null)
                    grammarAdapter.updateSaveIcon(grammar.getId(), grammarArr, helper);
                if (mProgressCall != null)
                    mProgressCall.activity.changeType = 12;
                org.greenrobot.eventbus.EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_GRAMMAR));
            }

            // Save add/remove flag
            String removeFlag = DialogHelper.readFileText(sAct, "my_grammar_v2_remove.json");
            Type removeType = new TypeToken<ArrayList<Integer>>() {
            }.getType();
            List removeArray;
            if (removeFlag.isEmpty()) {
                removeArray = new ArrayList<>();
            } else {
                try {
                    removeArray = new Gson().fromJson(removeFlag, removeType);
                } catch (JsonSyntaxException e) {
                    removeArray = new ArrayList<>();
                }
            }
            int removeIndex = 0;
            if (!isSaved)
                for (Integer s : (List<Integer>) removeArray) {
                    if (s == grammar.getId()) {
                        removeArray.remove(removeIndex);
                        break;
                    }
                    removeIndex++;
                }
            else
                removeArray.add(grammar.getId());
            DialogHelper.writeTextFile(sAct, "my_grammar_v2_remove.json", !removeArray.isEmpty() ? AppHelpers.toJson(removeArray) : "");
        }
    };

    /**
     * Returns early for a kanji with null or empty text. Otherwise it stores the kanji string in
     * the same my_vocab.json and my_vocab_remove.json files as vocabulary words, sets changeType
     * 10 and posts MY_VOCABULARY.
     */
    public final KanjiFavoriteCallback kFavoriteClickListener = new KanjiFavoriteCallback() {
        @Override
        public void toggleKanjiFavorite(TheoryKanjiObject kanji, TheoryFlashcardKanjiAdapter.ViewHolder helper) {
            if (kanji.getKanji() == null || kanji.getKanji().isEmpty() || sAct == null) return;
            String word = kanji.getKanji();
            String mJson = DialogHelper.readFileText(sAct, "my_vocab.json");
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            List vocabArr;
            if (mJson.isEmpty()) {
                vocabArr = new ArrayList<>();
            } else {
                try {
                    vocabArr = new Gson().fromJson(mJson, type);
                } catch (JsonSyntaxException e) {
                    vocabArr = new ArrayList<>();
                }
            }
            boolean isSaved = false;
            int index = 0;
            for (String s : (List<String>) vocabArr) {
                if (word.equals(s)) {
                    isSaved = true;
                    break;
                }
                index++;
            }
            if (isSaved)
                vocabArr.remove(index);
            else
                vocabArr.add(0, word);
            if (DialogHelper.writeTextFile(sAct, "my_vocab.json", vocabArr.isEmpty() ? "" : AppHelpers.toJson(vocabArr))) {
                if (kanjiAdapter != null)
                    kanjiAdapter.updateSaveIcon(kanji.getKanji(), vocabArr, helper);
                if (mProgressCall != null)
                    mProgressCall.activity.changeType = 10;
                org.greenrobot.eventbus.EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
            }

            // Save add/remove flag
            String removeFlag = DialogHelper.readFileText(sAct, "my_vocab_remove.json");
            Type removeType = new TypeToken<ArrayList<String>>() {
            }.getType();
            List removeArray;
            if (removeFlag.isEmpty()) {
                removeArray = new ArrayList<>();
            } else {
                try {
                    removeArray = new Gson().fromJson(removeFlag, removeType);
                } catch (JsonSyntaxException e) {
                    removeArray = new ArrayList<>();
                }
            }
            int removeIndex = 0;
            if (!isSaved)
                for (String s : (List<String>) removeArray) {
                    if (s.equals(word)) {
                        removeArray.remove(removeIndex);
                        break;
                    }
                    removeIndex++;
                }
            else
                removeArray.add(word);
            DialogHelper.writeTextFile(sAct, "my_vocab_remove.json", !removeArray.isEmpty() ? AppHelpers.toJson(removeArray) : "");
        }
    };

    // Speech kanji listener
    public final SelectListener speechListener = new SelectListener() {
        // Relies on sTextSpeaker, which is created in onViewCreated.
        @Override
        public void onSelect(String kanji) {
            // Speak out selected kanji
            sTextSpeaker.speak(getContext(), kanji);
        }
    };

    // Call back to bind text view
    public final BindListener textLoadListener = new BindListener() {
        // setMeanText is static, so the adapter only serves as a guard that kanji cards exist.
        @Override
        public void onBind(String mean, TheoryFlashcardKanjiAdapter.ViewHolder helper) {
            if (kanjiAdapter != null)
                TheoryFlashcardKanjiAdapter.setMeanText(mean, helper);
        }
    };

    // Call back when load audio
    public final AudioLoadCallback audioLoadListener = new AudioLoadCallback() {
        // Running TranslateTask on the shared thread pool lets several lookups proceed at once.
        // Each result comes back through textLoadListener.
        @Override
        public void loadAudio(String str, String kanji, TheoryFlashcardKanjiAdapter.ViewHolder helper) {
            TranslateTask translateTask = new TranslateTask(str, kanji, textLoadListener, getContext(), helper);
            translateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    };

    // Stores a loaded result for a position and notifies the worker thread
    public final ResultListener resultListener = new ResultListener() {
        // Reads sThread once so that a replacement in onViewCreated cannot switch workers
        // mid-call. A non-empty result is stored and announced with message 110 carrying the
        // position; a null or empty result drops the entry. Example: onResult(3, "x") stores {3:
        // "x"} and sends what = 110 with obj = 3.
        @Override
        public void onResult(int position, String result) {
            TheoryVocabThread thread = sThread;
            if (thread != null) {
                ConcurrentHashMap results = thread.resultMap;
                if (result != null && !result.isEmpty()) {
                    results.put(position, result);
                    Handler handler = thread.helper;
                    if (handler != null) {
                        handler.obtainMessage(110, position).sendToTarget();
                    }
                } else {
                    results.remove(position);
                }
            }
        }
    };

    public final ItemCallback itemCallback = new NoOpItemCallback();

    // Init fields
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are bound before any field use, then the arguments are read. Any earlier worker is
        // stopped (its database closed, pending 110 messages dropped and the thread quit) before a
        // new one starts, so only one worker stays active. The card stack is built last, once
        // views and the worker exist.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        BaseBundle instance = getArguments();
        sTextSpeaker = new TextSpeaker();
        if (instance != null) {
            kind = instance.getInt("KIND");
            lesson = instance.getInt("LESSON");
        }

        if (sThread != null) {
            if (sThread.database != null)
                sThread.database.closeDatabase();
            sThread.helper.removeMessages(110);
            sThread.quit();
        }

        // This Handler is created on the calling thread, the main thread here, and is handed to
        // the worker.
        Handler mHandler = new Handler();
        // sAct is set in onAttach, which runs before onViewCreated.
        sThread = new TheoryVocabThread(sAct, mHandler);
        // Action code 1 routes the worker's reports to FlashcardActionHandler.
        sThread.listener = new FlashcardActionHandler(this, 1);
        sThread.start();
        sThread.getLooper();

        layout_setting.setBackgroundColor(colorGreen_5);

        setupCardStack();
    }

    // Init activity
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // With any other host type, sAct stays null and the callbacks return early.
        if (context instanceof TheoryFlashcardActivity) {
            sAct = (TheoryFlashcardActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_theory_flashcard, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing sAct makes favorite callbacks that arrive after detaching return early.
        sAct = null;
    }

    @Override
    public void onDestroy() {
        // Repeats the worker shutdown from onViewCreated. It then deletes
        // json_intent_flashcard.json, but only while an activity is still available.
        super.onDestroy();
        if (sThread != null) {
            // Close DB
            if (sThread.database != null)
                sThread.database.closeDatabase();

            // Quit Threads
            sThread.helper.removeMessages(110);
            sThread.quit();
        }
        if (getActivity() != null) {
            DialogHelper.deleteFolder(getActivity(), "json_intent_flashcard.json");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        // For example, level 3 and lesson 0 log the unit "N3: 1".
        bundle.putString("unit", "N" + preferences.getLevel() + ": " + (lesson + 1));
        logEvent(bundle, "theory_kanji_flc_doing_scr_view");
    }
}
