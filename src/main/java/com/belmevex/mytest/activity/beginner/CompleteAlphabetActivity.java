/*
 * Shows the result screen after an alphabet lesson quiz. onCreate reads the answer counts from the
 * launching Intent and shows them as text, a percent and a colored progress bar. It picks a title
 * and an image by score band, adjusts a rate-app countdown kept in PreferenceHelper, and may save
 * the next lesson position in SharedPreferences. A banner ad is loaded into containerAdView, and
 * setBannerHeight reserves a bottom margin for it. A remove-ads event hides the container and
 * clears that margin. Views are filled by ButterKnife.bind inside onCreate, so they are null
 * before it runs.
 */
package com.belmevex.mytest.activity.beginner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Locale;

@AndroidEntryPoint
@SuppressLint({"NonConstantResourceId"})
public class CompleteAlphabetActivity extends CompleteAlphabetBase implements BannerHeightListener {
    // Passed as the type argument of the back button's ScaleClickListener; the continue card uses
    // 1.
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.card_continue)
    CardView card_continue;

    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;
    @BindDrawable(R.drawable.curved_progress_bar_green)
    Drawable curved_progress_bar_green;
    @BindDrawable(R.drawable.curved_progress_bar_red)
    Drawable curved_progress_bar_red;
    @BindDrawable(R.drawable.curved_progress_bar_yellow)
    Drawable curved_progress_bar_yellow;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.line_content)
    LinearLayout line_content;
    @BindView(R.id.pb_result)
    ProgressBar pb_result;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_type)
    TextView tv_type;

    // CompleteBackCallback is registered to run when the activity's context becomes available.
    public CompleteAlphabetActivity() {
        this.started = false;
        addOnContextAvailableListener(new CompleteBackCallback(this));
    }

    // Sets line_content's bottom margin to the banner height i, so content is not hidden behind
    // the ad. The call is ignored when the view is not yet bound or its parent is not a
    // RelativeLayout. Passing 0 removes the reserved space.
    @Override
    public final void setBannerHeight(int i) {
        LinearLayout linearLayout = this.line_content;
        if (linearLayout == null || !(linearLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        ((RelativeLayout.LayoutParams) this.line_content.getLayoutParams()).setMargins(0, 0, 0, i);
    }

    // Lets the base class react first, then hides the ad container and clears the margin it held.
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent removeAdsEvent) {
        super.onAdsmobEvent(removeAdsEvent);
        removeAdsEvent.getClass();
        this.containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_character);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to false or 0.
            boolean passed = intent.getBooleanExtra("PASSED", false);
            String id = intent.getStringExtra("ID");
            intent.getIntExtra("TOTAL", 0);
            int totalQuestion = intent.getIntExtra("TOTAL_QUESTION", 0);
            int passQuestion = intent.getIntExtra("PASS_QUESTION", 0);
            int pos = intent.getIntExtra("POS", 0);
            this.card_continue.setBackgroundResource(R.drawable.red1_round_corner8);
            this.tv_result.setText(getString(R.string.about_correct_, Integer.valueOf(passQuestion), Integer.valueOf(totalQuestion)));
            // TOTAL_QUESTION must be positive; a missing extra gives 0, and integer division by
            // zero throws ArithmeticException. The result is truncated, for example 7 of 9 gives
            // 700 / 9 = 77.
            int i = (passQuestion * 100) / totalQuestion;
            // Locale.ENGLISH keeps ASCII digits on every device, for example "77%".
            this.tv_percent.setText(String.format(Locale.ENGLISH, "%d%s", Integer.valueOf(i), "%"));
            // A score of 0 is drawn as 1, so the bar is never completely empty.
            this.pb_result.setProgress(Math.max(i, 1));
            // Color bands: 80-100 green, 50-79 yellow, 0-49 red; the example score of 77 is
            // yellow.
            if (i > 79) {
                this.pb_result.setProgressDrawable(this.curved_progress_bar_green);
            } else if (i > 49) {
                this.pb_result.setProgressDrawable(this.curved_progress_bar_yellow);
            } else {
                this.pb_result.setProgressDrawable(this.curved_progress_bar_red);
            }
            // While neither rating flag is set, each score of 70 or more lowers the rate-app
            // countdown by one.
            if (i > 69 && !this.appHelper.isRating() && !this.appHelper.isRatingBanner()) {
                PreferenceHelper preferenceHelper = this.appHelper;
                preferenceHelper.setRateAppV2(preferenceHelper.getRateAppV2() - 1);
            }
            // Once the countdown reaches 0 or below it is reset to 3. Starting from 3, it goes 2,
            // then 1, then back to 3 on the third high score.
            if (!this.appHelper.isRating() && !this.appHelper.isRatingBanner() && this.appHelper.getRateAppV2() <= 0) {
                this.appHelper.setRateAppV2(3);
            }
            // The 50 threshold matches the boundary between the red and yellow bands.
            this.iv_result.setImageResource(i < 50 ? R.drawable.ic_bad_result3 : R.drawable.ic_good_result);
            // Title by score: exactly 0 gets the no-pass text, exactly 100 gets congratulations,
            // and everything between gets the passed text.
            if (i == 0) {
                this.tv_title.setText(getString(R.string.no_pass));
            } else if (i == 100) {
                this.tv_title.setText(getString(R.string.congratulation));
            } else {
                this.tv_title.setText(getString(R.string.you_have_passed));
            }
            // The "{}" placeholder in the lesson string is replaced with the lesson position.
            this.tv_type.setText(getString(R.string.lesson_).replace("{}", "" + pos));
            this.btn_back.setOnClickListener(new ScaleClickListener(this, DEFAULT_VALUE));
            this.card_continue.setOnClickListener(new ScaleClickListener(this, 1));
            // Runs only when PASSED is false or absent.
            if (!passed) {
                // Store the following lesson position for this alphabet set
                PreferenceHelper preferenceHelper = this.appHelper;
                // For example, pos 2 stores 3.
                int nextLesson = pos + 1;
                // The key combines the short language code and the lesson id, so progress is
                // tracked per language and alphabet set. A null id becomes the text "null" in the
                // key.
                String keyPart = preferenceHelper.getLanguageCodeShort();
                SharedPreferences sharedPreferences = preferenceHelper.sharedPreferences;
                // With no SharedPreferences nothing is saved; apply writes asynchronously.
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putInt("currentLessonAlphabet" + keyPart + "_" + id, nextLesson).apply();
                }
            }
        }
        // Runs even when there is no Intent, so the banner always loads.
        BannerAdManager bannerAdManager = new BannerAdManager(this);
        // The container is switched to a software layer before the banner is loaded into it.
        this.containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(this.containerAdView);
    }
}
