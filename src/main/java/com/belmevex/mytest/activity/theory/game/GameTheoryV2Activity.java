/*
 * Runs one kanji or vocabulary practice game on a single screen, swapping a question fragment into
 * fragment_question for each step. onCreate parses the lesson list from the static kanjiJson or
 * vocabJson string, with kanji taking precedence. The TYPE_GAME extra then picks define pages,
 * choose-word, listening, or a shuffled test that mixes define pages with choose-word questions.
 * Each show method takes a step index, updates the counter and progress bar, and builds the
 * fragment's data from the shared lists; an index equal to totalQuestions ends the game instead.
 * answerListener goes to every fragment and processList to the define and choose-word ones, and in
 * test mode that list is posted when the last step is passed.
 */
package com.belmevex.mytest.activity.theory.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.data.theory.GameObject;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.data.theory.game.ObjectGameChooseWord;
import com.belmevex.mytest.data.theory.game.ObjectGameDefine;
import com.belmevex.mytest.fragment.theory.BsTheoryKanjiFragment;
import com.belmevex.mytest.fragment.theory.game.ChooseWordGameFragment;
import com.belmevex.mytest.fragment.theory.game.DefineGameFragment;
import com.belmevex.mytest.fragment.theory.game.ListenGameFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.ProcessV1;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.TrackingProcess;
import com.belmevex.mytest.mvvm.view.activity.DetailGrammarTheoryActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

