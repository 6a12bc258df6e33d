/*
 * Shows one vocabulary unit as a list, loaded from the theory database either from a unit's word
 * ids or as a 50-row page of a level. From the list the user can hear pronunciations, star words,
 * add notes and open flashcards, a dictionary lookup or practice games. onCreate reads the intent,
 * runs the query and hands the rows to setVocabList, which builds the adapter with starred words
 * and saved notes and wires the practice cards. selectedPos is shared state: while it is
 * non-negative a playback sequence is running, and item and word taps are ignored. Starred and
 * removed words live in two JSON files that wordToggleListener keeps as mirror images.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.activity.theory.TheoryFlashcardActivity;
import com.belmevex.mytest.activity.theory.game.GameTheoryV2Activity;
import com.belmevex.mytest.adapter.theory.PhoneticAdapter;
import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryVocabAdapter;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.data.word.ObjectNoteWord;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.text_speak.AudioPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.callback2.IndexChangeListener;
import app.callback2.IndexListener;
import app.callback2.SelectListener;
import app.callback2.ViewEventListener;
import dagger.hilt.android.AndroidEntryPoint;
import event.HomeSection;
import listener.FlashcardListener;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.belmevex.mytest.utils.AppHelpers;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class TheoryVocabActivity extends AppBaseActivity implements BannerHeightListener {
    public static final int DEFAULT_LEVEL = 0;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_flashcard)
    CardView btn_flashcard;
    @BindView(R.id.btn_info)
    ImageView btn_info;
    @BindView(R.id.card_define)
    CardView card_define;
    @BindView(R.id.card_choose_word)
    CardView card_choose_word;
    @BindView(R.id.card_listen)
    CardView card_listen;
    @BindView(R.id.card_test)
    RelativeLayout card_test;
    @BindView(R.id.rv_theory_vocab)
    RecyclerView rv_theory_vocab;
    @BindView(R.id.btn_setting)
    ImageView btn_setting;
    @BindView(R.id.iv_ear_phone)
    ImageView iv_ear_phone;
    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;
    @BindView(R.id.ln_auto_audio)
    LinearLayout ln_auto_audio;

    @BindString(R.string.unit_number)
    String unit_number;
    @BindString(R.string.upgrade_continue)
    String upgrade_continue;
    @BindString(R.string.des_info_test_theory)
    String des_info_test_theory;
    public NewTheoryVocabAdapter adapter;
    /**
     * Intent values read in onCreate: level is the zero-based page or unit index used for paging,
     * for game and flashcard extras and for analytics, while clickPos and minaLessonPos feed only
     * the finish analytics.
     */
    public int minaLessonPos, clickPos, level;
    public boolean isMinaTheory;
    public TheoryDatabase vocabDb = null;
    /**
     * -1 means nothing is being played. Any value of 0 or more marks the row being spoken and
     * blocks item and word taps.
     */
    public int selectedPos = -1;

    /**
     * Moves the highlight from the old row to the new one, redrawing both so the old one loses its
     * mark, then scrolls to the new row. The last row is posted with mode 1 and every other row
     * with mode 0. The ear-phone icon gets one tint while a row is selected and another when pos
     * is negative. With no adapter yet, only the field is stored.
     */
    public final synchronized void setSelectedPos(int pos) {
        if (adapter != null) {
            adapter.selectedPosition = pos;
            adapter.notifyItemChanged(pos);
            if (selectedPos >= 0) adapter.notifyItemChanged(selectedPos);
            selectedPos = pos;
            if (pos >= 0) {
                if (pos + 1 < adapter.items.size()) {
                    rv_theory_vocab.post(new ScrollToPositionTask(this, pos, 0));
                } else {
                    rv_theory_vocab.post(new ScrollToPositionTask(this, pos, 1));
                }
            }
        } else selectedPos = pos;
        if (pos >= 0) {
            iv_ear_phone.setColorFilter(
                    ContextCompat.getColor(this, R.color.color_202326));
        } else {
            iv_ear_phone.setColorFilter(
                    ContextCompat.getColor(this, R.color.color_ff6370));
        }
    }
    /**
     * Taps are ignored during playback or for an out-of-range position. A single pronunciation
     * plays at once. Otherwise a popup lists the pronunciations, 120 px tall per entry and capped
     * at 500: three entries give 360 and five give 500.
     */
    public final ViewEventListener itemClickListener = (pos, v) -> {
        if (selectedPos >= 0) return;
        if (adapter == null || adapter.items == null || pos >= adapter.items.size())
            return;
        TheoryVocabObject item = adapter.items.get(pos);
        ArrayList<String> phoneticList = item.getPhoneticList();
        if (phoneticList == null) return;
        if (phoneticList.size() == 1) {
            String audioUrl = phoneticList.get(0);
            AudioPlayer.speak(getApplicationContext(), audioUrl, null);
        } else {
            ArrayList<String> list = item.getPhoneticList();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_phonetic, null);
            int height = Math.min(list.size() * 120, 500);
            PopupWindow pw = new PopupWindow(popupView, 400, height, true);
            RecyclerView rv = popupView.findViewById(R.id.rv_speed);
            rv.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
                    ContextCompat.getColor(this, R.color.color_white),
                    null,
                    null,
                    DialogHelper.scaleDimension(10.0F, this)));
            // Plays the chosen pronunciation and closes the popup
            PhoneticAdapter.AudioListener audioListener = position -> {
                AudioPlayer.speak(getApplicationContext(), list.get(position), null);
                pw.dismiss();
            };
            PhoneticAdapter phoneticAdapter = new PhoneticAdapter(this, list, audioListener);
            rv.setVerticalScrollBarEnabled(true);
            rv.setHasFixedSize(true);
            rv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            rv.setAdapter(phoneticAdapter);
            // The popup is 400 px wide and shifted 350 px left of the tapped view, so it lies
            // mostly to the left of it.
            pw.showAsDropDown(v, -350, 0);
        }
    };
    // Toggles the word in the saved vocabulary and keeps the removed-words list in sync
    public final SelectListener wordToggleListener = word -> {
        // A missing, empty or unparseable file all start from an empty list, so a corrupt file is
        // silently replaced on the next write.
        String savedJson = DialogHelper.readFileText(this, "my_vocab.json");
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> savedWords;
        if (savedJson.isEmpty()) {
            savedWords = new ArrayList<>();
        } else {
            try {
                savedWords = new Gson().fromJson(savedJson, listType);
            } catch (JsonSyntaxException e) {
                savedWords = new ArrayList<>();
            }
        }
        boolean removedWord = false;
        // byeIndex ends at the match's position. It is used only when removedWord is true, so its
        // value after a full pass with no match does not matter.
        int byeIndex = 0;
        for (String word1 : savedWords) {
            if (word.equals(word1)) {
                removedWord = true;
                break;
            }
            byeIndex++;
        }
        if (removedWord) {
            savedWords.remove(byeIndex);
        } else {
            // Newly starred words go to the front, so the saved list is ordered most recent first.
            savedWords.add(0, word);
        }
        String jsonTxt;
        if (savedWords.isEmpty()) {
            // An empty list is written as an empty string rather than "[]", which every reader
            // here treats as an empty list.
            jsonTxt = "";
        } else {
            jsonTxt = AppHelpers.toJson(savedWords);
        }
        boolean isSaveFile = DialogHelper.writeTextFile(this, "my_vocab.json", jsonTxt);
        // The adapter's starred set and the row redraw change only if the write succeeded, so the
        // screen never shows a star the file lacks. The MY_VOCABULARY event tells other screens to
        // refresh.
        if (isSaveFile) {
            if (adapter != null) {
                adapter.starredWords = savedWords;
                if (adapter.items != null)
                    for (int i = 0; i < adapter.items.size(); i++) {
                        TheoryVocabObject item = adapter.items.get(i);
                        if (item.getWord().equals(word)) {
                            this.scrollListener.onIndex(i);
                            break;
                        }
                    }
            }
            EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
        }

        // The removed-words file mirrors the starred file. Unstarring appends the word here, and
        // starring it again deletes its first occurrence.
        String json = DialogHelper.readFileText(this, "my_vocab_remove.json");
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> list;
        if (json.isEmpty()) {
            list = new ArrayList<>();
        } else {
            try {
                list = new Gson().fromJson(json, type);
            } catch (JsonSyntaxException e) {
                list = new ArrayList<>();
            }
        }
        int removeIndex = 0;
        if (!removedWord) {
            for (String str : list) {
                if (str.equals(word)) {
                    list.remove(removeIndex);
                    break;
                }
                removeIndex++;
            }
        } else {
            list.add(word);
        }
        DialogHelper.writeTextFile(this, "my_vocab_remove.json",
                list.isEmpty() ? "" : AppHelpers.toJson(list));
    };
    /**
     * Posting defers the work to the RecyclerView's UI queue, so it runs after any pending layout
     * pass. Mode 2 is the variant used for a single-row refresh.
     */
    public final IndexListener scrollListener = (index) -> rv_theory_vocab.post(new PostRunnable(this, index, 2));


    /**
     * Set when the flashcard screen is launched so repeated taps cannot open it twice; onResume
     * clears it.
     */
    public boolean flashcardOpened = false;
    /**
     * A third argument starting with "flashcard" opens flashcards. The current items are handed
     * over through a JSON file because the list is too large for the intent, and request code 123
     * is used. Any other non-null value is treated as a word: it is saved to a file and looked up
     * in the dictionary screen.
     */
    public final FlashcardListener wordClickListener = (int wordId, int position, String flashcardOnly) -> {
        if (selectedPos >= 0)
            return;

        if (flashcardOnly == null) {
            return;
        }
        if (flashcardOnly.indexOf("flashcard") == 0) {
            if (!flashcardOpened && adapter != null && adapter.items != null) {
                flashcardOpened = true;
                DialogHelper.writeTextFile(this, "json_intent_flashcard.json", new Gson().toJson(adapter.items));
                Intent flashcardIntent = new Intent(this, TheoryFlashcardActivity.class);
                flashcardIntent.putExtra("TYPE", 2);
                flashcardIntent.putExtra("LESSON", level);
                flashcardIntent.putExtra("KIND", wordId);
                startActivityForResult(flashcardIntent, 123);
            }
        } else {
            Intent intent = new Intent(this, DictActivity.class);
            DialogHelper.saveFile(this, flashcardOnly, "word_search_dict_activity.json");
            intent.putExtra("TAB_SELECTED", 0);
            intent.putExtra("IS_SHOW_HEAD", false);
            startActivity(intent);
        }
    };

    public TheoryVocabActivity() {
        // Injection runs once the context is available, before onCreate.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_theory_vocab);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        Intent intent = getIntent();
        // Billing is set up before the intent is read, so it runs even if there is no intent.
        // Everything after it, including the data load and click wiring, runs only when an intent
        // exists.
        initBillingClient();
        if (intent != null) {
            minaLessonPos = intent.getIntExtra("POS_LESSON_MINA", 0);
            clickPos = intent.getIntExtra("POS_CLICK", 0);
            level = intent.getIntExtra("LEVEL_VOCABULARY", 0);
            isMinaTheory = intent.getBooleanExtra("IS_MINA_THEORY", false);
            // The unit id stays -1 unless this is the unit-based mode.
            int unitId = -1;
            if (isMinaTheory) {
                unitId = intent.getIntExtra("ID_UNIT_MINA", -1);
            }
            boolean isMina = isMinaTheory;
            int finalIdLevel = level;
            BannerAdManager bannerAdManager = new BannerAdManager(this);
            containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            bannerAdManager.loadBanner(containerAdView);
            registerBackPressAction(new TheoryVocabDialogCallback(this, 3));
            ln_auto_audio.setBackground(GradientDrawableUtils.createOvalColorDrawable(this, R.color._435389));
            if (tv_title != null)
                tv_title.setText(getResources().getString(R.string.vocab));
            if (btn_back != null) {
                btn_back.setOnClickListener(new TheoryVocabClickListener(this, 2));
            }

            btn_flashcard.setVisibility(View.VISIBLE);
            card_define.setVisibility(View.VISIBLE);
            card_choose_word.setVisibility(View.VISIBLE);
            card_listen.setVisibility(View.VISIBLE);
            rv_theory_vocab.setVisibility(View.VISIBLE);
            card_test.setVisibility(View.VISIBLE);

            // The database is opened lazily and reused. A null db after opening skips the query
            // and leaves an empty list.
            vocabDb = new TheoryDatabase(getApplicationContext(), DialogHelper.getDataZipUrl(this));
            if (isMina) {
                ArrayList<Integer> unitIdList = new ArrayList<>();
                if (vocabDb.db == null) vocabDb.db = vocabDb.openDatabase();
                if (vocabDb.db != null) {
                    // Unit mode reads the unit's word ids from units_detail, then loads the full
                    // rows through queryVocabByIds. An empty cursor has isAfterLast true right
                    // after moveToFirst, so the loop is skipped and the list stays empty.
                    String sql = "SELECT * FROM units_detail " +
                            "WHERE unit_id == \"" + unitId + "\"";
                    Cursor cursor = vocabDb.db.rawQuery(sql, null);
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        unitIdList.add(cursor.getInt(cursor.getColumnIndexOrThrow("word_id")));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                setVocabList(vocabDb.queryVocabByIds(unitIdList));
            } else {
                // Level mode pages the level's rows 50 at a time: LIMIT offset,50 with an offset
                // of level × 50, so level 2 reads rows 100 to 149.
                int unit = finalIdLevel * 50;
                int vocabLevel = appHelper.getLevel();
                ArrayList<TheoryVocabObject> items = new ArrayList<>();
                if (vocabDb.db == null) vocabDb.db = vocabDb.openDatabase();
                if (vocabDb.db != null) {
                    String sql = "SELECT * FROM javi WHERE level == " + vocabLevel + " LIMIT " + unit + ",50";
                    Cursor cursor = vocabDb.db.rawQuery(sql, null);
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        String word = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                        // word, phonetic and short_mean are turned to "" when null, while the
                        // other columns go to their parsers as read, null included.
                        if (word == null) word = "";
                        String phonetic = cursor.getString(cursor.getColumnIndexOrThrow("phonetic"));
                        if (phonetic == null) phonetic = "";
                        String short_mean = cursor.getString(cursor.getColumnIndexOrThrow("short_mean"));
                        if (short_mean == null) short_mean = "";
                        String means_en = cursor.getString(cursor.getColumnIndexOrThrow("mean"));
                        String opposite_words = cursor.getString(cursor.getColumnIndexOrThrow("opposite_word"));
                        String synsets = cursor.getString(cursor.getColumnIndexOrThrow("synsets"));
                        String related_words = cursor.getString(cursor.getColumnIndexOrThrow("related_words"));
                        String han = cursor.getString(cursor.getColumnIndexOrThrow("han"));
                        TheoryVocabObject vocab = new TheoryVocabObject(id, word, phonetic, short_mean,
                                vocabLevel, vocabDb.parseMeans(means_en), vocabDb.parseOpposites(opposite_words),
                                vocabDb.parseSynsets(synsets), TheoryDatabase.parseRelatedWords(related_words), han);
                        items.add(vocab);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                setVocabList(items);
            }

            // Header buttons are wired only after the list is set. Each click-listener code
            // selects a different action inside the shared listener class.
            btn_flashcard.setOnClickListener(new FlashcardClickListener(this, finalIdLevel, 2));
            btn_info.setOnClickListener(new TheoryVocabClickListener(this, 1));
            btn_setting.setOnClickListener(new TheoryVocabClickListener(this, 3));
            ln_auto_audio.setOnClickListener(new TheoryVocabClickListener(this, 0));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing the selection ends the playing state and unblocks taps. Audio is then paused so
        // nothing keeps speaking while the screen is hidden.
        setSelectedPos(-1);
        if (AudioPlayer.player.isPlaying()) {
            AudioPlayer.player.pause();
        }
    }

    /**
     * Speaks the item's pronunciations in order. The first URL is played here, and
     * SpeakSequenceCallback carries on through the rest of the list. When it finishes,
     * listener.onIndexChange receives the position so the caller can move to the next row. If the
     * adapter is missing, the position is out of range or the item has no pronunciation list, the
     * listener is told at once without playing anything.
     */
    public static void playPhonetic(TheoryVocabActivity activity, int position, IndexChangeListener listener) {
        if (activity.adapter != null &&
                position < activity.adapter.items.size() &&
                activity.adapter.items != null) {
            TheoryVocabObject item = activity.adapter.items.get(position);
            if (item.getPhoneticList() == null) {
                listener.onIndexChange(position);
                return;
            }
            activity.setSelectedPos(position);
            ArrayList<String> phoneticList = item.getPhoneticList();
            VocabRefreshAction onFinish = new VocabRefreshAction(listener, position, 0);
            if (phoneticList != null && !phoneticList.isEmpty()) {
                String audioUrl1 = phoneticList.get(0);
                SpeakSequenceCallback onMeanComplete = new SpeakSequenceCallback(activity, phoneticList, onFinish);
                // Stops without speaking if the selection reads -1 at this point, which means it
                // was cleared after being set just above.
                if (activity.selectedPos == -1) return;
                AudioPlayer.speak(activity.getApplicationContext(), audioUrl1, new VocabRefreshAction(onMeanComplete, 0, 1));
            } else onFinish.execute();
        } else {
            listener.onIndexChange(position);
        }
    }

    /**
     * On the first call it builds the adapter, passing the starred words from my_vocab.json and
     * copying saved notes onto matching items. Word matching ignores case, and a null note becomes
     * "". On later calls it only swaps the items, so starred words and notes are not loaded again.
     */
    public final void setVocabList(ArrayList<TheoryVocabObject> items) {
        if (adapter == null) {
            rv_theory_vocab.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            rv_theory_vocab.setHasFixedSize(true);
            String json = DialogHelper.readFileText(this, "my_vocab.json");
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            List<String> stringsList;
            if (json.isEmpty()) {
                stringsList = new ArrayList<>();
            } else {
                try {
                    stringsList = new Gson().fromJson(json, type);
                } catch (JsonSyntaxException e) {
                    stringsList = new ArrayList<>();
                }
            }
            ArrayList<ObjectNoteWord> notes = DialogHelper.loadNoteWords(this);
            if (!notes.isEmpty())
                for (TheoryVocabObject note : items) {
                    String word = note.getWord();
                    if (word == null || word.isEmpty()) continue;
                    for (ObjectNoteWord pair : notes) {
                        if (pair.getWord() != null && pair.getWord().equalsIgnoreCase(word)) {
                            if (pair.getNote() != null) {
                                note.setNote(pair.getNote());
                            } else note.setNote("");
                            break;
                        }
                    }
                }

            adapter = new NewTheoryVocabAdapter(getBaseContext(), items, appHelper.getLocaleCode(),
                    itemClickListener, wordClickListener, stringsList, wordToggleListener, this,
                    activityTaskListener, appHelper.getFontSizeOffset());
            rv_theory_vocab.setAdapter(adapter);
        } else {
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
        rv_theory_vocab.smoothScrollToPosition(0);
        {

            // The four practice cards are rewired on every call so each one holds the current
            // list, with kinds 0 to 3.
            card_define.setOnClickListener(new KindPickClickListener(this, items, 0));

            card_choose_word.setOnClickListener(new KindPickClickListener(this, items, 1));

            card_listen.setOnClickListener(new KindPickClickListener(this, items, 2));

            card_test.setOnClickListener(new KindPickClickListener(this, items, 3));

        }
    }

    /**
     * The word list goes to the game screen through a static field rather than the intent, so it
     * must be set before startActivity.
     */
    public final void startGame(int typeGame, List<TheoryVocabObject> items) {
        GameTheoryV2Activity.vocabJson = AppHelpers.toJson(items);
        Intent intent = new Intent(this, GameTheoryV2Activity.class);
        intent.putExtra("LESSON_GAME", level);
        intent.putExtra("TYPE_GAME", typeGame);
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops audio and releases the database connection opened in onCreate.
        if (AudioPlayer.player.isPlaying()) {
            AudioPlayer.player.pause();
        }
        if (vocabDb != null) {
            vocabDb.closeDatabase();
        }
    }

    /**
     * Field initializers run in textual order before the constructor body, so this is set before
     * onCreate passes it to the adapter.
     */
    public final TheoryVocabDialogCallback activityTaskListener = new TheoryVocabDialogCallback(this, 0);

    @Override
    public final void setBannerHeight(int height) {
        // Moves the test card up by the banner height so the ad does not cover it. Layouts other
        // than ConstraintLayout are left unchanged.
        if (card_test != null && card_test.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) card_test.getLayoutParams();
            params.setMargins(0, 0, 0, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // When ads are removed, the banner is hidden and the margin goes back to zero.
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-enables the flashcard button after returning from the flashcard screen.
        flashcardOpened = false;

        Bundle params = new Bundle();
        // Logs the unit as "N<level>: <n>" with n counted from 1, so a level of 5 with page index
        // 0 gives "N5: 1".
        params.putString("unit", "N" + appHelper.getLevel() + ": " + (level + 1));
        logFirebaseEvent(params, "theory_vocab_unit_scr_view");
    }

    @Override
    public final void onPracticeEvent(HomeSection event) {
        super.onPracticeEvent(event);
        // Once the unit's test is finished this screen closes. In unit mode it first logs a finish
        // event, whose name depends on whether minaLessonPos is 0, with the unit number counted
        // from 1.
        if (event.type == HomeSection.SectionType.UPDATE_TEST_THEORY_VOCAB) {
            if (isMinaTheory) {
                Bundle params = new Bundle();
                params.putString("unit_number", String.valueOf(clickPos + 1));
                logFirebaseEvent(params, minaLessonPos == 0 ?
                        "beginner_vocab_mina_1_unit_finish" :
                        "beginner_vocab_mina_2_unit_finish");
            }
            finish();
        }
    }
}
