/*
 * Hosts the theory screen. onCreate inflates the layout, checks each required child view by id,
 * builds the binding, sets the title and shows the requested tab, then loads a banner ad. showTab
 * chooses between the theory tab fragment, wired with the four LessonActionListener instances made
 * in the constructor, and a download fragment whose completion callback calls showTab again for
 * the same tab. setBannerHeight reserves bottom margin under the tab container, and a remove-ads
 * event hides the banner and clears that margin.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.game.CallbackDispatcher;
import com.belmevex.mytest.fragment.theory.TheoryDownloadFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.mvvm.view.fragment.NewTheoryFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;

import dagger.hilt.android.AndroidEntryPoint;
import app.binding2.ActivityTheoryBinding;
import app.binding2.AdContainerBinding;
import views.ViewFinder;

@AndroidEntryPoint
public class NewTheoryActivity extends BaseTheoryActivity implements BannerHeightListener {
    /**
     * Tab index used when there is no launching intent or it carries no POS_TAB extra.
     */
    public static final int DEFAULT_TAB = 0;

    /**
     * Assigned in onCreate only after every required view is found; setBannerHeight and
     * onAdsmobEvent read it, so they must not run earlier.
     */
    public ActivityTheoryBinding binding;

    /**
     * Read in onCreate for the tracking check-in; nothing in this class assigns it, so it has to
     * be set before that point.
     */
    public SwaggerRepository repository;

    /**
     * All four are LessonActionListener objects with different action codes, and showTab pairs
     * them with fragment fields: 0 kanji, 2 vocabulary, 3 grammar, 4 shared.
     */
    public final LessonActionListener pageListener;
    public final LessonActionListener finishListener;
    public final LessonActionListener speakListener;
    public final LessonActionListener optionListener;
    public NewTheoryActivity() {
        this.injected = false;
        // The registered callback runs once a context is available, which happens before onCreate.
        this.addOnContextAvailableListener(new LevelBackCallback(this));
        this.optionListener = new LessonActionListener(this, 0);
        this.pageListener = new LessonActionListener(this, 2);
        this.speakListener = new LessonActionListener(this, 3);
        this.finishListener = new LessonActionListener(this, 4);
    }

    /**
     * Replaces whatever occupies the tabFragment container. n goes to the theory fragment as
     * POS_TAB, or is held by the download callback so the same tab opens once data arrives.
     */
    public final void showTab(final int n) {
        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // Without downloaded data the download fragment is shown instead. Its TabSelectCallback in
        // mode 1 calls showTab(n) again, and that second call takes this branch.
        if (DialogHelper.hasDownloadedData(this.getApplicationContext())) {
            final NewTheoryFragment fragment = new NewTheoryFragment();
            final Bundle bundle = new Bundle();
            bundle.putInt("POS_TAB", n);
            fragment.setArguments(bundle);
            fragment.kanjiListener = optionListener;
            fragment.grammarListener = speakListener;
            fragment.vocabularyListener = pageListener;
            fragment.sharedListener = finishListener;
            transaction.replace(R.id.tabFragment, fragment, null);
        } else {
            transaction.replace(R.id.tabFragment, TheoryDownloadFragment.newInstance(DialogHelper.getDataZipUrl(this), new TabSelectCallback(this, n, 1)), null);
        }
        // commitAllowingStateLoss lets the swap go through even after state was saved, for example
        // when the download callback fires while the activity is in the background. The change may
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void setBannerHeight(final int n) {
        // The margin applies only when the container sits in a CoordinatorLayout. A bottom margin
        // equal to the banner height keeps tab content above the banner, and 0 removes the gap.
        if (this.binding.tabContainer.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) this.binding.tabContainer.getLayoutParams()).setMargins(0, 0, 0, n);
        }
    }

    @Override
    public final void onAdsmobEvent(final RemoveAdsEvent removeAdsEvent) {
        super.onAdsmobEvent(removeAdsEvent);
        this.binding.adContainer.bannerLayout.setVisibility(View.GONE);
        this.setBannerHeight(0);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View root = this.getLayoutInflater().inflate(R.layout.activity_new_theory, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.app_bar;
        // Each step sets missingId before its lookup. When a view is absent, the nested checks
        // fall through to the throw at the end, which names exactly that view. app_bar,
        // new_theory_view and toolBar are checked but not kept.
        if (ViewFinder.findChildById(R.id.app_bar, root) != null) {
            missingId = R.id.btn_back;
            final ImageView actionPrimary = (ImageView) ViewFinder.findChildById(R.id.btn_back, root);
            if (actionPrimary != null) {
                missingId = R.id.action_secondary;
                final ImageView actionSecondary = (ImageView) ViewFinder.findChildById(R.id.action_secondary, root);
                if (actionSecondary != null) {
                    missingId = R.id.new_theory_view;
                    if (ViewFinder.findChildById(R.id.new_theory_view, root) != null) {
                        missingId = R.id.tabFragment;
                        final FrameLayout tabContainer = (FrameLayout) ViewFinder.findChildById(R.id.tabFragment, root);
                        if (tabContainer != null) {
                            missingId = R.id.prepare_test_evaluate_view_4;
                            final View adView = ViewFinder.findChildById(R.id.prepare_test_evaluate_view_4, root);
                            if (adView != null) {
                                // The ad container is found under the id
                                // prepare_test_evaluate_view_4 and must be a LinearLayout for this
                                // cast.
                                final AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adView);
                                missingId = R.id.toolBar;
                                if (ViewFinder.findChildById(R.id.toolBar, root) != null) {
                                    missingId = R.id.tv_title;
                                    final TextView tvTitle = (TextView) ViewFinder.findChildById(R.id.tv_title, root);
                                    if (tvTitle != null) {
                                        final CoordinatorLayout coordinator = (CoordinatorLayout) root;
                                        this.binding = new ActivityTheoryBinding(coordinator, actionPrimary, actionSecondary, tabContainer, adContainer, tvTitle);
                                        this.setContentView(coordinator);

                                        this.binding.actionPrimary.setOnClickListener(new ClickHandler(this, 0));
                                        this.binding.actionSecondary.setOnClickListener(new ClickHandler(this, 1));

                                        this.binding.tvTitle.setText((this.getString(R.string.theory_title) + " N" + this.appHelper.getLevel()));
                                        final int posTab = this.getIntent() != null ? this.getIntent().getIntExtra("POS_TAB", DEFAULT_TAB) : DEFAULT_TAB;
                                        this.showTab(posTab);
                                        // The check-in is posted only when user field 0 is
                                        // non-empty; its result goes to CallbackDispatcher(3).
                                        if (!appHelper.getUserField(0).isEmpty()) {
                                            repository.postTrackingCheckIn(appHelper.getUserField(0), null, new CallbackDispatcher(3));
                                        }

                                        final BannerAdManager bannerAd = new BannerAdManager(this);
                                        binding.adContainer.bannerLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                        bannerAd.loadBanner(this.binding.adContainer.bannerLayout);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message gives the full resource name of
        // the last id tried; for example, a missing tv_title is reported by its own name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
