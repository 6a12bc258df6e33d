/*
 * Shows one practice question in a split view: a question WebView, an answer WebView, an audio
 * player, and a collapsible card whose pager holds explanation, vocabulary and grammar tabs.
 * newInstance puts the question JSON and flags into the arguments and the host's listeners into
 * fields; onCreate parses the question and onViewCreated runs setupViews. setupViews styles the
 * views, asks downloadListener to fetch the question's images and audio, and collects one
 * explanation text per content item, with the literal "null" for items without one. The host
 * reports each finished file through onDownloadDone, and when the count reaches zero loadHtml
 * builds the page on a single-thread executor and the audio is prepared. The explanation tabs are
 * built lazily by buildExplains on the first expand, and vocabToggleCallback keeps the
 * saved-vocabulary list in two JSON files.
 */
package com.belmevex.mytest.fragment.practice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.c1_2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belmevex.mytest.R;
import event.HomeSection;
import org.greenrobot.eventbus.EventBus;
import answer.AnswerStyle;
import dispatch.TaskRunner;
import app.tasks.CompletionListener;

import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.practice.PracticeActionHandler;
import com.belmevex.mytest.adapter.other.GrammarPagerAdapter;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.download.ItemDownloadObject;
import com.belmevex.mytest.data.my_model.model.TitleExplain;
import com.belmevex.mytest.data.practice.ObjectDataTabExplain;
import com.belmevex.mytest.data.word.VerbObj;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.explain.ExplainFragment;
import com.belmevex.mytest.fragment.explain.GrammarQuestionFragment;
import com.belmevex.mytest.fragment.explain.VocabQuestionFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.other.QuestionHtmlBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.binding2.ExamBinding3;

import app.callback2.EnabledListener;
import app.callback2.FlagListener;
import app.callback2.FlagSelectListener;
import app.callback2.IndexChangeListener;
import app.callback2.QuadListener;
import app.callback2.RecordListener;
import app.callback2.SelectListener;
import app.callback2.TripleListener;
import app.callback2.WebViewJsBridge;

