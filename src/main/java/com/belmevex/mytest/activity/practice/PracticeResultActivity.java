/*
 * Shows the outcome of a finished practice session and, for a fresh session, records it. onCreate
 * reads the session from the launching intent, builds the in-house banner pager and calls
 * showResult. showResult fills the score, the colour bands, the elapsed time, the stored per-item
 * ratio, a history chart and a grid with one cell per answer. For a live (non-history) session it
 * also saves the answers to a file, posts usage stats, updates the roadmap route and the recommend
 * list, and syncs the history either to the server or to local preferences. continueEnabledFlags,
 * continueEnabler and updateContinueButton gate the continue button while that sync runs, and
 * isSavingState together with isLoadingActive stop finishIfAllowed from closing the screen at
 * unsafe moments.
 */
package com.belmevex.mytest.activity.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.adapter.other.FragmentListPagerAdapter3;
import com.belmevex.mytest.adapter.practice.QuestionNotCorrectAdapter;
import com.belmevex.mytest.application.App;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject;
import com.belmevex.mytest.data.practice_wrong.QuestionStatusWrong;
import com.belmevex.mytest.data.route.QuestionUpdateRoute;
import com.belmevex.mytest.data.route.RouteResultObject;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.data.sync_v2.PracticeHistoryResultObject;
import com.belmevex.mytest.database.QuestionItemDb;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.fragment.BannerPagerFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.callback2.Command;
import chart.ChartView;
import dagger.hilt.android.AndroidEntryPoint;
import event.HomeSection;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import com.belmevex.mytest.utils.AppHelpers;

