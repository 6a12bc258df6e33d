/*
 * Decides whether an activity gets an AdMob banner and, if it does, builds one as wide as the
 * screen and loads it into a given container. The constructor reads the remote ad settings (a time
 * gap and a show probability) and the premium flag once, and loadBanner checks them on every call.
 * loadBanner passes through several checks in a row: premium and open count, the time gap, a
 * random draw, a per-screen remote flag, and finally a non-empty ad unit id. applyBannerHeight is
 * a separate static helper. It registers a layout listener on the container and reports a height
 * to the activity when the activity implements BannerHeightListener.
 */
package com.belmevex.mytest.google.admod;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;

import com.belmevex.mytest.activity.beginner.AlphabetUnitActivity;
import com.belmevex.mytest.activity.beginner.CompleteAlphabetActivity;
import com.belmevex.mytest.activity.beginner.IntroduceBeginnerActivity;
import com.belmevex.mytest.activity.beginner.QuestionsAlphabetActivity;
import com.belmevex.mytest.activity.beginner.SummaryAlphabetActivity;
import com.belmevex.mytest.activity.competency_assessment.OverViewResultTestEvaluateActivity;
import com.belmevex.mytest.activity.competency_assessment.ResultTestEvaluateActivity;
import com.belmevex.mytest.activity.competency_assessment.TestEvaluateActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.AllAnswerSkillTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.PrepareTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultSkillTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultTestActivity;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_jlpt.JLPTOnlineExamActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.PrepareOnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.ResultDetailOnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.ResultOnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.TestOnlineExamActivity;
import com.belmevex.mytest.activity.practice.LevelActivity;
import com.belmevex.mytest.activity.qr_exam.DetailViewPdfActivity;
import com.belmevex.mytest.activity.qr_exam.IntroduceQrCodeActivity;
import com.belmevex.mytest.activity.qr_exam.OverviewExamQrCodeActivity;
import com.belmevex.mytest.activity.qr_exam.QRScannerActivity;
import com.belmevex.mytest.activity.route.RouteEntranceActivity;
import com.belmevex.mytest.activity.route.RouteEvaluateActivity;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteActivity;
import com.belmevex.mytest.activity.take_note.DetailTakeNoteActivity;
import com.belmevex.mytest.activity.take_note.ListTakeNoteActivity;
import com.belmevex.mytest.activity.theory.WordCardActivity;
import com.belmevex.mytest.activity.theory.game.GameTheoryV2Activity;
import com.belmevex.mytest.activity.theory.game.GameWriteActivity;
import com.belmevex.mytest.activity.theory.game.ResultGameActivity;
import com.belmevex.mytest.activity.theory.new_theory.TheoryGrammarActivity;
import com.belmevex.mytest.activity.theory.new_theory.TheoryKanjiActivity;
import com.belmevex.mytest.activity.theory.new_theory.TheoryVocabActivity;
import com.belmevex.mytest.activity.user.AccountSettingsActivity;
import com.belmevex.mytest.activity.user.DeleteDataActivity;
import com.belmevex.mytest.activity.user.FAQActivity;
import com.belmevex.mytest.activity.user.InvoicesSkuActivity;
import com.belmevex.mytest.activity.user.JLPTTutorialActivity;
import com.belmevex.mytest.data.AdmobRemote;
import com.belmevex.mytest.mvvm.view.activity.DetailGrammarTheoryActivity;
import com.belmevex.mytest.mvvm.view.activity.DetailedResultsActivity;
import com.belmevex.mytest.mvvm.view.activity.test_results.KnowledgeActivity;
import com.belmevex.mytest.mvvm.view.activity.test_results.SeeAnswerActivity;
import com.belmevex.mytest.mvvm.view.activity.test_results.StrategyActivity;
import com.belmevex.mytest.mvvm.view.activity.test_results.TipSolvingProblemActivity;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.Random;

public class BannerAdManager {
    public final Activity activity;
    public final PreferenceHelper settings;
    /**
     * Compared against Random.nextFloat(), which returns values in [0, 1), so a value of 1 always
     * passes and 0.4 passes about 40% of the time. It is 0 when the remote config or its
     * probability block is missing.
     */
    public final float bannerProbability;
    /**
     * Milliseconds added to the stored "time" preference before comparing with currentTimeMillis.
     * It falls back to 0, and then only a stored time in the future blocks the banner.
     */
    public final int adFrequency;
    /**
     * Read once at construction, so a premium state that changes later is not seen by this
     * instance.
     */
    public final boolean adFree;

    /**
     * Non-null only when the activity implements BannerHeightListener. Callers must check that
     * same condition before using it.
     */
    public BannerHeightListener heightListener;

    public BannerAdManager(Activity activity) {
        this.activity = activity;
        this.settings = AppSession.getInstance(activity).preferences;

        if (activity instanceof BannerHeightListener) {
            heightListener = (BannerHeightListener) activity;
        }

        AdmobRemote adRemote = settings.getAdmobRemote();
        this.adFrequency = adRemote != null && adRemote.getAdProb() != null ? adRemote.getAdProb().getAdpress() : 0;

        AdmobRemote bannerRemote = settings.getAdmobRemote();
        this.bannerProbability = bannerRemote != null && bannerRemote.getAdProb() != null ? bannerRemote.getAdProb().getBanner() : 0;

        this.adFree = settings.hasPremium();
    }

