/*
 * Builds the screen shown before a practice session. onCreate binds the inflated layout by hand,
 * connects a PrepareViewModel whose LiveData streams feed indexed PrepareObserver instances,
 * styles the header and buttons, and shows the tips row only when the locale's tips asset has
 * entries for the item's kind and topic. Clicks and switch changes go to indexed
 * PrepareClickListener and PrepareActionHandler objects. showTutorialStep builds one tutorial
 * overlay per step, and onResume logs a screen-view event chosen by the view model's type.
 * Injection is started by the PrepareBackCallback registered in the constructor, and binding and
 * viewModel are only set once onCreate has run.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.tip.TipsKindObject;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.viewmodel.PrepareViewModel;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.tutorial_view.TutorialArrowPosition;
import com.belmevex.mytest.view.tutorial_view.TutorialShape;
import com.belmevex.mytest.view.tutorial_view.TutorialView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.suke.widget.SwitchButton;

import dagger.hilt.android.AndroidEntryPoint;

import event.AccountEvent;

import databinding.ActivityPrepareBinding;
import app.binding2.AdContainerBinding;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import views.ViewFinder;

/**
 * setBannerHeight is the BannerHeightListener callback, and onAdsmobEvent also calls it with 0
 * after hiding the ad container.
 */
@AndroidEntryPoint
public class PrepareActivity extends PrepareBaseActivity implements BannerHeightListener {

    public static final int DEFAULT_TAB = 0;

    /**
     * Assigned in onCreate, so updateViewVisibility, showTutorialStep and setBannerHeight need
     * onCreate to have run first.
     */
    public ActivityPrepareBinding binding;

    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same instance is
     * returned across configuration changes of this activity.
     */
    public PrepareViewModel viewModel;

    public PrepareActivity() {
        // Clears the injection flag so that the first context-available callback really injects;
        // the listener is added in the constructor so it is already registered when the activity
        // dispatches it.
        backPressed = false;
        addOnContextAvailableListener(new PrepareBackCallback(this));
    }