/**
 * The Hilt entry point lets the repository field be injected. Implementing BannerHeightListener
 * lets the banner loader push its height into setBannerHeight, which pads the content above the
 * ad.
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class PracticeResultActivity extends PracticeResultInjectorBase implements BannerHeightListener {

    public static final int DEFAULT_VALUE = 0;
    @BindView(com.belmevex.mytest.R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_percent_ratio)
    TextView tv_percent_ratio;
    @BindView(R.id.nested_scrollView)
    NestedScrollView nested_scrollView;
    @BindDrawable(R.drawable.bg_button_white_10)
    Drawable bg_button_white_10;
    @BindView(R.id.btn_continue)
    TextView btn_continue;
    @BindDrawable(R.drawable.roadmap_background)
    Drawable img_background_practice;
    @BindColor(R.color.color_primary)
    int colorPrimary;
    @BindDrawable(R.drawable.curved_progress_bar_red)
    Drawable curved_progress_bar_red;
    @BindDrawable(R.drawable.curved_progress_bar_yellow)
    Drawable curved_progress_bar_yellow;
    @BindDrawable(R.drawable.curved_progress_bar_green)
    Drawable curved_progress_bar_green;
    @BindColor(R.color.color_line_2)
    int colorContentRating;
    @BindColor(R.color.color_button_white)
    int colorWhite;
    @BindColor(R.color.color_black)
    int colorBlack;
    @BindColor(R.color.color_gray)
    int colorGray;
    @BindColor(R.color.color_red_4)
    int colorRed_4;
    @BindColor(com.belmevex.mytest.R.color.colorBackground)
    int colorBackground;

    @BindView(R.id.tv_time_practice)
    TextView tv_time_practice;
    @BindView(R.id.linear_bottom)
    LinearLayout linear_bottom;
    @BindView(R.id.rv_question)
    RecyclerView rv_question;
    @BindView(R.id.pb_update_data)
    ProgressBar pb_update_data;
    @BindView(R.id.layout_rating)
    LinearLayout layout_rating;
    @BindView(R.id.viewChart)
    LinearLayoutCompat viewChart;
    @BindView(R.id.cv_chart)
    CardView cv_chart;
    @BindView(R.id.view_percent)
    LinearLayoutCompat view_percent;
    @BindView(R.id.view_percent_ratio)
    LinearLayoutCompat view_percent_ratio;
    @BindString(R.string.get_your_update_roadmap)
    String get_your_update_roadmap;
    @BindString(R.string.back_to_roadmap)
    String back_to_roadmap;
    @BindString(R.string.resume)
    String resume;
    @BindString(R.string.test_2)
    String test_2;
    @BindView(R.id.tv_practice_other_types)
    TextView tv_practice_other_types;
    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;
    @BindView(R.id.linear_time_practice)
    RelativeLayout linear_time_practice;
    @BindView(R.id.relative_parent)
    RelativeLayout relative_parent;
    @BindString(R.string.next_road_map_day)
    String next_road_map_day;
    @BindView(R.id.viewpager_ads_inHouse)
    ViewPager viewpager_ads_inHouse;
    @BindView(R.id.card_continue)
    CardView card_continue;
    @BindView(R.id.card_answer)
    CardView card_answer;

    /**
     * Raw list that showResult fills from the bundled data asset, chosen by practiceType. It is
     * later cast to List<DataJSONObject.Item>, and it stays null when the asset, the level block
     * or the type gives nothing.
     */
    public List practiceItems;
    public boolean isResumed = false;
    /**
     * Comes from the intent for history views. For a live session it is overwritten with timeEnd
     * once the answers are written to "<timeEnd>.json", so createResultIntent points the answer
     * screen at that same file.
     */
    public long historyId;
    /**
     * Values 1 to 4 select the vocabulary, grammar, read and listen lists in showResult and the
     * analytics event names in onResume. Any other value selects neither.
     */
    public int practiceType;
    public String practiceName, practiceKey;
    public boolean isTestMode = false;
    public boolean isHistory = false;
    /**
     * Id of the practised item. It becomes the "id" of the recommend entry, and any stored
     * recommend entry with the same id is dropped before the new one is added.
     */
    public int position;
    public int numberOfQuestions;
    /**
     * Despite the name, this holds one NumberAnswerObject for every sub-answer, whether right,
     * wrong or unanswered, and it feeds the grid adapter.
     */
    public ArrayList wrongAnswers;

    @Inject
    public SwaggerRepository repository;

    public boolean isFromRoute = false;

    /**
     * One-slot flag array read by updateContinueButton. It starts false and is set true here only
     * on the path without an access token. On the server path it is handed over with the sync
     * callback.
     */
    public final boolean[] continueEnabledFlags = {false};
    /**
     * Passed to userSyncPracticeInsert. When run, it disables the continue button and swaps its
     * card to the greyed background until updateContinueButton re-enables both.
     */
    public final Command continueEnabler = new Command() {
        @Override
        public void execute() {
            btn_continue.setEnabled(false);
            card_continue.setBackgroundResource(R.drawable.bg_button_whiteb3_5);
        }
    };


    /**
     * Returns at the first false flag, so the button turns on again with the red background only
     * when every entry in continueEnabledFlags is true.
     */
    public final void updateContinueButton() {
        for (boolean enabled : continueEnabledFlags) {
            if (!enabled) return;
        }

        btn_continue.setEnabled(true);
        card_continue.setBackgroundResource(R.drawable.bg_button_red_10);
    }

    /**
     * Fills the whole result screen for result correct answers out of total, with timeStart and
     * timeEnd in epoch milliseconds. For a live session it also writes and syncs the data. The
     * isHistory, practiceKey and practiceType fields must already be set from the intent.
     */
    public final void showResult(int result, int total, long timeStart, long timeEnd) {
        card_continue.setVisibility(View.VISIBLE);

        tv_result.setText(getString(R.string.you_choose_correct_ques, result, total));
        // Integer percentage that avoids division by zero. For example, 7 of 9 gives 700 / 9 = 77,
        // and a total of 0 gives 0.
        int percent = total == 0 ? 0 : (result * 100) / total;
        tv_percent.setText(String.format(Locale.ENGLISH, "%d%%", percent));
        // Colour bands: below 50 uses the wrong colour, 50 to 79 uses amber, and 80 or more uses
        // the correct colour. For example, 77 lands in amber.
        if (percent < 50) {
            view_percent.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.wrong_color), null, null, DialogHelper.dpToPx(16, this)));
        } else if (percent >= 50 && percent < 80) {
            view_percent.setBackground(GradientDrawableUtils.createRectColorDrawable(this, "#F9AA33", 16));
        } else {
            view_percent.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.correct_color_3), null, null, DialogHelper.dpToPx(16, this)));
        }

        // Each result above 69% counts down the rating counter, but only while the user has not
        // rated and has not seen the rating banner. A score of exactly 70 counts.
        if (percent > 69 && !appHelper.isRating() && !appHelper.isRatingBanner()) {
            appHelper.setRateAppV2(appHelper.getRateAppV2() - 1);
        }


        // When the counter reaches zero or less, it is reset to 3 and the rating panel replaces
        // the answer and continue cards. Starting from 3, the third qualifying result brings it to
        // 0 and shows the panel.
        if (!appHelper.isRating() && !appHelper.isRatingBanner() && appHelper.getRateAppV2() <= 0) {
            appHelper.setRateAppV2(3);
            layout_rating.setVisibility(View.VISIBLE);
            card_answer.setVisibility(View.GONE);
            card_continue.setVisibility(View.GONE);

            // the rating prompt is built in code
            int width = appHelper.getWidthScreen();

            LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView closeIcon = new ImageView(this);
            // Margins and paddings on these generated views are raw pixels, not dp, so they look
            // smaller on dense screens.
            iconParam.setMargins(0, 36, 36, 0);
            iconParam.gravity = Gravity.END;
            TypedValue outValue = new TypedValue();
            // Resolves the theme's borderless ripple so the close icon shows touch feedback
            // without a box.
            getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            closeIcon.setBackgroundResource(outValue.resourceId);
            closeIcon.setImageResource(R.drawable.ic_close);
            closeIcon.setLayoutParams(iconParam);
            closeIcon.setPadding(24, 24, 24, 24);
            // Each generated control gets its own code for PracticeResultClickListener, which
            // decides what a tap does. Close, send now, later and rate use 1, 0, 2 and 3.
            closeIcon.setOnClickListener(new PracticeResultClickListener(this, 1));

            LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView titleNotice = new TextView(this);
            titleParam.setMargins(36, 10, 36, 10);
            titleNotice.setText(getString(R.string.your_notice_is_valuable));
            titleNotice.setTextColor(colorBlack);
            titleNotice.setTextSize(DialogHelper.scaleTextSize(18, getApplicationContext()));
            titleNotice.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.comic_bold));
            titleNotice.setLayoutParams(titleParam);

            LinearLayout.LayoutParams titleParam2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView textContent = new TextView(this);
            titleParam2.setMargins(36, 10, 36, 10);
            textContent.setText(getString(R.string.let_us_know_your_opinion));
            textContent.setTextColor(colorGray);
            textContent.setTextSize(DialogHelper.scaleTextSize(16, getApplicationContext()));
            textContent.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.comic));
            textContent.setLayoutParams(titleParam2);

            RelativeLayout relativeContainerButton = new RelativeLayout(this);
            RelativeLayout.LayoutParams paramRelative = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The LayoutParams constructor sizes are replaced right away, so this container fills
            // the rating panel.
            paramRelative.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            paramRelative.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            relativeContainerButton.setLayoutParams(paramRelative);

            RelativeLayout.LayoutParams paramSendNow = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            TextView textButtonSendNow = new TextView(this);
            // An id is needed because the "later" button is placed ABOVE this view by id. Without
            // it, the relative rules would have nothing to resolve.
            textButtonSendNow.setId(R.id.btn_send_now);
            textButtonSendNow.setText(R.string.send_now);
            textButtonSendNow.setPaintFlags(textButtonSendNow.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textButtonSendNow.setTextSize(DialogHelper.scaleTextSize(14, getApplicationContext()));
            textButtonSendNow.setPadding(24, 24, 24, 24);
            textButtonSendNow.setGravity(Gravity.CENTER_HORIZONTAL);
            textButtonSendNow.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.comic_bold));
            paramSendNow.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // "Send now" sits at the bottom with a 60 px bottom margin. The other buttons stack
            // upward from it through ABOVE rules.
            paramSendNow.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            paramSendNow.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            paramSendNow.width = width / 2;
            paramSendNow.setMargins(0, 0, 0, 60);
            textButtonSendNow.setOnClickListener(new PracticeResultClickListener(this, 0));

            RelativeLayout.LayoutParams paramLater = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            TextView textButtonLater = new TextView(this);
            textButtonLater.setId(R.id.btn_later);
            textButtonLater.setText(R.string.later);
            textButtonLater.setTextSize(DialogHelper.scaleTextSize(15, getApplicationContext()));
            textButtonLater.setBackgroundResource(R.drawable.background_button_white);
            textButtonLater.setTextColor(colorRed_4);
            textButtonLater.setPadding(24, 24, 24, 24);
            textButtonLater.setGravity(Gravity.CENTER_HORIZONTAL);
            textButtonLater.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.comic_bold));
            paramLater.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Chain from the bottom up: "send now", then "later" above it, then "rate" above
            // "later", then the star image above "rate".
            paramLater.addRule(RelativeLayout.ABOVE, textButtonSendNow.getId());
            paramLater.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            paramLater.width = (int) (width / 1.2);
            paramLater.setMargins(0, 0, 0, 24);
            textButtonLater.setOnClickListener(new PracticeResultClickListener(this, 2));

            RelativeLayout.LayoutParams paramRate = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            TextView textButtonRate = new TextView(this);
            textButtonRate.setId(R.id.btn_rate);
            paramRate.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            paramRate.width = (int) (width / 1.2);
            paramRate.setMargins(0, 24, 0, 24);
            textButtonRate.setText(getString(R.string.rate_me));
            textButtonRate.setTextSize(DialogHelper.scaleTextSize(15, getApplicationContext()));
            textButtonRate.setBackgroundResource(R.drawable.background_gradient_selector);
            textButtonRate.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.comic_bold));
            textButtonRate.setTextColor(colorWhite);
            textButtonRate.setPadding(0, 24, 0, 24);
            textButtonRate.setGravity(Gravity.CENTER_HORIZONTAL);
            paramRate.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Anchored above "later". Its top and bottom margins of 24 px separate it from the
            // star block and from "later".
            paramRate.addRule(RelativeLayout.ABOVE, textButtonLater.getId());
            textButtonRate.setOnClickListener(new PracticeResultClickListener(this, 3));

            RelativeLayout containerImgStar = new RelativeLayout(this);
            RelativeLayout.LayoutParams paramImgStar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramImgStar.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            paramImgStar.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            paramImgStar.addRule(RelativeLayout.ABOVE, textButtonRate.getId());
            RelativeLayout.LayoutParams starParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            ImageView img = new ImageView(this);
            img.setImageResource(R.drawable.img_star_rate);

            starParams.setMargins(16, 16, 16, 16);
            starParams.width = (int) (width / 1.2);
            // Square star image with its side equal to the wide-button width, centred in its own
            // container.
            starParams.height = (int) (width / 1.2);
            starParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            starParams.addRule(RelativeLayout.ABOVE, textButtonRate.getId());

            // The star sits in its own RelativeLayout so it can be centred there, while that
            // container is placed above "rate" in the button container.
            containerImgStar.addView(img, starParams);

            relativeContainerButton.addView(containerImgStar, paramImgStar);
            relativeContainerButton.addView(textButtonRate, paramRate);
            relativeContainerButton.addView(textButtonLater, paramLater);
            relativeContainerButton.addView(textButtonSendNow, paramSendNow);

            // Paints the panel with the app background so the result views it replaces don't show
            // through.
            layout_rating.setBackgroundColor(colorBackground);

            // Children are appended in reading order: close icon, title, message, button block.
            // They are added to whatever layout_rating already contains.
            layout_rating.addView(closeIcon);
            layout_rating.addView(titleNotice);
            layout_rating.addView(textContent);
            layout_rating.addView(relativeContainerButton);

        } else {
            // The shown-once key is the "popup_research_" prefix plus a label that
            // ResultUtils.appendLabel builds from appHelper.
            StringBuilder builderPopupResearch = new StringBuilder("popup_research_");
            String keyPopupResearch = ResultUtils.appendLabel(appHelper, builderPopupResearch);
            // The research popup needs four things: the remote "popup_research" preference equal
            // to "true", no value stored yet under this label's key, a live session, and country
            // code "us" in any case.
            if (appHelper.getStringPreference("popup_research").equals("true") && appHelper.getStringPreference(keyPopupResearch).isEmpty() && !isHistory && appHelper.getCountryCode().equalsIgnoreCase("us")) {
                // Skips the memory cache but caches on disk with DiskCacheStrategy.ALL.
                // PracticeDrawableTarget receives the bitmap together with the key so it can show
                // the popup and mark it shown.
                com.bumptech.glide.RequestBuilder requestBuilderImage = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load("https://media.example/uploads/static/27afc5326b4202569a13ef4cdf36c92c.png").skipMemoryCache(true);
                requestBuilderImage = (com.bumptech.glide.RequestBuilder) requestBuilderImage.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                requestBuilderImage.into(new PracticeDrawableTarget(this, keyPopupResearch));
            }
        }

        // elapsed practice time
        if (timeEnd > timeStart && timeStart != 0) {
            linear_time_practice.setVisibility(View.VISIBLE);
            long timeHasGone = timeEnd - timeStart;

            String time = "";
            // Splits the duration into h:m:ss, adding the hour only when it is non-zero and
            // zero-padding only the seconds. For example, 3,725,000 ms gives hour 1, minute 2 and
            // second 5, so the text is "1:2:05". 65,000 ms gives "1:05".
            long second = TimeUnit.MILLISECONDS.toSeconds(timeHasGone) % 60;
            long minute = TimeUnit.MILLISECONDS.toMinutes(timeHasGone) % 60;
            long hour = TimeUnit.MILLISECONDS.toHours(timeHasGone);
            if (hour > 0) time += hour + ":";
            time += minute + ":";
            if (second < 10) time += "0" + second;
            else time += second;

            tv_time_practice.setText(time);
        } else {
            linear_time_practice.setVisibility(View.GONE);
        }

        String data = "";
        DataJSONObject dataJSONObject = null;

        try {
            // On an IOException, data stays empty and the parse below is skipped, so the ratio
            // falls back to 0%.
            data = DialogHelper.readAssetFile(this, getString(R.string.data_json));
        } catch (IOException e) {
        }

        if (!data.isEmpty()) {
            try {
                dataJSONObject = new Gson().fromJson(data, DataJSONObject.class);
            } catch (JsonSyntaxException e) {
            }
        }

        if (dataJSONObject != null) {
            DataJSONObject.JLPT jlptObject = null;

            // Levels 1 to 4 map to N1 to N4. Any other stored level, 5 included, uses the N5
            // block.
            int levelGet = appHelper.getLevel();
            switch (levelGet) {
                case 1:
                    jlptObject = dataJSONObject.getN1();
                    break;
                case 2:
                    jlptObject = dataJSONObject.getN2();
                    break;
                case 3:
                    jlptObject = dataJSONObject.getN3();
                    break;
                case 4:
                    jlptObject = dataJSONObject.getN4();
                    break;
                default:
                    jlptObject = dataJSONObject.getN5();
                    break;
            }

            if (jlptObject != null) {
                // A practiceType outside 1 to 4 leaves practiceItems untouched, so the ratio block
                // below finds nothing and shows 0%.
                switch (practiceType) {
                    case 1:
                        practiceItems = jlptObject.getVocabulary();
                        break;
                    case 2:
                        practiceItems = jlptObject.getGrammar();
                        break;
                    case 3:
                        practiceItems = jlptObject.getRead();
                        break;
                    case 4:
                        practiceItems = jlptObject.getListen();
                        break;
                }
            }
        }

        int totalCorrectRatio = 0;
        int totalDidRatio = 0;

        if (practiceItems != null) {
            // For the special key "luyện tập câu sai", the stored correct and attempted counts of
            // every item at the current level are summed into one ratio.
            if ("luyện tập câu sai".equals(practiceKey)) {
                for (DataJSONObject.Item item : (List<DataJSONObject.Item>) practiceItems) {
                    int totalCorrect = appHelper.getNumberCorrect(item.getId(), appHelper.getLevel());
                    item.setTotalCorrect(totalCorrect);
                    totalCorrectRatio += totalCorrect;

                    int totalDid = appHelper.getNumberDid(item.getId(), appHelper.getLevel());
                    item.setTotalDid(totalDid);
                    totalDidRatio += totalDid;
                }
            } else {
                for (DataJSONObject.Item item : (List<DataJSONObject.Item>) practiceItems) {
                    // For any other key, only the first item whose lower-cased key equals
                    // practiceKey counts. practiceKey itself is not lower-cased, so a key stored
                    // with capitals never matches.
                    if (item.getKey() != null && item.getKey().toLowerCase().equals(practiceKey)) {
                        totalCorrectRatio = appHelper.getNumberCorrect(item.getId(), appHelper.getLevel());
                        item.setTotalCorrect(totalCorrectRatio);

                        totalDidRatio = appHelper.getNumberDid(item.getId(), appHelper.getLevel());
                        item.setTotalDid(totalDidRatio);
                        break;
                    }
                }
            }
        }

        // Stored lifetime ratio for the item, using the same integer division and colour bands as
        // the session score. For example, 45 correct of 60 attempted gives 75, which is amber.
        int percentRatio = totalDidRatio == 0 ? 0 : (totalCorrectRatio * 100) / totalDidRatio;
        if (percentRatio < 50) {
            view_percent_ratio.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.wrong_color), null, null, DialogHelper.dpToPx(16, this)));
        } else if (percentRatio >= 50 && percentRatio < 80) {
            view_percent_ratio.setBackground(GradientDrawableUtils.createRectColorDrawable(this, "#F9AA33", 16));
        } else {
            view_percent_ratio.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.correct_color_3), null, null, DialogHelper.dpToPx(16, this)));
        }
        tv_percent_ratio.setText(String.format(Locale.ENGLISH, "%d%%", percentRatio));

        PracticeJSONObject practiceJSONObject = null;
        if (!isHistory) {
            // The saved result is read before the slot is cleared, so it is consumed once.
            // Reopening a live result screen finds an empty slot and shows no answers.
            String practiceResultStr = QuestionItemDb.getQuestionDataJson("PRACTICE_RESTULT");
            if (QuestionItemDb.isQuestionTypeSaved("PRACTICE_RESTULT"))
                QuestionItemDb.update("PRACTICE_RESTULT", "");
            if (!practiceResultStr.isEmpty()) {
                try {
                    practiceJSONObject = new Gson().fromJson(practiceResultStr, PracticeJSONObject.class);
                } catch (JsonSyntaxException e) {
                }
            }

            ArrayList<Integer> list = new ArrayList<>();
            // Users with a positive id are keyed by user field 1. Anonymous users are keyed by the
            // Android id, the same key used when history is written back below.
            String userKey = appHelper.getUserIdNumber() > 0 ? appHelper.getUserField(1) : appHelper.getAndroidId();
            ArrayList<JsonResultPostSyncPractice.User> historyPractice = appHelper.getHistoryPracticeV2(userKey, String.valueOf(appHelper.getLevel()));
            for (JsonResultPostSyncPractice.User user : historyPractice) {
                if (user != null && user.getResult() != null && user.getKey_id() != null) {
                    // Collects the percent scores of earlier runs of this key, at most 9, in
                    // stored order. Records missing a result or key id are skipped. The loop stops
                    // at the first valid record seen after 9 are held.
                    if (list.size() < 9) {
                        if (user.getKey_id().equalsIgnoreCase(practiceKey)) {
                            int total1 = user.getResult().getTotal();
                            int correct1 = user.getResult().getCorrect();
                            int percentCorrect = total1 == 0 ? 0 : (correct1 * 100) / total1;
                            list.add(percentCorrect);
                        }
                    } else {
                        break;
                    }
                }
            }

            if (!list.isEmpty()) {
                cv_chart.setVisibility(View.VISIBLE);
                // The current score is appended last, so the chart shows up to 10 points ending
                // with this session. With no earlier runs, the card stays hidden even though a
                // current score exists.
                list.add(percent);
                ChartView chart = new ChartView(this, list);
                viewChart.removeAllViews();
                viewChart.addView(chart);
            } else {
                cv_chart.setVisibility(View.GONE);
            }
        } else {
            cv_chart.setVisibility(View.GONE);

            // A history view reads "<answer dir>/<historyId>.json", the file a live session writes
            // under its timeEnd.
            StringBuilder file = new StringBuilder(appHelper.getAnswerPracticeDir(this));
            file.append("/").append(historyId).append(".json");
            String practiceResultStr = DialogHelper.readFileText(this, file.toString());
            if (!practiceResultStr.isEmpty()) {
                try {
                    practiceJSONObject = new Gson().fromJson(practiceResultStr, PracticeJSONObject.class);
                } catch (JsonSyntaxException e) {
                }
            }
        }

        wrongAnswers = new ArrayList<>();
        ArrayList<QuestionUpdateRoute> questionUpdate = new ArrayList<>();
        if (practiceJSONObject != null && practiceJSONObject.getQuestions() != null && practiceJSONObject.getQuestions().getQuestions() != null) {
            for (int qNum = 0; qNum < practiceJSONObject.getQuestions().getQuestions().size(); qNum++) {
                PracticeJSONObject.Question question = practiceJSONObject.getQuestions().getQuestions().get(qNum);

                if (question.getContent() != null && !question.getContent().isEmpty()) {
                    int rightCount = 0;
                    int wrongCount = 0;
                    ArrayList<Integer> chooseIds = new ArrayList<>();

                    for (int ansNum = 0; ansNum < question.getContent().size(); ansNum++) {
                        int chooseAns = question.getContent().get(ansNum).getChooseAnswer();
                        // Grid label "question.sub-answer", both counted from 1. For example, the
                        // second sub-answer of the third question is "3.2".
                        String answerId = (qNum + 1) + "." + (ansNum + 1);
                        int correctAnswer = question.getContent().get(ansNum).getCorrectAnswer();
                        // chooseAnswer counts from 1, and 0 or less means unanswered.
                        // correctAnswer counts from 0, so a choice of 2 matches a correct index of
                        // 1. The object stores correctAnswer + 1 to keep both on the same 1-based
                        // scale.
                        if (chooseAns <= 0) {
                            wrongCount++;
                            wrongAnswers.add(new NumberAnswerObject(answerId.trim(), false, 0, false, correctAnswer + 1));
                        } else if (chooseAns - 1 == correctAnswer) {
                            wrongAnswers.add(new NumberAnswerObject(answerId.trim(), true, chooseAns, true, correctAnswer + 1));
                            rightCount++;
                        } else {
                            wrongAnswers.add(new NumberAnswerObject(answerId.trim(), true, chooseAns, false, correctAnswer + 1));
                            wrongCount++;
                        }

                        // Stored as 0-based indexes, so an unanswered 0 becomes -1 in the route
                        // payload.
                        chooseIds.add(chooseAns - 1);
                    }

                    int questionId = question.getId();

                    // One route entry per question that has sub-answers, with its right and wrong
                    // counts. Questions with empty content add neither a grid cell nor a route
                    // entry.
                    questionUpdate.add(new QuestionUpdateRoute(questionId, rightCount, wrongCount, chooseIds));

                }
            }
        }

        // Five answer cells per row. A fixed size is declared because the list is built once here.
        rv_question.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        rv_question.setHasFixedSize(true);
        QuestionNotCorrectAdapter mAdapter = new QuestionNotCorrectAdapter(this, wrongAnswers, onQuestionClick, true);
        rv_question.setAdapter(mAdapter);

        if (!isHistory) {
            HashMap<String, Object> request = new HashMap<>();

            // The "email" variable actually holds the Android id, which is sent as the device_id
            // field.
            String email = appHelper.getAndroidId();
            String platform = "android";
            String practiceKind = practiceKey;

            request.put("device_id", email);
            request.put("platforms", platform);
            request.put("kind", practiceKind);
            request.put("country", appHelper.getCountryCode().toLowerCase());
            request.put("quantity_question", numberOfQuestions);
            String access_token = appHelper.getUserField(0);

            // An empty access token is sent as null, so anonymous sessions still post the usage
            // record.
            repository.postMj007(request, access_token.isEmpty() ? null : access_token, null, null);

            // Saves this session's answers under its end time and points historyId at it.
            // createResultIntent then opens exactly this file, the same path the history branch
            // reads.
            DialogHelper.writeTextFile(this, appHelper.getAnswerPracticeDir(this) + "/" + timeEnd + ".json", new Gson().toJson(practiceJSONObject));
            historyId = timeEnd;

            // Without a key, the bottom bar is hidden and the recommend update, the route update
            // and the history sync are all skipped.
            if (practiceKey == null || practiceKey.isEmpty()) {
                linear_bottom.setVisibility(View.GONE);
            } else {
                if (!practiceKey.equals("luyện tập câu sai")) {
                    Type typeRecommend = new TypeToken<ArrayList<DataJSONObject.Item>>() {
                    }.getType();

                    // Build the JSON string manually
                    StringBuilder jsonBuilder = new StringBuilder();
                    // The Item is built by writing JSON text and letting Gson map it. The fields
                    // are id = position, key, level, number_ques, progress = this percent, type,
                    // correct, total and name.
                    jsonBuilder.append("{")
                            .append("\"id\": ").append(position).append(",")
                            .append("\"key\": \"").append(practiceKey).append("\",")
                            .append("\"level\": ").append(appHelper.getLevel()).append(",")
                            .append("\"number_ques\": ").append(numberOfQuestions).append(",")
                            .append("\"progress\": ").append(percent).append(",")
                            .append("\"type\": ").append(practiceType).append(",")
                            .append("\"correct\": ").append(result).append(",")
                            .append("\"total\": ").append(total).append(",")
                            .append("\"name\": \"").append(practiceName).append("\"")
                            .append("}");

                    // Parse the JSON string into a DataJSONObject.Item
                    DataJSONObject.Item item = new Gson().fromJson(jsonBuilder.toString(), DataJSONObject.Item.class);

                    // The route result is posted only when a roadmap is started and this practice
                    // was launched from it.
                    if (appHelper.isStartRouteMap() && isFromRoute) {

                        ArrayList<RouteResultObject.Question> questionsNew = new ArrayList<>();
                        for (QuestionUpdateRoute questionItem : questionUpdate) {
                            Integer questionId = questionItem.getId();
                            Integer trueNumber = questionItem.getTrueNumber();
                            Integer wrongNumber = questionItem.getFalseNumber();
                            ArrayList<Integer> yourChooseList = questionItem.getYourChooseList();
                            questionsNew.add(new RouteResultObject.Question(questionId, trueNumber, wrongNumber, yourChooseList));
                        }

                        RouteResultObject routeResultObject = new RouteResultObject();
                        routeResultObject.setQuestions(questionsNew);
                        // The route API takes the start and end in seconds, so the millisecond
                        // timestamps are divided by 1000. For example, 1,700,000,123,456 becomes
                        // 1,700,000,123.
                        routeResultObject.setTimeStartProcess(timeStart / 1000);
                        routeResultObject.setTimeEndProcess(timeEnd / 1000);


                        // The first pair holds (route id, day id) and second.second holds the
                        // process id. A null result means no current route position, and then only
                        // a toast appears.
                        Pair<Pair<Integer, Integer>, Pair<Integer, Integer>> pairInfoRoute = appHelper.getRouteDetailPosition(false);
                        if (pairInfoRoute == null) {
                            Toast.makeText(this, "Error pairInfoRoute", Toast.LENGTH_SHORT).show();
                        } else {
                            Integer idRoute = pairInfoRoute.first.first;
                            Integer idDay = pairInfoRoute.first.second;
                            Integer idDayFinal = idDay;
                            Integer idProcess = pairInfoRoute.second.second;
                            Integer idProcessFinal = idProcess;


                            HashMap<String, Object> route = new HashMap<>();
                            route.put("level", appHelper.getTargetRoadmapLevel());
                            route.put("id_route", idRoute);
                            route.put("id_day", idDay);
                            route.put("id_process", idProcess);
                            route.put("result", routeResultObject);


                            // The code-4 PracticeResultCallback and a RouteDetailCallback holding
                            // the route, day, process and request map are both passed. The
                            // repository decides which one runs.
                            repository.postUpdateRoute(
                                    route,
                                    appHelper.getUserField(0), new PracticeResultCallback(this, 4),
                                    new RouteDetailCallback(this, idRoute, idDayFinal, idProcessFinal, route)
                            );
                        }
                    }


                    List<DataJSONObject.Item> recommendArrayList;
                    // A missing or empty "recommend_practice" record starts an empty list and
                    // stores an empty record, so the update below has a row to write to.
                    if (TypePracticeDao.hasItem(appHelper.getLevel(), "recommend_practice") && !TypePracticeDao.loadDataJson(appHelper.getLevel(), "recommend_practice").isEmpty()) {
                        recommendArrayList = new Gson().fromJson(TypePracticeDao.loadDataJson(appHelper.getLevel(), "recommend_practice"), typeRecommend);
                    } else {
                        recommendArrayList = new ArrayList<>();
                        TypePracticeDao.save2(new TypePracticeItem("recommend_practice", ""), appHelper.getLevel());
                    }

                    // Drops the stored entry with the same id before adding the new item, so each
                    // item appears at most once and carries its latest progress.
                    List<DataJSONObject.Item> listRecommendTemp = new ArrayList<>();
                    if (!recommendArrayList.isEmpty()) {
                        for (int i = 0; i < recommendArrayList.size(); i++) {
                            if (recommendArrayList.get(i).getId() != position) {
                                listRecommendTemp.add(recommendArrayList.get(i));
                            }
                        }
                    }

                    listRecommendTemp.add(item);

                    // Comparator.comparingInt exists only from API 24 (N). Older devices use an
                    // equivalent lambda. Both sort by ascending progress, so weakest items come
                    // first. For example, 40 and 80 plus a new 60 give 40, 60, 80.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Collections.sort(listRecommendTemp, Comparator.comparingInt(new ProgressToIntFunction()));
                    } else {
                        Collections.sort(listRecommendTemp,
                                (o1, o2) -> Integer.compare(o1.getProgress(), o2.getProgress()));
                    }

                    TypePracticeDao.update(appHelper.getLevel(), "recommend_practice", AppHelpers.toJson(listRecommendTemp));
                    // Tells the home screen to refresh its recommend section for this position.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.RECOMMEND, position, true));
                }

                // Without parsed questions there is nothing to sync. Returning here also skips
                // setting the continue flag.
                if (practiceJSONObject == null || practiceJSONObject.getQuestions() == null || practiceJSONObject.getQuestions().getQuestions() == null) {
                    return;
                }

                //sync practice
                int levelSync = appHelper.getLevel();
                ArrayList<PracticeHistoryResultObject.PartDetail> parts = new ArrayList<>();

                ArrayList<QuestionStatusWrong> listHistoryWrong = new ArrayList<>();

                // Keyed "questionId$subIndex" with a 0-based sub-index, and the value is the
                // 0-based choice or -1. For example, the first sub-answer of question 812 is
                // "812$0".
                HashMap<String, Integer> answerObject = new HashMap<>();

                HashMap<String, ArrayList<DataSyncPractice.Content__2>> partMap = new HashMap<>();
                HashMap<String, Long> timeTrackingMap = new HashMap<>();
                // Per-kind score sum. A kind gets an entry as soon as one of its questions is
                // seen, so kinds with no correct answers still report 0.
                HashMap<String, Integer> totalCorrect = new HashMap<>();

                for (PracticeJSONObject.Question q : practiceJSONObject.getQuestions().getQuestions()) {

                    if (q.getId() == null || q.getContent() == null) continue;
                    int qId = q.getId();


                    String qKind = q.getKind();
                    if (!totalCorrect.containsKey(qKind)) totalCorrect.put(qKind, 0);
                    ArrayList<DataSyncPractice.Answer> answersStatus = new ArrayList<>();

                    int eachQuestionCorrect = 0;
                    int eachQuestionWrong = 0;

                    for (int aId = 0; aId < q.getContent().size(); aId++) {
                        PracticeJSONObject.Content wA = q.getContent().get(aId);
                        // Converts to a 0-based choice, so -1 means unanswered and gives status
                        // -1. A correct choice gives 1, and a wrong one stays at 0.
                        int choose = wA.getChooseAnswer() - 1;
                        String answerId = qId + "$" + aId;
                        int correctStatus = 0;

                        if (choose == -1) {
                            answerObject.put(answerId, choose);
                            correctStatus = -1;
                        } else {
                            answerObject.put(answerId, choose);

                            // A null correct answer counts as wrong. A correct sub-answer adds the
                            // score at its own index, or 0 when scores are missing or too short.
                            // For example, scores [2, 3] with both sub-answers correct add 5 to
                            // the kind.
                            if (wA.getCorrectAnswer() != null && wA.getCorrectAnswer() == choose) {
                                eachQuestionCorrect++;
                                correctStatus = 1;

                                Integer temp = totalCorrect.get(qKind);
                                if (temp == null) temp = 0;
                                int countTemp = 0;
                                if (q.getScores() != null && q.getScores().size() > aId) {
                                    countTemp = q.getScores().get(aId);
                                }
                                totalCorrect.put(qKind, temp + countTemp);
                            } else {
                                eachQuestionWrong++;
                            }
                        }

                        answersStatus.add(new DataSyncPractice.Answer(String.valueOf(choose), correctStatus));

                    }

                    // Only questions with at least one answered sub-answer go into the
                    // wrong-answer history. A fully skipped question is left out.
                    if (eachQuestionCorrect > 0 || eachQuestionWrong > 0) {
                        listHistoryWrong.add(new QuestionStatusWrong(qId, levelSync, q.getKind(), eachQuestionCorrect, eachQuestionWrong));
                    }

                    long timeTracking = q.getTime_tracking();
                    ArrayList<DataSyncPractice.Answer> dataPractice = answersStatus;
                    DataSyncPractice.Content__2 content = new DataSyncPractice.Content__2(qId, timeTracking, dataPractice);

                    String kind = q.getKind();

                    // Questions are grouped by kind, and each kind's time_tracking values are
                    // summed across its questions.
                    if (partMap.get(kind) == null) partMap.put(kind, new ArrayList<>());
                    Objects.requireNonNull(partMap.get(kind)).add(content);

                    Long previousTrackingTime = timeTrackingMap.get(kind);
                    long trackTime = (previousTrackingTime != null) ? previousTrackingTime : 0;
                    timeTrackingMap.put(kind, trackTime + q.getTime_tracking());
                }

                ArrayList<DataSyncPractice.Content__1> parts_new = new ArrayList<>();
                // One Content__1 and one PartDetail per kind. The HashMap gives no fixed kind
                // order, and a kind with no time or score entry reports 0.
                for (String kind : partMap.keySet()) {
                    ArrayList<DataSyncPractice.Content__2> get = partMap.get(kind);
                    if (get != null)
                        parts_new.add(new DataSyncPractice.Content__1(kind, get));

                    Long tracking = timeTrackingMap.get(kind);
                    Integer kindScore = totalCorrect.get(kind);
                    parts.add(new PracticeHistoryResultObject.PartDetail(kind, tracking != null ? tracking : 0, kindScore != null ? kindScore : 0));
                }


                DataSyncPractice.Detail detail = new DataSyncPractice.Detail(parts_new);

                // Summary with result and total as passed to showResult. The session's start and
                // end times and its per-kind parts are included as well.
                PracticeHistoryResultObject practiceHistoryJsonObject = new PracticeHistoryResultObject("", practiceKey, result, total, numberOfQuestions, timeEnd, levelSync, timeStart, parts);
                // The special key "luyện tập câu sai" is tagged with itself and history type 3.
                // Other keys take the tag mapped from practiceType and history type 0.
                if (practiceKey.equals("luyện tập câu sai")) {
                    practiceHistoryJsonObject.setTagKind(practiceKey);
                    practiceHistoryJsonObject.setTypeHistory(3);
                } else {
                    practiceHistoryJsonObject.setTagKind(DialogHelper.getTagKind(practiceType));
                    practiceHistoryJsonObject.setTypeHistory(0);
                }
                DataSyncPractice val = new DataSyncPractice(levelSync, "practice", practiceHistoryJsonObject, answerObject, practiceKey, detail);
                String userKey = appHelper.getUserIdNumber() > 0 ? appHelper.getUserField(1) : appHelper.getAndroidId();
                ArrayList<JsonResultPostSyncPractice.User> historyPractice = appHelper.getHistoryPracticeV2(userKey, String.valueOf(levelSync));

                // With a token, the full payload goes to the server, and SyncPracticeCallback gets
                // the local history list, key and level so it can record the outcome.
                if (!access_token.isEmpty()) {
                    HashMap<String, Object> map = new HashMap<>();

                    map.put("level", val.getLevel());
                    map.put("sync_type", val.getSyncType());
                    map.put("result", val.getResult());
                    map.put("content", val.getContent());
                    map.put("key_id", practiceKey);
                    map.put("detail", val.getDetail());


                    repository.userSyncPracticeInsert(map, access_token, continueEnabler,
                            new SyncPracticeCallback(this, historyPractice, userKey, levelSync, val, listHistoryWrong, access_token)
                    );
                } else {
                    // Offline path: the record is appended with -1 ids and a false flag and saved
                    // under the same user key and level that the chart reads. The home screen is
                    // told to refresh recent practice, and the continue button is re-enabled.
                    historyPractice.add(new JsonResultPostSyncPractice.User(-1, -1, practiceKey, false, practiceHistoryJsonObject));
                    appHelper.setHisPracticeV2(userKey, String.valueOf(levelSync), historyPractice);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.RECENTLY_PRACTICE));


                    continueEnabledFlags[0] = true;
                    updateContinueButton();
                }
            }

        } else {
            // History views skip every write and sync step, and the continue button just reads
            // "back".
            btn_continue.setText(getString(R.string.back));
        }
    }

    /**
     * Listener code 7. Nothing in this class reads this field.
     */
    public final PracticeResultCallback onCloseClick = new PracticeResultCallback(this, 7);

    /**
     * Sets injected to false and registers a listener that runs once the activity's context
     * becomes available during creation.
     */
    public PracticeResultActivity() {
        super();
        injected = false;
        addOnContextAvailableListener(new PracticeResultBackCallback(this));
    }

    public boolean isBannerLoaded = false;

    /**
     * Grid taps use code 10, and the in-house banners use 3 for clicks and 11 for close.
     */
    public final PracticeResultCallback onQuestionClick = new PracticeResultCallback(this, 10);
    public final PracticeResultCallback onBannerClick = new PracticeResultCallback(this, 3);
    public final PracticeResultCallback onBannerClose = new PracticeResultCallback(this, 11);
    public boolean isLoading = false;
    public boolean isRatingShown = false;
    public boolean isSavingState;
    public boolean isAdShowing = false;
    public boolean isLoadingActive = false;

    /**
     * Plays a press animation at 96% scale, then hands the view to PracticeActionCallback, which
     * acts on it after the animation.
     */
    @OnClick
    public void action(View view) {
        AnimationHelper.animatePress(view, new PracticeActionCallback(this, view, 1), 0.96f);
    }

    /**
     * Passes everything the answer screen needs to reopen the stored answers. For a live session,
     * ID_HISTORY is the timeEnd set after the file was written.
     */
    public final Intent createResultIntent() {
        Intent intent = new Intent(this, PracticeAnswerActivity.class);
        intent.putExtra("TYPE", practiceType);
        intent.putExtra("NAME", practiceName);
        intent.putExtra("KEY", practiceKey);
        intent.putExtra("POS", position);
        intent.putExtra("NUMBER_QUES", numberOfQuestions);
        intent.putExtra("IS_HISTORY", isHistory);
        intent.putExtra("ID_HISTORY", historyId);
        return intent;
    }

    /**
     * Finish is suppressed after onSaveInstanceState and during the 3-second loading state.
     * Otherwise the activity closes.
     */
    public final void finishIfAllowed() {
        if (isSavingState) return;

        if (isLoadingActive) return;

        finish();
    }


    /**
     * Binds views, copies the session from the intent extras (missing numbers default to 0 or
     * false), builds the in-house banner pager, then calls showResult and loads the banner ad. It
     * may also show an interstitial. Without an intent, only the back-press action is registered.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_activity_result);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            Intent intent = getIntent();
            isFromRoute = intent.getBooleanExtra("IS_PRACTICE_FROM_ROUTE", false);
            isHistory = intent.getBooleanExtra("IS_HISTORY", false);
            historyId = intent.getLongExtra("ID_HISTORY", 0);
            position = intent.getIntExtra("POS", 0);
            isTestMode = intent.getBooleanExtra("TEST_MODE", false);
            practiceType = intent.getIntExtra("TYPE", 0);
            practiceName = intent.getStringExtra("NAME");
            practiceKey = intent.getStringExtra("KEY");

            numberOfQuestions = intent.getIntExtra("NUMBER_QUES", 0);
            int result = intent.getIntExtra("CORRECT", 0);
            int total = intent.getIntExtra("TOTAL", 0);
            long timeStart = intent.getLongExtra("TIME_START_PRACTICE", 0);
            long timeEnd = intent.getLongExtra("TIME_END_PRACTICE", 0);

            initBillingClient();


            // Banner list for slot 4. An empty or null list hides the pager.
            List<AdsInHouseJSONObject.BannerObject> bannerList = appHelper.getAdsTopList(4);

            if (bannerList == null || bannerList.isEmpty()) {
                viewpager_ads_inHouse.setVisibility(View.GONE);

            } else {


                ArrayList<Fragment> fragments = new ArrayList<>();
                AdsInHouseJSONObject.AdsObject adsObject = appHelper.getAdsInHouse();
                for (int i = 0; i < bannerList.size(); i++) {
                    String image = "";
                    String action = "";
                    String link = "";
                    String packageName = "";
                    String name = "";

                    if (bannerList.get(i).getImage() != null)
                        image = bannerList.get(i).getImage().trim();
                    if (bannerList.get(i).getAction() != null)
                        action = bannerList.get(i).getAction().trim();
                    if (bannerList.get(i).getLink() != null) link = bannerList.get(i).getLink().trim();
                    if (bannerList.get(i).getPackage() != null)
                        packageName = bannerList.get(i).getPackage().trim();

                    // For "package" actions the target is the package name, and for others it is
                    // the link. Missing fields become empty strings after trimming.
                    String banner_url = (action.equals("package")) ? packageName : link;

                    // Package banners for apps already installed are skipped. If every banner is
                    // skipped, the pager is hidden below.
                    if ((action.equals("package") && DialogHelper.isAppInstalled(this, packageName))) {
                        continue;
                    }

                    if (bannerList.get(i).getName() != null) name = bannerList.get(i).getName().trim();
                    fragments.add(BannerPagerFragment.newInstance(image, action, banner_url, adsObject.getAdGroupId(), adsObject.getAdId(), name, onBannerClose, onBannerClick, false));
                }

                if (fragments.isEmpty()) {
                    viewpager_ads_inHouse.setVisibility(View.GONE);
                } else {
                    // Pager height follows a 67:22 banner ratio over the width minus eight 4 dp
                    // margins. For example, at 1080 px and 4 dp = 10 px, that is (1080 − 80) × 22
                    // / 67 = 328 px.
                    int marginDp = (int) DialogHelper.dpToPx(4, this);
                    int marginWidth = appHelper.getWidthScreen() - marginDp * 8;
                    RelativeLayout.LayoutParams layoutParamsChild1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (marginWidth * 22 / 67));
                    layoutParamsChild1.setMargins(0, marginDp * 2, 0, 0);
                    viewpager_ads_inHouse.setVisibility(View.VISIBLE);
                    viewpager_ads_inHouse.setLayoutParams(layoutParamsChild1);
                    FragmentListPagerAdapter3 pagerAdapter = new FragmentListPagerAdapter3(getSupportFragmentManager(), fragments);
                    viewpager_ads_inHouse.setAdapter(pagerAdapter);
                }

            }
            // The card backgrounds are set before showResult, which may hide the cards or grey the
            // continue card through continueEnabler.
            card_answer.setBackground(GradientDrawableUtils.createRectColorDrawable(this, "#FE9A05", 30));
            card_continue.setBackgroundResource(R.drawable.bg_button_red_10);


            showResult(result, total, timeStart, timeEnd);

            BannerAdManager bannerAdManager = new BannerAdManager(this);
            // The ad container is drawn with a software layer.
            containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            bannerAdManager.loadBanner(containerAdView);


            if (getApplication() != null) {
                // mustShowAds is a one-shot flag cleared on read. The interstitial shows only for
                // non-premium users with an open count above 2, and the show time is stamped
                // first.
                boolean mustShowAds = appHelper.sharedPreferences == null ? false : appHelper.sharedPreferences.getBoolean("mustShowAds", false);
                if (mustShowAds) {
                    appHelper.setMustShowAds(false);

                    if (!appHelper.hasPremium() && appHelper.getMyCountOpenApp() > 2) {
                        appHelper.setLastTimeShowAdsInter(System.currentTimeMillis());
                        ((App) getApplication()).showInterstitial(PracticeResultActivity.this);
                    }
                }
            }

        }

        registerBackPressAction(new PracticeResultCallback(this, 12));
    }

    /**
     * Gives the interstitial check a chance to run before the activity is torn down.
     */
    @Override
    public final void onDestroy() {
        showInterstitialAdIfNeeded();
        super.onDestroy();
    }

    /**
     * Loading hides the continue card (still taking space) and the "other types" link, which stays
     * hidden anyway for route practice. It also shows the spinner and blocks finishIfAllowed.
     */
    public final void setLoading(boolean isLoading) {
        tv_practice_other_types.setVisibility(isLoading || isFromRoute ? View.GONE : View.VISIBLE);
        card_continue.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        pb_update_data.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        isLoadingActive = isLoading;

        if (isLoading) {
            // Loading ends by itself after 3000 ms on the thread that called setLoading. Each call
            // with true schedules its own reset.
            new Handler().postDelayed(() -> {
                setLoading(false);
            }, 3000);
        }

    }

    /**
     * Logs a screen-view event for live sessions only, with the level as "N<level>" and a
     * normalised kind. Route practice uses its own event name, and the type-based names cover
     * types 1 to 4.
     */
    @Override
    public final void onResume() {
        if (!isHistory) {
            Bundle bundle = new Bundle();
            int level = appHelper.getLevel();
            String kind = DialogHelper.normalizeKind(practiceKey != null ? practiceKey.trim() : "");
            bundle.putString("level", "N" + level);
            bundle.putString("kind", DialogHelper.formatKindParam(kind));

            if (isFromRoute) {
                logFirebaseEvent(bundle, "roadmap_practice_r_scr_view");
            } else {
                switch (practiceType) {
                    case 1:
                        logFirebaseEvent(bundle, "vocab_kind_history_pra_scr_view");
                        break;
                    case 3:
                        logFirebaseEvent(bundle, "read_kind_history_pra_scr_view");
                        break;
                    case 2:
                        logFirebaseEvent(bundle, "grammar_kind_history_pra_scr_view");
                        break;
                    case 4:
                        logFirebaseEvent(bundle, "listen_kind_history_pra_scr_view");
                        break;
                }
            }
        }

        super.onResume();
        // Clears the saved-state flag after resuming, so finishIfAllowed can close the screen
        // again.
        isResumed = false;
        isSavingState = false;
    }


    /**
     * The flag is set before super so any finish attempt after the state is saved is refused.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        isSavingState = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * Adds a bottom margin equal to the banner height so content isn't covered. This applies only
     * when the parent layout is a FrameLayout, and a height of 0 removes it.
     */
    @Override
    public final void setBannerHeight(int heightPx) {
        if (relative_parent.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) relative_parent.getLayoutParams()).setMargins(0, 0, 0, heightPx);
        }
    }

    /**
     * When ads are removed, the banner container is hidden and its reserved bottom margin is
     * cleared.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);

        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }
}
