/*
 * Runs one alphabet lesson unit as a sequence of quiz cards and hands the score to the completion
 * screen. onCreate reads lesson extras from the launching Intent, loads that lesson's JSON file
 * with Gson and picks the content list of the chosen unit. showQuestion then walks that list by
 * index, turning each item's kind label into a type number and building a card view only for the
 * four alphabet card types. Every other item is skipped by calling showQuestion again with the
 * next index. When a card reports an answer through questionListener, the correct count is updated
 * and the next index is shown, until the index reaches the total and CompleteAlphabetActivity is
 * started. A single static MediaPlayer is shared by the audio helpers and released in onDestroy.
 */
package com.belmevex.mytest.activity.beginner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.lesson_heyj.Content;
import com.belmevex.mytest.data.lesson_heyj.LessonJSONObject;
import com.belmevex.mytest.fragment.beginner.question.CardSwipeListener;
import com.belmevex.mytest.fragment.beginner.question.ListenReadTranscribleChooseAlphabetFragment;
import com.belmevex.mytest.fragment.beginner.question.ReadTranscicbleConcatenateTranscicbleFragment;
import com.belmevex.mytest.fragment.beginner.question.ReadTranscribeAndChooseAlphabet;
import com.belmevex.mytest.fragment.beginner.question.TranscribleCardView;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.IOException;
import java.util.List;

import app.callback2.Command;
import listener.QuestionListener;
import app.storage.CommonUtils;
import ui.widget.AlphabetOverlayView;
import com.belmevex.mytest.utils.PlatformHelpers;

@SuppressLint ("NonConstantResourceId")
@AndroidEntryPoint
public class QuestionsAlphabetActivity extends QuestionsBase implements BannerHeightListener {

    // Static, so it is shared by every instance and by the static playAudioSlow; onDestroy
    // releases it and sets it to null, and each play method creates a new one when it finds null.
    public static MediaPlayer player = new MediaPlayer();

    @BindView (R.id.btn_quit) ImageView btn_quit;
    @BindView (R.id.fragment_question) FrameLayout fragment_question;
    @BindView (R.id.pb_question) ProgressBar pb_question;
    @BindView (R.id.containerAdView) LinearLayout containerAdView;

    @BindDrawable (R.drawable.ic_close) Drawable ic_close;
    @BindDrawable (R.drawable.ic_close_white) Drawable ic_close_white;

    public String lessonId, lessonName;
    public int unitPosition, totalQuestions, tagFree;
    public boolean passed, checkHiraKata;
    // currentIndex is the position of the card now on screen, and questionCount is the size of the
    // unit's content list; correctCount only grows, once per card answered correctly.
    public int questionCount, currentIndex, correctCount = 0, questionType;
    public Animation exitAnimation, enterAnimation;
    // Raw list of Content items for the current unit; it stays null when the chosen unit has no
    // content, and then no question is shown.
    public List units;

    // Card view now being shown, or null between cards or when the current item has no matching
    // card type.
    public AlphabetOverlayView currentFragment;

    // Callback each card view calls with its answer: it counts a correct answer, drops the old
    // card from the container, and moves to currentIndex + 1, which ends the unit when that equals
    // questionCount.
    public final QuestionListener questionListener = isCorrect -> {
        if (isCorrect) {
            correctCount++;
        }

        if (fragment_question.getChildCount() > 0) {
            fragment_question.removeView(currentFragment);
            currentFragment = null;
        }
        showQuestion(questionCount, currentIndex + 1, units);
    };

    public QuestionsAlphabetActivity() {
        // The base class's injection flag starts false; the listener registered below runs once
        // the activity has a context.
        injected = false;
        addOnContextAvailableListener(new QuestionsBackCallback(this));
    }

