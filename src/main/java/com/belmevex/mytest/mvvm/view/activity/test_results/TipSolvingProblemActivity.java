/*
 * Shows one problem-solving tip passed in the launching intent, with a save heart icon, four
 * clickable action areas and a banner ad. onCreate inflates the layout, checks each required view,
 * builds TipSolvingProblemBinding, reads the exam with its level and skill kind from extras, fills
 * the text and image, and wires click listeners. The banner is loaded through BannerAdManager. As
 * a BannerHeightListener, the activity sets the content's bottom margin to the banner height in
 * setBannerHeight, and onAdsmobEvent hides the banner and clears that margin.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;

import app.binding2.AdContainerBinding;
import app.binding2.TipSolvingProblemBinding;
import views.ViewFinder;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TipSolvingProblemActivity extends TipSolvingActivityBase implements BannerHeightListener {
    /**
     * Fallback for the LEVEL_EXAM and KIND_SKILLS extras when they are absent.
     */
    public static final int DEFAULT_VALUE = 0;
    public TipSolvingProblemBinding binding;
    /**
     * Read from the LEVEL_EXAM extra; 0 if absent or if there is no intent.
     */
    public int level;
    /**
     * Read from the KIND_SKILLS extra, with the same 0 fallback.
     */
    public int skillKind;
    /**
     * The tip read from the DATA_SOLVE_EXAM serializable extra; null if absent, in which case
     * title, kind, content and image keep whatever the layout defines.
     */
    public TipSolveExamResponse.DataSolveExam exam;
    /**
     * True only when exam is present and its getIsSave() is true; it picks which heart icon is
     * shown.
     */
    public boolean isSaved;
    /**
     * Filled and outline heart drawables, loaded once in onCreate; isSaved chooses between them.
     */
    public Drawable savedIcon, unsavedIcon;

    /**
     * Registers TipSolvingBackListener with addOnContextAvailableListener; finished starts false
     * so the first inject call proceeds.
     */
    public TipSolvingProblemActivity() {
        finished = false;
        addOnContextAvailableListener(new TipSolvingBackListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_tip_solving_problem, null, false);
        // missingId tracks the view checked at the current depth; a null lookup skips to the throw
        // at the end, which names that id. If save_image were missing, the message would name
        // R.id.save_image.
        int missingId = R.id.action_text_2;
        TextView actionText = (TextView) ViewFinder.findChildViewById(R.id.action_text_2, view);
        if (actionText != null) {
            missingId = R.id.second_image_view;
            LinearLayout actionLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.second_image_view, view);
            if (actionLayout != null) {
                missingId = R.id.second_text_view;
                LinearLayout mainActionLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.second_text_view, view);
                if (mainActionLayout != null) {
                    missingId = R.id.extra_action_layout;
                    LinearLayout extraActionLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.extra_action_layout, view);
                    if (extraActionLayout != null) {
                        missingId = R.id.content_layout_3;
                        LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.content_layout_3, view);
                        if (contentLayout != null) {
                            missingId = R.id.playing_icon;
                            AppCompatImageView examImage = (AppCompatImageView) ViewFinder
                                    .findChildViewById(R.id.playing_icon, view);
                            if (examImage != null) {
                                missingId = R.id.save_image;
                                ImageView saveImage = (ImageView) ViewFinder.findChildViewById(R.id.save_image, view);
                                if (saveImage != null) {
                                    missingId = R.id.main_screen_binding_view;
                                    // The ad slot is looked up as a plain View and cast to
                                    // LinearLayout before being wrapped in AdContainerBinding; a
                                    // different type there fails with ClassCastException.
                                    View adView = ViewFinder.findChildViewById(R.id.main_screen_binding_view, view);
                                    if (adView != null) {
                                        LinearLayout adLayout = (LinearLayout) adView;
                                        AdContainerBinding adContainer = new AdContainerBinding(adLayout);
                                        missingId = R.id.tip_solving_problem_view_3;
                                        LinearLayout bodyLayout = (LinearLayout) ViewFinder
                                                .findChildViewById(R.id.tip_solving_problem_view_3, view);
                                        if (bodyLayout != null) {
                                            // The inflated root must be a RelativeLayout, matching
                                            // the first binding argument.
                                            RelativeLayout rootLayout = (RelativeLayout) view;
                                            ToolbarLayoutCommon toolbar = (ToolbarLayoutCommon) ViewFinder
                                                    .findChildViewById(R.id.toolbar, view);
                                            if (toolbar != null) {
                                                AppCompatTextView contentText = (AppCompatTextView) ViewFinder
                                                        .findChildViewById(R.id.first_text_view, view);
                                                if (contentText != null) {
                                                    AppCompatTextView kindText = (AppCompatTextView) ViewFinder
                                                            .findChildViewById(R.id.tip_solving_problem_view, view);
                                                    if (kindText != null) {
                                                        AppCompatTextView titleText = (AppCompatTextView) ViewFinder
                                                                .findChildViewById(R.id.tip_solving_problem_view_2, view);
                                                        if (titleText != null) {
                                                            // Built only once all fourteen arguments were found;
                                                            // setBannerHeight and onAdsmobEvent read binding, so
                                                            // they rely on onCreate having reached this point.
                                                            binding = new TipSolvingProblemBinding(rootLayout,
                                                                    actionText, actionLayout, mainActionLayout,
                                                                    extraActionLayout, contentLayout, examImage,
                                                                    saveImage, adContainer, bodyLayout, toolbar,
                                                                    contentText, kindText, titleText);
                                                            setContentView(rootLayout);
                                                            Window window = this.getWindow();
                                                            // Clearing FLAG_TRANSLUCENT_STATUS and adding
                                                            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for
                                                            // setStatusBarColor to apply.
                                                            window.clearFlags(
                                                                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                            window.addFlags(
                                                                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                            window.setStatusBarColor(
                                                                    ContextCompat.getColor(this, R.color.color_1E6EE6));

                                                            // Without an intent, level, skillKind and isSaved
                                                            // keep 0, 0 and false, and exam stays null.
                                                            if (getIntent() != null) {
                                                                exam = (TipSolveExamResponse.DataSolveExam) getIntent()
                                                                        .getSerializableExtra("DATA_SOLVE_EXAM");
                                                                level = getIntent().getIntExtra("LEVEL_EXAM",
                                                                        DEFAULT_VALUE);
                                                                skillKind = getIntent().getIntExtra("KIND_SKILLS",
                                                                        DEFAULT_VALUE);
                                                                isSaved = exam != null && exam.getIsSave();
                                                            }

                                                            // Loaded whether or not exam exists, since the save
                                                            // icon is set in both cases below.
                                                            savedIcon = ContextCompat.getDrawable(this,
                                                                    R.drawable.ic_heart_fill_24dp);
                                                            unsavedIcon = ContextCompat.getDrawable(this,
                                                                    R.drawable.ic_heart_24dp);

                                                            if (exam != null) {
                                                                binding.titleText.setText(exam.getTitle());
                                                                // Only the first element of the kind list is shown,
                                                                // so a present exam needs a kind list with at least
                                                                // one entry.
                                                                binding.kindText.setText(exam.getKind().get(0));
                                                                binding.contentText.setText(exam.getContent());
                                                                // Glide loads the image asynchronously into
                                                                // examImage, tied to this activity's lifecycle.
                                                                com.bumptech.glide.Glide.with(this)
                                                                        .load(exam.getImage())
                                                                        .into(binding.examImage);
                                                            }

                                                            // Filled heart when isSaved, outline otherwise; with
                                                            // no exam this is always the outline icon.
                                                            binding.saveImage.setImageDrawable(
                                                                    isSaved ? savedIcon : unsavedIcon);
                                                            binding.toolbar.hideIconInfo();
                                                            binding.toolbar.setTitleToolbar(
                                                                    getString(R.string.title_problem_fix));

                                                            // Each clickable area gets its own
                                                            // TipSolvingClickListener; the integer code, 0 to 3,
                                                            // is the only difference between the four listeners.
                                                            binding.actionText.setOnClickListener(
                                                                    new TipSolvingClickListener(this, 1));
                                                            binding.mainActionLayout.setOnClickListener(
                                                                    new TipSolvingClickListener(this, 0));
                                                            binding.actionLayout.setOnClickListener(
                                                                    new TipSolvingClickListener(this, 2));
                                                            binding.extraActionLayout.setOnClickListener(
                                                                    new TipSolvingClickListener(this, 3));

                                                            // Load Ads banner mobile
                                                            BannerAdManager bannerAdManager = new BannerAdManager(this);
                                                            // The ad container is switched to a software layer
                                                            // before the banner is loaded into it.
                                                            binding.adContainer.adLayout
                                                                    .setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                                            // The banner loads into adLayout; the manager was
                                                            // given this activity, which also implements
                                                            // BannerHeightListener.
                                                            bannerAdManager.loadBanner(binding.adContainer.adLayout);
                                                            // Reached only when every required view was found;
                                                            // any missing one falls through to the throw below.
                                                            return;
                                                        }
                                                        missingId = R.id.tip_solving_problem_view_2;
                                                    } else {
                                                        missingId = R.id.tip_solving_problem_view;
                                                    }
                                                } else {
                                                    missingId = R.id.first_text_view;
                                                }
                                            } else {
                                                missingId = R.id.toolbar;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is turned into its resource name for the message, and the NullPointerException
        // aborts onCreate.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Gives contentLayout a top margin of 16 scaled by DialogHelper.scaleDimension and a bottom
     * margin equal to height; with height 150 the bottom margin becomes 150, and 0 removes it.
     * Nothing changes unless the layout params are RelativeLayout.LayoutParams.
     */
    @Override
    public final void setBannerHeight(int height) {
        if (binding.contentLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            // The top margin is recomputed on each call and the side margins are set to 0, so
            // repeated calls with different heights change only the bottom margin.
            int marginLayout = (int) DialogHelper.scaleDimension(16.0f, this);
            ((RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams()).setMargins(0, marginLayout, 0,
                    height);
        }
    }

    /**
     * On the remove-ads event, the base handling runs first, then the banner layout is hidden and
     * setBannerHeight(0) drops the bottom margin it reserved.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        binding.adContainer.adLayout.setVisibility(View.GONE);
        setBannerHeight(0);
    }
}