    /**
     * The three flags are unboxed, so a null argument throws NullPointerException. For example,
     * (false, true, false) hides the scroll view, premium label and progress, makes the start
     * button invisible, and shows only the tips text and the retry card.
     */
    public final void updateViewVisibility(Boolean visibility_main_view, Boolean visibility_tips_view, Boolean visibility_progress) {
        binding.scrollView.setVisibility(visibility_main_view ? View.VISIBLE : View.GONE);
        // The premium label needs both the main view shown and no premium, so a premium user never
        // sees it.
        binding.tvPremium.setVisibility(visibility_main_view && !appHelper.hasPremium() ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the start button's space in the layout while the main
        // view is hidden.
        binding.btnStart.setVisibility(visibility_main_view ? View.VISIBLE : View.INVISIBLE);
        binding.tvTips.setVisibility(visibility_tips_view ? View.VISIBLE : View.GONE);
        binding.cardButton.setVisibility(visibility_tips_view ? View.VISIBLE : View.GONE);
        binding.progressLoading.setVisibility(visibility_progress ? View.VISIBLE : View.GONE);
    }

    /**
     * Steps 0 to 3 target scrollView, layoutOptions, switchMode and btnStart in turn; every step
     * shares the layout, message, arrow and shape, and any other step value shows nothing.
     */
    public final void showTutorialStep(int step) {
        // 4 dp converted to pixels for the screen density, for example 12 px at density 3; it is
        // handed with the step number to each TutorialLayoutListener2.
        int sizeScroll = (int) DialogHelper.dpToPx(4.0F, getApplicationContext());

        TutorialArrowPosition position = TutorialArrowPosition.LEFT;
        TutorialShape shape = TutorialShape.ROUNDED_RECTANGLE;

        if (step == 0) {
            TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(this);
            builder.target = binding.scrollView;
            builder.targetShape = shape;
            builder.recalculate = true;
            TutorialLayoutListener2 layoutListener = new TutorialLayoutListener2(this, sizeScroll, step);
            builder.layoutRes = R.layout.layout_prepare;
            builder.layoutListener = layoutListener;
            builder.message = getString(R.string.message);
            builder.arrowPosition = position;
            builder.listener = new TutorialDismissStep1Listener(this);
            TutorialView tutorialView = builder.build();

            tutorialView.show();
        }
        else if (step == 1) {
            TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(this);
            builder.target = binding.layoutOptions;
            builder.targetShape = shape;
            builder.recalculate = true;
            TutorialLayoutListener2 layoutListener = new TutorialLayoutListener2(this, sizeScroll, step);
            builder.layoutRes = R.layout.layout_prepare;
            builder.layoutListener = layoutListener;
            builder.message = getString(R.string.message);
            builder.arrowPosition = position;
            builder.listener = new TutorialDismissStep2Listener(this);
            TutorialView tutorialView = builder.build();

            tutorialView.show();
        }
        else if (step == 2) {
            TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(this);
            builder.target = binding.switchMode;
            builder.targetShape = shape;
            builder.recalculate = true;
            TutorialLayoutListener2 layoutListener = new TutorialLayoutListener2(this, sizeScroll, step);
            builder.layoutRes = R.layout.layout_prepare;
            builder.layoutListener = layoutListener;
            builder.message = getString(R.string.message);
            builder.arrowPosition = position;
            builder.listener = new TutorialDismissStep3Listener(this);
            TutorialView tutorialView = builder.build();

            tutorialView.show();
        }
        else if (step == 3) {
            TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(this);
            builder.target = binding.btnStart;
            builder.targetShape = shape;
            builder.recalculate = true;
            TutorialLayoutListener2 layoutListener = new TutorialLayoutListener2(this, sizeScroll, step);
            builder.layoutRes = R.layout.layout_prepare;
            builder.layoutListener = layoutListener;
            builder.message = getString(R.string.message);
            builder.arrowPosition = position;
            // The last step gets TutorialEmptyListener instead of a numbered dismiss listener.
            builder.listener = new TutorialEmptyListener();
            TutorialView tutorialView = builder.build();

            tutorialView.show();
        }
    }

    @Override
    public final void setBannerHeight(int height) {
        // Only CoordinatorLayout parameters are adjusted: the bottom margin becomes the banner
        // height so the content sits above the banner. With any other parameter type, both the
        // margin and rewardedCount are left unchanged.
        if (binding.layoutContent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) binding.layoutContent.getLayoutParams()).setMargins(0, 0, 0, height);
            // The banner height is stored in the view model's rewardedCount only inside this
            // branch.
            this.viewModel.rewardedCount = height;
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        // Runs the base handling first, then removes the banner container and clears the bottom
        // margin that setBannerHeight had reserved.
        super.onAdsmobEvent(event);
        binding.adContainer.root.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTransparentStatusBar();

        // Inflated without a parent; the root must be a CoordinatorLayout because the binding
        // constructor below casts it.
        View view = getLayoutInflater().inflate(R.layout.activity_prepare, null, false);
        ActivityPrepareBinding prepareBinding = null;
        // Set to each ID just before its lookup, so after a break it names the first view that was
        // not found.
        int missingId;
        // Bind the inflated layout, stopping at the first required view that is missing
        lookup:
        {
            missingId = R.id.btn_back;
            ImageView btnBack = (ImageView) ViewFinder.find(missingId, view);
            if (btnBack == null) break lookup;
            missingId = R.id.theory_kanji_view_2;
            ImageView btnInfo = (ImageView) ViewFinder.find(missingId, view);
            if (btnInfo == null) break lookup;
            missingId = R.id.prepare_online_test_view;
            LinearLayout layoutOptions = (LinearLayout) ViewFinder.find(missingId, view);
            if (layoutOptions == null) break lookup;
            missingId = R.id.prepare_view;
            CardView cardButton = (CardView) ViewFinder.find(missingId, view);
            if (cardButton == null) break lookup;
            missingId = R.id.prepare_test_evaluate_view;
            LinearLayout btnStart = (LinearLayout) ViewFinder.find(missingId, view);
            if (btnStart == null) break lookup;
            missingId = R.id.prepare_view_2;
            ImageView imgMark = (ImageView) ViewFinder.find(missingId, view);
            if (imgMark == null) break lookup;
            missingId = R.id.prepare_test_evaluate_view_3;
            SpinKitView progressLoading = (SpinKitView) ViewFinder.find(missingId, view);
            if (progressLoading == null) break lookup;
            missingId = R.id.main_screen_binding_view;
            View adView = ViewFinder.find(missingId, view);
            if (adView == null) break lookup;
            // The ad view is cast to LinearLayout before wrapping, so a view of any other type
            // throws ClassCastException here.
            AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adView);
            missingId = R.id.layout_content;
            RelativeLayout layoutContent = (RelativeLayout) ViewFinder.find(missingId, view);
            if (layoutContent == null) break lookup;
            missingId = R.id.prepare_view_3;
            LinearLayout layoutBorder = (LinearLayout) ViewFinder.find(missingId, view);
            if (layoutBorder == null) break lookup;
            missingId = R.id.prepare_view_4;
            LinearLayout layoutTips = (LinearLayout) ViewFinder.find(missingId, view);
            if (layoutTips == null) break lookup;
            missingId = R.id.prepare_view_5;
            NestedScrollView scrollView = (NestedScrollView) ViewFinder.find(missingId, view);
            if (scrollView == null) break lookup;
            missingId = R.id.prepare_view_6;
            // This and the IDs at R.id.relative_top and R.id.prepare_view_7 are only checked for presence and are
            // not kept in the binding.
            if ((ProgressBar) ViewFinder.find(missingId, view) == null) break lookup;
            missingId = R.id.relative_top;
            if ((RelativeLayout) ViewFinder.find(missingId, view) == null) break lookup;
            missingId = R.id.prepare_view_8;
            LinearLayout layoutHeader = (LinearLayout) ViewFinder.find(missingId, view);
            if (layoutHeader == null) break lookup;
            missingId = R.id.switch_auto_next;
            SwitchButton switchSetting = (SwitchButton) ViewFinder.find(missingId, view);
            if (switchSetting == null) break lookup;
            missingId = R.id.prepare_view_9;
            SwitchButton switchMode = (SwitchButton) ViewFinder.find(missingId, view);
            if (switchMode == null) break lookup;
            missingId = R.id.prepare_view_10;
            CustomSpinner spinner = (CustomSpinner) ViewFinder.find(missingId, view);
            if (spinner == null) break lookup;
            missingId = R.id.first_text_view;
            TextView tvTitle = (TextView) ViewFinder.find(missingId, view);
            if (tvTitle == null) break lookup;
            missingId = R.id.prepare_view_11;
            TextView tvSubtitle = (TextView) ViewFinder.find(missingId, view);
            if (tvSubtitle == null) break lookup;
            missingId = R.id.prepare_test_evaluate_view_7;
            TextView tvTips = (TextView) ViewFinder.find(missingId, view);
            if (tvTips == null) break lookup;
            missingId = R.id.prepare_view_12;
            TextView tvMark = (TextView) ViewFinder.find(missingId, view);
            if (tvMark == null) break lookup;
            missingId = R.id.prepare_view_7;
            if ((TextView) ViewFinder.find(missingId, view) == null) break lookup;
            missingId = R.id.prepare_view_13;
            TextView tvLabel = (TextView) ViewFinder.find(missingId, view);
            if (tvLabel == null) break lookup;
            missingId = R.id.tv_time;
            TextView tvContent = (TextView) ViewFinder.find(missingId, view);
            if (tvContent == null) break lookup;
            missingId = R.id.tv_topic;
            TextView tvNote = (TextView) ViewFinder.find(missingId, view);
            if (tvNote == null) break lookup;
            missingId = R.id.prepare_view_14;
            TextView tvPremium = (TextView) ViewFinder.find(missingId, view);
            if (tvPremium == null) break lookup;

            prepareBinding = new ActivityPrepareBinding((CoordinatorLayout) view, btnBack, btnInfo, layoutOptions,
                    cardButton, btnStart, imgMark, progressLoading, adContainer,
                    layoutContent, layoutBorder, layoutTips, scrollView,
                    layoutHeader, switchSetting, switchMode, spinner,
                    tvTitle, tvSubtitle, tvTips, tvMark, tvLabel,
                    tvContent, tvNote, tvPremium);
        }
        // A null binding means the lookup block exited early; the exception message carries the
        // resource name of missingId rather than its number.
        if (prepareBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        binding = prepareBinding;
        // The root is attached only after every required view was found, so the screen is never
        // shown with a partial binding.
        setContentView(view);

        // The index is the only thing that tells the seven PrepareObserver instances apart; each
        // index, 0 to 6, is tied to a distinct LiveData.
        viewModel = new ViewModelProvider(this).get(PrepareViewModel.class);
        viewModel.itemLiveData.observe(this, new PrepareObserver(this, 0));
        viewModel.responseCode.observe(this, new PrepareObserver(this, 1));
        viewModel.statusLiveData.observe(this, new PrepareObserver(this, 2));
        viewModel.timeLiveData.observe(this, new PrepareObserver(this, 3));
        viewModel.countLiveData.observe(this, new PrepareObserver(this, 4));
        viewModel.introLiveData.observe(this, new PrepareObserver(this, 5));
        viewModel.enableLiveData.observe(this, new PrepareObserver(this, 6));
        // Observers are registered before the intent is read. The code below then reads
        // viewModel.type and itemLiveData's value directly and calls getKey on it, so the item
        // must be non-null by this point.
        viewModel.readIntent(getIntent());

        // With a transparent status bar, the back button is pushed down by the bar height; the
        // cast requires RelativeLayout parameters on btnBack.
        if (appHelper.getStatusBarHeight() > 0) {
            ((RelativeLayout.LayoutParams) binding.btnBack.getLayoutParams()).setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
        }

        // 44 dp in pixels, for example 88 px at density 2. Half of it (44 px) is used as the start
        // button's corner radius, which rounds its ends fully when the button is that tall.
        int heightBlock = (int) DialogHelper.dpToPx(44.0F, this);
        // Two stacked layers: a left-to-right teal gradient underneath and a solid
        // color_btn_explain layer on top, both with a 30 px corner radius in raw pixels.
        GradientDrawable backgroundRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                Color.parseColor("#D8F3F1"),
                Color.parseColor("#D8F3F1"),
                Color.parseColor("#82D9D4")
        });
        backgroundRight.setShape(GradientDrawable.RECTANGLE);
        backgroundRight.setCornerRadius(30);
        GradientDrawable backgroundColorTop = new GradientDrawable();
        backgroundColorTop.setColor(ContextCompat.getColor(this, R.color.color_btn_explain));
        backgroundColorTop.setShape(GradientDrawable.RECTANGLE);
        backgroundColorTop.setCornerRadius(30);

        GradientDrawable[] layerTopCorner = new GradientDrawable[]{backgroundRight, backgroundColorTop};
        LayerDrawable layerRightCorner = new LayerDrawable(layerTopCorner);
        // Insets the top layer (index 1) by 1 px on every side, so the gradient shows only as a 1
        // px border around it.
        layerRightCorner.setLayerInset(1, 1, 1, 1, 1);

        binding.layoutHeader.setBackground(layerRightCorner);
        binding.spinner.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.color_res_2), null, null, DialogHelper.dpToPx(16.0F, this)));
        binding.btnStart.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.color_res_3), null, null, heightBlock / 2f));
        binding.layoutBorder.setBackground(GradientDrawableUtils.createStroke(this, 1.5f));
        binding.cardButton.setBackgroundResource(R.drawable.retry_text);

        initBillingClient();

        int type = viewModel.type;
        DataJSONObject.Item item = viewModel.itemLiveData.getValue();
        String key = item.getKey();
        // The completion check uses the item key together with the topic derived from the type. A
        // completed kind tints the mark icon and text with color_res_3; a null key or an
        // incomplete kind uses color_default_color.
        String topic = DialogHelper.getTopic(type);
        if (key != null && appHelper.isKindCompleted(key, topic)) {
            binding.imgMark.setColorFilter(ContextCompat.getColor(this, R.color.color_res_3));
            binding.tvMark.setTextColor(ContextCompat.getColor(this, R.color.color_res_3));
        } else {
            binding.imgMark.setColorFilter(ContextCompat.getColor(this, R.color.color_default_color));
            binding.tvMark.setTextColor(ContextCompat.getColor(this, R.color.color_default_color));
        }

        // Index 0 handles the mode switch and index 1 the auto-next switch. switchSetting gets its
        // saved state before its handler is attached, so that initial setChecked does not reach
        // the handler.
        binding.switchMode.setOnCheckedChangeListener(new PrepareActionHandler(this, 0));
        binding.switchSetting.setChecked(appHelper.isAutoNextChecked());
        binding.switchSetting.setOnCheckedChangeListener(new PrepareActionHandler(this, 1));

        // Update tips view

        if (key == null) {
            // Without a key there is nothing to match private tips against, so the tips row is
            // hidden.
            binding.layoutTips.setVisibility(View.GONE);
        } else {
            // The file name depends on the locale and is read from the tips asset folder. An
            // IOException leaves jsonData empty, which skips parsing and leaves layoutTips at its
            // layout-defined visibility.
            String jsonTipsPath = DialogHelper.getTipsFileName(appHelper.getLocaleCode());
            List<TipsKindObject> tipsKindObjects = new ArrayList<>();
            String jsonData = "";
            try {
                jsonData = DialogHelper.readAssetFile(this, "tips/".concat(jsonTipsPath));
            } catch (IOException e) { }
            // Save data to array list data

            if (!jsonData.isEmpty()) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds an
                // ArrayList of TipsKindObject rather than raw maps.
                Type tipsKindObjectType = new TypeToken<ArrayList<TipsKindObject>>() { }.getType();
                try {
                    // Malformed JSON leaves the empty list in place; Gson may also return null,
                    // which the check below handles.
                    tipsKindObjects = new Gson().fromJson(jsonData, tipsKindObjectType);
                } catch (JsonSyntaxException e) { }

                // Update visibility for tips

                if (tipsKindObjects != null && !tipsKindObjects.isEmpty()) {
                    List<String> tipsTitles = new ArrayList<>();
                    String _topic = DialogHelper.getTopic(type);
                    // Only the first entry whose type equals the topic, ignoring case, is used.
                    // From it, the tips of the first private tip whose kind equals the key are
                    // added, then the general tips. For example, private tips ["a","b"] plus
                    // general tips ["c"] give three titles, and the row is shown.
                    for (TipsKindObject tipsKindObject : tipsKindObjects) {
                        if (tipsKindObject == null) continue;
                        if (tipsKindObject.getType() == null || !tipsKindObject.getType().equalsIgnoreCase(_topic)) continue;

                        if (tipsKindObject.getPrivate_tips() != null) {
                            for (TipsKindObject.PrivateTip privateTips : tipsKindObject.getPrivate_tips()) {
                                if (privateTips == null || privateTips.getKind() == null || !privateTips.getKind().equalsIgnoreCase(key))
                                    continue;
                                if (privateTips.getTips() != null)
                                    tipsTitles.addAll(privateTips.getTips());
                                // Stops at the first private tip with a matching kind, even when
                                // its tip list is null.
                                break;
                            }
                        }

                        if (tipsKindObject.getGeneral_tips() != null)
                            tipsTitles.addAll(tipsKindObject.getGeneral_tips());
                        // Later entries with the same type are never read.
                        break;
                    }

                    // The collected titles decide only visibility here; an empty result hides the
                    // row, while a null or empty parsed list leaves it as it was.
                    binding.layoutTips.setVisibility(tipsTitles.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }
        }

        // The banner is loaded into the container's root after that root is switched to software
        // rendering.
        BannerAdManager bannerAdManager = new BannerAdManager(this);
        binding.adContainer.root.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(binding.adContainer.root);

        // Indexes 0 to 5 select the action of each PrepareClickListener: back, premium, info,
        // tips, retry card and start.
        binding.btnBack.setOnClickListener(new PrepareClickListener(this, 0));
        binding.tvPremium.setOnClickListener(new PrepareClickListener(this, 1));
        binding.btnInfo.setOnClickListener(new PrepareClickListener(this, 2));
        binding.layoutTips.setOnClickListener(new PrepareClickListener(this, 3));
        binding.cardButton.setOnClickListener(new PrepareClickListener(this, 4));
        binding.btnStart.setOnClickListener(new PrepareClickListener(this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Cleared on every resume, so the flag reflects only what happens after the screen becomes
        // visible again.
        viewModel.isPracticeFromRoute = false;

        Bundle bundle = new Bundle();
        int level = appHelper.getLevel();
        int type = viewModel.type;
        DataJSONObject.Item item = viewModel.itemLiveData.getValue();
        // Unlike onCreate, this tolerates a null item, falling back to an empty key.
        String key = item != null ? item.getKey() : "";
        // The level is prefixed with N, so level 3 is logged as "N3".
        String level_string = "N" + level;
        String topic = DialogHelper.normalizeKind(key);
        bundle.putString("language", appHelper.getLocaleCode());
        bundle.putString("level", level_string);
        bundle.putString("kind", DialogHelper.formatKind(topic));
        // Types 1 to 4 map to the vocab, grammar, read and listen screen-view events; any other
        // type logs nothing, although the bundle is still built.
        switch (type) {
            case 1:
                logFirebaseEvent(bundle, "vocab_intro_scr_view");
                break;
            case 2:
                logFirebaseEvent(bundle, "grammar_intro_scr_view");
                break;
            case 3:
                logFirebaseEvent(bundle, "read_intro_scr_view");
                break;
            case 4:
                logFirebaseEvent(bundle, "listen_intro_scr_view");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSigninEvent(AccountEvent event) {
        super.onSigninEvent(event);
        // Acts only on premium events while the label is visible, so it can hide the label after a
        // purchase but never makes a hidden label appear.
        if (event.type == AccountEvent.AccountEventType.PREMIUM && binding.tvPremium.getVisibility() == View.VISIBLE) {
            binding.tvPremium.setVisibility(appHelper.hasPremium() ? View.GONE : View.VISIBLE);
        }
    }

}
