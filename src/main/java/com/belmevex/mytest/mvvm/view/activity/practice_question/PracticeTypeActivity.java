/*
 * Shows the topic list of one practice type (1 to 4) with the user's correct, done and
 * percent-completed totals, a banner ad and tutorial overlays. onCreate binds the views by hand,
 * gets PracticeTypeViewModel, loads it from the app helper and the launching intent, then drives
 * the UI from its LiveData fields. A tapped topic goes through openPractice, which starts
 * PrepareActivity with the topic serialized as JSON. Event callbacks record answered topic ids in
 * answeredIds, which onResume uses to recount totals and refresh the matching rows. The launching
 * flag blocks a second start until the screen resumes.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import com.belmevex.mytest.activity.PurchaseActionListener;
import app.callback2.Command;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBindings;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.TopicAdapter;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.QuestionDetailJSONObject;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.viewmodel.PracticeTypeViewModel;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.view.tutorial_view.TutorialArrowPosition;
import com.belmevex.mytest.view.tutorial_view.TutorialShape;
import com.belmevex.mytest.view.tutorial_view.TutorialView;
import com.google.gson.Gson;

import app.binding2.AdContainerBinding;
import app.binding2.PracticeTypeBinding;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import event.AccountEvent;
import event.HomeSection;
import event.RewardRouteItem;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class PracticeTypeActivity extends PracticeTypeBaseActivity implements BannerHeightListener {
    /**
     * Zero, kept as a public constant for callers that start at the first position.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Created in onCreate through ViewModelProvider, so it survives configuration changes;
     * onResume and openPractice read it after that point.
     */
    public PracticeTypeViewModel viewModel;
    /**
     * Set only inside onCreate's binding block once every required view was found; otherwise
     * onCreate throws before any other use.
     */
    public PracticeTypeBinding binding;
    /**
     * Stays null until itemsLiveData first delivers a non-null list, which is why onSigninEvent
     * and onResume check it before use.
     */
    public TopicAdapter topicAdapter;

    /**
     * Set by openPractice when it starts PrepareActivity and cleared in onResume, so repeated taps
     * before returning start only one practice screen.
     */
    public boolean launching = false;
    /**
     * Answers the sign-in offer of the rating dialog shown to signed-out users: index 1 opens
     * sign-in.
     */
    public final PurchaseActionListener progressCallback = new PurchaseActionListener(this, 0);
    /**
     * A topic that needs premium, tapped by a signed-in user without it, opens the premium offer.
     */
    public final Command correctAnswerCallback = () -> showPremiumDialog("practice_type", null);

    public boolean hasPending = false;

    /**
     * Topic ids taken from ADD_DID events, with duplicates skipped; onResume matches them against
     * item ids to refresh those rows.
     */
    public final ArrayList<Integer> answeredIds = new ArrayList<>();

    /**
     * Pushes the content layout up by the banner height via its bottom margin so the banner does
     * not cover the list; other layout-param types are left alone.
     */
    @Override
    public final void setBannerHeight(int height) {
        if (binding.contentLayout.getLayoutParams() instanceof FrameLayout.LayoutParams)
            ((FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams()).setMargins(0, 0, 0, height);
    }

    /**
     * Once ads are removed the ad container is hidden and the bottom margin reset to 0, so the
     * content fills the freed space.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        binding.adContainer.rootView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    /**
     * An evaluate route marks the screen as loading, which shows the loading layer and makes the
     * next onResume finish this activity.
     */
    @Override
    public final void onRouteEvent(RewardRouteItem event) {
        super.onRouteEvent(event);
        if (event.type == RewardRouteItem.RouteType.ROUTE_EVALUATE) {
            viewModel.isLoading.setValue(Boolean.TRUE);
        }
    }

    /**
     * A premium change recomputes free access on the adapter and redraws every row, because lock
     * state can change on any topic.
     */
    @Override
    public final void onSigninEvent(AccountEvent event) {
        super.onSigninEvent(event);
        if (event.type == AccountEvent.AccountEventType.PREMIUM) {
            if (topicAdapter != null) {
                topicAdapter.freeAccess = appHelper.hasPremium();
                topicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * ADD_DID stores the event's position value as a topic id; UPDATE_QUESTION_WRONG asks the
     * ViewModel to resync wrong answers.
     */
    @Override
    public final void onPracticeEvent(HomeSection event) {
        super.onPracticeEvent(event);
        if (event.type == HomeSection.SectionType.ADD_DID) {
            if (!answeredIds.contains(event.position)) {
                answeredIds.add(event.position);
            }
        } else if (event.type == HomeSection.SectionType.UPDATE_QUESTION_WRONG) {
            viewModel.syncWrongAnswers();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        launching = false;

        // finish() does not return early, so the recounts below still run for this pass.
        if (Boolean.TRUE.equals(viewModel.isLoading.getValue())) finish();

        // Recount the totals of all topics once something was answered
        PracticeTypeViewModel model = viewModel;
        // The recount runs only after at least one topic was answered and the session and item
        // list are loaded.
        if (answeredIds != null && !answeredIds.isEmpty() && model.session != null && model.items != null) {
            QuestionDetailJSONObject questionDetail = model.questionDetail;
            if (questionDetail != null && questionDetail.getQuestions() != null) {
                int totalCorrect = 0;
                int totalDid = 0;
                // Each non-null item with a non-zero id gets fresh counts for the session's
                // current level, and these are summed for the header totals.
                for (DataJSONObject.Item item : model.items) {
                    if (item != null && item.getId() != 0) {
                        int correct = model.session.getNumberCorrect(item.getId(), model.session.getLevel());
                        item.setTotalCorrect(correct);
                        totalCorrect += correct;
                        int did = model.session.getNumberDid(item.getId(), model.session.getLevel());
                        item.setTotalDid(did);
                        totalDid += did;
                    }
                }
                model.correctLiveData.setValue(totalCorrect);
                model.didLiveData.setValue(totalDid);
                int totalQuestions = model.totalQuestions;
                // Integer percentage of done over total questions, rounded down: 45 done of 120
                // gives 4500 / 120 = 37; zero questions gives 0 instead of dividing by zero.
                int percent = totalQuestions == 0 ? 0 : totalDid * 100 / totalQuestions;
                model.percentLiveData.setValue(percent);
                // Re-posting the same list sends it to the adapter's updateItems through the items
                // observer.
                model.itemsLiveData.setValue(model.items);
            }
        }

        // Second pass: counts from the app helper for the current level are written into the
        // adapter's own items, and only the changed rows are notified.
        if (topicAdapter != null) {
            for (Integer id : answeredIds) {
                if (id == null) continue;
                int totalCorrect = appHelper.getNumberCorrect(id, appHelper.getLevel());
                int totalDid = appHelper.getNumberDid(id, appHelper.getLevel());
                List<DataJSONObject.Item> adapterItems = topicAdapter.items;
                if (adapterItems == null) continue;
                // position counts every item, nulls included, so it matches the adapter position
                // passed to notifyItemChanged.
                int position = 0;
                for (DataJSONObject.Item item : adapterItems) {
                    if (item != null && item.getId() != 0 && item.getId() == id) {
                        item.setTotalCorrect(totalCorrect);
                        item.setTotalDid(totalDid);
                        topicAdapter.notifyItemChanged(position);
                        // Ids are treated as unique, so the scan stops at the first match.
                        break;
                    }
                    position++;
                }
            }
        }
        // Logs a screen-view event named after the practice type, with the level as "N" plus the
        // level number (level 3 gives "N3"); other types log nothing.
        if (appHelper != null) {
            Bundle params = new Bundle();
            params.putString("level", "N" + appHelper.getLevel());
            switch (viewModel.practiceType) {
                case 1:
                    logFirebaseEvent(params, "vocab_scr_view");
                    break;
                case 2:
                    logFirebaseEvent(params, "grammar_scr_view");
                    break;
                case 3:
                    logFirebaseEvent(params, "read_scr_view");
                    break;
                case 4:
                    logFirebaseEvent(params, "listen_scr_view");
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing translucency and using a transparent status bar, together with the fullscreen
        // layout flags below, lets the content draw under the status bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View view = getLayoutInflater().inflate(R.layout.activity_practice_type, null, false);

        // Every view of the layout is required; the id of the first missing one is reported
        int id;
        // A labeled block: each failed lookup breaks out with id still holding the missing view's
        // id, so the exception below can name it by resource name.
        bindViews:
        {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) break bindViews;
            id = R.id.layout_loading;
            FrameLayout loadingLayout = ViewBindings.findChildViewById(view, id);
            if (loadingLayout == null) break bindViews;
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(view, id);
            if (ivIcon == null) break bindViews;
            id = R.id.layout_ad;
            View adView = ViewBindings.findChildViewById(view, id);
            if (adView == null) break bindViews;
            // The ad slot must be a LinearLayout and the inflated root a FrameLayout, or these
            // casts throw ClassCastException.
            AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adView);
            FrameLayout rootLayout = (FrameLayout) view;
            id = R.id.layout_content;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) break bindViews;
            id = R.id.layout_header;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) break bindViews;
            id = R.id.layout_list;
            LinearLayout listContainer = ViewBindings.findChildViewById(view, id);
            if (listContainer == null) break bindViews;
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break bindViews;
            id = R.id.layout_toolbar;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(view, id);
            if (toolbarLayout == null) break bindViews;
            id = R.id.rv_topic;
            RecyclerView rvTopics = ViewBindings.findChildViewById(view, id);
            if (rvTopics == null) break bindViews;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break bindViews;
            id = R.id.tv_premium_hint;
            TextView tvPremiumHint = ViewBindings.findChildViewById(view, id);
            if (tvPremiumHint == null) break bindViews;
            id = R.id.tv_did;
            TextView tvDid = ViewBindings.findChildViewById(view, id);
            if (tvDid == null) break bindViews;
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) break bindViews;
            id = R.id.tv_percent;
            TextView tvPercent = ViewBindings.findChildViewById(view, id);
            if (tvPercent == null) break bindViews;
            id = R.id.tv_percent_label;
            TextView tvPercentLabel = ViewBindings.findChildViewById(view, id);
            if (tvPercentLabel == null) break bindViews;
            id = R.id.tv_correct;
            TextView tvCorrect = ViewBindings.findChildViewById(view, id);
            if (tvCorrect == null) break bindViews;
            id = R.id.tv_correct_label;
            TextView tvCorrectLabel = ViewBindings.findChildViewById(view, id);
            if (tvCorrectLabel == null) break bindViews;

            binding = new PracticeTypeBinding(rootLayout, btnBack, loadingLayout, ivIcon, adContainer,
                    rootLayout, contentLayout, listContainer, progressBar, toolbarLayout,
                    rvTopics, tvPremiumHint, tvDid, tvTitle, tvPercent,
                    tvCorrect);
            // setContentView happens only when every view was found, so a failure throws without
            // showing a partial layout.
            setContentView(rootLayout);
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );

        initBillingClient();

        // With the layout drawn under the status bar, the toolbar gets a top margin of the status
        // bar height to stay below it.
        if (appHelper.getStatusBarHeight() > 0) {
            ((RelativeLayout.LayoutParams) binding.toolbarLayout.getLayoutParams()).setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
        }

        binding.rvTopics.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.rvTopics.setHasFixedSize(true);
        // Turning off change animations lets notifyItemChanged from onResume redraw a row in place
        // without a cross-fade.
        if (binding.rvTopics.getItemAnimator() != null) {
            ((SimpleItemAnimator) binding.rvTopics.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        binding.btnBack.setOnClickListener(view1 -> onBackPressed());
        binding.listContainer.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(this, R.color.white), new float[]{60, 60, 60, 60, 0, 0, 0, 0}));

        // The premium hint shows only when the helper allows it and the user does not already have
        // premium.
        binding.tvPremiumHint.setVisibility((DialogHelper.shouldShowPremiumHint(getApplicationContext()) && !appHelper.hasPremium()) ? View.VISIBLE : View.GONE);

        viewModel = new ViewModelProvider(this).get(PracticeTypeViewModel.class);
        // load must run before the observers below, because it sets practiceType, which the
        // adapter and the type switch read.
        viewModel.load(appHelper, getIntent());

        viewModel.itemsLiveData.observe(this, items -> {
            if (items == null) return;
            // The first non-null list builds the adapter and its click and tutorial handlers;
            // later lists are passed to updateItems so the adapter and its listeners are kept.
            if (topicAdapter == null) {
                topicAdapter = new TopicAdapter(items, viewModel.practiceType, appHelper);
                topicAdapter.setListener(position -> {
                    // A first coarse check: online or premium users go on to openPractice, which
                    // makes the finer offline check; everyone else gets the connection toast.
                    if (NetworkUtils.isNetworkAvailable(this) || appHelper.hasPremium())
                        openPractice(position);
                    else
                        Toast.makeText(this, getText(R.string.check_cnn), Toast.LENGTH_SHORT).show();
                });
                topicAdapter.setTutorialClick(this::showTutorial);
                binding.rvTopics.setAdapter(topicAdapter);
            } else
                topicAdapter.updateItems(items);
        });

        viewModel.correctLiveData.observe(this, correct -> binding.tvCorrect.setText(getString(R.string.text_correct, correct)));
        viewModel.didLiveData.observe(this, did -> binding.tvDid.setText(getString(R.string.text_was_didden, did)));
        viewModel.percentLiveData.observe(this, percent -> binding.tvPercent.setText(getString(R.string.text_percent_completed, percent)));

        viewModel.isLoading.observe(this, loading -> {
            // Unboxes the LiveData Boolean, so loading is expected to be non-null whenever it is
            // posted.
            if (!loading)
                binding.loadingLayout.setVisibility(View.GONE);
            else
                binding.loadingLayout.setVisibility(View.VISIBLE);
        });
        // Sets background color, title, icon and progress drawable per type: 1 vocabulary, 2
        // grammar, 3 reading, 4 listening; any other value keeps the layout defaults.
        switch (viewModel.practiceType) {
            case 1:
                binding.contentLayout.setBackgroundColor(Color.parseColor("#46BDAA"));
                binding.tvTitle.setText(getString(R.string.text_vocabulary));
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vocabulary));
                binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar));
                break;
            case 2:
                binding.contentLayout.setBackgroundColor(Color.parseColor("#FE9A05"));
                binding.tvTitle.setText(getString(R.string.text_grammar));
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_grammar));
                binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar_orange));
                break;
            case 3:
                binding.contentLayout.setBackgroundColor(Color.parseColor("#3DD0FF"));
                binding.tvTitle.setText(getString(R.string.text_reading));
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_reading));
                binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar));
                break;
            case 4:
                binding.contentLayout.setBackgroundColor(Color.parseColor("#FE9A05"));
                binding.tvTitle.setText(getString(R.string.text_listening));
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_listening));
                binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar_orange));
                break;
        }

        BannerAdManager bannerAdManager = new BannerAdManager(this);
        // The ad container is switched to software rendering before the banner loads into it.
        binding.adContainer.rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(binding.adContainer.rootView);
    }

    /**
     * Opens the topic at the given adapter position, ignoring taps while a launch is pending or
     * when the position is past the end of the list.
     */
    public final void openPractice(int position) {
        if (launching) return;
        List<DataJSONObject.Item> items = viewModel.itemsLiveData.getValue();

        if (items == null || position >= items.size()) return;

        DataJSONObject.Item item = items.get(position);

        // Offline, only topics downloaded by a premium user can be opened
        if (NetworkUtils.isNetworkAvailable(getApplicationContext()) || appHelper.hasPremium() &&
                appHelper.getDownloadExamV2().contains("(N" + appHelper.getLevel() + "-" + item.getId() + ")")) {

            // Set before startActivity so taps that arrive before the new screen appears are
            // ignored.
            launching = true;

            Intent newI = new Intent(this, PrepareActivity.class);
            // PrepareActivity receives the whole item as JSON under "DATA" and the practice type
            // under "TYPE".
            newI.putExtra("DATA", new Gson().toJson(item));
            newI.putExtra("TYPE", viewModel.practiceType);
            startActivity(newI);

        } else
            Toast.makeText(getApplicationContext(), getString(R.string.check_cnn), Toast.LENGTH_SHORT).show();
    }

    /**
     * Type 0 points at the toolbar with a bottom-right arrow and a dismiss listener; type 1 points
     * at the topic list, lets touches pass through, and uses a left arrow with no dismiss
     * listener; other types show nothing.
     */
    public final void showTutorial(int type) {
        // Padding of 4 scaled by the helper, handed to each layout listener along with the
        // tutorial type.
        int padding = (int) DialogHelper.scaleDimension(4.0F, getApplicationContext());
        if (type == 0) {
            TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(this);
            builder.targetView = binding.toolbarLayout;
            builder.shape = TutorialShape.ROUNDED_RECTANGLE;
            builder.layoutRes = R.layout.layout_tutorial_new_design;
            builder.layoutListener = new TutorialLayoutListener(this, padding, 0);
            builder.message = getString(R.string.msn_free_it);
            builder.arrowPosition = TutorialArrowPosition.BOTTOM_RIGHT;
            builder.dismissListener = new TutorialDismissListener(this);
            builder.build().show();
        } else if (type == 1) {
            TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(this);
            builder.targetView = binding.rvTopics;
            builder.shape = TutorialShape.ROUNDED_RECTANGLE;
            builder.clickThrough = true;
            builder.layoutRes = R.layout.layout_tutorial_new_design;
            builder.layoutListener = new TutorialLayoutListener(this, padding, 1);
            builder.message = getString(R.string.msn_free_it);
            builder.arrowPosition = TutorialArrowPosition.LEFT;
            builder.build().show();
        }
    }

}