import dagger.hilt.android.AndroidEntryPoint;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.TextNumberHelpers;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class PracticeQuestionFragment2 extends PracticeAudioHiltFragmentBase {

    public FlagSelectListener vocabRepository;
    public SelectListener vocabSaveListener;
    public PracticeActionHandler progressListener;
    public TripleListener textListener;
    /**
     * Only read in buildExplains: when it is non-null it is written to a cache file and becomes
     * the grammar tab. No code in this class assigns it.
     */
    public String grammarContent;
    public QuadListener downloadListener;
    public Activity activity;
    /**
     * Title and content pairs built by buildExplains: the non-"null" explanation texts first, then
     * at most one translation of the general reading text.
     */
    public ArrayList<TitleExplain> explains;
    /**
     * Pairs of underlined question text and the kana of the correct answer. It is created only for
     * the one question kind checked in setupViews, and updateWordData reads it to correct the
     * stored phonetic.
     */
    public ArrayList<VerbObj> verbs;
    public boolean paddingTop;
    public TheoryDatabase database;
    public PracticeActionHandler answerListener;
    public SelectListener vocabRemoveCallback;
    public IndexChangeListener tracker;
    public RecordListener styleProvider;
    public boolean autoScoring;
    public GrammarPagerAdapter pagerAdapter;
    /**
     * Indexed like explains; a slot stays null when its content is the "null" marker.
     */
    public ExplainFragment[] explainFragments;
    public VocabQuestionFragment vocabFragment;
    public String audioPath;
    public ExamBinding3 binding;
    public PracticeJSONObject.Question question;
    public QuestionHtmlBuilder htmlBuilder;
    public boolean showAnswer;
    /**
     * Page position taken from CURRENT_QUES. It is passed to the host listeners and compared with
     * the id in onDownloadDone to decide whether the audio starts playing by itself.
     */
    public int questionIndex;
    public FlagListener itemListener;
    /**
     * One entry per content item, in content order. The literal "null" marks an item without an
     * explanation, and "" marks one read while the fragment was detached, so indexes here match
     * content indexes.
     */
    public ArrayList<String> explainTexts;
    /**
     * Last target passed to animateCard, either 0 or panelHeight / 2. It is the start value of the
     * next animation.
     */
    public int currentMargin;
    public String sizeText;
    public MediaPlayer mediaPlayer;
    public EnabledListener wordListener;
    public ArrayList<WordReviewObject> wordReviews;
    /**
     * Lets buildExplains run once. onCreate sets it back to true, so a recreated fragment builds
     * its tabs again.
     */
    public boolean firstLoad = true;
    public boolean isExpanded = false;
    /**
     * Height of the whole split panel in pixels. It is 0 until it is read from preferences or
     * measured, and in portrait each pane gets half of it.
     */
    public int panelHeight = 0;
    public boolean isBusy = false;
    /**
     * Files still awaited from downloadListener. setupViews sets it and onDownloadDone counts it
     * down to 0.
     */
    public int pendingDownloads = 0;
    public boolean portrait = true;
    public boolean scoringEnabled = true;
    /**
     * Pixel size of 4 dp, set in setupViews; onDownloadDone uses 15 of these units as the player's
     * top margin.
     */
    public int dpUnit = 0;
    public final PracticeCallback onReady = new PracticeCallback(this, 6);
    /**
     * When true, onResume rebuilds the page through loadHtml. No code in this class sets it.
     */
    public boolean pendingResume = false;
    /**
     * Created on the first loadHtml call and shut down in onDestroy.
     */
    private ExecutorService htmlExecutor;

    /**
     * Moves the seek bar to the current position and re-posts itself every second, but only while
     * playback continues. A pause ends the chain, toggleAudio starts it again on play, and
     * onDestroy removes any tick still waiting.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (binding == null || mediaPlayer == null || activity == null || activity.isFinishing())
                return;
            binding.audioPlayer.seekBar.setProgress(mediaPlayer.getCurrentPosition());
            if (mediaPlayer.isPlaying()) {
                binding.audioPlayer.seekBar.postDelayed(this, 1000);
                updateTimeText();
            }
        }
    };

    /**
     * Adds or removes a word in my_vocab.json and mirrors the change in my_vocab_remove.json.
     * Example: the list is ["a","b"] and the word is "b". It is found at index 1 and removed,
     * leaving ["a"], and "b" is appended to the remove list. For the word "c" the list becomes
     * ["c","a","b"] and the first "c" is dropped from the remove list.
     */
    public final SelectListener vocabToggleCallback = new SelectListener() {
        @Override
        public void onSelect(String words) {
            if (activity == null) return;
            String myVocabContent = DialogHelper.readFileText(activity, "my_vocab.json");
            Type typeVocab = new TypeToken<List<String>>() {
            }.getType();
            List<String> list;
            // An empty file and malformed JSON both start from an empty list, so "" in the file
            // means no saved words.
            if (myVocabContent.isEmpty()) {
                list = new ArrayList<>();
            } else {
                try {
                    list = new Gson().fromJson(myVocabContent, typeVocab);
                } catch (JsonSyntaxException e) {
                    list = new ArrayList<>();
                }
            }
            boolean isExist = false;
            // Holds the position of the first equal entry when isExist becomes true; the break
            // stops it from moving past that entry.
            int index = 0;
            for (String s : list) {
                if (words.equals(s)) {
                    isExist = true;
                    break;
                }
                index++;
            }
            if (isExist) {
                list.remove(index);
            } else {
                list.add(0, words);
            }
            // An empty list is stored as "" to match the empty check above. The vocabulary tab is
            // updated and the home section event posted only when the write reports success.
            if (DialogHelper.writeTextFile(activity, "my_vocab.json", list.isEmpty() ? "" : AppHelpers.toJson(list))) {
                if (vocabFragment != null) vocabFragment.updateVocabList(words, list);
                EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
            }
            String removeContent = DialogHelper.readFileText(activity, "my_vocab_remove.json");
            Type typeRemove = new TypeToken<List<String>>() {
            }.getType();
            List<String> listRemove;
            if (removeContent.isEmpty()) {
                listRemove = new ArrayList<>();
            } else {
                try {
                    listRemove = new Gson().fromJson(removeContent, typeRemove);
                } catch (JsonSyntaxException e) {
                    listRemove = new ArrayList<>();
                }
            }
            // This part runs whatever the first write returned. A word that was just saved is
            // taken off the remove list, and a word that was just removed is added to it.
            if (!isExist) {
                int removeIndex = 0;
                for (String s : listRemove) {
                    if (s.equals(words)) {
                        // The break right after the removal matters: the for-each loop would throw
                        // ConcurrentModificationException if it went on over the changed list.
                        // Only the first equal entry is removed.
                        listRemove.remove(removeIndex);
                        break;
                    }
                    removeIndex++;
                }
            } else {
                listRemove.add(words);
            }
            DialogHelper.writeTextFile(activity, "my_vocab_remove.json", listRemove.isEmpty() ? "" : AppHelpers.toJson(listRemove));
        }
    };

    public final PracticeCallback onNext = new PracticeCallback(this, 8);

    public final PracticeCallback onSpeak = new PracticeCallback(this, 9);

    public final PracticeCallback onSubmit = new PracticeCallback(this, 10);

    public PracticeQuestionFragment2() {
    }

    /**
     * Plain values go into the arguments bundle and survive a recreation. The listeners are stored
     * only in fields, so a fragment rebuilt through the empty constructor has them null. The null
     * checks on downloadListener, textListener and answerListener cover that case.
     */
    public static PracticeQuestionFragment2 newInstance(boolean portrait, int currentQuest, String jsonDataQuestion, boolean isShowAnswer,
                                                         FlagListener itemListener, @NonNull String sizeText,
                                                         EnabledListener wordListener, FlagSelectListener vocabRepository, SelectListener vocabSaveListener, PracticeActionHandler progressListener,
                                                         TripleListener textListener, QuadListener downloadListener, boolean autoScoring, PracticeActionHandler answerListener,
                                                         SelectListener vocabRemoveCallback, IndexChangeListener tracker, RecordListener styleProvider) {
        Bundle args = AppHelpers.bundleOf("JSON_DATA", jsonDataQuestion, "SIZE", sizeText);
        args.putInt("CURRENT_QUES", currentQuest);
        args.putBoolean("IS_SHOW_ANSWER", isShowAnswer);
        // Always false from this factory, so onDownloadDone adds the player's top margin only for
        // fragments given other arguments.
        args.putBoolean("IS_PADDING_TOP", false);
        args.putBoolean("IS_AUTO_SCORING", autoScoring);
        args.putBoolean("IS_PORTRAIT", portrait);
        PracticeQuestionFragment2 fragment = new PracticeQuestionFragment2();
        fragment.setArguments(args);
        fragment.itemListener = itemListener;
        fragment.wordListener = wordListener;
        fragment.vocabRepository = vocabRepository;
        fragment.vocabSaveListener = vocabSaveListener;
        fragment.progressListener = progressListener;
        fragment.textListener = textListener;
        fragment.downloadListener = downloadListener;
        fragment.answerListener = answerListener;
        fragment.vocabRemoveCallback = vocabRemoveCallback;
        fragment.tracker = tracker;
        fragment.styleProvider = styleProvider;
        return fragment;
    }

    /**
     * Does nothing when there are no explanation items. If the panel height is not yet known, the
     * work is left to InitLayoutListener on the next layout pass. Otherwise the tabs are built
     * (only the first time, because of firstLoad) and the card slides to half the panel height
     * when expanding, or back to 0 when collapsing.
     */
    public final void toggleCollapse() {
        if (explainTexts == null || explainTexts.isEmpty()) return;
        isExpanded = !isExpanded;
        if (panelHeight == 0) {
            binding.splitLayout.getViewTreeObserver().addOnGlobalLayoutListener(new InitLayoutListener(this));
        } else {
            buildExplains();
            animateCard(isExpanded ? 1 : 0);
        }
    }

    public final void applyLayout(boolean isPortrait) {
        // Stored before the attachment check, so a call made while detached still sets the
        // orientation that the next call from setupViews uses.
        portrait = isPortrait;
        if (!isAdded() || getContext() == null) return;
        // The split stays hidden while its sizes change; the PracticeTask posted 300 ms later runs
        // after the new layout.
        binding.splitLayout.setVisibility(View.INVISIBLE);
        if (isPortrait) {
            binding.splitLayout.setOrientation(LinearLayout.VERTICAL);
            // Example: with panelHeight 1800, each pane is 900 px high and full width. In
            // landscape each pane is half the screen width and full height, and the resize handle
            // only shows in portrait.
            binding.answerContainer.getLayoutParams().height = panelHeight / 2;
            binding.answerContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.questionWebView.getLayoutParams().height = panelHeight / 2;
            binding.questionWebView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.resizeHandle.setVisibility(View.VISIBLE);
        } else {
            binding.splitLayout.setOrientation(LinearLayout.HORIZONTAL);
            binding.answerContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.answerContainer.getLayoutParams().width = preferences.getWidthScreen() / 2;
            binding.questionWebView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.questionWebView.getLayoutParams().width = preferences.getWidthScreen() / 2;
            binding.resizeHandle.setVisibility(View.GONE);
        }

        new Handler().postDelayed(new PracticeTask(this, 0), 300L);
    }

    /**
     * Runs only while the seek bar progress is within 0 and its max. Example: at position 125000
     * ms, s = 5 and m = 2, giving "02:05". The hour form is chosen from the duration, not the
     * position. With a duration of 3700000 ms, h1 = 1, so position 3725000 ms shows "1:02:05".
     */
    public final void updateTimeText() {
        if (mediaPlayer != null && binding != null && binding.audioPlayer.seekBar.getProgress() <= binding.audioPlayer.seekBar.getMax() && binding.audioPlayer.seekBar.getProgress() >= 0) {
            int pos = mediaPlayer.getCurrentPosition();
            int h1 = mediaPlayer.getDuration() / 3600000 % 24;
            int s = pos / 1000 % 60;
            int m = pos / 60000 % 60;
            int h = pos / 3600000 % 24;
            if (h1 == 0) {
                binding.audioPlayer.timeText.setText(String.format(Locale.ENGLISH, "%02d:%02d", m, s));
            } else {
                binding.audioPlayer.timeText.setText(String.format(Locale.ENGLISH, "%d:%02d:%02d", h, m, s));
            }
            // Called on each progress tick, so the host hears this page's index once a second
            // during playback.
            if (answerListener != null) answerListener.onIndex(questionIndex);
        }
    }

    /**
     * A press during playback does nothing. The first press, with a downloaded path but no player,
     * prepares the audio and plays it once ready. Later presses resume through toggleAudio.
     */
    public final void onPlayClicked() {
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            if (mediaPlayer == null && audioPath != null && !audioPath.isEmpty()) {
                prepareAudio(audioPath, true);
            } else toggleAudio();
        }
    }

    /**
     * Items holding the "null" marker do not count. Empty strings, from a detached read, do count
     * as explanations.
     */
    public final boolean hasExplain() {
        if (explainTexts != null && !explainTexts.isEmpty()) {
            for (String str : explainTexts) {
                if (!str.equals("null")) return true;
            }
        }
        return false;
    }

    /**
     * resetAudio runs first and uses the binding, so the view must still exist. Setting the field
     * to null lets onPageShown or onPlayClicked build a new player later.
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            resetAudio();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Turns the stored 0-based answer into a 1-based number, so a stored 2 gives 3. A missing
     * question, a missing list or an index past its end gives 0.
     */
    public final int getCorrectAnswerIndex(int i) {
        if (question != null && question.getCorrectAnswers() != null && i < question.getCorrectAnswers().size())
            return question.getCorrectAnswers().get(i) + 1;
        return 0;
    }

    /**
     * Each <a>...</a> match, with its inner tags removed, becomes one entry, and a repeated word
     * is skipped. The "(word)" markers in existingWords keep a word from matching inside a longer
     * one: "at" is not found in "(cat)". Example: anchors for cat, dog and cat give two entries.
     * The pattern is compiled without DOTALL, so an anchor spanning a line break is not matched.
     */
    public final ArrayList<WordReviewObject> extractWords(String text) {
        ArrayList<WordReviewObject> wordsList = new ArrayList<>();
        StringBuilder existingWords = new StringBuilder();
        Pattern p = Pattern.compile("<a.*?</a>");
        Matcher m = p.matcher(text);

        while (m.find()) {
            String wordToSearch = m.group().replaceAll("<.*?>", "");
            if (!existingWords.toString().contains("(" + wordToSearch + ")")) {
                TextNumberHelpers.appendWrapped(existingWords, "(", wordToSearch, ")");
                WordJSONObject wordData = null;
                // The word data stays null when the word is not in the local word store or its
                // stored JSON fails to parse; the entry is still added.
                if (WordJsonDao.hasWord(wordToSearch, preferences.getLocaleCode())) {
                    try {
                        String json = WordJsonDao.loadDataJson(wordToSearch, preferences.getLocaleCode());
                        wordData = new Gson().fromJson(json, WordJSONObject.class);
                    } catch (JsonSyntaxException e) {
                    }
                }
                WordReviewObject objData = new WordReviewObject(questionIndex, wordToSearch, wordData);
                wordsList.add(objData);
            }
        }
        return wordsList;
    }

    /**
     * Needs the inflated binding and a parsed question; onViewCreated calls it only when the
     * question is non-null. The steps run in this order: styling, panel height, web views,
     * downloads, explanation texts, then touch handlers.
     */
    public final void setupViews() {
        if (activity == null || !isAdded()) return;
        dpUnit = (int) DialogHelper.scaleDimension(4f, activity);

        binding.audioPlayer.playerLayout.setBackground(GradientDrawableUtils.createDefaultRectDrawable(activity, 2f));
        binding.audioPlayer.playButton.setBackground(GradientDrawableUtils.createOvalColorDrawable(activity, !preferences.isDarkMode() ? R.color.color_practice_exam_split_component_bg : R.color.color_res_2));
        binding.audioPlayer.durationText.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.color_res_2), null, null, DialogHelper.scaleDimension(10f, activity)));
        binding.audioPlayer.timeText.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.color_res_2), null, null, DialogHelper.scaleDimension(10f, activity)));

        binding.audioPlayer.seekBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.seek_bar));
        binding.audioPlayer.seekBar.setThumbTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_res_3)));

        binding.explainCard.cardView.setBackground(GradientDrawableUtils.createCornerDrawable(
                ContextCompat.getColor(getContext(), R.color.color_practice_exam_split_component_tint),
                new float[]{80, 80, 80, 80, 0, 0, 0, 0}
        ));
        binding.answerContainer.setBackground(GradientDrawableUtils.createCornerDrawable(
                ContextCompat.getColor(getContext(), R.color.color_practice_exam_split_component_tint),
                new float[]{60, 60, 60, 60, 0, 0, 0, 0}
        ));
        String keyClass = this.getClass().getSimpleName();
        // A stored value of 0 means no height was saved for this class and answer mode. The panel
        // then starts at 90% of the screen width (1080 px gives 972) and HeightLayoutListener
        // measures it after layout.
        if (preferences.getWebviewPracticeValue(keyClass, showAnswer) == 0) {
            panelHeight = (int) (preferences.getWidthScreen() * 0.9);
            binding.splitLayout.getViewTreeObserver().addOnGlobalLayoutListener(new HeightLayoutListener(this, keyClass));
        } else {
            panelHeight = preferences.getWebviewPracticeValue(keyClass, showAnswer);
        }

        htmlBuilder = new QuestionHtmlBuilder(activity, "html/css_practice_question.html");

        binding.questionWebView.setBackgroundColor(Color.TRANSPARENT);
        binding.questionWebView.setVerticalScrollBarEnabled(false);
        WebSettings settings = binding.questionWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        // Each web view gets its own bridge under the same name "JSInterface", so page scripts
        // call the same name in both. onSubmit is shared, and only the question view gets the
        // speak callback.
        binding.questionWebView.addJavascriptInterface(new WebViewJsBridge(new PracticeCallback(this, 0), new PracticeCallback(this, 1), onSpeak, onSubmit), "JSInterface");

        binding.answerWebView.setBackgroundColor(Color.TRANSPARENT);
        binding.answerWebView.setVerticalScrollBarEnabled(false);
        WebSettings answerSettings = binding.answerWebView.getSettings();
        answerSettings.setJavaScriptEnabled(true);
        answerSettings.setAllowFileAccess(true);
        answerSettings.setDomStorageEnabled(true);
        WebViewJsBridge bridge = new WebViewJsBridge(new PracticeCallback(this, 3), new PracticeCallback(this, 4), null, onSubmit);
        // Only the answer page's bridge gets onNext as its answer listener.
        bridge.answerListener = onNext;
        binding.answerWebView.addJavascriptInterface(bridge, "JSInterface");

        // Requests, in order, the trimmed general image, the general audio, and each content
        // image, sorted into image and audio folders.
        ArrayList<ItemDownloadObject> list = new ArrayList<>();
        if (question.getGeneral() != null) {
            if (question.getGeneral().getImage() != null && !question.getGeneral().getImage().isEmpty()) {
                String url = question.getGeneral().getImage().trim();
                list.add(new ItemDownloadObject("images_mytest", url));
            }
            if (question.getGeneral().getAudio() != null && !question.getGeneral().getAudio().isEmpty()) {
                String url = question.getGeneral().getAudio();
                list.add(new ItemDownloadObject("audio_mytest", url));
            }
        }
        if (question.getContent() != null && !question.getContent().isEmpty()) {
            for (PracticeJSONObject.Content content : question.getContent()) {
                if (content.getImage() != null && !content.getImage().isEmpty()) {
                    list.add(new ItemDownloadObject("images_mytest", content.getImage()));
                }
            }
        }
        // One pending count per requested file. With no files, or no listener to fetch them, the
        // layout is applied at once and the download panel is hidden.
        pendingDownloads = list.size();
        if (pendingDownloads == 0) {
            applyLayout(portrait);
            binding.downloadLayout.setVisibility(View.GONE);
        } else {
            if (downloadListener != null) {
                // The panel shows the spinner and hides any earlier error and retry button before
                // the requests go out.
                binding.downloadLayout.setVisibility(View.VISIBLE);
                binding.loadingProgress.setVisibility(View.VISIBLE);
                binding.errorText.setVisibility(View.GONE);
                binding.retryButton.setVisibility(View.GONE);
                for (ItemDownloadObject item : list)
                    downloadListener.onQuad(questionIndex, question.getId(), item.getUrl(), item.getType());
            } else {
                applyLayout(portrait);
                binding.downloadLayout.setVisibility(View.GONE);
            }
        }

        explainTexts = new ArrayList<>();
        List<PracticeJSONObject.Content> contentList = question.getContent();
        int size = contentList.size();
        // The same fixed kind string is compared again inside the loop and in updateWordData, so
        // verbs is non-null whenever that check passes.
        if (question.getKind().equalsIgnoreCase("c\u00e1ch \u0111\u1ecdc kanji")) {
            verbs = new ArrayList<>();
        }
        for (int i = 0; i < size; i++) {
            PracticeJSONObject.Content content = contentList.get(i);
            if (content.getExplainAll() != null) {
                PracticeJSONObject.ExplainAll explainAll = content.getExplainAll();
                // The literal "null" stays when neither the chosen language nor English has text.
                // While detached the text is "", which hasExplain and buildExplains treat as a
                // real entry.
                String explainText = "null";
                if (activity != null && isAdded()) {
                    // Pick the explanation in the app language, falling back to English
                    switch (activity.getString(R.string.language_2)) {
                        case "de":
                            if (explainAll.getDe_auto() != null && !explainAll.getDe_auto().isEmpty()) {
                                explainText = explainAll.getDe_auto();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explainText = explainAll.getEn();
                            }
                            break;
                        case "es":
                            if (explainAll.getEs() != null && !explainAll.getEs().isEmpty()) {
                                explainText = explainAll.getEs();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explainText = explainAll.getEn();
                            }
                            break;
                        case "fr":
                            if (explainAll.getFr() != null && !explainAll.getFr().isEmpty()) {
                                explainText = explainAll.getFr();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explainText = explainAll.getEn();
                            }
                            break;
                        case "in":
                            if (explainAll.getId() != null && !explainAll.getId().isEmpty()) {
                                explainText = explainAll.getId();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explainText = explainAll.getEn();
                            }
                            break;
                        case "ko":
                            if (explainAll.getKo() != null && !explainAll.getKo().isEmpty()) {
                                explainText = explainAll.getKo();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explainText = explainAll.getEn();
                            }
                            break;
                        case "my":
                            if (explainAll.getMy() != null && !explainAll.getMy().isEmpty()) {
                                explainText = explainAll.getMy();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explainText = explainAll.getEn();
                            }
                            break;
                        case "pt":
                            if (explainAll.getPt_auto() != null && !explainAll.getPt_auto().isEmpty()) {
                                explainText = explainAll.getPt_auto();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explainText = explainAll.getEn();
                            }
                            break;
                        case "ru":
                            if (explainAll.getRu() != null && !explainAll.getRu().isEmpty()) {
                                explainText = explainAll.getRu();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explainText = explainAll.getEn();
                            }
                            break;
                        case "vi":
                            if (explainAll.getVn() != null && !explainAll.getVn().isEmpty()) {
                                explainText = explainAll.getVn();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explainText = explainAll.getEn();
                            }
                            break;
                        // The Chinese variants try their own field, then their automatic field,
                        // then English. German and Portuguese read only their automatic field
                        // before English.
                        case "zh-CN":
                            if (explainAll.getCn() != null && !explainAll.getCn().isEmpty()) {
                                explainText = explainAll.getCn();
                            } else if (explainAll.getCnAuto() != null && !explainAll.getCnAuto().isEmpty()) {
                                explainText = explainAll.getCnAuto();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explainText = explainAll.getEn();
                            }
                            break;
                        case "zh-TW":
                            if (explainAll.getTw() != null && !explainAll.getTw().isEmpty()) {
                                explainText = explainAll.getTw();
                            } else if (explainAll.getTwAuto() != null && !explainAll.getTwAuto().isEmpty()) {
                                explainText = explainAll.getTwAuto();
                            } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explainText = explainAll.getEn();
                            }
                            break;
                        default:
                            if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                                explainText = explainAll.getEn();
                            }
                            break;
                    }
                } else {
                    explainText = "";
                }
                // An entry is added for every content item, even one without an explanation, so
                // index i here is also content i and the tab title "answer i + 1".
                explainTexts.add(explainText);
            } else explainTexts.add("null");
            if (content.getAnswers() != null && !content.getAnswers().isEmpty()) {
                List<String> kana = content.getAnswers();
                if (question.getKind().equalsIgnoreCase("c\u00e1ch \u0111\u1ecdc kanji")) {
                    String questionText = content.getQuestion();
                    // Only the first <u>...</u> span is used. Its tags are stripped and it is
                    // paired with the kana of the correct answer. Example: "a<u>X</u>b" with
                    // answers ["p","q"] and correct index 1 pairs X with q.
                    if (questionText != null && questionText.contains("<u>") && questionText.contains("</u>")) {
                        Matcher matcher = Pattern.compile("<u>.*?</u>").matcher(questionText);
                        if (matcher.find()) {
                            String prefix = matcher.group();
                            if (!prefix.isEmpty()) {
                                // A correct index at or past the answer count gives "", and then
                                // no pair is stored.
                                String correctKana = kana.size() > content.getCorrectAnswer() ? kana.get(content.getCorrectAnswer()) : "";
                                if (correctKana != null && !correctKana.isEmpty())
                                    verbs.add(new VerbObj(prefix.replaceAll("<.*?>", ""), correctKana));
                            }
                        }
                    }
                }
            }
        }
        // For kind 4 questions, the explanations other than "null" are joined in order. Linked
        // words from the joined HTML feed the vocabulary tab. For textListener, ruby readings
        // (<rt>) are removed first, then all tags, and the text is cut at the first "----", so
        // "abc----def" becomes "abc".
        if (ResultUtils.isKindMatch(4, question) && !explainTexts.isEmpty()) {
            StringBuilder contentBuilder = new StringBuilder();
            for (String word : explainTexts) {
                if (!word.equals("null")) contentBuilder.append(word);
            }
            wordReviews = extractWords(PhoneticFormatter.linkAndCleanHtml(contentBuilder.toString(), "", preferences.isDarkMode()));
            if (textListener != null) {
                String text = contentBuilder.toString().replaceAll("<rt>.*?</rt>", "").replaceAll("<.*?>", "");
                if (text.contains("----")) {
                    int index = text.indexOf("----");
                    text = text.substring(0, index);
                }
                textListener.onTriple(questionIndex, question.getId(), text);
            }
        }

        // Swipes on the question view go to SwipeGestureListener, while the answer view only gets
        // default gesture handling. The card header and the resize handle each get their own drag
        // listener.
        GestureDetector gestureDetector = new GestureDetector(activity, new SwipeGestureListener(this));
        binding.questionWebView.setOnTouchListener(new GestureTouchListener(gestureDetector, 1));
        GestureDetector gestureDetector1 = new GestureDetector(activity, new DefaultGestureListener());
        binding.answerWebView.setOnTouchListener(new GestureTouchListener(gestureDetector1, 2));
        binding.explainCard.linearLayout.setOnTouchListener(new ResizeTouchListener(this));
        binding.resizeHandle.setOnTouchListener(new LinearResizeTouchListener(this));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept only while attached. onDetach clears it, which is why many methods here return
        // early when it is null.
        if (context instanceof Activity) activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per instance; a retained instance keeps its database.
        if (database == null)
            database = new TheoryDatabase(getContext(), DialogHelper.getDataZipUrl(getContext()));
        Bundle args = getArguments();
        if (args != null) {
            sizeText = args.getString("SIZE");
            questionIndex = args.getInt("CURRENT_QUES");
            showAnswer = args.getBoolean("IS_SHOW_ANSWER", false);
            paddingTop = args.getBoolean("IS_PADDING_TOP", false);
            autoScoring = args.getBoolean("IS_AUTO_SCORING", false);
            portrait = args.getBoolean("IS_PORTRAIT", true);
            String data = args.getString("JSON_DATA", "");
            // Parsing is skipped when a question already exists on this instance. Malformed JSON
            // leaves question null, and then onViewCreated skips setupViews.
            if (!data.isEmpty() && question == null) {
                try {
                    question = new Gson().fromJson(data, PracticeJSONObject.Question.class);
                } catch (JsonSyntaxException e) {
                    question = null;
                }
            }
            // Lets buildExplains run again after a recreation, because the tab list is not kept.
            firstLoad = true;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ExamBinding3.inflate(inflater, container);
        return binding.rootView;
    }

    /**
     * Stops and frees the player, drops any progress tick still queued, and shuts the HTML
     * executor. shutdown does not cancel a task already submitted, so a page build in progress may
     * still finish.
     */
    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (binding != null) {
            binding.audioPlayer.seekBar.removeCallbacks(progressUpdater);
        }
        if (htmlExecutor != null) {
            htmlExecutor.shutdown();
            htmlExecutor = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preferences check keeps this from running before the base class has set them.
        if (pendingResume && preferences != null) {
            loadHtml();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up only for a parsed question, but the click handlers are attached either
        // way.
        if (question != null) setupViews();
        binding.audioPlayer.playButton.setOnClickListener(new PracticeClickListener2(this, 0));
        binding.audioPlayer.rewindButton.setOnClickListener(new PracticeClickListener2(this, 1));
        binding.audioPlayer.forwardButton.setOnClickListener(new PracticeClickListener2(this, 2));
        binding.retryButton.setOnClickListener(new PracticeClickListener2(this, 3));
        binding.explainCard.imageView.setOnClickListener(new PracticeClickListener2(this, 4));
    }

    /**
     * The player is reused when one exists. reset is needed first, because MediaPlayer accepts
     * setDataSource only in its idle state. The auto flag goes to the prepared listener, which
     * decides whether playback starts. If any listed exception is thrown, the player stays reset
     * and nothing plays.
     */
    public final void prepareAudio(String audioPath, boolean auto) {
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this, auto, 1));
            mediaPlayer.setOnCompletionListener(new CompletionListener(this, 2));
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
        }
    }

    /**
     * Does nothing without a player. Starting playback also re-posts progressUpdater, whose chain
     * ended at the last pause.
     */
    public final void toggleAudio() {
        if (mediaPlayer == null) return;
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            binding.audioPlayer.playButton.setImageResource(R.drawable.play_button);
            binding.audioPlayer.seekBar.postDelayed(progressUpdater, 1000);
        } else {
            mediaPlayer.pause();
            binding.audioPlayer.playButton.setImageResource(R.drawable.play_button_2);
        }
    }

    /**
     * Expects a non-null player and binding; releasePlayer checks the player before calling it.
     */
    public final void resetAudio() {
        binding.audioPlayer.seekBar.setProgress(0);
        binding.audioPlayer.timeText.setText("00:00");
        mediaPlayer.reset();
        binding.audioPlayer.playButton.setImageResource(R.drawable.play_button_2);
    }

    /**
     * For the one special kind, it finds the first stored pair whose underlined text equals
     * content and the first matching datum in the word data. If the datum's phonetic differs from
     * the pair's kana, it is replaced and the word JSON is written back (kind 1). If it is equal
     * or either side is null, nothing is written (kind 2). The word always goes on to the
     * vocabulary tab.
     */
    public final void updateWordData(String content, WordJSONObject wordData) {
        if (vocabFragment != null) {
            if (question.getKind().equalsIgnoreCase("c\u00e1ch \u0111\u1ecdc kanji")) {
                if (verbs != null) {
                    int kind = 0;
                    for (VerbObj verb : verbs) {
                        if (!verb.getWord().equals(content)) continue;
                        for (WordJSONObject.Datum data : wordData.getData()) {
                            if (data == null || !data.isMatches()) continue;
                            if (data.getPhonetic() != null && verb.getName() != null && !data.getPhonetic().equals(verb.getName())) {
                                data.setPhonetic(verb.getName());
                                kind = 1;
                            } else kind = 2;
                            break;
                        }
                        if (kind != 0) {
                            if (kind == 1)
                                WordJsonDao.updateDataJson(content, new Gson().toJson(wordData), preferences.getLocaleCode());
                            break;
                        }
                    }
                }
            }
            vocabFragment.updateWord(content, wordData);
        }
    }

    /**
     * The message depends on connectivity: one text when the device is online and the load still
     * failed, another when it is offline.
     */
    public final void showEmptyState() {
        if (activity != null && isAdded()) {
            binding.downloadLayout.setVisibility(View.VISIBLE);
            binding.loadingProgress.setVisibility(View.GONE);
            binding.errorText.setVisibility(View.VISIBLE);
            binding.errorText.setText(NetworkUtils.isOnline(activity) ? activity.getString(R.string.loading_error_2) : activity.getString(R.string.tv_title_7));
            binding.retryButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called once per finished file. A file counts as audio when its path contains mp3, wav or m4a
     * anywhere. The local audio path is the files directory, audio_mytest, and then the question
     * id, an underscore and DialogHelper.getFileName of the path.
     */
    public final void onDownloadDone(int questId, String path) {
        pendingDownloads--;
        boolean isAudio = path.contains("mp3") || path.contains("wav") || path.contains("m4a");
        if (isAudio && activity != null) {
            audioPath = activity.getFilesDir() + "/audio_mytest/" + question.getId() + "_" + DialogHelper.getFileName(path);
            binding.audioPlayer.seekBar.setMax(100);
            binding.audioPlayer.seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this));
        }
        // Only the last file to arrive triggers the page load. The audio starts by itself only
        // when the reply's id equals this page's index.
        if (pendingDownloads == 0) {
            loadHtml();
            binding.downloadLayout.setVisibility(View.GONE);
            if (audioPath != null) {
                binding.audioPlayer.playerLayout.setVisibility(View.VISIBLE);
                if (paddingTop) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.audioPlayer.playerLayout.getLayoutParams();
                    params.setMargins(0, dpUnit * 15, 0, 0);
                    binding.audioPlayer.playerLayout.setLayoutParams(params);
                }
                prepareAudio(audioPath, questId == questionIndex);
            }
        }
    }

    /**
     * Each style selects a CSS class pair for the question and answer markup. Any other style
     * returns without changes. The work is posted to the answer view, so it runs on the UI thread.
     */
    public final void showQuestion(String words, AnswerStyle style) {
        String classQuest;
        String classAns;
        if (style == AnswerStyle.CHOOSING) {
            classQuest = "question-answer-choosing";
            classAns = "questionMulti-choosing";
        } else if (style == AnswerStyle.DEFAULT) {
            classQuest = "question-answer";
            classAns = "questionMulti";
        } else if (style == AnswerStyle.FALSE) {
            classQuest = "question-answer-false";
            classAns = "questionMulti-false";
        } else if (style == AnswerStyle.TRUE) {
            classQuest = "question-answer-true";
            classAns = "questionMulti-true";
        } else return;
        binding.answerWebView.post(new TaskRunner(this, words, classQuest, style, classAns, 7));
    }

    public final void loadHtml() {
        // Does nothing while detached, so no executor is created for a fragment without a context.
        if (isAdded() && getContext() != null) {
            boolean isDark = preferences.isDarkMode();
            // One single-thread executor is shared by all calls, so the HTML is built off the main
            // thread. The night-mode flag is read here first, on the calling thread.
            if (htmlExecutor == null) htmlExecutor = Executors.newSingleThreadExecutor();
            htmlExecutor.execute(new c1_2(this, isDark, 8));
        }
    }

    /**
     * Runs once per firstLoad. A title is numbered (i + 1) when there are several explanations. A
     * single one is titled as the kanji answer for kind 4 and as the correct answer otherwise.
     */
    public final void buildExplains() {
        if (activity == null || !isAdded() || !firstLoad) return;
        firstLoad = false;
        explains = new ArrayList<>();

        for (int i = 0; i < explainTexts.size(); i++) {
            if (!explainTexts.get(i).equals("null")) {
                boolean isReadingReview = ResultUtils.isKindMatch(4, question);
                String title = explainTexts.size() > 1
                        ? activity.getString(R.string.answer, (i + 1))
                        : activity.getString(isReadingReview ? R.string.answer_kanji : R.string.result_correct_answer);
                String content = explainTexts.get(i);
                TitleExplain e = new TitleExplain(title, content);
                explains.add(e);
            }
        }

        // Adds the general reading text in the app language when something is left after its tags
        // are removed and it is trimmed. Languages without a case here, such as "in" and "my", use
        // the English text.
        if (question.getGeneral() != null) {
            switch (activity.getString(R.string.language_2)) {
                case "de":
                    if (question.getGeneral().getText_read_de() != null && !question.getGeneral().getText_read_de().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.translation_2) : activity.getString(R.string.other_translation), question.getGeneral().getText_read_de()));
                    }
                    break;
                case "es":
                    if (question.getGeneral().getTextReadEs() != null && !question.getGeneral().getTextReadEs().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.translation_2) : activity.getString(R.string.other_translation), question.getGeneral().getTextReadEs()));
                    }
                    break;
                case "fr":
                    if (question.getGeneral().getTextReadFr() != null && !question.getGeneral().getTextReadFr().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.translation_2) : activity.getString(R.string.other_translation), question.getGeneral().getTextReadFr()));
                    }
                    break;
                case "ko":
                    if (question.getGeneral().getTextReadKo() != null && !question.getGeneral().getTextReadKo().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.translation_2) : activity.getString(R.string.other_translation), question.getGeneral().getTextReadKo()));
                    }
                    break;
                case "pt":
                    if (question.getGeneral().getText_read_pt() != null && !question.getGeneral().getText_read_pt().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.translation_2) : activity.getString(R.string.other_translation), question.getGeneral().getText_read_pt()));
                    }
                    break;
                case "ru":
                    if (question.getGeneral().getTextReadRu() != null && !question.getGeneral().getTextReadRu().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.translation_2) : activity.getString(R.string.other_translation), question.getGeneral().getTextReadRu()));
                    }
                    break;
                case "vi":
                    if (question.getGeneral().getTextReadVn() != null && !question.getGeneral().getTextReadVn().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.translation_2) : activity.getString(R.string.other_translation), question.getGeneral().getTextReadVn()));
                    }
                    break;
                case "zh-CN":
                    if (question.getGeneral().getTextReadCn() != null && !question.getGeneral().getTextReadCn().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.translation_2) : activity.getString(R.string.other_translation), question.getGeneral().getTextReadCn()));
                    }
                    break;
                case "zh-TW":
                    if (question.getGeneral().getTextReadTw() != null && !question.getGeneral().getTextReadTw().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.translation_2) : activity.getString(R.string.other_translation), question.getGeneral().getTextReadTw()));
                    }
                    break;
                default:
                    if (question.getGeneral().getTextReadEn() != null && !question.getGeneral().getTextReadEn().replaceAll("<.*?>", "").trim().isEmpty()) {
                        explains.add(new TitleExplain(ResultUtils.isKindMatch(4, question) ? activity.getString(R.string.translation_2) : activity.getString(R.string.other_translation), question.getGeneral().getTextReadEn()));
                    }
                    break;
            }
        }

        if (activity == null) return;
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // Sized to every explanation; slots for "null" content stay empty, so the tab order can
        // differ from the array index.
        explainFragments = new ExplainFragment[explains.size()];

        for (int i = 0; i < explains.size(); i++) {
            String content = explains.get(i).getContent();
            if (!content.equals("null")) {
                // A question without an id uses -1, so its files are named "-1_0.json",
                // "-1_1.json" and so on. The HTML is written only while an activity is attached,
                // but the fragment is still created with the file name.
                int suffix = question.getId() != null ? question.getId() : -1;
                String file = suffix + "_" + i + ".json";
                if (getActivity() != null) {
                    String color = preferences.isDarkMode() ? "rgba(256,256,256)" : "rgba(0,0,0)";
                    content = htmlBuilder.buildQuestionHtmlCompact(content, color, sizeText, preferences.getFontPath(getString(R.string.language_2).equals("vi")), preferences.isDarkMode());
                    DialogHelper.saveCacheFile(getActivity(), file, content);
                }
                ObjectDataTabExplain data = null;
                // Kind and answer count go to the tab as JSON only when the item reports a
                // positive count; otherwise the tab gets "".
                if (explains.get(i).getNumberAnswerOfContent() > 0) {
                    String kind = question != null && question.getKind() != null ? question.getKind() : "";
                    data = new ObjectDataTabExplain(kind, explains.get(i).getNumberAnswerOfContent());
                }
                explainFragments[i] = ExplainFragment.newInstance(file, data != null ? new Gson().toJson(data) : "", onReady, styleProvider);
                fragments.add(explainFragments[i]);
                titles.add(explains.get(i).getTitle());
            }
        }

        if (wordReviews != null && !wordReviews.isEmpty()) {
            // The timestamp prefix gives each build its own vocabulary and grammar file names, so
            // an earlier build's files are not overwritten.
            String file = System.currentTimeMillis() + "_vocabulary_" + question.getId() + ".json";
            DialogHelper.saveCacheFile(activity, file, new Gson().toJson(wordReviews));
            vocabFragment = VocabQuestionFragment.newInstance(file, vocabRepository, vocabSaveListener, progressListener, vocabToggleCallback);
            fragments.add(vocabFragment);
            titles.add(activity.getString(R.string.type_vocab));
        }

        if (grammarContent != null) {
            String file = System.currentTimeMillis() + "_grammar_" + question.getId() + ".json";
            DialogHelper.saveCacheFile(activity, file, grammarContent);
            fragments.add(GrammarQuestionFragment.newInstance(file));
            titles.add(activity.getString(R.string.type_grammar));
        }

        // The page listener and setupWithViewPager link tabs and pages in both directions.
        pagerAdapter = new GrammarPagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.explainCard.viewPager.setAdapter(pagerAdapter);
        binding.explainCard.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.explainCard.tabLayout));
        binding.explainCard.tabLayout.setupWithViewPager(binding.explainCard.viewPager);
    }

    /**
     * Slides the card only in auto-scoring or answer mode, over 200 ms from the last margin.
     * Example: with panelHeight 1800, expanding animates from 0 to 900 and collapsing from 900 to
     * 0.
     */
    public final void animateCard(int direction) {
        if (!autoScoring && !showAnswer) return;
        if (direction == 0) {
            DialogHelper.animateIntValue(currentMargin, 0, 200, binding.explainCard.cardView);
            currentMargin = 0;
        } else {
            DialogHelper.animateIntValue(currentMargin, panelHeight / 2, 200, binding.explainCard.cardView);
            currentMargin = panelHeight / 2;
        }
    }

    /**
     * True when every content item of the question holds a chosen answer (chooseAnswer above 0).
     * A question with no content counts as not checked.
     */
    public final boolean isAnswerChecked() {
        if (question == null || question.getContent() == null || question.getContent().isEmpty()) return false;
        for (Object content : question.getContent()) {
            // The loop returns false at the first null item or the first item with no positive
            // chosen answer.
            if (content == null || ((PracticeJSONObject.Content) content).getChooseAnswer() <= 0) return false;
        }
        return true;
    }

    /** The pager moved two pages away: the player is let go so that only nearby pages hold one. */
    public final void onPageHidden() {
        if (binding != null && isAdded()) releasePlayer();
    }

    /** The pager selected this page: the audio is prepared, without playing, if it is not yet. */
    public final void onPageShown() {
        if (mediaPlayer == null && audioPath != null && !audioPath.isEmpty() && binding != null && isAdded()) {
            prepareAudio(audioPath, false);
        }
    }

    /** The question's files could not be fetched: the error text and retry button show. */
    public final void onDownloadFailed() {
        showEmptyState();
    }
}