    /**
     * Picks a height to report. The container's current height is used when it is under 450.
     * Otherwise the "height_banner" preference is used, defaulting to 150; a container 600 tall
     * with no stored value reports 150.
     */
    public static void applyBannerHeight(BannerAdManager manager, LinearLayout container) {
        container.setBackgroundColor(Color.WHITE);
        container.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(manager, container));
        // requestLayout only schedules a pass, so getHeight below returns the height from the last
        // finished layout. Before the first layout that is 0, which is under 450 and so gets
        // reported as 0.
        container.requestLayout();
        // This instanceof check matches the one in the constructor, which guarantees
        // heightListener is non-null when it is called below.
        if (manager.activity != null && manager.activity instanceof BannerHeightListener) {
            int height;
            if (container.getHeight() < 450) {
                height = container.getHeight();
            } else {
                SharedPreferences preferences = manager.settings.sharedPreferences;
                height = preferences == null ? 150 : preferences.getInt("height_banner", 150);
            }
            manager.heightListener.setBannerHeight(height);
        }
    }

    public void loadBanner(LinearLayout containerView) {
        // No banner for premium users or while getMyCountOpenApp() is 2 or less.
        if (adFree || settings == null || settings.getMyCountOpenApp() <= 2) return;

        Random rand = new Random();
        SharedPreferences preferences = settings.sharedPreferences;
        long lastShown = preferences != null ? preferences.getLong("time", 0L) : 0L;
        // With a stored time of 1,000,000 and a gap of 60,000, nothing shows before 1,060,000 ms.
        // After that, a probability of 0.4 against a draw of 0.55 still skips the banner. This
        // method reads "time" but never writes it.
        if (System.currentTimeMillis() < lastShown + adFrequency || (bannerProbability < rand.nextFloat())) return;

        if (activity == null) return;

        // Listed screens show the banner only when the remote flag allows it; others always do
        boolean isAllowedActivity = true;
        // isInstance also matches subclasses of the listed screens. The loop stops at the first
        // match, so a listed screen depends only on the remote flag.
        for (Class<?> cls : Arrays.asList(
                KnowledgeActivity.class, StrategyActivity.class, TipSolvingProblemActivity.class,
                DetailGrammarTheoryActivity.class, OverViewResultTestEvaluateActivity.class,
                TestEvaluateActivity.class, ResultTestEvaluateActivity.class,
                DetailTakeNoteActivity.class, CreateTakeNoteActivity.class,
                ListTakeNoteActivity.class, IntroduceQrCodeActivity.class,
                OverviewExamQrCodeActivity.class, DetailViewPdfActivity.class,
                QRScannerActivity.class, ResultSkillTestActivity.class,
                AllAnswerSkillTestActivity.class, JLPTTestActivity.class,
                DeleteDataActivity.class, InvoicesSkuActivity.class,
                PrepareTestActivity.class, GameTheoryV2Activity.class,
                SummaryAlphabetActivity.class, CompleteAlphabetActivity.class,
                QuestionsAlphabetActivity.class, AlphabetUnitActivity.class,
                IntroduceBeginnerActivity.class, JLPTOnlineExamActivity.class,
                TestOnlineExamActivity.class, ResultOnlineTestActivity.class,
                ResultDetailOnlineTestActivity.class, PrepareOnlineTestActivity.class,
                OnlineTestActivity.class, LevelActivity.class,
                JLPTTutorialActivity.class, FAQActivity.class,
                RouteEvaluateActivity.class, RouteEntranceActivity.class,
                AccountSettingsActivity.class, TheoryKanjiActivity.class,
                TheoryGrammarActivity.class, TheoryVocabActivity.class,
                ResultGameActivity.class, GameWriteActivity.class,
                WordCardActivity.class, ResultTestActivity.class,
                DetailedResultsActivity.class, SeeAnswerActivity.class
        )) {
            if (cls.isInstance(activity)) {
                isAllowedActivity = settings.isTestAdmobRemote();
                break;
            }
        }
        if (!isAllowedActivity) return;

        String adUnit = settings.getAdsUnitId(AdmobRemote.SOURCE_ADS.ADMOB_BANNER);
        // Without a configured ad unit id, no view is created or added.
        if (adUnit == null || adUnit.isEmpty()) return;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        AdView adView = new AdView(activity);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts the width from pixels to dp. For example, 1080 px at density 2.75 gives 392 dp,
        // and the height 392 * 50 / 320 becomes 61 after integer division, keeping a 320:50 shape.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        AdSize adSize = new AdSize(adWidth, adWidth * 50 / 320);

        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnit);
        adView.setLayoutParams(params);
        AdRequest.Builder builder = new AdRequest.Builder();
        // The view joins the container before the request starts. The listener is attached after
        // loadAd and receives this manager, the container and the view.
        containerView.addView(adView);
        adView.loadAd(builder.build());
        adView.setAdListener(new AdmobBannerListener(this, containerView, adView));
    }
}