    @Override
    public final void setBannerHeight(int heightPx) {
        // The margins are only adjusted when the container sits inside a RelativeLayout; otherwise
        // the call does nothing.
        if (fragment_question != null && fragment_question.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams feedbackLayoutParams = (RelativeLayout.LayoutParams) fragment_question.getLayoutParams();
            int marginBottom = (int) DialogHelper.scaleDimension(6.0f, this);
            // The bottom margin equals the banner height so cards are not hidden under the ad, for
            // example 150 px of banner gives a 150 px bottom margin; the top gets 6 units scaled
            // by DialogHelper.
            feedbackLayoutParams.setMargins(0, marginBottom, 0, heightPx);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // Once ads are removed, the banner area is hidden and the bottom margin goes back to zero.
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_alphabet);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just inflated.
        ButterKnife.bind(this);

        BannerAdManager adMods = new BannerAdManager(this);
        // The ad container is switched to software rendering before the banner is loaded into it.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adMods.loadBanner(containerAdView);

        exitAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.exit_anim2_fragment);
        enterAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enter_anim2_fragment);
        // The listener runs when the enter animation ends; showQuestion starts this animation for
        // each new card.
        enterAnimation.setAnimationListener(new QuestionAnimationListener(this));

        Intent intent = getIntent();
        if (intent != null) {
            lessonId = intent.getStringExtra("ID");
            unitPosition = intent.getIntExtra("POS", 0);
            lessonName = intent.getStringExtra("NAME");
            // Defaults apply when an extra is missing: TAG_FREE 3, PASSED false, TOTAL 0, and
            // CHECK_HIRA_KATA true.
            tagFree = intent.getIntExtra("TAG_FREE", 3);
            passed = intent.getBooleanExtra("PASSED", false);
            totalQuestions = intent.getIntExtra("TOTAL", 0);
            checkHiraKata = intent.getBooleanExtra("CHECK_HIRA_KATA", true);

            String DB_NAME = CommonUtils.concat("DB_NAME_HEYJ_", lessonId);
            // The lesson file is looked up as a folder and file that share one name, for example
            // lesson id 5 gives DB_NAME_HEYJ_5/DB_NAME_HEYJ_5.json.
            String jsonString = DialogHelper.readFileText(this, DB_NAME + "/" + DB_NAME + ".json");
            // An empty read leaves no units loaded, so no question is shown and only the quit
            // button works.
            if (!jsonString.isEmpty()) {
                LessonJSONObject lessonData = null;
                try {
                    lessonData = new Gson().fromJson(jsonString, LessonJSONObject.class);
                } catch (JsonSyntaxException e) {
                    // Malformed lesson data is ignored
                }
                // Each level of the parsed object is checked, because Gson leaves fields null when
                // the JSON lacks them.
                if (lessonData != null && lessonData.getLessons() != null && lessonData.getLessons().getUnits() != null) {
                    List<LessonJSONObject.Unit> units = lessonData.getLessons().getUnits();
                    // A placeholder unit with null content is put first, so POS lines up with a
                    // list that has an intro entry: POS 1 picks the first unit in the file, and
                    // POS 0 picks the placeholder, which has no content.
                    units.add(0, new LessonJSONObject.Unit("Giới Thiệu", null));
                    LessonJSONObject.Unit currentUnit = units.get(unitPosition);
                    if (currentUnit.getContent() != null && !currentUnit.getContent().isEmpty()) {
                        this.units = currentUnit.getContent();
                    }
                    if (this.units != null) {
                        questionCount = this.units.size();
                        if (fragment_question.getChildCount() > 0) {
                            fragment_question.removeView(currentFragment);
                            currentFragment = null;
                        }
                        // Starts the walk at index 0; later calls come from questionListener or
                        // from the skip branches in showQuestion.
                        showQuestion(questionCount, 0, this.units);
                    }
                }
            }
        }

        // The quit button is wired even when no lesson data loaded.
        btn_quit.setOnClickListener(new FinishClickListener(this, 2));
    }

    // Shows item currentIndex of contents, or finishes the unit when currentIndex equals total;
    // items with no card type are passed over by calling itself with the next index, so a long run
    // of skipped items means deep recursion.
    public final void showQuestion(int total, int currentIndex, List contents) {
        if (currentIndex == total) {
            //finish
            Bundle params = new Bundle();
            // Unit numbers are logged and passed on one-based, so POS 2 is reported as unit 3.
            params.putString("unit_number", String.valueOf(1 + unitPosition));
            logFirebaseEvent(params, "beginner_alphabet_unit_finish");
            Intent intent = new Intent(this, CompleteAlphabetActivity.class);
            intent.putExtra("NAME", lessonName);
            intent.putExtra("LESSON", 1 + unitPosition);
            intent.putExtra("ID", lessonId);
            intent.putExtra("PASSED", passed);
            intent.putExtra("TOTAL", totalQuestions);
            intent.putExtra("TOTAL_QUESTION", total);
            intent.putExtra("PASS_QUESTION", correctCount);
            intent.putExtra("POS", unitPosition);
            intent.putExtra("TAG_FREE", tagFree);
            startActivity(intent);
            // RESULT_OK is set before finish so the caller sees the unit as completed.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            this.currentIndex = currentIndex;

            // Progress is the share of cards reached, counting the current one: with 4 items,
            // index 0 gives 25 and index 3 gives 100; integer division rounds down, so 3 items
            // give 33, 66, 100.
            int progress = (currentIndex + 1) * 100 / total;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Android N and later get the animated progress update, older versions jump
                // straight to the value.
                ViewUtils.setProgressAnimated(pb_question, progress);
            } else {
                pb_question.setProgress(progress);
            }

            Content content = (Content) contents.get(currentIndex);
            int type = 0;
            // The kind label is normalised before matching: trimmed, ASCII spaces and the
            // ideographic space U+3000 removed, and lowercased. A label that matches no case
            // leaves type 0, which later gets no card and is skipped.
            switch (content.getKind().trim().replace(" ", "").replace("\u3000", "").toLowerCase()) {
                case "chọnhìnhphùhợpvớiđoạnghiâm(cógợiý)":
                    type = 24;
                    break;
                case "đọccâu-phiênâmvàchọntừđiềnvàochỗtrống":
                    type = 22;
                    break;
                case "nghe-đọccâuvàchọnnghĩa":
                    type = 3;
                    break;
                case "đọccâuhỏivàghépcâutrảlời-đọccâutrảlời":
                    type = 26;
                    break;
                case "nghe-đọcnghĩavàchọncâu":
                    type = 9;
                    break;
                case "đọctừ-phiênâmvàchọnchỗtrốngphùhợp":
                    type = 15;
                    break;
                case "nghevàchọntừ-phiênâm":
                    type = 2;
                    break;
                case "nghe-đọccâuvàghépnghĩa":
                    type = 4;
                    break;
                case "đọcnghĩa-xemgợiývànóilại":
                    type = 21;
                    break;
                case "nghe-đọcphiênâmvàchọnchữcái":
                    type = 29;
                    break;
                case "nghevànóilại":
                    type = 5;
                    break;
                case "chọnhìnhphùhợpvớiđoạnghiâm":
                    type = 14;
                    break;
                case "nghe-xemgợiývànóilại":
                    type = 27;
                    break;
                case "nghe-đọcnghĩavàghéptừthànhcâu":
                    type = 13;
                    break;
                case "nghe-đọcphiênâmvàviếtchữcái":
                    type = 28;
                    break;
                case "nghe-đọctừ(câu)vànóilại":
                    type = 12;
                    break;
                case "nghe-đọccâutrảlờivàchọncâuhỏi":
                    type = 18;
                    break;
                case "nghe-đọccâuhỏivàchọncâutrảlời":
                    type = 17;
                    break;
                case "đọcphiênâmvàchọnchữcái":
                    type = 31;
                    break;
                case "nghe-đọcphiênâmvàviếttừtheonétcósẵn(nhiềutừ)":
                    type = 7;
                    break;
                case "nghe-đọccâuhỏivàghépcâutrảlời":
                    type = 16;
                    break;
                case "nghevàghéptừthànhcâu":
                    type = 10;
                    break;
                case "nghe-đọcphiênâmvàviếttừtheonétcósẵn(1từ)":
                    type = 11;
                    break;
                case "nghe-đọccâutrảlờivàghépcâuhỏi":
                    type = 19;
                    break;
                case "đọcnghĩa-xemảnhvàghépchữcái-phiênâm":
                    type = 23;
                    break;
                case "nghevàchọnnghĩa":
                    type = 8;
                    break;
                case "đọccâuvàbỏtừhoặccụmtừthừa":
                    type = 25;
                    break;
                case "nghe-đọcnghĩa-xemảnhvàyêucầunhậptext":
                    type = 20;
                    break;
                case "đọcnghĩavàchọnảnh-từ-phiênâm":
                    type = 1;
                    break;
                case "đọcchữcái-phiênâmvànốichữcáivớiphiênâm":
                    type = 30;
                    break;
                case "đọcnghĩavàchọntừ-phiênâm":
                    type = 6;
                    break;
            }

            questionType = type;

            // Types 7 and 11 are skipped unless the content has stroke data
            if ((questionType != 7 && questionType != 11) || content.isHasStroke()) {
                // Only types 28 to 31 have a card here; each gets the item re-serialised as JSON,
                // the answer callback, the lesson id and the hiragana/katakana flag.
                switch (questionType) {
                    case 28:
                        currentFragment = new TranscribleCardView(QuestionsAlphabetActivity.this, new Gson().toJson(content), questionListener, lessonId, checkHiraKata);
                        break;
                    case 29:
                        currentFragment = new ListenReadTranscribleChooseAlphabetFragment(QuestionsAlphabetActivity.this, new Gson().toJson(content), questionListener, lessonId, checkHiraKata);
                        break;
                    case 30:
                        currentFragment = new ReadTranscicbleConcatenateTranscicbleFragment(QuestionsAlphabetActivity.this, new Gson().toJson(content), questionListener, lessonId, checkHiraKata);
                        break;
                    case 31:
                        currentFragment = new ReadTranscribeAndChooseAlphabet(QuestionsAlphabetActivity.this, new Gson().toJson(content), questionListener, lessonId, checkHiraKata);
                        break;
                    default:
                        currentFragment = null;
                        break;
                }
                if (currentFragment != null) {
                    // The new card is not added to the container here; it only starts the enter
                    // animation, whose listener was set in onCreate.
                    fragment_question.startAnimation(enterAnimation);
                } else {
                    if (fragment_question.getChildCount() > 0) {
                        fragment_question.removeView(currentFragment);
                        currentFragment = null;
                    }
                    // This type has no card in this screen, so it moves on to the next index
                    // without touching correctCount.
                    showQuestion(total, currentIndex + 1, contents);
                }
                return;
            }
            if (fragment_question.getChildCount() > 0) {
                fragment_question.removeView(currentFragment);
                currentFragment = null;
            }
            // A type 7 or 11 item without stroke data is skipped the same way.
            showQuestion(total, currentIndex + 1, contents);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release MediaPlayer
        if (player != null) {
            // Releasing the shared static player means any other user of it must go through the
            // lazy re-create in the play methods.
            player.release();
            player = null;
        }
    }

    // Plays url on the shared player on Android M and later, with callbacks for preparation and
    // completion. Older versions load the clip into a new SoundPool, and its load-complete
    // listener receives the stream's maximum volume.
    public static void playAudioSlow(Activity act, final String url, CardSwipeListener listener, Command command) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (player == null) player = new MediaPlayer();
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.reset();
                player.setDataSource(url);
                player.prepareAsync();
                player.setOnPreparedListener(new QuestionPreparedListener(listener, 1));
                player.setOnCompletionListener(new ActionCompletionListener(command, 1));
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Playback parameters can only be set from API 23, which is why this path is
                // limited to M and later.
                player.setPlaybackParams(PlatformHelpers.atNormalSpeed(player.getPlaybackParams()));
            } catch (IOException e) {
                // Each failure is only logged; no callback fires, so callers waiting on listener
                // or command get no signal.
                Log.e("log_error", "IOException_playAudioSlow");
            } catch (IllegalStateException us) {
                Log.e("log_error", "IllegalStateException_playAudioSlow");
            } catch (IllegalArgumentException ua) {
                Log.e("log_error", "IllegalArgumentException_playAudioSlow");
            }
        } else {
            // Up to 4 streams at once on the music stream.
            SoundPool sound = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
            final int soundId = sound.load(url, 1);
            AudioManager audioManager = (AudioManager) act.getSystemService(AUDIO_SERVICE);
            // Without an AudioManager the load listener is never attached, so nothing plays.
            if (audioManager == null) {
                return;
            }
            float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            sound.setOnLoadCompleteListener(new SoundLoadCompleteListener(soundId, maxVolume));
        }
    }

    public final void playAudio(final String url, Command prepared, Command completed) {
        // Re-creates the player when onDestroy has already released it.
        if (player == null) player = new MediaPlayer();
        try {
            if (player.isPlaying()) {
                player.stop();
            }
            // reset returns the player to its idle state so a new data source can be set, even if
            // it was playing or finished before.
            player.reset();
            player.setDataSource(url);
            player.prepareAsync();
            player.setVolume(1.0f, 1.0f);
            player.setLooping(false);
            // The prepared command is cast to CardSwipeListener, so a Command that does not
            // implement it throws ClassCastException here; that exception is not caught below.
            player.setOnPreparedListener(new QuestionPreparedListener((CardSwipeListener) prepared, 0));
            player.setOnCompletionListener(new ActionCompletionListener(completed, 0));
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (IOException e) {
            Log.e("log_error", "IOException_playAudio");
        } catch (IllegalStateException e) {
            Log.e("log_error", "IllegalStateException_playAudio");
        }
    }
}
