/*
 * Displays one practice question as a question web view over an answer web view, or beside a
 * horizontal answer list in landscape, with a draggable explanation card, an audio bar and a
 * word-lookup popup. newInstance packs plain values into the arguments and wires listeners onto
 * fields, onCreate parses the question JSON, and onViewCreated binds views and calls setupViews.
 * setupViews builds the question and answer HTML and the explanation texts, and counts pending
 * media; onMediaLoaded counts them down, then renders both views and prepares audio. Answer taps
 * flow through selectAnswer into updateAnswerStyle, which restyles spans by their data-id.
 * contentHeight is measured once after layout and cached in settings; it sizes the explanation
 * card, the answer pane and the popup position.
 */
package com.belmevex.mytest.fragment.practice;

import jsactions.QuestionTapAction;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.r1_2;
import androidx.cardview.widget.CardView;
import com.belmevex.mytest.utils.AppHelpers;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import adapters.ExplainPagerAdapter;

import audioactions.JsAudioAction;

import com.belmevex.mytest.fragment.BaseFragment;

import bridges.JsQuestionCallback;
import bridges.JsWordAction;
import bridges.PlayAudioAction;
import bridges.QuestionListener;

import builders.TextBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cache.CacheStore;

import callbacks.AnswerClickCallback;
import callbacks.AnswerJsCallback;
import callbacks.QuestionTextCallback;

import clickactions.AheadClickAction;
import clickactions.AnswerJsAction;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;
import com.belmevex.mytest.adapter.practice.AdapterAnswerHorizontal;
import com.belmevex.mytest.fragment.explain.ExpainQuestionFragment;
import com.belmevex.mytest.fragment.explain.GrammarQuestionFragment;
import com.belmevex.mytest.fragment.explain.VocabQuestionFragment;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.VerbObj;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import drawables.DrawableUtils;

import events.EventHub;

import handlers.AnswerSelectRunnable;
import handlers.AnswerStyleRunnable;
import handlers.AudioSeekListener;
import handlers.WordClickRunnable;

import helpers.ClickAnimator;
import helpers.HtmlTemplate;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import helpers.TextLoadTask;

import items.ExplainItem;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import layouts.LayoutParamsFactory;

import listeners.AnswerCallback;
import listeners.AnswerModel;
import listeners.AudioCallback;
import listeners.AudioProgressListener;
import listeners.JsBridge;
import listeners.PracticeCallback;
import listeners.PracticeHandler;
import listeners.ProgressListener;
import listeners.SwipeListener;
import listeners.VocabStore;
import listeners.WordListener;
import listeners.WordSearchListener;

import models.AnswerItem;
import models.ExplainMeta;

import search.SearchTask;

import shared.Commons;

import speakactions.OfflineSpeakAction;

import storage.AudioCache;
import com.belmevex.mytest.database.WordJSONDB;

import texts.TextConcat;

import utils.AppSettings;
import utils.AppUtils;

import wordactions.ExplainAction;
import com.belmevex.mytest.utils.TextHelpers;

/**
 * The fragment is its own MediaPlayer prepared and completion listener; prepareAudio registers it
 * on each prepare.
 */