import app.callback2.SelectListener;
import dagger.hilt.android.AndroidEntryPoint;
import listener.FlashcardListener;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class GameTheoryV2Activity extends InjectableTheoryV2Activity implements BannerHeightListener {
    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until then, so no show method may
     * run before binding.
     */
    @BindView(R.id.pb_complete)
    ProgressBar pb_complete;
    @BindView(R.id.tv_current)
    TextView tv_current;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_stop)
    ImageView iv_stop;
    @BindView(R.id.fragment_question)
    FrameLayout fragment_question;
    /**
     * Holds the banner; onAdsmobEvent hides it and resets the question area's bottom margin to
     * zero.
     */
    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;
    /**
     * Created in onCreate before any question is shown; speechListener does nothing while it is
     * still null.
     */
    public TextSpeaker textSpeaker;

    /**
     * Read from the TYPE_GAME extra: 1 define pages, 2 choose-word, 3 listening, 4 mixed test; any
     * other value matches no switch case, so no question is shown.
     */
    public int gameType = 0;
    /**
     * Read in this class only to fill CORRECT_QUES for the result screen.
     */
    public int correctCount = 0;
    /**
     * Number of steps: define pages in mode 1, list items in modes 2 and 3, game objects in mode
     * 4; showing the index equal to it ends the game.
     */
    public int totalQuestions = 0;
    /**
     * Set by each show method to the step it is displaying.
     */
    public int currentIndex = 0;
    /**
     * Used only in mode 1 to cut the list into pages of four.
     */
    public int itemCount = 0;
    /**
     * Filled in onCreate from kanjiJson and left null if that string is empty or malformed;
     * vocabList is parsed only when kanjiJson is empty, so at most one of the two lists is set.
     */
    public ArrayList<TheoryKanjiObject> kanjiList = null;
    public ArrayList<TheoryVocabObject> vocabList = null;
    /**
     * The single instance handed to every define and choose-word fragment through its bundle and
     * posted in the tracking request when the test ends.
     */
    public final ArrayList<ProcessV1> processList = new ArrayList<>();
    /**
     * Built and shuffled only in mode 4; showQuestion reads it by step index.
     */
    public ArrayList<GameObject> gameObjects;
    // JSON of the lesson data, set before this screen is opened and cleared in onDestroy unless
    // the screen is recreated
    public static String kanjiJson = "";
    /**
     * Read only when kanjiJson is null or empty.
     */
    public static String vocabJson = "";
    /**
     * From the LESSON_GAME extra; forwarded to the result screen and, plus one, used as the unit
     * number in the analytics event.
     */
    public int lessonId = 0;

    /**
     * Maps kanji to define-game items. Each id is the item's position in the input list, so
     * skipped null entries leave gaps: nulls at position 1 give ids 0, 2, 3.
     */
    public static ArrayList<ObjectGameDefine> toKanjiDefineObjects(ArrayList<TheoryKanjiObject> kanjis) {
        ArrayList<ObjectGameDefine> listDefine = new ArrayList<>();
        for (int i = 0; i < kanjis.size(); i++) {
            TheoryKanjiObject kanji = kanjis.get(i);
            if (kanji != null) {
                String kanjiWord = kanji.getKanji() != null ? kanji.getKanji() : "";
                String defineWord = kanji.getDetail() != null ? kanji.getDetail() : "";
                // only the first part of the detail is used as the definition
                if (defineWord.contains("##")) {
                    String[] defineArr = defineWord.split("##");
                    // split drops trailing empty strings, so a detail that is just "##" yields an
                    // empty array and the original text is kept.
                    if (defineArr.length > 0) {
                        defineWord = defineArr[0];
                    }
                }
                ObjectGameDefine define = new ObjectGameDefine(i, kanjiWord, defineWord, false, kanji);
                listDefine.add(define);
            }
        }
        return listDefine;
    }

    /**
     * Returns the question plus up to three other kanji as answer choices, shuffled. With more
     * than four candidates the distractors are drawn at random; otherwise every candidate with a
     * different kanji is used.
     */
    public static ArrayList<ObjectGameChooseWord> buildKanjiChoices(ObjectGameChooseWord question, ArrayList<TheoryKanjiObject> listKanjiGameData) {
        ArrayList<ObjectGameChooseWord> result = new ArrayList<>();
        int _id = question.getMyID();
        // A copy of the question with its own id goes in first, so the correct answer is always
        // among the choices.
        result.add(new ObjectGameChooseWord(question.getMyID(), question.getTextMain(), question.getTextSecond(), question.getObject()));
        if (listKanjiGameData.size() > 4) {
            int count = 0;
            // pick up to three distinct random distractors, giving up after a limited number of tries
            while (count <= 20 && result.size() != 4) {
                int rand = new Random().nextInt(listKanjiGameData.size() - 1);
                if (!listKanjiGameData.get(rand).getKanji().toLowerCase(Locale.ROOT).equals(question.getTextMain().toLowerCase(Locale.ROOT))) {
                    boolean isExits = false;
                    for (int j = 0; j < result.size(); j++) {
                        // Duplicates among accepted choices are compared with exact case, while
                        // the match against the question above ignores case.
                        if (result.get(j).getTextMain().equals(listKanjiGameData.get(rand).getKanji())) {
                            isExits = true;
                            break;
                        }
                    }
                    if (!isExits) {
                        TheoryKanjiObject objectKanji = listKanjiGameData.get(rand);
                        // Distractor ids follow the question's id: question id 5 yields 6, 7 and 8
                        // in the order they are accepted.
                        result.add(toKanjiChooseWord(objectKanji, ++_id));
                    }
                }
                // count rises on every try, accepted or not, so at most 21 tries are made and the
                // result can hold fewer than four choices.
                count++;
            }
        } else {
            // Four or fewer candidates: no random draw, each one whose kanji differs from the
            // question, ignoring case, is added.
            for (int i = 0; i < listKanjiGameData.size(); i++) {
                TheoryKanjiObject objectKanji = listKanjiGameData.get(i);
                if (!listKanjiGameData.get(i).getKanji().toLowerCase(Locale.ROOT).equals(question.getTextMain().toLowerCase(Locale.ROOT))) {
                    result.add(toKanjiChooseWord(objectKanji, ++_id));
                }
            }
        }
        // Shuffling keeps the correct answer from always sitting first.
        Collections.shuffle(result);
        return result;
    }

    /**
     * Same mapping as toKanjiDefineObjects, but the short meaning is used whole with no "##"
     * split; ids are again input positions including skipped nulls.
     */
    public static ArrayList<ObjectGameDefine> toVocabDefineObjects(ArrayList<TheoryVocabObject> vocabs) {
        ArrayList<ObjectGameDefine> listDefine = new ArrayList<>();
        for (int i = 0; i < vocabs.size(); i++) {
            TheoryVocabObject vocab = vocabs.get(i);
            if (vocab != null) {
                String vocabWord = vocab.getWord() != null ? vocab.getWord() : "";
                String defineWord = vocab.getShortMean() != null ? vocab.getShortMean() : "";
                ObjectGameDefine define = new ObjectGameDefine(i, vocabWord, defineWord, false, vocab);
                listDefine.add(define);
            }
        }
        return listDefine;
    }

    /**
     * Vocabulary counterpart of buildKanjiChoices, keyed on the word instead of the kanji, with
     * the same 21-try limit and id numbering.
     */
    public static ArrayList<ObjectGameChooseWord> buildVocabChoices(ObjectGameChooseWord question, ArrayList<TheoryVocabObject> listVocabGameData) {
        ArrayList<ObjectGameChooseWord> result = new ArrayList<>();
        int _id = question.getMyID();
        result.add(new ObjectGameChooseWord(question.getMyID(), question.getTextMain(), question.getTextSecond(), question.getObject()));
        // With more than four words, up to three distinct distractors are drawn at random.
        if (listVocabGameData.size() > 4) {
            int count = 0;
            // pick up to three distinct random distractors, giving up after a limited number of tries
            while (count <= 20 && result.size() != 4) {
                Random random = new Random();
                int rand = random.nextInt(listVocabGameData.size() - 1);
                if (!listVocabGameData.get(rand).getWord().toLowerCase(Locale.ROOT).equals(question.getTextMain().toLowerCase(Locale.ROOT))) {
                    boolean isExits = false;
                    for (int j = 0; j < result.size(); j++) {
                        if (result.get(j).getTextMain().equals(listVocabGameData.get(rand).getWord())) {
                            isExits = true;
                            break;
                        }
                    }
                    if (!isExits) {
                        TheoryVocabObject objectVocab = listVocabGameData.get(rand);
                        result.add(toVocabChooseWord(objectVocab, ++_id));
                    }
                }
                count++;
            }
        } else {
            // Four or fewer words: each word other than the question, ignoring case, is added
            // directly.
            for (int i = 0; i < listVocabGameData.size(); i++) {
                TheoryVocabObject objectVocab = listVocabGameData.get(i);
                if (!listVocabGameData.get(i).getWord().toLowerCase(Locale.ROOT).equals(question.getTextMain().toLowerCase(Locale.ROOT))) {
                    result.add(toVocabChooseWord(objectVocab, ++_id));
                }
            }
        }
        Collections.shuffle(result);
        return result;
    }

    /**
     * A null kanji object still yields an item, with empty texts and a null attached object; only
     * the part of the detail before the first "##" is kept.
     */
    public static ObjectGameChooseWord toKanjiChooseWord(TheoryKanjiObject kanjiObject, int _id) {
        String kanji = kanjiObject != null && kanjiObject.getKanji() != null ? kanjiObject.getKanji() : "";
        String defineWord = kanjiObject != null && kanjiObject.getDetail() != null ? kanjiObject.getDetail() : "";
        if (defineWord.contains("##")) {
            String[] defineArr = defineWord.split("##");
            if (defineArr.length > 0) {
                defineWord = defineArr[0];
            }
        }
        return new ObjectGameChooseWord(_id, kanji, defineWord, kanjiObject);
    }

    /**
     * Like toKanjiChooseWord but takes the word and short meaning, with no splitting.
     */
    public static ObjectGameChooseWord toVocabChooseWord(TheoryVocabObject vocabObject, int _id) {
        String vocab = vocabObject != null && vocabObject.getWord() != null ? vocabObject.getWord() : "";
        String defineWord = vocabObject != null && vocabObject.getShortMean() != null ? vocabObject.getShortMean() : "";
        return new ObjectGameChooseWord(_id, vocab, defineWord, vocabObject);
    }

    /**
     * Shows define page number index, each page holding the next four items of the parsed list;
     * passing the last page closes the screen.
     */
    public final void showDefineQuestion(int index) {
        if (index == totalQuestions) {
            finish();
            return;
        }
        currentIndex = index;
        // Progress counts the page being shown: page index 1 of 3 gives (2 * 100) / 3 = 66 percent
        // in integer division.
        int percent = totalQuestions == 0 ? 0 : (index + 1) * 100 / totalQuestions;
        tv_current.setText((index + 1) + "/"  + totalQuestions);
        pb_complete.setProgress(percent);

        // each define question shows a page of up to four items
        int start = index * 4;
        int remaining = itemCount - start;
        // end is inclusive. With 10 items, page index 2 gives start 8, remaining 2, end 9; a list
        // of 3 has a single page with start 0 and end 2.
        int end = remaining > 4 ? (start + 4 - 1) : (start + remaining - 1);

        // Both branches are checked, but onCreate sets at most one list, so at most one fragment
        // is shown.
        if (kanjiList != null) {
            ArrayList<TheoryKanjiObject> kanjis = new ArrayList<>();
            for (int kanjiIndex = start; kanjiIndex <= end; kanjiIndex++) {
                kanjis.add(kanjiList.get(kanjiIndex));
            }
            showKanjiDefineFragment(toKanjiDefineObjects(kanjis));
        }

        if (vocabList != null) {
            ArrayList<TheoryVocabObject> vocabs = new ArrayList<>();
            for (int vocabIndex = start; vocabIndex <= end; vocabIndex++) {
                vocabs.add(vocabList.get(vocabIndex));
            }
            showVocabDefineFragment(toVocabDefineObjects(vocabs));
        }
    }

    /**
     * Shows item number index as a choose-word question, with distractors drawn from the whole
     * list; passing the last item closes the screen.
     */
    public final void showChooseQuestion(int index) {
        // With no data totalQuestions stays 0, so the first call, with index 0, closes the screen
        // at once.
        if (index == totalQuestions) {
            finish();
            return;
        }

        currentIndex = index;
        int percent = totalQuestions == 0 ? 0 : (index + 1) * 100 / totalQuestions;
        tv_current.setText((index + 1) + "/"  + totalQuestions);
        pb_complete.setProgress(percent);

        ObjectGameChooseWord gameObj = null;
        ArrayList<ObjectGameChooseWord> choices = new ArrayList<>();
        // Vocabulary is checked first here; only one list is ever set, so the order does not
        // change the result.
        if (vocabList != null) {
            TheoryVocabObject vocabObject = vocabList.get(index);
            // The question id is the step index, so distractors get index + 1 to index + 3.
            gameObj = toVocabChooseWord(vocabObject, index);
            choices = buildVocabChoices(gameObj, vocabList);
        } else if (kanjiList != null) {
            TheoryKanjiObject kanjiObject = kanjiList.get(index);
            gameObj = toKanjiChooseWord(kanjiObject, index);
            choices = buildKanjiChoices(gameObj, kanjiList);
        }

        if (gameObj != null && !choices.isEmpty()) {
            showChooseWordFragment(gameObj, choices);
        }
    }

    /**
     * Shows item number index in the listening fragment; only the question item is sent, no answer
     * choices are built.
     */
    public final void showListenQuestion(int index) {
        if (index == totalQuestions) {
            finish();
            return;
        }

        currentIndex = index;
        int percent = totalQuestions == 0 ? 0 : (index + 1) * 100 / totalQuestions;
        tv_current.setText((index + 1) + "/"  + totalQuestions);
        pb_complete.setProgress(percent);

        ObjectGameChooseWord gameObj = null;
        if (vocabList != null) {
            TheoryVocabObject vocabObject = vocabList.get(index);
            gameObj = toVocabChooseWord(vocabObject, index);
        } else if (kanjiList != null) {
            TheoryKanjiObject kanjiObject = kanjiList.get(index);
            gameObj = toKanjiChooseWord(kanjiObject, index);
        }

        if (gameObj == null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_load_animation, R.anim.anim_transaction, R.anim.anim_load_animation, R.anim.anim_transaction);
        // The question travels to the fragment as Gson JSON under "jsonQues".
        String jsonQues = new Gson().toJson(gameObj);
        Bundle bundle = new Bundle();
        bundle.putString("jsonQues", jsonQues);

        ListenGameFragment listenFragment = new ListenGameFragment();
        listenFragment.setArguments(bundle);
        listenFragment.gameHost = answerListener;
        transaction.replace(R.id.fragment_question, listenFragment, null);
        // commitAllowingStateLoss lets the swap happen even after the activity state is saved, at
        // the cost of losing it if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Test-mode step: shows game object number index as a define page or a choose-word question.
     * Passing the last step sends the tracking data and opens the result screen.
     */
    public final void showQuestion(int index) {
        // An empty list in mode 4 gives totalQuestions 0, so the first call goes straight here and
        // opens the result screen with zero questions.
        if (index == totalQuestions) {
            TrackingProcess trackingProcess = new TrackingProcess();
            SharedPreferences app_prefs = appHelper.sharedPreferences;
            // The tracking type comes from the TYPE_THEORY preference, defaulting to 0 when the
            // preferences are missing.
            int type = app_prefs != null ? app_prefs.getInt("TYPE_THEORY", 0) : 0;
            trackingProcess.setType(type);
            trackingProcess.setProcesses(processList);

            // The request is posted and the result screen started without waiting; its outcome
            // goes to a TheoryResultCallback with mode 2.
            repository.postTrackingProcess(appHelper.getUserField(0), trackingProcess, null, new TheoryResultCallback(this, 2));

            appHelper.saveFlag(Boolean.TRUE);

            // The result screen receives the counts and whether the lesson was kanji, taken from
            // which list is set.
            Intent intent = new Intent(this, ResultGameActivity.class);
            intent.putExtra("TOTAL_QUES", totalQuestions);
            intent.putExtra("CORRECT_QUES", correctCount);
            intent.putExtra("LESSON_GAME", lessonId);
            intent.putExtra("IS_KANJI", kanjiList != null);
            startActivity(intent);
            finish();
            return;
        }

        currentIndex = index;
        int percent = totalQuestions == 0 ? 0 : (index + 1) * 100 / totalQuestions;
        tv_current.setText((index + 1) + "/"  + totalQuestions);
        pb_complete.setProgress(percent);

        // Type 1 objects carry a page of items to define and type 2 objects a main item plus its
        // choices; any other type shows nothing.
        GameObject gameObj = gameObjects.get(index);
        if (gameObj == null) {
            return;
        }

        if (gameObj.getType() == 1) {
            tv_title.setText(R.string.tv_title_5);
            if (gameObj.getListKanji() != null) {
                // The list is copied into a new ArrayList because the converters take ArrayList.
                showKanjiDefineFragment(toKanjiDefineObjects(new ArrayList<>(gameObj.getListKanji())));
            } else if (gameObj.getListVocab() != null) {
                showVocabDefineFragment(toVocabDefineObjects(new ArrayList<>(gameObj.getListVocab())));
            }
        } else if (gameObj.getType() == 2) {
            tv_title.setText(R.string.tv_title_6);
            ArrayList<ObjectGameChooseWord> choices = new ArrayList<>();
            ObjectGameChooseWord question = null;
            if (gameObj.getListVocab() != null && gameObj.getVocabMain() != null) {
                // The question id is fixed at 1, so distractors are numbered 2 to 4.
                question = toVocabChooseWord(gameObj.getVocabMain(), 1);
                // The stored list already holds the question and its distractors, so four or fewer
                // entries go through the direct branch, which adds every entry whose word differs
                // from the question.
                choices = buildVocabChoices(question, new ArrayList<>(gameObj.getListVocab()));
            } else if (gameObj.getListKanji() != null && gameObj.getKanjiMain() != null) {
                question = toKanjiChooseWord(gameObj.getKanjiMain(), 1);
                choices = buildKanjiChoices(question, new ArrayList<>(gameObj.getListKanji()));
            }

            // No fragment is shown when the object lacked a main item or list, leaving the
            // previous question on screen.
            if (question != null && !choices.isEmpty()) {
                showChooseWordFragment(question, choices);
            }
        }
    }

    /**
     * Replaces the question area with a define fragment for kanji items, passing the items as
     * JSON, the shared progress list and the answer and speech callbacks.
     */
    public final void showKanjiDefineFragment(ArrayList<ObjectGameDefine> kanjis) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_load_animation, R.anim.anim_transaction, R.anim.anim_load_animation, R.anim.anim_transaction);

        SelectListener selectListener = speechListener;
        String jsonString = AppHelpers.toJson(kanjis);
        ArrayList<ProcessV1> listProcess = processList;
        DefineGameFragment gameFragment = new DefineGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("JSON_DEFINE", jsonString);
        // Storing the list under LIST_PROCESS requires ProcessV1 to be Parcelable.
        bundle.putParcelableArrayList("LIST_PROCESS", listProcess);
        gameFragment.setArguments(bundle);
        gameFragment.gameActivity = answerListener;
        gameFragment.textCallback = selectListener;
        transaction.replace(R.id.fragment_question, gameFragment, null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same as showKanjiDefineFragment, for vocabulary items.
     */
    public final void showVocabDefineFragment(ArrayList<ObjectGameDefine> vocabs) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_load_animation, R.anim.anim_transaction, R.anim.anim_load_animation, R.anim.anim_transaction);

        SelectListener selectListener = speechListener;
        String jsonString = AppHelpers.toJson(vocabs);
        ArrayList<ProcessV1> listProcess = processList;
        DefineGameFragment gameFragment = new DefineGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("JSON_DEFINE", jsonString);
        bundle.putParcelableArrayList("LIST_PROCESS", listProcess);
        gameFragment.setArguments(bundle);
        gameFragment.gameActivity = answerListener;
        gameFragment.textCallback = selectListener;
        transaction.replace(R.id.fragment_question, gameFragment, null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Replaces the question area with a choose-word fragment; jsonAnswer carries the correct item
     * and jsonQues the shuffled choices.
     */
    public final void showChooseWordFragment(ObjectGameChooseWord question, ArrayList<ObjectGameChooseWord> choices) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_load_animation, R.anim.anim_transaction, R.anim.anim_load_animation, R.anim.anim_transaction);

        SelectListener selectListener = speechListener;
        FlashcardListener helperListener = chooseWordListener;
        String jsonAnswer = new Gson().toJson(question);
        String jsonQues = AppHelpers.toJson(choices);
        ArrayList<ProcessV1> listProcess = processList;
        ChooseWordGameFragment gameFragment = new ChooseWordGameFragment();
        Bundle bundle = AppHelpers.bundleOf("jsonAnswer", jsonAnswer, "jsonQues", jsonQues);
        bundle.putParcelableArrayList("LIST_PROCESS", listProcess);
        gameFragment.setArguments(bundle);
        gameFragment.gameActivity = answerListener;
        gameFragment.textCallback = selectListener;
        // Besides the answer and speech callbacks, this fragment also gets chooseWordListener for
        // opening details of a word.
        gameFragment.gameHelper = helperListener;
        transaction.replace(R.id.fragment_question, gameFragment, null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Mode 0 of TheoryResultCallback; every question fragment gets this instance as its game
     * callback.
     */
    public final TheoryResultCallback answerListener = new TheoryResultCallback(this, 0);
    // blocks a second navigation until the current one has been handled
    public boolean isProcessing = false;
    /**
     * Opens detail screens from the choose-word fragment: screen 0 a kanji bottom sheet, 1 the
     * dictionary, 2 a grammar page. infoListener is declared further down but is read only when a
     * call arrives, after construction has finished.
     */
    public final FlashcardListener chooseWordListener = new FlashcardListener() {
        @Override
        public final void onFlashcard(int screen, int id, String word) {
            if (isProcessing) {
                return;
            }
            // Set before the switch, so for screen 0 it stays true after the sheet is shown and
            // later calls return early until something clears it.
            isProcessing = true;
            switch (screen) {
                case 0: {
                    BsTheoryKanjiFragment fragment = BsTheoryKanjiFragment.newInstance(word, infoListener);
                    fragment.show(getSupportFragmentManager(), fragment.getTag());
                    break;
                }
                case 1: {
                    // Cleared at once for the dictionary, so returning from that screen never
                    // blocks the next tap.
                    isProcessing = false;
                    Intent intent = new Intent(GameTheoryV2Activity.this, DictActivity.class);
                    // The word is saved to that file before the dictionary screen starts; the
                    // intent itself carries only the tab and header flags.
                    DialogHelper.saveFile(GameTheoryV2Activity.this, word, "word_search_dict_activity.json");
                    intent.putExtra("TAB_SELECTED", 0);
                    intent.putExtra("IS_SHOW_HEAD", false);
                    startActivity(intent);
                    break;
                }
                case 2: {
                    isProcessing = false;
                    Intent intent = new Intent(GameTheoryV2Activity.this, DetailGrammarTheoryActivity.class);
                    intent.putExtra("ID_GRAMMAR", id);
                    startActivity(intent);
                    break;
                }
            }
        }
    };

    /**
     * Mode 1 of TheoryResultCallback, handed to each kanji bottom sheet opened from
     * chooseWordListener.
     */
    public final TheoryResultCallback infoListener = new TheoryResultCallback(this, 1);
    /**
     * Speaks text sent by the fragments, using DBFlow's stored context; null text or a missing
     * speaker is ignored.
     */
    public final SelectListener speechListener = new SelectListener() {
        @Override
        public final void onSelect(String s) {
            if (s != null && textSpeaker != null) {
                textSpeaker.speak(FlowManager.getContext(), s);
            }
        }
    };

    /**
     * Hilt injects this during super.onCreate, so it is set before onCreate builds any question
     * and before showQuestion posts tracking data.
     */
    @Inject
    public SwaggerRepository repository;

    @Override
    public final void setBannerHeight(int height) {
        if (fragment_question == null)
            return;
        if (fragment_question.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) fragment_question.getLayoutParams()).setMargins(0, 0, 0, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        // On ad removal the banner container is hidden and the margin reset to 0.
        super.onAdsmobEvent(event);
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    /**
     * Order matters: the layout must be inflated and bound and the speaker created before the
     * first question is shown at the end of the switch. Listeners and the banner are set up after
     * that.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_theory_v2);
        ButterKnife.bind(this);

        textSpeaker = new TextSpeaker();

        Intent intent = getIntent();
        if (intent != null) {
            lessonId = intent.getIntExtra("LESSON_GAME", 0);
            gameType = intent.getIntExtra("TYPE_GAME", 0);
            // The static strings are read here rather than from intent extras; kanji data wins
            // when both are present.
            if (kanjiJson != null && !kanjiJson.isEmpty()) {
                Type type = new TypeToken<ArrayList<TheoryKanjiObject>>() {}.getType();
                try {
                    kanjiList = new Gson().fromJson(kanjiJson, type);
                } catch (JsonSyntaxException e) {
                    // malformed data leaves the list unset
                }
            } else if (vocabJson != null && !vocabJson.isEmpty()) {
                Type type = new TypeToken<ArrayList<TheoryVocabObject>>() {}.getType();
                try {
                    vocabList = new Gson().fromJson(vocabJson, type);
                } catch (JsonSyntaxException e) {
                    // malformed data leaves the list unset
                }
            }
        }

        switch (gameType) {
            case 1:
                tv_title.setText(R.string.tv_title_5);
                if (kanjiList != null && !kanjiList.isEmpty()) {
                    itemCount = kanjiList.size();
                    // Rounds up to pages of four: 10 items give 10 / 4 = 2, plus 1 for the
                    // remainder, so 3 pages; 3 items give a single page.
                    totalQuestions = itemCount >= 4 ? itemCount / 4 : 1;
                    if (itemCount >= 4 && itemCount % 4 != 0) {
                        totalQuestions += 1;
                    }
                    showDefineQuestion(0);
                } else if (vocabList != null && !vocabList.isEmpty()) {
                    itemCount = vocabList.size();
                    totalQuestions = itemCount >= 4 ? itemCount / 4 : 1;
                    if (itemCount >= 4 && itemCount % 4 != 0) {
                        totalQuestions += 1;
                    }
                    showDefineQuestion(0);
                }
                break;
            case 2:
                tv_title.setText(R.string.tv_title_6);
                if (kanjiList != null && !kanjiList.isEmpty()) {
                    totalQuestions = kanjiList.size();
                } else if (vocabList != null && !vocabList.isEmpty()) {
                    totalQuestions = vocabList.size();
                }
                // With neither list filled totalQuestions stays 0 and showChooseQuestion(0) closes
                // the screen.
                showChooseQuestion(0);
                break;
            case 3:
                // The listening game shows no title.
                tv_title.setVisibility(View.GONE);
                if (kanjiList != null && !kanjiList.isEmpty()) {
                    totalQuestions = kanjiList.size();
                } else if (vocabList != null && !vocabList.isEmpty()) {
                    totalQuestions = vocabList.size();
                }
                showListenQuestion(0);
                break;
            case 4:
                // test mode: half of the items become define pages, the rest choose-word questions
                gameObjects = new ArrayList<>();
                GameObject gameObject;
                if (vocabList != null) {
                    ArrayList<TheoryVocabObject> shuffle = new ArrayList<>(vocabList);
                    Collections.shuffle(shuffle);
                    // The first half, rounded down, of a shuffled copy becomes define items: 10
                    // words give 5, 9 words give 4.
                    List<TheoryVocabObject> vocabDefines = shuffle.subList(0, vocabList.size() / 2);
                    ArrayList<TheoryVocabObject> vocabQuesChosen = new ArrayList<>(vocabList);
                    // The rest of the words become choose-word questions; removeAll matches the
                    // same object references held by the shuffled copy.
                    vocabQuesChosen.removeAll(vocabDefines);

                    // Pages of four are cut as subList views of the shuffled copy; they stay valid
                    // because that copy is never structurally changed afterwards. 5 define words
                    // give one page of 4 and one of 1.
                    while (vocabDefines.size() >= 4) {
                        gameObject = new GameObject(1, (TheoryVocabObject) null, vocabDefines.subList(0, 4));
                        gameObjects.add(gameObject);
                        vocabDefines = vocabDefines.subList(4, vocabDefines.size());
                    }
                    if (!vocabDefines.isEmpty()) {
                        gameObject = new GameObject(1, (TheoryVocabObject) null, vocabDefines);
                        gameObjects.add(gameObject);
                    }
                    // Each remaining word becomes one choose-word object with its choices drawn
                    // from the whole vocabulary list, not just the remaining half.
                    for (int index = 0; index < vocabQuesChosen.size(); index++) {
                        ArrayList<TheoryVocabObject> choices = new ArrayList<>();
                        if (vocabList.size() > 4) {
                            choices.add(vocabQuesChosen.get(index));
                            int count = 0;
                            while (count <= 20 && choices.size() != 4) {
                                Random random = new Random();
                                // A new Random on each of at most 21 tries; the draw must differ
                                // from the question, ignoring case.
                                int randomVocab = random.nextInt(vocabList.size() - 1);
                                if (!vocabList.get(randomVocab).getWord().toLowerCase(Locale.ROOT).equals(vocabQuesChosen.get(index).getWord().toLowerCase(Locale.ROOT))) {
                                    boolean isExits = false;
                                    Iterator<TheoryVocabObject> iterator = choices.iterator();
                                    while (iterator.hasNext()) {
                                        // Unlike buildVocabChoices, duplicates are checked here
                                        // ignoring case.
                                        if (iterator.next().getWord().equalsIgnoreCase(vocabList.get(randomVocab).getWord())) {
                                            isExits = true;
                                            break;
                                        }
                                    }
                                    if (!isExits) {
                                        choices.add(vocabList.get(randomVocab));
                                    }
                                }
                                count += 1;
                            }
                        } else {
                            // With four or fewer words every word, the question included, becomes
                            // a choice.
                            choices.addAll(vocabList);
                        }
                        Collections.shuffle(choices);
                        gameObject = new GameObject(2, vocabQuesChosen.get(index), choices);
                        gameObjects.add(gameObject);
                    }
                    // With 10 words: 2 define pages plus 5 questions give 7 steps, and shuffling
                    // mixes the two kinds.
                    totalQuestions = gameObjects.size();
                    Collections.shuffle(gameObjects);
                    showQuestion(0);
                } else if (kanjiList != null) {
                    ArrayList<TheoryKanjiObject> shuffle = new ArrayList<>(kanjiList);
                    Collections.shuffle(shuffle);
                    // Kanji counterpart of the vocabulary branch, split, paged and given choices
                    // the same way using the kanji text.
                    List<TheoryKanjiObject> kanjiDefined = shuffle.subList(0, kanjiList.size() / 2);
                    ArrayList<TheoryKanjiObject> kanjiQuesChosen = new ArrayList<>(kanjiList);
                    kanjiQuesChosen.removeAll(kanjiDefined);

                    while (kanjiDefined.size() >= 4) {
                        gameObject = new GameObject(1, (TheoryKanjiObject) null, kanjiDefined.subList(0, 4));
                        gameObjects.add(gameObject);
                        kanjiDefined = kanjiDefined.subList(4, kanjiDefined.size());
                    }

                    if (!kanjiDefined.isEmpty()) {
                        gameObject = new GameObject(1, (TheoryKanjiObject) null, kanjiDefined);
                        gameObjects.add(gameObject);
                    }

                    for (int index = 0; index < kanjiQuesChosen.size(); index++) {
                        ArrayList<TheoryKanjiObject> choices = new ArrayList<>();
                        if (kanjiList.size() > 4) {
                            choices.add(kanjiQuesChosen.get(index));
                            int count = 0;
                            while (count <= 20 && choices.size() != 4) {
                                Random random = new Random();
                                // Random kanji from the full list, rejected when equal to the
                                // question or already chosen, ignoring case, within 21 tries.
                                int randomKanji = random.nextInt(kanjiList.size() - 1);
                                if (!kanjiList.get(randomKanji).getKanji().toLowerCase(Locale.ROOT).equals(kanjiQuesChosen.get(index).getKanji().toLowerCase(Locale.ROOT))) {
                                    boolean isExits = false;
                                    Iterator<TheoryKanjiObject> iterator = choices.iterator();
                                    while (iterator.hasNext()) {
                                        if (iterator.next().getKanji().equalsIgnoreCase(kanjiList.get(randomKanji).getKanji())) {
                                            isExits = true;
                                            break;
                                        }
                                    }
                                    if (!isExits) {
                                        choices.add(kanjiList.get(randomKanji));
                                    }
                                }
                                count += 1;
                            }
                        } else {
                            choices.addAll(kanjiList);
                        }

                        Collections.shuffle(choices);
                        gameObject = new GameObject(2, kanjiQuesChosen.get(index), choices);
                        gameObjects.add(gameObject);
                    }
                    // Step count is pages plus questions, taken before shuffling mixes them.
                    totalQuestions = gameObjects.size();
                    Collections.shuffle(gameObjects);
                    showQuestion(0);
                }
                break;
        }

        // Close and stop share one listener class, told apart by modes 0 and 1.
        iv_close.setOnClickListener(new TheoryNavClickListener(this, 0));
        iv_stop.setOnClickListener(new TheoryNavClickListener(this, 1));

        BannerAdManager bannerAdManager = new BannerAdManager(this);
        // The banner container is switched to software rendering before the banner is loaded into
        // it.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
    }

    @Override
    public final void onDestroy() {
        // These JSON fields are static and outlive this screen. Clearing them keeps the next game
        // from reading this lesson's data; a screen recreated for a configuration change keeps
        // them to read again.
        if (!isChangingConfigurations()) {
            kanjiJson = "";
            vocabJson = "";
        }

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the test mode logs a screen view, named for kanji or vocabulary by which list is
        // set, kanji checked first as in onCreate.
        if (gameType == 4) {
            if (kanjiList != null) {
                Bundle bundle = new Bundle();
                // The unit label joins the level and the one-based lesson: level 3 and lessonId 0
                // give "N3: 1".
                bundle.putString("unit", "N" + appHelper.getLevel() + ": " + (lessonId + 1));
                logFirebaseEvent(bundle, "theory_kanji_test_doing_scr_view");
            }  else if (vocabList != null) {
                Bundle bundle = new Bundle();
                bundle.putString("unit", "N" + appHelper.getLevel() + ": " + (lessonId + 1));
                logFirebaseEvent(bundle, "theory_vocab_test_doing_scr_view");
            }
        }
    }
}
