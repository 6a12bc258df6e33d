/*
 * Shows a theory test's score from the launching Intent: result text, percent, and a progress bar
 * colored by band. At 80 percent or more, the lesson is recorded under the current level, saved,
 * synced to the server when a token exists, and announced with a HomeSection event. Other outcomes
 * post the same event with -1. onCreate may also show an interstitial, loads a research popup
 * image under preference and country checks, and loads a banner. setBannerHeight keeps the
 * continue card above that banner. onResume logs a screen view for kanji or vocab.
 */
package com.belmevex.mytest.activity.theory.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.application.App;
import com.belmevex.mytest.data.theory.game.LevelTheoryTest;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

import event.HomeSection;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class ResultGameActivity extends InjectableResultGameActivity implements BannerHeightListener {
    @BindView(R.id.layout_title)
    CardView layout_title;
    @BindView(R.id.card_continue)
    CardView card_continue;
    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.btn_continue)
    TextView btn_continue;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.tv_type)
    AppCompatTextView tv_type;
    @BindView(R.id.pb_result)
    ProgressBar pb_result;
    @BindView(R.id.layout_pb)
    FrameLayout layout_pb;
    @BindView(R.id.btn_back)
    AppCompatImageView btn_back;
    @BindView(R.id.iv_result)
    AppCompatImageView iv_result;
    @BindString(R.string.result_text)
    String resultText;
    /**
     * Filled from the TOTAL_QUES, CORRECT_QUES and LESSON_GAME extras in onCreate. They stay 0
     * when there is no Intent.
     */
    public int totalQuestions, correctQuestions, lessonGame;
    /**
     * Chooses both the lesson list that a pass is recorded in and the kanji or vocab event and log
     * names.
     */
    public boolean isKanji;
    /**
     * Serves as the default for the int extras, as a zero margin term, and as the level used in
     * beginner mode.
     */
    public static final int DEFAULT_ID = 0;

    /**
     * The listener is added in the constructor so it exists before the Context is attached. The
     * flag starts false, so the first dispatch injects.
     */
    public ResultGameActivity() {
        injected32 = false;
        addOnContextAvailableListener(new ResultBackPressCallback(this));
    }

    @Override
    public final void setBannerHeight(int height) {
        // Acts only while card_continue is bound and its parent is a ConstraintLayout. After
        // unbind, or with another parent, the banner height is ignored.
        if (card_continue != null && card_continue.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) card_continue.getLayoutParams();
            int margin = (int) DialogHelper.scaleDimension(56f, this);
            // Left and right margins are 56 scaled by DialogHelper.scaleDimension, the top is 0,
            // and the bottom is the banner height plus 100. A 150 banner gives a bottom margin of
            // 250.
            params.setMargins(margin, DEFAULT_ID, margin, height + DEFAULT_ID + 100);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent removeAdsEvent) {
        super.onAdsmobEvent(removeAdsEvent);
        containerAdView.setVisibility(View.GONE);

        // With the ads container gone, a height of 0 leaves only the fixed 100 bottom margin.
        setBannerHeight(DEFAULT_ID);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cus_activity_result_game);
        // Must follow setContentView so that the ids exist. It fills the @BindView fields and
        // resultText.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // All scoring and event posting runs only with an Intent. Without one, no HomeSection
        // event is posted and the views keep their layout values.
        if (intent != null) {
            totalQuestions = intent.getIntExtra("TOTAL_QUES", DEFAULT_ID);
            correctQuestions = intent.getIntExtra("CORRECT_QUES", DEFAULT_ID);
            lessonGame = intent.getIntExtra("LESSON_GAME", DEFAULT_ID);
            isKanji = intent.getBooleanExtra("IS_KANJI", false);

            tv_result.setText(resultText + ": " + correctQuestions + "/" + totalQuestions);
            // Integer percent, rounded down and guarded against a zero total. For example, 7 of 9
            // gives 700 / 9 = 77.
            int percent = totalQuestions == 0 ? 0 : 100 * correctQuestions / totalQuestions;
            tv_percent.setText(String.format(Locale.ENGLISH, "%s%%", percent));
            // Floored at 1, so a score of 0 still draws a sliver of progress.
            pb_result.setProgress(Math.max(percent, 1));
            // Above 79 uses cus_progress_3, 50 to 79 uses cus_progress_1, and below 50 uses
            // cus_progress_2. The 77 from the example above gets cus_progress_1.
            if (percent > 79) pb_result.setProgressDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cus_progress_3));
            else if (percent > 49) pb_result.setProgressDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cus_progress_1));
            else pb_result.setProgressDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.cus_progress_2));

            // A pass. For ints, this matches the above-79 band used for the colour.
            if (percent >= 80) {
                ArrayList<LevelTheoryTest> data = appHelper.getLevelTheoryTest();
                // Level 5 with the beginner view shown maps to level 0. Any other stored level is
                // used as is.
                int level = appHelper.getLevel() == 5 && appHelper.isShowViewBeginner() ?
                        DEFAULT_ID : appHelper.getLevel();
                // Set when the passed lesson was newly saved for the current level
                boolean updated = false;
                // Only the first entry with that level is examined: both outcomes inside the match
                // end with break.
                for (LevelTheoryTest levelTheoryTest : data) {
                    if (levelTheoryTest.getLevel() == level) {
                        // Null lists become empty ones so contains and add can run, which makes
                        // the null checks below always pass.
                        if(levelTheoryTest.getKanji_theory_lessons() == null) levelTheoryTest.setKanji_theory_lessons(new ArrayList<>());
                        if(levelTheoryTest.getVocab_theory_lessons() == null) levelTheoryTest.setVocab_theory_lessons(new ArrayList<>());

                        // Lessons are kept as strings, so lesson 3 is stored as "3". If the lesson
                        // is already present, the final else breaks out: nothing is saved, synced
                        // or posted, and updated stays false.
                        if(levelTheoryTest.getKanji_theory_lessons() != null && isKanji && !levelTheoryTest.getKanji_theory_lessons().contains(String.valueOf(lessonGame))) {
                            levelTheoryTest.getKanji_theory_lessons().add(String.valueOf(lessonGame));
                        }
                        else if(levelTheoryTest.getVocab_theory_lessons() != null && !isKanji && !levelTheoryTest.getVocab_theory_lessons().contains(String.valueOf(lessonGame))) {
                            levelTheoryTest.getVocab_theory_lessons().add(String.valueOf(lessonGame));
                        }
                        else break;
                        // The whole list is saved, including any empty lists created above, before
                        // the sync.
                        appHelper.setLevelTheoryTest(data);
                        String token = appHelper.getUserField(0);
                        String userKey = appHelper.getUserField(1);
                        // Sync the updated theory progress to the server when logged in
                        if (token != null && !token.isEmpty()) {
                            Gson gson = new Gson();
                            // The body wraps the serialized list under one key, as
                            // {"theoryTest":[...]}.
                            String rawJson = "{\"theoryTest\":" + gson.toJson(data) + "}";
                            MigiiRepository repository = new MigiiRepository();
                            repository.synchronizeUser(userKey, rawJson, token);
                        }

                        // Carries the newly recorded lesson number.
                        if (isKanji) EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.UPDATE_TEST_THEORY_KANJI, lessonGame, false));
                        else EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.UPDATE_TEST_THEORY_VOCAB, lessonGame, false));
                        updated = true;
                        break;
                    }
                }
                // Reached when no entry has the level or the lesson was already recorded. The
                // event then carries -1 instead of a lesson number.
                if (!updated) {
                    if (isKanji) EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.UPDATE_TEST_THEORY_KANJI, -1, false));
                    else EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.UPDATE_TEST_THEORY_VOCAB, -1, false));
                }
            }
            else if (isKanji) EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.UPDATE_TEST_THEORY_KANJI, -1, false));
            else EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.UPDATE_TEST_THEORY_VOCAB, -1, false));

            // Both buttons only finish the activity.
            btn_back.setOnClickListener(v -> finish());
            btn_continue.setOnClickListener(v -> finish());

            // mustShowAds is cleared as soon as it is seen true, so at most one interstitial
            // attempt follows. The ad needs no premium and more than 2 app opens, and the show
            // time is stored before showing.
            if (getApplication() != null && appHelper.sharedPreferences != null
                    && appHelper.sharedPreferences.getBoolean("mustShowAds", false)) {
                appHelper.setMustShowAds(false);
                if (!appHelper.hasPremium() && appHelper.getMyCountOpenApp() > 2) {
                    appHelper.setLastTimeShowAdsInter(System.currentTimeMillis());
                    ((App) getApplication()).showInterstitial(this);
                }
            }
        }

        // Research popup
        StringBuilder builder = new StringBuilder("popup_research_");
        // The key starts with popup_research_, and the rest comes from ResultUtils.appendLabel.
        String popupKey = ResultUtils.appendLabel(appHelper, builder);
        // The image loads only when popup_research is "true", nothing is stored under popupKey
        // yet, and the country code is us in any letter case.
        if (appHelper.getStringPreference("popup_research").equals("true")
                && appHelper.getStringPreference(popupKey).isEmpty()
                && appHelper.getCountryCode().equalsIgnoreCase("us")) {
            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load("https://cdn.example/uploads/static/27afc5326b4202569a13ef4cdf36c92c.png").skipMemoryCache(true))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            // ResultImageTarget receives the image together with popupKey.
            request.into(new ResultImageTarget(this, popupKey));
        }

        // Runs whether or not an Intent was present. The container gets a software layer before
        // the banner is loaded into it.
        BannerAdManager bannerAdManager = new BannerAdManager(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isKanji) {
            Bundle bundle = new Bundle();
            // Uses the raw stored level, not the beginner-mapped 0, and the lesson counted from 1.
            // Level 4 with lessonGame 2 logs "N4: 3".
            bundle.putString("unit", "N" + appHelper.getLevel() + ": " + (lessonGame + 1));
            logFirebaseEvent(bundle, "theory_kanji_test_result_scr_view");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("unit", "N" + appHelper.getLevel() + ": " + (lessonGame + 1));
            logFirebaseEvent(bundle, "theory_vocab_test_result_scr_view");
        }
    }
}