@SuppressLint("NonConstantResourceId")
public class PracticeQuestionSplitFragment extends BaseFragment implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    public SwipeListener swipeListener;
    /**
     * Raw list of vocabulary entries; when non-empty, initExplain serializes it into CacheStore
     * and adds a vocabulary tab.
     */
    public ArrayList vocabList;
    public VocabStore vocabStore;
    public WordListener wordListener;
    public WordListener searchWordListener;
    public AudioCallback audioCallback;
    /**
     * When non-null, initExplain adds a grammar tab whose content is passed through CacheStore.
     */
    public String grammarContent;
    public ProgressListener progressListener;
    public Activity activity;
    /**
     * Built in initExplain; reloadHtml walks it by index against explainFragments, so both must
     * come from the same initExplain pass.
     */
    public ArrayList<ExplainItem> explainItems;
    /**
     * Images and audio queued by setupViews; each entry adds one to pendingMedia.
     */
    public ArrayList<ExplainItem> mediaItems;
    /**
     * Created only for the kanji-reading kind; each entry pairs the underlined word of a question
     * with its correct answer text, which then overrides the phonetic shown in lookups.
     */
    public ArrayList<VerbObj> verbList;
    public AnswerCallback answerCallback;
    /**
     * newInstance stores false in the arguments; when true, setupViews prepends a line break and
     * onMediaLoaded pushes the audio bar down by 15 dpUnit.
     */
    public boolean paddingTop;
    public WordListener upgradeListener;
    public AudioCache audioCache;
    public AudioProgressListener audioProgressListener;
    public WordListener vocabListener;
    public com.belmevex.mytest.utils.text_speak.TextSpeaker textSpeaker;
    public PracticeHandler practiceHandler;
    public boolean autoScoring;
    public AdapterAnswerHorizontal answerAdapter;
    /**
     * Parsed in onCreate only while still null; setupViews is skipped when it stays null.
     */
    public PracticeJSONObject.Question question;
    public ExplainPagerAdapter explainPagerAdapter;
    /**
     * refreshWebViews renders this and answerText instead of the raw HTML while the furigana
     * setting is on.
     */
    public String questionText;
    public ExpainQuestionFragment[] explainFragments;
    public String answerText;
    public VocabQuestionFragment vocabFragment;
    /**
     * Final HTML body handed to htmlTemplate.build; reloadHtml reuses it on a font size change.
     */
    public String questionHtml;
    public GrammarQuestionFragment grammarFragment;
    public String answerHtml;
    public HtmlTemplate htmlTemplate;
    /**
     * Raw question and answer HTML assembled by setupViews; refreshWebViews derives the rendered
     * HTML from them when furigana is off.
     */
    public String questionRaw;
    public String answerRaw;
    /**
     * Set by onWordSelected; showQuickSearch appends the Sino-Vietnamese conversion only when the
     * language is vi and this is not 1.
     */
    public int wordType;
    public boolean showAnswer;
    public int questionIndex;
    public PracticeCallback practiceCallback;
    public String audioPath;
    /**
     * One entry per content item; the literal string "null" marks an item without any explanation,
     * and initExplain and hasExplain skip those.
     */
    public ArrayList<String> explainTexts;
    /**
     * Current pixel height of the explanation card, used as the start of the next height animation
     * and updated by dragging.
     */
    public int cardHeight;
    /**
     * Font size string passed to every template build until reloadHtml is given a new size.
     */
    public String sizeText;
    public MediaPlayer mediaPlayer;
    public SearchTask<WordJSONObject> searchTask;
    /**
     * True when at least one entry of explainTexts is not "null".
     */
    public boolean hasExplain = false;
    /**
     * Makes initExplain build the tab pager once; onCreate sets it back to true so a new view gets
     * a new pager.
     */
    public boolean needsLayout = true;
    public boolean expanded = false;
    /**
     * Pixel height of layout_content; 0 means not measured yet, and callers defer to a global
     * layout pass.
     */
    public int contentHeight = 0;
    /**
     * Mirrors whether toggleAudio last started or paused the player; playIfReady does nothing
     * while it is true.
     */
    public boolean playing = false;
    /**
     * Word currently shown in the quick-search popup; the save, copy and dictionary buttons act on
     * it.
     */
    public String searchWord = "";
    public boolean isMuted = false;
    /**
     * Set in onPrepared; before it, playIfReady only records pendingPlay.
     */
    public boolean audioPrepared = false;
    /**
     * A play request that onPrepared honours once the file is ready, unless autoPlayBlocked is
     * set.
     */
    public boolean pendingPlay = false;
    /**
     * Media files still expected; setupViews counts them up, onMediaLoaded counts down and renders
     * at zero.
     */
    public int pendingMedia = 0;
    public boolean isPortrait = true;
    /**
     * Pixel size of 4 dp, used as the unit for margins and line thickness.
     */
    public int dpUnit = 0;
    /**
     * These callbacks are created once with the fragment; jsAudioAction is shared by both web view
     * bridges, the others each go to one bridge, the answer adapter or the explanation pages.
     */
    public final AnswerClickCallback answerClickListener = new AnswerClickCallback(this, 16);
    public final ExplainAction explainWordListener = new ExplainAction(this, 19);
    /**
     * onResume rebuilds all HTML with the current font size only when this is true.
     */
    public boolean needsReload = false;
    /**
     * When true, onPrepared leaves pendingPlay set instead of starting playback.
     */
    public boolean autoPlayBlocked = false;
    public final JsQuestionCallback jsQuestionCallback = new JsQuestionCallback(this, 15);
    public final AnswerJsAction jsAnswerAction = new AnswerJsAction(this, 13);
    public final JsWordAction jsWordAction = new JsWordAction(this, 13);
    public final JsAudioAction jsAudioAction = new JsAudioAction(this, 12);

    /**
     * Every view below is injected by ButterKnife.bind in onViewCreated and is null before that.
     */
    @BindView(R.id.view_touch_ex)
    public LinearLayout view_touch_ex;
    /**
     * Drag handle that resizes the answer pane; the handle above it resizes the explanation card.
     */
    @BindView(R.id.view_touch_wb)
    public FrameLayout view_touch_wb;
    @BindView(R.id.card_parent_ex)
    public CardView card_parent_ex;
    @BindView(R.id.layout_content)
    public LinearLayout layout_content;
    @BindView(R.id.layout_explain)
    public RelativeLayout layout_explain;
    /**
     * Loading and error overlay; hidden once all media has loaded or when reload is tapped.
     */
    @BindView(R.id.view_holder)
    public LinearLayout view_holder;
    @BindView(R.id.tab_layout_ex)
    public TabLayout tab_layout_ex;
    @BindView(R.id.view_center_vertical)
    public View view_center_vertical;
    @BindView(R.id.lnWbAnswer)
    public LinearLayout lnWbAnswer;
    @BindView(R.id.webview_question)
    public WebView webview_question;
    @BindView(R.id.webview_answer)
    public WebView webview_answer;
    @BindView(R.id.rv_answer_horizontal)
    public RecyclerView rv_answer_horizontal;
    @BindView(R.id.view_audio)
    public RelativeLayout layout_audio;
    @BindView(R.id.btn_play_audio)
    public ImageView btn_play_audio;
    @BindView(R.id.seek_audio)
    public SeekBar seek_audio;
    @BindView(R.id.tv_duration)
    public TextView tv_duration;
    @BindView(R.id.tv_current)
    public TextView tv_current;
    @BindView(R.id.pb_loading)
    public ProgressBar pb_loading;
    @BindView(R.id.tv_error)
    public TextView tv_error;
    @BindView(R.id.btn_reload)
    public TextView btn_reload;
    /**
     * Popup that shows a looked-up word; its buttons and the scroll listeners hide or use it.
     */
    @BindView(R.id.quick_search)
    public RelativeLayout quick_search;
    @BindView(R.id.tv_word_quick_search)
    public TextView tv_word_quick_search;
    @BindView(R.id.tv_mean_quick_search)
    public TextView tv_mean_quick_search;
    @BindView(R.id.btn_speak_quick_search)
    public ImageView btn_speak_quick_search;
    @BindView(R.id.btn_save_quick_search)
    public ImageView btn_save_quick_search;
    @BindView(R.id.btn_search_quick_search)
    public CardView btn_search_quick_search;
    @BindView(R.id.pb_quick_search)
    public ProgressBar pb_quick_search;

    // Keeps the seek bar and time label in sync while audio is playing
    public final Runnable seekUpdater = new Runnable() {
        @Override
        public final void run() {
            // Each run sets the bar to the player position and reposts itself a second later only
            // while playing, so pausing or finishing ends the loop without removing callbacks.
            if (seek_audio != null && mediaPlayer != null) {
                if (activity != null && !activity.isFinishing()) {
                    seek_audio.setProgress(mediaPlayer.getCurrentPosition());
                    if (mediaPlayer.isPlaying()) {
                        seek_audio.postDelayed(PracticeQuestionSplitFragment.this.seekUpdater, 1000L);
                        updateAudioTime();
                    }
                }
            }
        }
    };

    /**
     * Receives a dictionary lookup for searchWord, adjusts its reading for kanji-reading
     * questions, caches it and fills the popup.
     */
    public final WordSearchListener wordSearchListener = new WordSearchListener() {
        @Override
        public final void onSearchResult(WordJSONObject object) {
            // The spinner is hidden before the empty checks, so an empty result leaves the popup
            // open with no meanings.
            pb_quick_search.setVisibility(View.GONE);
            if (object == null) return;
            ArrayList<WordJSONObject.Datum> dataList = object.getData();
            if (dataList == null || dataList.isEmpty()) {
                return;
            }
            // For kanji-reading questions, the first matching datum whose word equals searchWord
            // gets the reading taken from the question's correct answer; both loops stop after
            // that first replacement.
            if (question.getKind().equalsIgnoreCase("cách đọc kanji") && verbList != null) {
                boolean setSuccess = false;
                for (VerbObj kanji : verbList) {
                    if (!kanji.getWord().equals(searchWord))
                        continue;
                    for (WordJSONObject.Datum datum : dataList) {
                        if (datum.isMatches() && datum.getWord().trim().equals(searchWord)) {
                            datum.setPhonetic(kanji.getName());
                            setSuccess = true;
                            break;
                        }
                    }
                    if (setSuccess) {
                        break;
                    }
                }
            }
            // The possibly modified object is cached under searchWord and the current language, so
            // later lookups from the cache carry the question's reading.
            WordJSONDB.saveDataWord(new WordJSONItem(searchWord, new Gson().toJson(object)), settings.getLanguage());
            showQuickSearch(dataList);
        }
    };

    // Toggles a word in the saved vocabulary and keeps the removed list in sync
    public final WordListener saveWordListener = new WordListener() {
        // Toggles a word in my_vocab.json, newest first, and mirrors the change in
        // my_vocab_remove.json. Example: saved ["A","B"] and word "B" removes index 1 to give
        // ["A"]; word "C" gives ["C","A","B"].
        @Override
        public final void onWord(String word) {
            if (activity == null) return;
            String vocab = AppUtils.readFile(activity, "my_vocab.json");
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> listVocab;
            // An empty file means no saved list; unparsable JSON is also treated as an empty list,
            // and the next write overwrites it.
            if (vocab.isEmpty())
                listVocab = new ArrayList<>();
            else {
                try {
                    listVocab = new Gson().fromJson(vocab, listType);
                } catch (JsonSyntaxException e) {
                    listVocab = new ArrayList<>();
                }
            }

            boolean isSaved = false;
            int index = 0;
            // The index counts up to the first equal entry, so only that first occurrence is
            // removed.
            for (String s : listVocab) {
                if (word.equals(s)) {
                    isSaved = true;
                    break;
                }
                index++;
            }

            if (isSaved) {
                listVocab.remove(index);
            } else
                listVocab.add(0, word);

            // An empty list is written as an empty string, which the readers treat as no list.
            // Fragment, icon and event 7 are updated only when the write succeeds.
            if (AppUtils.writeFile(activity, "my_vocab.json", listVocab.isEmpty() ? "" : AppHelpers.toJson(listVocab))) {
                if (vocabFragment != null) {
                    vocabFragment.updateVocab(word, listVocab);
                }
                if (quick_search.getVisibility() == View.VISIBLE) {
                    // The icon shows the popup's own searchWord, which may differ from the word
                    // toggled here, so it is read back from the file.
                    btn_save_quick_search.setImageResource(isSavedWord(searchWord) ? R.drawable.ic_mark : R.drawable.ic_unmark);
                }
                Commons.postEvent(7, EventHub.getDefault());
            }

            String vocabRemove = AppUtils.readFile(activity, "my_vocab_remove.json");
            Type listType2 = new TypeToken<List<String>>() {
            }.getType();
            List<String> listVocabRemove;
            if (vocabRemove.isEmpty())
                listVocabRemove = new ArrayList<>();
            else {
                try {
                    listVocabRemove = new Gson().fromJson(vocabRemove, listType2);
                } catch (JsonSyntaxException e) {
                    listVocabRemove = new ArrayList<>();
                }
            }

            // Unsaving appends the word to the removed list; saving again deletes its first
            // occurrence there. This list is updated even when the write above failed.
            if (!isSaved) {
                boolean isRemoved = false;
                int j = 0;
                for (String s : listVocabRemove) {
                    if (s.equals(word)) {
                        isRemoved = true;
                        break;
                    }
                    j++;
                }

                if (isRemoved) {
                    listVocabRemove.remove(j);
                }
            } else listVocabRemove.add(word);

            AppUtils.writeFile(activity, "my_vocab_remove.json", !listVocabRemove.isEmpty() ? AppHelpers.toJson(listVocabRemove) : "");
        }
    };

    /**
     * Plain values go into the arguments Bundle and are read back in onCreate, while listeners are
     * plain field assignments; a fragment recreated from its arguments alone gets them as null,
     * which is why most uses check them.
     */
    public static PracticeQuestionSplitFragment newInstance(boolean isPortrait, int position, String data, boolean isShowAnswer,
            PracticeCallback practiceCallback, String sizeText, SwipeListener swipeListener, VocabStore vocabStore,
            WordListener wordListener, ExplainAction searchWordListener,
            PracticeUpgradeActivity.AudioTextCallback audioCallback, ProgressListener progressListener,
            PracticeUpgradeActivity.AnswerHandler answerCallback, boolean autoScoring,
            PracticeUpgradeActivity.UpgradeListener upgradeListener, QuestionListener audioProgressListener,
            WordListener vocabListener, PracticeHandler practiceHandler) {
        Bundle args = new Bundle();
        args.putString("JSON_DATA", data);
        args.putString("SIZE", sizeText);
        args.putInt("CURRENT_QUES", position);
        args.putBoolean("IS_SHOW_ANSWER", isShowAnswer);
        args.putBoolean("IS_PADDING_TOP", false);
        args.putBoolean("IS_AUTO_SCORING", autoScoring);
        args.putBoolean("IS_PORTRAIT", isPortrait);

        PracticeQuestionSplitFragment fragment = new PracticeQuestionSplitFragment();
        fragment.setArguments(args);
        fragment.practiceCallback = practiceCallback;
        fragment.swipeListener = swipeListener;
        fragment.vocabStore = vocabStore;
        fragment.wordListener = wordListener;
        fragment.searchWordListener = searchWordListener;
        fragment.audioCallback = audioCallback;
        fragment.progressListener = progressListener;
        fragment.answerCallback = answerCallback;
        fragment.upgradeListener = upgradeListener;
        fragment.audioProgressListener = audioProgressListener;
        fragment.vocabListener = vocabListener;
        fragment.practiceHandler = practiceHandler;
        return fragment;
    }

    /**
     * Builds the explanation tab pager once per view, guarded by needsLayout; later calls only
     * refresh the grammar page while the card is expanded.
     */
    public final void initExplain() {
        // The pager needs a live activity for strings, views and child fragments.
        if (activity == null || !isAdded()) return;
        if (needsLayout) {
            needsLayout = false;
            this.explainItems = new ArrayList<>();

            for (int i = 0; i < explainTexts.size(); i++) {
                // Entries marked "null" get no tab, and numbered titles use the original index i +
                // 1, so with ["x","null","y"] the titles carry numbers 1 and 3. A single entry is
                // titled subtitle or explain depending on the r1_2.e check.
                if (!explainTexts.get(i).equals("null")) {
                    String title;
                    boolean isGG = r1_2.e(question, 4);
                    if (explainTexts.size() > 1)
                        title = activity.getString(R.string.question_number, i + 1);
                    else title = activity.getString(isGG ? R.string.subtitle : R.string.explain);
                    this.explainItems.add(new ExplainItem(title, explainTexts.get(i)));
                }
            }

            // Adds the reading-passage translation that matches the app language resource; any
            // language not listed, including in and my, falls to the default English branch. Text
            // counts only if something remains after stripping tags.
            if (question.getGeneral() != null) {
                String mLanguage = activity.getString(R.string.language);
                switch (mLanguage) {
                    default:
                        if (question.getGeneral().getTextReadEn() != null && !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = r1_2.e(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph);
                            explainItems.add(new ExplainItem(title, question.getGeneral().getTextReadEn()));
                        }
                        break;
                    case "ko":
                        if (question.getGeneral().getTextReadKo() != null && !question.getGeneral().getTextReadKo().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = r1_2.e(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph);
                            explainItems.add(new ExplainItem(title, question.getGeneral().getTextReadKo()));
                        }
                        break;
                    case "es":
                        if (question.getGeneral().getTextReadEs() != null && !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = r1_2.e(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph);
                            explainItems.add(new ExplainItem(title, question.getGeneral().getTextReadEs()));
                        }
                        break;
                    case "vi":
                        if (question.getGeneral().getTextReadVn() != null && !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = r1_2.e(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph);
                            explainItems.add(new ExplainItem(title, question.getGeneral().getTextReadVn()));
                        }
                        break;
                    case "zh-CN":
                        if (question.getGeneral().getTextReadCn() != null && !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = r1_2.e(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph);
                            explainItems.add(new ExplainItem(title, question.getGeneral().getTextReadCn()));
                        }
                        break;
                    case "zh-TW":
                        if (question.getGeneral().getTextReadTw() != null && !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = r1_2.e(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph);
                            explainItems.add(new ExplainItem(title, question.getGeneral().getTextReadTw()));
                        }
                        break;
                    case "ru":
                        if (question.getGeneral().getTextReadRu() != null && !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = r1_2.e(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph);
                            explainItems.add(new ExplainItem(title, question.getGeneral().getTextReadRu()));
                        }
                        break;
                    case "de":
                        if (question.getGeneral().getText_read_de() != null && !question.getGeneral().getText_read_de().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = r1_2.e(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph);
                            explainItems.add(new ExplainItem(title, question.getGeneral().getText_read_de()));
                        }
                        break;
                    case "pt":
                        if (question.getGeneral().getText_read_pt() != null && !question.getGeneral().getText_read_pt().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = r1_2.e(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph);
                            explainItems.add(new ExplainItem(title, question.getGeneral().getText_read_pt()));
                        }
                        break;
                    case "fr":
                        if (question.getGeneral().getTextReadFr() != null && !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty()) {
                            String title = r1_2.e(question, 4) ? activity.getString(R.string.translation) : activity.getString(R.string.paragraph);
                            explainItems.add(new ExplainItem(title, question.getGeneral().getTextReadFr()));
                        }
                        break;
                }
            }

            if (activity != null) {
                // The pager is given a fixed id because the BELOW and ALIGN_TOP rules find views
                // by id.
                ViewPager viewPager = new ViewPager(activity);
                viewPager.setId(R.id.view_pager);
                RelativeLayout.LayoutParams vpParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                vpParams.addRule(RelativeLayout.BELOW, tab_layout_ex.getId());
                viewPager.setLayoutParams(vpParams);
                // Margins set after setLayoutParams still apply because the same params object is
                // changed before the view is added and laid out.
                vpParams.setMargins(0, 16, 0, 0);
                layout_explain.addView(viewPager);

                View vLine = new View(activity);
                // A line dpUnit / 4 thick, i.e. 1 dp, inset 16 dp each side; at density 2 that is
                // 2 px thick with 32 px margins.
                RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpUnit / 4);
                lineParams.setMargins(dpUnit * 4, 0, dpUnit * 4, 0);
                lineParams.addRule(RelativeLayout.ALIGN_TOP, viewPager.getId());
                vLine.setLayoutParams(lineParams);
                vLine.setBackgroundColor(Color.parseColor("#D9D9D9"));
                layout_explain.addView(vLine);

                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> stringList = new ArrayList<>();

                // Sized to explainItems so indices match reloadHtml; slots whose content is "null"
                // stay null.
                explainFragments = new ExpainQuestionFragment[explainItems.size()];
                for (int i = 0; i < explainItems.size(); i++) {
                    String content = explainItems.get(i).content;
                    if (!content.equals("null")) {
                        // Each page's HTML is written to questionId_index.json, with -1 when the
                        // question has no id, and the page fragment gets that path instead of the
                        // HTML.
                        String path = (question.getId() != null ? question.getId().intValue() : -1) + "_" + i + ".json";
                        if (getActivity() != null) {
                            String html = htmlTemplate.buildExplain(content, settings.isNightMode() ? "rgba(256,256,256)" : "rgba(0,0,0)", sizeText, settings.getFontStyle(true), settings.isNightMode(), 0);
                            AppUtils.writeFile(getActivity(), path, html);
                        }
                        ExplainMeta explainMeta = null;
                        // ExplainMeta is built only for a positive range and handed over as JSON;
                        // otherwise the page gets an empty string.
                        if (explainItems.get(i).range > 0) {
                            if (question != null && question.getKind() != null) {
                                question.getKind();
                            }
                            int range = explainItems.get(i).range;
                            explainMeta = new ExplainMeta(range);
                        }
                        explainFragments[i] = ExpainQuestionFragment.newInstance(path, explainMeta != null ? new Gson().toJson(explainMeta) : "", explainWordListener);
                        fragments.add(explainFragments[i]);
                        stringList.add(explainItems.get(i).title);
                    }
                }

                // Vocabulary and grammar payloads are parked in the shared CacheStore map under a
                // key of timestamp, kind and question id, and the page fragment receives only the
                // key.
                if (vocabList != null && !vocabList.isEmpty()) {
                    String key = System.currentTimeMillis() + "_vocabulary_" + question.getId();
                    CacheStore.getInstance().map.put(key, new Gson().toJson(vocabList));
                    vocabFragment = VocabQuestionFragment.newInstance(key, vocabStore, wordListener, searchWordListener, saveWordListener);
                    fragments.add(vocabFragment);
                    stringList.add(activity.getString(R.string.vocabulary_2));
                }
                if (grammarContent != null) {
                    String key = System.currentTimeMillis() + "_grammar_" + question.getId();
                    CacheStore.getInstance().map.put(key, grammarContent);
                    grammarFragment = GrammarQuestionFragment.newInstance(key);
                    fragments.add(grammarFragment);
                    stringList.add(activity.getString(R.string.grammar_2));
                }

                // The child fragment manager is used because the pages live inside this fragment.
                FragmentManager fragmentManager = getChildFragmentManager();
                explainPagerAdapter = new ExplainPagerAdapter(fragmentManager, fragments, stringList);
                viewPager.setAdapter(explainPagerAdapter);
                TabLayout tabLayout = tab_layout_ex;
                // The page listener keeps the tab indicator in step while swiping, and
                // setupWithViewPager takes tab titles from the adapter.
                viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                tab_layout_ex.setupWithViewPager(viewPager);
            }
        } else if (expanded) {
            if (grammarFragment != null)
                grammarFragment.refresh();
        }
    }

    /**
     * Value 0 collapses the card to 0 px; any other value opens it to half the content height.
     * With contentHeight 1400 it animates from cardHeight to 700 over 200 ms, and cardHeight takes
     * the target at once, not when the animation ends.
     */
    public final void animateExplain(int value) {
        if (value == 0) {
            AppUtils.animateHeight(card_parent_ex, cardHeight, 0, 200);
            cardHeight = 0;
        } else {
            AppUtils.animateHeight(card_parent_ex, cardHeight, contentHeight / 2, 200);
            cardHeight = contentHeight / 2;
        }
    }

    /**
     * Does nothing without explanation texts. When contentHeight is not yet known it waits for the
     * next layout pass, using 700 px if the measured height is 0, before building the pager and
     * animating.
     */
    public final void toggleExplain() {
        if (explainTexts == null || explainTexts.isEmpty()) return;
        hideQuickSearch();
        expanded = !expanded;
        if (contentHeight == 0) {
            layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    contentHeight = layout_content.getHeight();
                    if (contentHeight <= 0) {
                        contentHeight = 700;
                    }
                    initExplain();
                    animateExplain(expanded ? 1 : 0);
                }
            });
        } else {
            initExplain();
            animateExplain(expanded ? 1 : 0);
        }
    }

    /**
     * Stores wordType at once and runs the popup work on the UI thread, so callers on another
     * thread are fine.
     */
    public final void onWordSelected(int wordType, String questionHtml, String answerHtml, String searchWord) {
        if (activity == null || !isAdded()) return;
        this.wordType = wordType;
        activity.runOnUiThread(new WordClickRunnable(this, questionHtml, answerHtml, searchWord, wordType));
    }

    /**
     * Portrait shows the answer web view at half the content height and hides the answer list;
     * landscape hides the web view, collapses it to 0 and places the question start-of the centre
     * divider beside the list.
     */
    public final void setPortrait(boolean isPortrait) {
        this.isPortrait = isPortrait;
        if (!isAdded() || getContext() == null) return;

        if (isPortrait) {
            lnWbAnswer.setVisibility(View.VISIBLE);
            lnWbAnswer.getLayoutParams().height = contentHeight / 2;
            view_center_vertical.setVisibility(View.GONE);
            rv_answer_horizontal.setVisibility(View.GONE);
            RelativeLayout.LayoutParams paramsQuestion = (RelativeLayout.LayoutParams) layout_content.getLayoutParams();
            paramsQuestion.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            paramsQuestion.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layout_content.setLayoutParams(paramsQuestion);
        } else {
            lnWbAnswer.setVisibility(View.GONE);
            lnWbAnswer.getLayoutParams().height = 0;
            view_center_vertical.setVisibility(View.VISIBLE);
            rv_answer_horizontal.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams paramsQuestion = (RelativeLayout.LayoutParams) layout_content.getLayoutParams();
            paramsQuestion.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            paramsQuestion.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            paramsQuestion.addRule(RelativeLayout.START_OF, view_center_vertical.getId());
            layout_content.setLayoutParams(paramsQuestion);
        }
        // Reloads so whichever answer view is now visible gets its content.
        refreshWebViews();
    }

    /**
     * Shows mm:ss, or h:mm:ss when the total length reaches one hour. Example: position 125000 ms
     * gives 02:05; with a two-hour file, 3725000 ms gives 1:02:05. It then reports progress for
     * this question index.
     */
    public final void updateAudioTime() {
        if (mediaPlayer != null && seek_audio != null) {
            if (seek_audio.getProgress() <= seek_audio.getMax() && seek_audio.getProgress() >= 0) {
                int currentPosition = mediaPlayer.getCurrentPosition();

                int hoursTotal = mediaPlayer.getDuration() / 3600000 % 24;

                int secondsNow = currentPosition / 1000 % 60;
                int minutesNow = currentPosition / 60000 % 60;
                int hoursNow = currentPosition / 3600000 % 24;

                if (hoursTotal == 0)
                    tv_current.setText(String.format(Locale.ENGLISH, "%02d:%02d", minutesNow, secondsNow));
                else
                    tv_current.setText(String.format(Locale.ENGLISH, "%d:%02d:%02d", hoursNow, minutesNow, secondsNow));

                if (audioProgressListener != null)
                    audioProgressListener.onProgress(questionIndex);
            }
        }
    }

    @OnClick
    public void action(View view) {
        // Any click except speak and save closes the popup, since those two act on the word it
        // shows.
        if (view.getId() != R.id.btn_speak_quick_search && view.getId() != R.id.btn_save_quick_search)
            hideQuickSearch();
        switch (view.getId()) {
            case R.id.btn_skip:
                // Each button action runs through ClickAnimator with a 0.96 scale press effect.
                ClickAnimator.animate(view, new com.applovin.impl.sdk.ad.e_2(this, 8), 0.96f);
                break;
            case R.id.btn_play_audio:
                ClickAnimator.animate(view, new PlayAudioAction(this, 14), 0.96f);
                break;
            case R.id.btn_ahead:
                ClickAnimator.animate(view, new AheadClickAction(this, 12), 0.96f);
                break;
            case R.id.iv_close_ex:
                expanded = false;
                animateExplain(0);
                break;
            // Reload hides the overlay and rebuilds everything through setupViews.
            case R.id.btn_reload:
                view_holder.setVisibility(View.GONE);
                setupViews();
                break;
            case R.id.btn_search_quick_search:
                if (searchWord.isEmpty()) return;
                Intent intent = new Intent(activity, DictActivity.class);
                // The word is passed to the dictionary screen through a file rather than an intent
                // extra.
                AppUtils.saveWordToFile(activity, searchWord, "word_search_dict_activity.json");
                intent.putExtra("TAB_SELECTED", 0);
                intent.putExtra("IS_SHOW_HEAD", false);
                startActivity(intent);
                quick_search.setVisibility(View.GONE);
                break;
            // Same toggle as saveWordListener but for searchWord. The icon is set from the state
            // before toggling: a word that was saved now shows unmarked.
            case R.id.btn_save_quick_search:
                if (activity == null) return;
                String vocab = AppUtils.readFile(activity, "my_vocab.json");
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                List<String> listVocab;
                if (vocab.isEmpty())
                    listVocab = new ArrayList<>();
                else {
                    try {
                        Gson gson = new Gson();
                        listVocab = gson.fromJson(vocab, listType);
                    } catch (JsonSyntaxException e) {
                        listVocab = new ArrayList<>();
                    }
                }

                boolean isSaved = false;
                int index = 0;
                for (String s : listVocab) {
                    if (s.equals(searchWord)) {
                        isSaved = true;
                        break;
                    }
                    index++;
                }

                if (isSaved) {
                    listVocab.remove(index);
                } else
                    listVocab.add(0, searchWord);

                if (AppUtils.writeFile(activity, "my_vocab.json", listVocab.isEmpty() ? "" : AppHelpers.toJson(listVocab))) {
                    btn_save_quick_search.setImageResource(isSaved ? R.drawable.ic_unmark : R.drawable.ic_mark);
                    if (vocabFragment != null) {
                        vocabFragment.updateVocab(searchWord, listVocab);
                    }
                    Commons.postEvent(7, EventHub.getDefault());
                }

                String vocabRemove = AppUtils.readFile(activity, "my_vocab_remove.json");
                Type listType2 = new TypeToken<List<String>>() {
                }.getType();
                List<String> listVocabRemove;
                if (vocabRemove.isEmpty())
                    listVocabRemove = new ArrayList<>();
                else {
                    try {
                        Gson gson = new Gson();
                        listVocabRemove = gson.fromJson(vocabRemove, listType2);
                    } catch (JsonSyntaxException e) {
                        listVocabRemove = new ArrayList<>();
                    }
                }

                if (!isSaved) {
                    boolean isRemoved = false;
                    int j = 0;
                    for (String s : listVocabRemove) {
                        if (s.equals(searchWord)) {
                            isRemoved = true;
                            break;
                        }
                        j++;
                    }

                    if (isRemoved) {
                        listVocabRemove.remove(j);
                    }
                } else listVocabRemove.add(searchWord);

                AppUtils.writeFile(activity, "my_vocab_remove.json", listVocabRemove.isEmpty() ? "" : AppHelpers.toJson(listVocabRemove));
                break;
            case R.id.btn_speak_quick_search:
                // Online uses one speak action; offline speech is offered only when
                // upgradeListener is set.
                if (com.belmevex.mytest.utils.text_speak.NetworkUtils.isConnected(activity)) {
                    ClickAnimator.animate(view, new com.applovin.impl.sdk.ad.f_2(this, 9), 0.96f);
                } else {
                    if (upgradeListener != null)
                        ClickAnimator.animate(view, new OfflineSpeakAction(this, 14), 0.96f);
                }
                break;
            case R.id.btn_copy_quick_search:
                // Copying needs a non-empty word and an attached activity.
                if (searchWord.isEmpty() || activity == null) return;
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied text", searchWord);
                if (clipboard == null) return;
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, getString(R.string.copied), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Ignored while playing. If prepared but the player was released, it re-prepares with
     * pendingPlay so onPrepared starts it; if prepared and present, it starts playback; otherwise
     * the request waits in pendingPlay.
     */
    public final void playIfReady() {
        if (playing) return;

        if (audioPrepared) {
            if (mediaPlayer == null) {
                if (audioPath != null && !audioPath.isEmpty()) {
                    pendingPlay = true;
                    prepareAudio(audioPath);
                }
            } else {
                toggleAudio();
            }
        } else {
            pendingPlay = true;
        }
    }

    /**
     * Ignored when showAnswer is set, or when mode is not 0 under autoScoring. Stores the choice
     * on the content item and builds ids as contentIndex + 1 "." answer to match the span data-id
     * values.
     */
    public final void selectAnswer(int mode, int chosenAnswer, int correctAnswer, int contentIndex) {
        if (mode != 0 && autoScoring || showAnswer) return;
        question.getContent().get(contentIndex).setChooseAnswer(chosenAnswer);
        int number = contentIndex + 1;
        String chosenId = number + "." + chosenAnswer;
        // Under autoScoring with a real choice, the correct span turns true and a different chosen
        // span false. Example: contentIndex 0, chosen 2, correct 3 restyles 1.3 as correct and 1.2
        // as wrong.
        if (chosenAnswer != 0 && autoScoring || showAnswer) {
            updateAnswerStyle(number + "." + correctAnswer, 2);
            if (correctAnswer != chosenAnswer && chosenAnswer != 0) {
                updateAnswerStyle(chosenId, 3);
            }
        } else if (!autoScoring && activity != null) {
            // Without autoScoring, every answer is restyled: the chosen one to choosing, the rest
            // to normal. With four answers and chosen 2: 1.1 normal, 1.2 choosing, 1.3 normal, 1.4
            // normal.
            if (question != null && question.getContent() != null && contentIndex < question.getContent().size()
                    && question.getContent().get(contentIndex).getAnswers() != null) {
                int answer = 0;
                while (answer < question.getContent().get(contentIndex).getAnswers().size()) {
                    StringBuilder builder = TextBuilder.start(number, ".");
                    answer++;
                    String answerId = builder.append(answer).toString();
                    if (chosenAnswer == answer) {
                        updateAnswerStyle(answerId, 4);
                        continue;
                    }
                    updateAnswerStyle(answerId, 1);
                }
            }
        }
        if (answerAdapter != null) {
            answerAdapter.updateChoice(chosenAnswer, contentIndex);
        }
        // Runs AnswerSelectRunnable 300 ms later on the calling thread's looper, after the styles
        // and adapter are updated.
        new Handler().postDelayed(new AnswerSelectRunnable(this, chosenAnswer, contentIndex), 300L);
    }

    /**
     * Type 0 makes sure contentHeight is measured, then calls type 1; type 1 places the popup and
     * starts the search. x and y are page coordinates in strings, parsed as floats and scaled by
     * display density.
     */
    public final void showQuickSearch(int type, String x, String y, AnswerModel answer) {
        if (activity == null || !isAdded()) return;
        if (type == 0) {
            if (contentHeight == 0) {
                layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        contentHeight = layout_content.getHeight();
                        showQuickSearch(1, x, y, answer);
                    }
                });
            } else showQuickSearch(1, x, y, answer);
        } else if (type == 1) {
            float scale = getResources().getDisplayMetrics().density;
            // A tap below half the content height anchors the popup to the bottom, adding the
            // toolbar height when that activity shows one; otherwise it sits below the tap.
            // Example: density 2, y "100", contentHeight 1400 gives 200 px, under 700, so top
            // margin (100 + 12) * 2 = 224 px.
            if (contentHeight > 0 && Float.parseFloat(y) * scale > contentHeight / 2f) {
                Context context = activity;
                int toolbar = context instanceof PracticeUpgradeActivity && ((PracticeUpgradeActivity) context).hasActionBar
                        ? context.getResources().getDimensionPixelSize(R.dimen.actionBarSize) : 0;
                ViewGroup.MarginLayoutParams params = LayoutParamsFactory.create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 12);
                params.setMargins(0, 0, 0, contentHeight + toolbar - Math.round((Float.parseFloat(x) - 16) * scale));
                quick_search.setLayoutParams(params);
            } else {
                ViewGroup.MarginLayoutParams params = LayoutParamsFactory.create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10);
                params.setMargins(0, Math.round((Float.parseFloat(y) + 12) * scale), 0, 0);
                quick_search.setLayoutParams(params);
            }
            quick_search.requestLayout();
            quick_search.setVisibility(View.VISIBLE);
            answer.runSearch();
        }
    }

    /**
     * False without an activity, with an empty file or with unparsable JSON; the word is trimmed
     * before the lookup.
     */
    public final boolean isSavedWord(String word) {
        if (activity == null) return false;

        String vocab = AppUtils.readFile(activity, "my_vocab.json");
        if (vocab.isEmpty()) return false;

        Type listType = new TypeToken<List<String>>() {
        }.getType();
        List<String> listVocab = null;

        try {
            listVocab = new Gson().fromJson(vocab, listType);
        } catch (JsonSyntaxException e) {
        }

        if (listVocab == null) return false;

        return listVocab.contains(word.trim());
    }

    /**
     * resetAudio runs first because it calls the player's reset, which needs a live player.
     */
    public final void releaseAudio() {
        if (mediaPlayer != null) {
            resetAudio();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Converts the stored zero-based correct index to one-based; 0 means unknown. A stored 2
     * returns 3.
     */
    public final int getCorrectIndex(int questionIndex) {
        if (question != null && question.getCorrectAnswers() != null && questionIndex < question.getCorrectAnswers().size()) {
            return question.getCorrectAnswers().get(questionIndex) + 1;
        }
        return 0;
    }

    /**
     * Collects the text of each anchor tag, e.g. "<a href='#'>食べる</a>" gives 食べる, and attaches
     * cached dictionary data when the word is stored for the current language, otherwise null.
     */
    public final ArrayList<WordReviewObject> parseWordReviews(String html) {
        ArrayList<WordReviewObject> list = new ArrayList<>();
        Pattern pattern = Pattern.compile("<a.*?</a>");
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            String word = matcher.group().replaceAll("<.*?>", "");
            if (!"".contains("(" + word + ")")) {
                boolean cached = WordJSONDB.checkExistDataWord(word, settings.getLanguage());
                WordJSONObject dataObject = null;
                if (cached) {
                    try {
                        dataObject = (WordJSONObject) new Gson().fromJson(WordJSONDB.loadDataWord(word, settings.getLanguage()), WordJSONObject.class);
                    } catch (JsonSyntaxException e) {
                    }
                }
                list.add(new WordReviewObject(questionIndex, word, dataObject));
            }
        }
        return list;
    }

    public final void hideQuickSearch() {
        if (activity != null && isAdded() && quick_search != null && quick_search.getVisibility() == View.VISIBLE)
            quick_search.setVisibility(View.GONE);
    }

    /**
     * Builds everything for the current question: backgrounds, height caching, both web views with
     * their JavaScript bridges, the question and answer HTML, explanation texts, the kanji reading
     * list and the touch handlers.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "ClickableViewAccessibility"})
    public final void setupViews() {
        if (activity == null || !isAdded()) return;

        dpUnit = (int) AppUtils.dpToPx(activity, 4f);

        card_parent_ex.setBackground(DrawableUtils.roundedBackground(getContext(), R.color.colorCardBackGround, new float[]{80f, 80f, 80f, 80f, 0f, 0f, 0f, 0f}));
        layout_audio.setBackground(DrawableUtils.strokeBackground(activity, "#F2F3F3", 2f, 16f));
        btn_play_audio.setBackground(DrawableUtils.buttonBackground(activity, R.color.colorTextBlack));
        tv_duration.setBackground(DrawableUtils.colorBackground(activity, "#E2E4E4", 10f));
        tv_current.setBackground(DrawableUtils.colorBackground(activity, "#E2E4E4", 10f));
        lnWbAnswer.setBackground(DrawableUtils.roundedBackground(getContext(), R.color.colorCardBackGround, new float[]{60f, 60f, 60f, 60f, 0f, 0f, 0f, 0f}));

        // Despite its name, the answer list uses a vertical LinearLayoutManager.
        rv_answer_horizontal.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_answer_horizontal.setHasFixedSize(true);
        // Turning off change animations makes updateChoice rebind items without a cross-fade.
        if (rv_answer_horizontal.getItemAnimator() != null)
            ((SimpleItemAnimator) rv_answer_horizontal.getItemAnimator()).setSupportsChangeAnimations(false);

        // The measured height is cached per class name and showAnswer; 0 means none, so the first
        // run measures after layout and stores it, while a measured 0 becomes 700 and is not
        // stored.
        String fragIdStr = getClass().getSimpleName();
        int fragId = settings.getContentHeight(fragIdStr, showAnswer);
        if (fragId == 0) {
            layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    contentHeight = layout_content.getHeight();
                    if (contentHeight <= 0) {
                        contentHeight = 700;
                    } else
                        settings.setContentHeight(contentHeight, fragIdStr, showAnswer);
                }
            });
        } else {
            contentHeight = settings.getContentHeight(fragIdStr, showAnswer);
        }

        htmlTemplate = new HtmlTemplate(activity, "html/css_practice_question.html");

        // ✅ Question WebView
        webview_question.setBackgroundColor(0x00000000);
        webview_question.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = webview_question.getSettings();
        // JavaScript runs the page and bridge calls, and file access lets the pages load images
        // saved under the app files folder by file URLs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);

        // Both pages see their bridge as JSInterface; the question bridge carries the word action,
        // and the answer bridge has none and gets its answer action assigned after construction.
        webview_question.addJavascriptInterface(new JsBridge(
                jsQuestionCallback,
                new QuestionTapAction(this, 17),
                jsWordAction,
                jsAudioAction
        ), "JSInterface");

// ✅ Answer WebView
        webview_answer.setBackgroundColor(0x00000000);
        webview_answer.setVerticalScrollBarEnabled(false);

        WebSettings webSettings1 = webview_answer.getSettings();
        webSettings1.setJavaScriptEnabled(true);
        webSettings1.setAllowFileAccess(true);
        webSettings1.setDomStorageEnabled(true);

        JsBridge answerBridge = new JsBridge(
                new AnswerJsCallback(this, 15),
                new com.applovin.impl.sdk.nativeAd.c_2(this, 11),
                null,
                jsAudioAction
        );
        answerBridge.answerAction = jsAnswerAction;
        webview_answer.addJavascriptInterface(answerBridge, "JSInterface");

        PracticeJSONObject.Question currQues = question;

        StringBuilder textBuilder = new StringBuilder();
        StringBuilder pureTextBuilder = new StringBuilder();
        mediaItems = new ArrayList<>();
        pendingMedia = 0;
        if (paddingTop)
            textBuilder.append("<br>");

        if (currQues.getGeneral() != null) {
            // ✅ Tạo HTML cho câu hỏi + pure text
            String raw = currQues.getGeneral().getTxtRead();
            // The passage is used when text remains after stripping tags or it holds an image;
            // every img is given an onclick that calls the page's image(this).
            if (raw != null && (!raw.replaceAll("<.*?>", "").trim().isEmpty() || raw.contains("<img"))) {
                String modifiedHtml = raw.trim();

                if (modifiedHtml.contains("<img")) {
                    modifiedHtml = modifiedHtml.replace("<img", "<img onclick=\"image(this)\" ");
                }
                Commons.appendAll(textBuilder, "<div class='main_question'>", "<div class='title_question'>", modifiedHtml, "</div>");
                textBuilder.append("</div>");
                // The plain text collects passage parts ended by an ideographic full stop for
                // read-aloud.
                pureTextBuilder.append(modifiedHtml)
                        .append("。");
            }

            String imageUrl = currQues.getGeneral().getImage();
            if (imageUrl != null && !imageUrl.isEmpty()) {
                imageUrl = imageUrl.trim();
                // Images load from filesDir/images_mytest/<questionId>_<fileName>; each adds one
                // to pendingMedia and to mediaItems so the page is shown only after they arrive.
                textBuilder.append("<img style='width: 100%' src=")
                        .append("\"").append("file://").append(activity.getFilesDir()).append("/images_mytest/")
                        .append(currQues.getId()).append("_").append(AppUtils.getFileName(imageUrl)).append("\" onclick=\"image(this)\"/>");
                pendingMedia++;
                mediaItems.add(new ExplainItem("images_mytest", imageUrl));
            }
            // The seek bar max of 100 holds until onPrepared sets it to the duration; a question
            // without audio hides the audio bar.
            if (currQues.getGeneral().getAudio() != null && !currQues.getGeneral().getAudio().isEmpty()) {
                String audioName = currQues.getGeneral().getAudio();
                pendingMedia++;
                mediaItems.add(new ExplainItem("audio_mytest", audioName));
                seek_audio.setMax(100);
                seek_audio.setOnSeekBarChangeListener(new AudioSeekListener(this));
            } else layout_audio.setVisibility(View.GONE);
        }
        // For kinds that AppUtils.matchesKind(2, ...) accepts, the passage is sent for read-aloud
        // with ruby readings, tags and non-breaking spaces removed and doubled stops merged.
        String type = currQues.getKind().toLowerCase();
        if (audioCallback != null && AppUtils.matchesKind(2, type)) {
            String cleanText = pureTextBuilder.toString()
                    .replaceAll("<rt>.*?</rt>", "")
                    .replaceAll("<.*?>", "")
                    .replaceAll("&nbsp;", "").replace("。。", "。");
            audioCallback.onReadText(questionIndex, currQues.getId(), cleanText);
        }
        this.questionRaw = textBuilder.toString();

        PracticeJSONObject.Question answerQues = question;
        ArrayList<AnswerItem> answerItems = new ArrayList<>();
        StringBuilder answerBuilder = new StringBuilder();
        // Builds one block per content item, each with its own question, image and answer spans.
        if (answerQues.getContent() != null && !answerQues.getContent().isEmpty()) {
            List<PracticeJSONObject.Content> contentList = answerQues.getContent();
            int size = contentList.size();

            int number = 0;
            for (int i = 0; i < contentList.size(); i++) {
                PracticeJSONObject.Content ques = contentList.get(i);

                // ================= QUESTION =================
                StringBuilder questionBuilder = TextHelpers.builderOf("<div class='main_question'>");

                String questionContent = ques.getQuestion();
                boolean hasContent;

                if (questionContent != null &&
                        (!questionContent.replaceAll("<.*?>", "").trim().isEmpty() || questionContent.contains("<img"))) {

                    questionBuilder.append("<div class='title_question'>");
                    // Only items with visible text take a number, so [text, none, text] gives
                    // badges 1 and 2; a one-item question shows no badge.
                    number++;
                    String numberHtml = "<div class='number-question'>" + number + "</div>";

                    if (size == 1) {
                        questionBuilder.append(questionContent);
                    } else {
                        questionBuilder.append(numberHtml);
                        questionBuilder.append(questionContent);
                    }

                    questionBuilder.append("</div>");
                    hasContent = true;
                } else {
                    hasContent = false;
                }

                // ================= IMAGE =================
                String imageUrl = ques.getImage();

                // Item images use the same file naming as the passage image and also count toward
                // pendingMedia.
                if (imageUrl != null && !imageUrl.isEmpty()) {

                    questionBuilder.append("<img style='width: 90%' src=")
                            .append("\"").append("file://")
                            .append(activity.getFilesDir())
                            .append("/images_mytest/")
                            .append(answerQues.getId())
                            .append("_")
                            .append(AppUtils.getFileName(imageUrl))
                            .append("\" onclick=\"image(this)\"/>");

                    pendingMedia++;
                    mediaItems.add(new ExplainItem("images_mytest", imageUrl));

                    hasContent = true;
                }

                // Plain text for the answer list, including badge digits: "<div
                // class='number-question'>2</div>Foo" gives 2Foo.
                String pureContent = questionBuilder.toString().replaceAll("<.*?>", "");

                // ================= ANSWERS =================
                List<String> answers = ques.getAnswers();

                if (answers != null && !answers.isEmpty()) {

                    // An empty img is added when the item has neither text nor image.
                    if (!hasContent) {
                        questionBuilder.append("<img />");
                    }

                    // Both become zero-based here; -1 means no choice or an unknown correct
                    // answer.
                    int selectedAnswer = ques.getChooseAnswer() - 1;
                    int correctIndex = getCorrectIndex(i) - 1;

                    int aNum = 0;

                    for (String answer : answers) {

                        String answerHtml = TextHelpers.builderOf("<div>")
                                .append(answer.replace("<strike>", "").replace("</strike>", ""))
                                .append("</div>").toString();

                        int questionNumber = i + 1;
                        int answerNumber = aNum + 1;
                        // Answer spans get data-id "question.answer", both one-based; i 0 and aNum
                        // 1 give "1.2", the form selectAnswer builds.
                        String htmlBlock = TextHelpers.builderOf("<span class='questionMulti' data-id='")
                                .append(questionNumber).append(".")
                                .append(answerNumber).append("'><div class='question-answer' data-id='answer'>")
                                .append(answerNumber).append("</div>").append(answerHtml).append("</span>").toString();

                        // In practice mode only the chosen answer is marked choosing; all others
                        // use the plain block.
                        if (!autoScoring && !showAnswer) {

                            if (selectedAnswer >= 0 && aNum == selectedAnswer) {

                                questionBuilder.append("<span class='questionMulti-choosing questionMulti' data-id='");
                                questionBuilder.append(questionNumber);
                                questionBuilder.append(".");
                                questionBuilder.append(answerNumber);
                                com.mbridge.msdk.c.b.c_2.e(questionBuilder, "'>",
                                        "<div class='question-answer-choosing' data-id='answer'>", answerNumber, "</div>");
                                questionBuilder.append(answerHtml);
                                questionBuilder.append("</span>");

                            } else {
                                questionBuilder.append(htmlBlock);
                            }

                        } else {

                            // Once scored with a choice, the correct answer is marked true and a
                            // different chosen one false. Correct 0 and chosen 2 of four give 1.1
                            // true and 1.3 false.
                            if (selectedAnswer >= 0) {

                                // ĐÚNG
                                if (aNum == correctIndex) {

                                    questionBuilder.append("<span class='questionMulti-true questionMulti' data-id='");
                                    questionBuilder.append(questionNumber);
                                    questionBuilder.append(".");
                                    questionBuilder.append(answerNumber);
                                    com.mbridge.msdk.c.b.c_2.e(questionBuilder, "'>",
                                            "<div class='question-answer-true' data-id='answer'>", answerNumber, "</div>");
                                    questionBuilder.append(answerHtml);
                                    questionBuilder.append("</span>");

                                }
                                // SAI
                                else if (selectedAnswer == aNum) {

                                    questionBuilder.append("<span class='questionMulti-false questionMulti' data-id='");
                                    questionBuilder.append(questionNumber);
                                    questionBuilder.append(".");
                                    questionBuilder.append(answerNumber);
                                    com.mbridge.msdk.c.b.c_2.e(questionBuilder, "'>",
                                            "<div class='question-answer-false' data-id='answer'>", answerNumber, "</div>");
                                    questionBuilder.append(answerHtml);
                                    questionBuilder.append("</span>");

                                } else {
                                    questionBuilder.append(htmlBlock);
                                }

                            } else {

                                // Without a choice, the correct answer is marked only when
                                // showAnswer is set; under autoScoring alone all stay plain.
                                if (showAnswer && aNum == correctIndex) {

                                    questionBuilder.append("<span class='questionMulti-true questionMulti' data-id='");
                                    questionBuilder.append(questionNumber);
                                    questionBuilder.append(".");
                                    questionBuilder.append(answerNumber);
                                    com.mbridge.msdk.c.b.c_2.e(questionBuilder, "'>",
                                            "<div class='question-answer-true' data-id='answer'>", answerNumber, "</div>");
                                    questionBuilder.append(answerHtml);
                                    questionBuilder.append("</span>");

                                } else {
                                    questionBuilder.append(htmlBlock);
                                }
                            }
                        }

                        // Same as incrementing, keeping aNum zero-based for the next answer.
                        aNum = answerNumber;
                    }
                }

                StringBuilder closedBuilder = questionBuilder.append("</div>");
                // The answer list gets one-based correct and chosen numbers, with 0 for none.
                int correctAnswer = getCorrectIndex(i);
                int chosenAnswer = answerQues.getContent() != null && i < answerQues.getContent().size()
                        ? answerQues.getContent().get(i).getChooseAnswer() : 0;
                answerItems.add(new AnswerItem(pureContent, (ArrayList<String>) answers, correctAnswer, chosenAnswer, showAnswer, i));
                answerBuilder.append(closedBuilder);
            }
        }

        // ✅ KHỞI TẠO ADAPTER
        answerAdapter = new AdapterAnswerHorizontal(
                answerItems,
                getContext(),
                settings.isNightMode() ? 1 : 0,
                settings.getTextSizeLevel(),
                answerClickListener
        );

        // answerRaw must be set before loadExplainQuestion, since its tasks read questionRaw and
        // answerRaw.
        answerRaw = answerBuilder.toString();
        loadExplainQuestion(0);

        // Rebuilt on every setup so reload does not append to old entries.
        this.explainTexts = new ArrayList<>();
        List<PracticeJSONObject.Content> content = question.getContent();
        int contentSize = content.size();
        if (question.getKind().equalsIgnoreCase("cách đọc kanji"))
            verbList = new ArrayList<>();
        for (int i = 0; i < contentSize; i++) {
            PracticeJSONObject.Content ques = content.get(i);
            if (ques.getExplainAll() != null) {
                PracticeJSONObject.ExplainAll explainAll = ques.getExplainAll();
                // Each language tries its own text, then English; zh-CN and zh-TW try an auto text
                // in between. With no text, the entry stays "null"; a detached fragment stores an
                // empty string, which still counts as an explanation.
                String explain = "null";
                if (activity != null && isAdded()) {
                    String language = activity.getString(R.string.language);
                    switch (language) {
                        case "de":
                            if (explainAll.getDe_auto() != null && !explainAll.getDe_auto().isEmpty())
                                explain = explainAll.getDe_auto();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "es":
                            if (explainAll.getEs() != null && !explainAll.getEs().isEmpty())
                                explain = explainAll.getEs();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "fr":
                            if (explainAll.getFr() != null && !explainAll.getFr().isEmpty())
                                explain = explainAll.getFr();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "in":
                            if (explainAll.getId() != null && !explainAll.getId().isEmpty())
                                explain = explainAll.getId();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "ko":
                            if (explainAll.getKo() != null && !explainAll.getKo().isEmpty())
                                explain = explainAll.getKo();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "my":
                            if (explainAll.getMy() != null && !explainAll.getMy().isEmpty())
                                explain = explainAll.getMy();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "pt":
                            if (explainAll.getPt_auto() != null && !explainAll.getPt_auto().isEmpty())
                                explain = explainAll.getPt_auto();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "ru":
                            if (explainAll.getRu() != null && !explainAll.getRu().isEmpty())
                                explain = explainAll.getRu();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "vi":
                            if (explainAll.getVn() != null && !explainAll.getVn().isEmpty())
                                explain = explainAll.getVn();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "zh-CN":
                            if (explainAll.getCn() != null && !explainAll.getCn().isEmpty())
                                explain = explainAll.getCn();
                            else if (explainAll.getCnAuto() != null && !explainAll.getCnAuto().isEmpty())
                                explain = explainAll.getCnAuto();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        case "zh-TW":
                            if (explainAll.getTw() != null && !explainAll.getTw().isEmpty())
                                explain = explainAll.getTw();
                            else if (explainAll.getTwAuto() != null && !explainAll.getTwAuto().isEmpty())
                                explain = explainAll.getTwAuto();
                            else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                        default:
                            if (explainAll.getEn() != null && !explainAll.getEn().isEmpty())
                                explain = explainAll.getEn();
                            break;
                    }
                } else explain = "";
                explainTexts.add(explain);
            } else explainTexts.add("null");

            if (ques.getAnswers() != null && !ques.getAnswers().isEmpty()) {
                List<String> answers = ques.getAnswers();

                if (question.getKind().equalsIgnoreCase("cách đọc kanji")) {
                    String q = ques.getQuestion();
                    // For kanji-reading questions the first underlined part is the word, and the
                    // answer at the zero-based getCorrectAnswer index is its reading: 学校 in <u>
                    // with answers ["がこう","がっこう"] and correct 1 gives (学校, がっこう).
                    if (q != null && q.contains("<u>") && q.contains("</u>")) {
                        Pattern pattern = Pattern.compile("<u>.*?</u>");
                        Matcher matcher = pattern.matcher(q);
                        if (matcher.find()) {
                            String word = matcher.group();
                            if (!word.isEmpty()) {
                                String mean = ques.getCorrectAnswer() < answers.size() ? answers.get(ques.getCorrectAnswer()) : "";
                                if (mean != null && !mean.isEmpty()) {
                                    verbList.add(new VerbObj(word.replaceAll("<.*?>", ""), mean));
                                }
                            }
                        }
                    }
                }
            }
        }

        // When the r1_2.e check passes, all real explanations are joined and loaded in a
        // background task, and the read-aloud text is cut at the first "----".
        if (r1_2.e(question, 4) && !explainTexts.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String exp : explainTexts) {
                if (!exp.equals("null"))
                    builder.append(exp);
            }
            TextLoadTask task = new TextLoadTask(settings.isNightMode(), new QuestionListener(this, 16));
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, builder.toString(), "");

            if (audioCallback != null) {
                String cleanText = builder.toString()
                        .replaceAll("<rt>.*?</rt>", "")
                        .replaceAll("<.*?>", "");

                if (cleanText.contains("----")) {
                    int idx = cleanText.indexOf("----");
                    cleanText = cleanText.substring(0, idx);
                }
                audioCallback.onReadText(questionIndex, question.getId(), cleanText);
            }
        }

        hasExplain = false;
        if (explainTexts != null && !explainTexts.isEmpty()) {
            for (String e : explainTexts) {
                if (!e.equals("null")) {
                    hasExplain = true;
                    break;
                }
            }
        }

        // On the question page an upward fling, negative velocityY, calls onSwipe(true), a
        // downward one onSwipe(false), and any scroll closes the popup.
        GestureDetector gesture = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return super.onDown(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                if (velocityY < 0) {
                    if (swipeListener != null)
                        swipeListener.onSwipe(true);
                } else if (velocityY > 0) {
                    if (swipeListener != null)
                        swipeListener.onSwipe(false);
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                hideQuickSearch();
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        webview_question.setOnTouchListener((v, event) -> gesture.onTouchEvent(event));

        GestureDetector gestureAns = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return super.onDown(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                hideQuickSearch();
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
        // Returning false lets the answer web view handle every touch after the detector sees it.
        webview_answer.setOnTouchListener(((v, event) -> {
            gestureAns.onTouchEvent(event);
            return false;
        }));

        // Dragging moves the card height with the finger, clamped between a quarter and all of
        // contentHeight. With 1400 px content, starting at 700 and moving up 900 px gives 1600,
        // clamped to 1400.
        view_touch_ex.setOnTouchListener(new View.OnTouchListener() {
            private float startY;
            private float startHeight;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getRawY();
                        startHeight = card_parent_ex.getHeight();
                        if (swipeListener != null)
                            swipeListener.onSwipe(false);
                        hideQuickSearch();
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float deltaY = startY - event.getRawY();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card_parent_ex.getLayoutParams();
                        params.height = (int) (startHeight + deltaY);

                        int minHeight = contentHeight / 4;
                        if (params.height < minHeight) {
                            params.height = minHeight;
                        } else if (params.height > contentHeight) {
                            params.height = contentHeight;
                        }
                        // Saved so the next animateExplain starts from the dragged height.
                        cardHeight = params.height;

                        card_parent_ex.setLayoutParams(params);
                        layout_explain.requestLayout();
                        return true;

                    case MotionEvent.ACTION_UP:
                        return true;

                    default:
                        return false;
                }
            }
        });

        // The answer pane drags the same way, limited to at least 300 px and at most
        // contentHeight.
        view_touch_wb.setOnTouchListener(new View.OnTouchListener() {
            private float dY;
            private float height;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dY = event.getRawY();
                        height = lnWbAnswer.getHeight();
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float newDY = dY - event.getRawY();
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lnWbAnswer.getLayoutParams();
                        params.height = (int) (height + newDY);
                        if (params.height < 300) {
                            params.height = 300;
                        } else if (params.height > contentHeight) {
                            params.height = contentHeight;
                        }
                        lnWbAnswer.setLayoutParams(params);
                        return true;

                    case MotionEvent.ACTION_UP:
                        return true;

                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Re-renders both pages and every explanation page at a new font size; the answer page passes
     * 120 as the last template argument where the others pass 0.
     */
    public final void reloadHtml(String fontSize, ArrayList<ExplainItem> explainItems) {
        if (!isAdded() || getContext() == null) return;

        if (questionHtml != null) {
            webview_question.loadDataWithBaseURL(null, htmlTemplate.build(questionHtml, "", fontSize, settings.getFontStyle(false), settings.isNightMode(), 0), "text/html", "utf-8", null);
        }
        if (answerHtml != null) {
            webview_answer.loadDataWithBaseURL(null, htmlTemplate.build(answerHtml, "", fontSize, settings.getFontStyle(false), settings.isNightMode(), 120), "text/html", "utf-8", null);
        }

        if (explainItems != null && !explainItems.isEmpty() && explainFragments != null) {
            for (int i = 0; i < explainItems.size(); i++) {
                if (explainFragments[i] == null) continue;
                explainFragments[i].loadHtml(htmlTemplate.buildExplain(explainItems.get(i).content,
                        settings.isNightMode() ? "rgba(256,256,256)" : "rgba(0,0,0)", fontSize, settings.getFontStyle(true), settings.isNightMode(), 0));
            }
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity reference is cleared in onDetach, which is why most methods check it.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    /**
     * Resets and prepares the same file again, so the next play starts from the beginning.
     */
    @Override
    public final void onCompletion(MediaPlayer player) {
        resetAudio();
        prepareAudio(audioPath);
    }

    /**
     * Reads the values newInstance stored; a question set before this is kept, and invalid JSON
     * leaves it null.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (audioCache == null)
            audioCache = new AudioCache(getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            sizeText = bundle.getString("SIZE");
            questionIndex = bundle.getInt("CURRENT_QUES");
            showAnswer = bundle.getBoolean("IS_SHOW_ANSWER", false);
            paddingTop = bundle.getBoolean("IS_PADDING_TOP", false);
            autoScoring = bundle.getBoolean("IS_AUTO_SCORING", false);
            isPortrait = bundle.getBoolean("IS_PORTRAIT", true);

            String data = bundle.getString("JSON_DATA", "");
            if (!data.isEmpty() && question == null) {
                try {
                    question = (PracticeJSONObject.Question) new Gson().fromJson(data, PracticeJSONObject.Question.class);
                } catch (JsonSyntaxException e) {
                    question = null;
                }
            }
            // Forces initExplain to build a new pager for the coming view.
            needsLayout = true;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_practice_question_split, container, false);
    }

    /**
     * Stops and releases the player, halts seek updates and cancels any pending word search.
     */
    @Override
    public final void onDestroy() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (seek_audio != null) {
            seek_audio.removeCallbacks(seekUpdater);
        }

        if (searchTask != null)
            searchTask.cancel(true);

        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Runs only when not already playing. Shows duration as m:ss, so 95000 ms gives 1:35, sets the
     * bar max to milliseconds to match seekUpdater, and starts a pending play unless blocked.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final void onPrepared(MediaPlayer player) {
        if (!mediaPlayer.isPlaying()) {
            int duration = player.getDuration();
            int seconds = duration / 1000 % 60;
            int minutes = duration / 60000 % 60;
            tv_duration.setText(String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds));
            seek_audio.setMax(duration);
            seek_audio.setProgress(0);
            btn_play_audio.setImageResource(R.drawable.ic_play_audio_2);
            tv_current.setText("00:00");
            if (pendingPlay && !autoPlayBlocked) {
                pendingPlay = false;
                toggleAudio();
            }
            // Set after the pending play so playIfReady treats later taps as toggles.
            audioPrepared = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!needsReload) return;
        AppSettings appSettings = this.settings;
        if (appSettings != null) {
            reloadHtml(String.valueOf(appSettings.getFontSize() + 10), explainItems);
        }
    }

    /**
     * Views must be bound before setupViews touches them; without a question nothing is built.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        textSpeaker = new com.belmevex.mytest.utils.text_speak.TextSpeaker();
        if (question != null) {
            setupViews();
        }
    }

    /**
     * Reuses one player and resets it before each new source. Errors are swallowed, leaving the
     * player idle and audioPrepared unchanged; success ends in onPrepared.
     */
    public final void prepareAudio(String path) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
        }
    }

    /**
     * Starting schedules the seek loop a second later; pausing lets it stop on its own.
     */
    public final void toggleAudio() {
        if (mediaPlayer == null) return;
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            btn_play_audio.setImageResource(R.drawable.ic_pause_audio_2);
            seek_audio.postDelayed(seekUpdater, 1000L);
            playing = true;
        } else {
            mediaPlayer.pause();
            btn_play_audio.setImageResource(R.drawable.ic_play_audio_2);
            playing = false;
        }
    }

    /**
     * Requires a live player; after reset it is idle, so prepareAudio must run before playing
     * again.
     */
    @SuppressLint("SetTextI18n")
    public final void resetAudio() {
        seek_audio.setProgress(0);
        tv_current.setText("00:00");
        mediaPlayer.reset();
        btn_play_audio.setImageResource(R.drawable.ic_play_audio_2);
        playing = false;
    }

    /**
     * For kanji-reading questions, swaps the first matching datum's reading for the question's
     * answer before the vocabulary page shows it.
     */
    public final void showWordResult(String searchWord, WordJSONObject dataObject) {
        if (vocabFragment != null) {
            if (question.getKind().equalsIgnoreCase("cách đọc kanji")) {
                ArrayList<VerbObj> kanjiList = this.verbList;
                if (kanjiList != null) {
                    // 0: no matching entry, 1: phonetic replaced, 2: nothing to change
                    int result = 0;
                    for (VerbObj kanji : kanjiList) {
                        if (!kanji.getWord().equals(searchWord))
                            continue;
                        for (WordJSONObject.Datum datum : dataObject.getData()) {
                            if (datum == null || !datum.isMatches())
                                continue;
                            if (datum.getPhonetic() != null && kanji.getName() != null
                                    && !datum.getPhonetic().equals(kanji.getName())) {
                                datum.setPhonetic(kanji.getName());
                                result = 1;
                            } else {
                                result = 2;
                            }
                            break;
                        }
                        if (result != 0) {
                            if (result == 1) {
                                WordJSONDB.updateDataWord(searchWord, new Gson().toJson(dataObject), settings.getLanguage());
                            }
                            break;
                        }
                    }
                }
            }
            vocabFragment.showWord(searchWord, dataObject);
        }
    }

    /**
     * The error text depends on connectivity, and the reload button reruns setupViews.
     */
    public final void showQuestionLoadingError() {
        if (activity != null && isAdded()) {
            view_holder.setVisibility(View.VISIBLE);
            pb_loading.setVisibility(View.GONE);
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText(com.belmevex.mytest.utils.text_speak.NetworkUtils.isConnected(activity) ? activity.getString(R.string.loadingError) : activity.getString(R.string.no_connection));
            btn_reload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each loaded file lowers the count; a name containing mp3, wav or m4a sets audioPath. With
     * one image and one audio file the count goes 2, 1, 0, and only the last call renders, hides
     * the overlay and prepares audio.
     */
    public final void onMediaLoaded(String fileName) {
        pendingMedia--;

        if ((fileName.contains("mp3") || fileName.contains("wav") || fileName.contains("m4a")) && activity != null) {
            audioPath = activity.getFilesDir() + "/audio_mytest/" + question.getId() + "_" + AppUtils.getFileName(fileName);
        }

        if (pendingMedia == 0) {
            refreshWebViews();
            view_holder.setVisibility(View.GONE);

            if (audioPath != null) {
                layout_audio.setVisibility(View.VISIBLE);
                if (paddingTop) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout_audio.getLayoutParams();
                    layoutParams.setMargins(0, dpUnit * 15, 0, 0);
                    layout_audio.setLayoutParams(layoutParams);
                }
                prepareAudio(audioPath);
            }
        }
    }

    /**
     * Builds popup HTML from every matching datum: a kind header when the kind changes, then one
     * bullet per meaning. Kinds n, n, v give header n, two bullets, header v, one bullet.
     */
    public final void showQuickSearch(ArrayList<WordJSONObject.Datum> dataList) {
        if (activity == null || !isAdded()) return;
        StringBuilder mainMeanHtml = new StringBuilder();
        String wordHtml = "";

        for (WordJSONObject.Datum datum : dataList) {
            if (datum.isMatches()) {
                if (mainMeanHtml.length() != 0)
                    mainMeanHtml.append("<br><br>");
                //mean
                ArrayList<WordJSONObject.Mean> listMeans = datum.getMeans();
                StringBuilder means = new StringBuilder();
                String colorPrimary = settings.isNightMode() ? "#e38f2c" : "#A32B2E";
                String colorSecondary = settings.isNightMode() ? "#ef5f69" : "#3258A3";
                String lastKind = "";
                for (WordJSONObject.Mean mean : listMeans) {
                    if (mean.getKind() != null && !mean.getKind().isEmpty() && !lastKind.equals(mean.getKind())) {
                        // Comma-separated kinds are translated one by one and joined with ", ".
                        String[] arrKind = mean.getKind().split(",");
                        StringBuilder kind = new StringBuilder();
                        for (String k : arrKind) {
                            kind.append(kind.length() == 0 ? dict.WordKindTranslator.translate(activity, k.trim()) : ", " + dict.WordKindTranslator.translate(activity, k.trim()));
                        }
                        means.append(String.format("<font color = '%s'>%s</font>", colorPrimary, means.length() == 0 ? "☆ " + kind : "<br><br>☆ " + kind));
                        lastKind = mean.getKind();

                    }
                    means.append(String.format("<font color = '%s'>%s</font>", colorSecondary, means.length() == 0 ? " ◆ " + mean.getMean() : "<br> ◆ " + mean.getMean()));
                }
                mainMeanHtml.append(means.toString());

                //phonetic
                if (wordHtml.isEmpty() && datum.getWord().trim().equals(searchWord) && datum.getPhonetic() != null && !datum.getPhonetic().isEmpty()) {
                    wordHtml = TextHelpers.builderOf("「").append(PhoneticFormatter.getReading(searchWord, datum.getPhonetic())).append("」").toString();
                }
            }
        }

        if (settings.getLanguage().equals("vi") && wordType != 1) {
            String wordVn = com.belmevex.mytest.utils.word.HanVietConverter.convertToVietnamese(searchWord);
            if (!wordVn.isEmpty()) {
                wordHtml = TextConcat.concat(TextConcat.concat(wordHtml, "<br>"), wordVn);
            }
        }

        String question_number = activity.getString(R.string.word_qs_style, settings.isNightMode() ? "#ef5f69" : "#3258A3", searchWord, settings.isNightMode() ? "#ef5f69" : "#525252", wordHtml);

        // AppHelpers.fromHtml is used from Android N up, the older Html.fromHtml below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_word_quick_search.setText(AppHelpers.fromHtml(question_number));
            tv_mean_quick_search.setText(AppHelpers.fromHtml(mainMeanHtml.toString()));
        } else {
            tv_word_quick_search.setText(Html.fromHtml(question_number));
            tv_mean_quick_search.setText(Html.fromHtml(mainMeanHtml.toString()));
        }

        tv_mean_quick_search.setVisibility(View.VISIBLE);
        btn_save_quick_search.setVisibility(View.VISIBLE);
        // The save icon reflects the current contents of my_vocab.json.
        btn_save_quick_search.setImageResource(isSavedWord(searchWord) ? R.drawable.ic_mark : R.drawable.ic_unmark);
    }

    // style: 1 = normal, 2 = correct, 3 = wrong, 4 = choosing
    public final void updateAnswerStyle(String answerId, int style) {
        String spanClass;
        String numberClass;
        if (style == 4) {
            spanClass = "questionMulti-choosing";
            numberClass = "question-answer-choosing";
        } else if (style == 1) {
            spanClass = "questionMulti";
            numberClass = "question-answer";
        } else if (style == 3) {
            spanClass = "questionMulti-false";
            numberClass = "question-answer-false";
        } else {
            if (style != 2) {
                return;
            }
            spanClass = "questionMulti-true";
            numberClass = "question-answer-true";
        }
        // Any style outside 1 to 4 is ignored. The change is posted to the answer web view so it
        // runs on the UI thread.
        webview_answer.post(new AnswerStyleRunnable(this, answerId, numberClass, style, spanClass));
    }

    public final void refreshWebViews() {
        if (!isAdded() || getContext() == null) return;

        // With furigana on, the processed texts are shown; otherwise the raw HTML gets its spacing
        // tightened and newlines turned into breaks. "A - B /C" becomes "A -B/C".
        if (settings.isFuriganaShown()) {
            questionHtml = questionText;
            answerHtml = answerText;
        } else {
            if (questionRaw != null) {
                String replace1 = questionRaw.replaceAll("_ ", "_").replace("\n",
                        "<br/>").replaceAll("- ", "-")
                        .replaceAll(" /", "/")
                        .replace("\n", "<br/>");
                this.questionHtml = replace1;
            }
            if (answerRaw != null) {
                String replace2 = answerRaw.replaceAll("_ ", "_")
                        .replace("\n", "<br/>")
                        .replaceAll("- ", "-")
                        .replaceAll(" /", "/")
                        .replace("\n", "<br/>");
                this.answerHtml = replace2;
            }
        }

        if (questionHtml != null)
            webview_question.loadDataWithBaseURL(null, htmlTemplate.build(questionHtml, "", sizeText, settings.getFontStyle(false), settings.isNightMode(), 0), "text/html", "utf-8", null);
        // Portrait loads the answer page; landscape attaches the list adapter once.
        if (isPortrait) {
            if (answerHtml != null) {
                webview_answer.loadDataWithBaseURL(null, htmlTemplate.build(answerHtml, "", sizeText, settings.getFontStyle(false), settings.isNightMode(), 120), "text/html", "utf-8", null);
            }
        } else {
            if (rv_answer_horizontal.getAdapter() == null && answerAdapter != null)
                rv_answer_horizontal.setAdapter(answerAdapter);
        }
    }

    /**
     * Type 0 processes questionRaw and type 1 answerRaw in background tasks, passing "1" when the
     * r1_2.e check with 5 passes; other types do nothing.
     */
    public final void loadExplainQuestion(int type) {
        switch (type) {
            case 0:
                TextLoadTask task = new TextLoadTask(new com.applovin.impl.sdk.ad.k_2(this, 14), new QuestionTextCallback(this, 13), settings.isNightMode());
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, questionRaw, r1_2.e(question, 5) ? "1" : "");
                break;
            case 1:
                TextLoadTask task2 = new TextLoadTask(null, new com.applovin.impl.sdk.ad.l_2(this, 18), settings.isNightMode());
                task2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, answerRaw, r1_2.e(question, 5) ? "1" : "");
                break;
        }
    }
}
