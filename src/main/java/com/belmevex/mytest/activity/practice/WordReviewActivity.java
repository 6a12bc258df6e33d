/*
 * Hosts a review screen that switches between vocabulary, grammar and question review fragments,
 * showing floating buttons for the two tabs not on screen. onCreate binds the required views by
 * hand, reads the IS_GRAMMAR and IS_QUESTION extras, then calls setupViews. setupViews opens the
 * chosen tab, or a download fragment when no data has been downloaded yet. isSavingState blocks
 * tab swaps from onSaveInstanceState until the next restore or resume. Question audio is played
 * from a cache under the app files directory or downloaded first, and the banner ad's height
 * becomes a bottom margin on the content layout.
 */
package com.belmevex.mytest.activity.practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.binding2.AdContainerBinding;
import bindings.WelcomeExitListener;
import app.callback2.FlagListener;
import app.callback2.SelectListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionSplitFragment;
import com.belmevex.mytest.fragment.review.GrammarReviewFragment;
import com.belmevex.mytest.fragment.review.QuestionReviewFragment;
import com.belmevex.mytest.fragment.review.WordReviewFragment;
import com.belmevex.mytest.fragment.theory.TheoryDownloadFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.PRDownloaderRepository;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Implements BannerHeightListener; setBannerHeight turns the banner height into a bottom margin on
 * the main layout.
 */
@AndroidEntryPoint
public class WordReviewActivity extends WordReviewInjectorBase implements BannerHeightListener {
    public static final int NO_REQUEST = 0;
    /**
     * Binding assembled by hand in onCreate; every method that touches views depends on it being
     * set there first.
     */
    public WelcomeExitListener binding;
    /**
     * isGrammar and isQuestion choose the starting tab from the intent. isSavingState is true once
     * state has been saved and makes selectTab return early.
     */
    public boolean isGrammar, isQuestion, isSavingState;
    /**
     * Track which of the word, grammar and question buttons are shown, so updateTabIcons animates
     * a button only when it turns visible.
     */
    public boolean iVisible, gVisible, hVisible;

    /**
     * True while a panel is open; handleBack uses it to choose between closing the panel and
     * finishing the activity.
     */
    public boolean isQuestionShowing;
    /**
     * Fragment that flagListener and downloadAudio dispatch on by type; when it is null, neither
     * of them plays audio or shows the explain view.
     */
    public BaseEventFragment currentFragment;
    @Inject
    public SwaggerRepository swaggerRepository;
    // Set by the injector to the same repository; the question lookups go through it.
    @Inject
    public SwaggerRepository repository;
    /**
     * Created in onCreate; speakListener calls speak on it, so speaking needs onCreate to have
     * run.
     */
    public TextSpeaker textSpeaker;

    /**
     * The context-available callback is registered in the constructor so it is in place before the
     * activity receives a context; all flags start false.
     */
    public WordReviewActivity() {
        injected = false;
        addOnContextAvailableListener(new WordReviewBackCallback(this));
        isGrammar = false;
        isQuestion = false;
        isSavingState = false;
        iVisible = false;
        gVisible = false;
        hVisible = false;
        isQuestionShowing = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Set before super so selectTab refuses to swap fragments once state has been saved.
        this.isSavingState = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // After state is restored, fragment transactions are allowed again, so the guard is lifted
        // once super has run.
        super.onRestoreInstanceState(savedInstanceState);
        this.isSavingState = false;
    }

    @Override
    public final void onResume() {
        // The guard is also cleared on resume, because onRestoreInstanceState is only called when
        // the activity is recreated from saved state. isDictOpened is reset here too.
        super.onResume();
        isDictOpened = false;
        isSavingState = false;
    }

    /**
     * With a panel open, the first back press clears isQuestionShowing and hands off to the close
     * animation; the next press finishes the activity.
     */
    public static void handleBack(WordReviewActivity activity) {
        if (activity.isQuestionShowing && activity.currentFragment != null) {
            activity.isQuestionShowing = false;
            AnimationHelper.animateClick(activity.binding.closeIcon, new WordReviewCallback(activity, 2), 0.96F);
        } else {
            activity.finish();
        }
    }

    /**
     * secondaryCallback is handed, together with practiceCallback, to each new
     * QuestionReviewFragment in selectTab.
     */
    public final WordReviewCallback secondaryCallback = new WordReviewCallback(this, 0);
    public final WordReviewCallback auxCallback = new WordReviewCallback(this, 10);

    /**
     * Sets up the tester controls and the header, then shows the first content: the tab chosen by
     * the extras if data is downloaded, otherwise a download fragment.
     */
    public final void setupViews() {
        // Tester-only controls are shown for matching account e-mails
        if (appHelper.getUserField(3).matches("tester(\\d{1,2}|100)@mail\\.example")) {
            // matches needs the whole field to fit. 'tester7' or 'tester100' followed by the
            // domain pass; 'tester101', or any trailing text after the domain, fails.
            binding.testerText.setVisibility(View.VISIBLE);
            binding.testerInput.setVisibility(View.VISIBLE);
            binding.testerGroup.setVisibility(View.VISIBLE);
        } else {
            binding.testerText.setVisibility(View.GONE);
            binding.testerInput.setVisibility(View.GONE);
            binding.testerGroup.setVisibility(View.GONE);
        }

        binding.testerText.setOnClickListener(new WordReviewClickListener(this, 0));
        binding.headerIcon.setOnClickListener(new WordReviewClickListener(this, 1));
        binding.titleText.setText(getString(R.string.type_vocab));

        // This transaction is used only on the download path; selectTab begins its own.
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (DialogHelper.hasDownloadedData(getApplicationContext())) {
            int type;
            // Grammar wins when both extras are true: type 1, otherwise 2 for questions and 0 for
            // vocabulary.
            if (isGrammar) {
                type = 1;
            } else {
                type = isQuestion ? 2 : 0;
            }
            selectTab(type);
        } else {
            String dataUrl = DialogHelper.getDataZipUrl(this);
            TheoryDownloadFragment downloadFragment = TheoryDownloadFragment.newInstance(dataUrl, new WordReviewCallback(this, 3));
            fragmentTransaction.replace(R.id.contentView, downloadFragment, null);
            // commitAllowingStateLoss lets the commit proceed even after state was saved, at the
            // risk that the change is lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Each flag sets one button's visibility: word, grammar, question. The tracking booleans make
     * repeated calls idempotent, so the entry animation plays only on a hidden-to-visible change,
     * and hiding is immediate, with no animation.
     */
    public final void updateTabIcons(boolean obj1, boolean obj2, boolean obj3) {
        if (obj1) {
            if (!iVisible) {
                iVisible = true;
                binding.wordFab.setVisibility(View.VISIBLE);
                Animation an = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_an);
                binding.wordFab.startAnimation(an);
            }
        } else {
            if (iVisible) {
                iVisible = false;
                binding.wordFab.setVisibility(View.GONE);
            }
        }

        if (obj2) {
            if (!gVisible) {
                gVisible = true;
                binding.grammarFab.setVisibility(View.VISIBLE);
                Animation an = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_an);
                binding.grammarFab.startAnimation(an);
            }
        } else {
            if (gVisible) {
                gVisible = false;
                binding.grammarFab.setVisibility(View.GONE);
            }
        }

        if (obj3) {
            if (!hVisible) {
                hVisible = true;
                binding.questionFab.setVisibility(View.VISIBLE);
                Animation an = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_an);
                binding.questionFab.startAnimation(an);
            }
        } else {
            if (hVisible) {
                hVisible = false;
                binding.questionFab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Swaps the content fragment for type 1 (grammar), 2 (question) or any other value
     * (vocabulary), and updates the title, the tab buttons and the panel card. Type 2, for
     * example, hides the question button and shows the panel card.
     */
    public final void selectTab(int type) {
        // The request is dropped while state is saved; selectTab keeps no pending tab, so the
        // request is not applied later.
        if (this.isSavingState) {
            return;
        }

        BaseEventFragment fragment;
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (type) {
            case 1:
                binding.titleText.setText(getString(R.string.type_grammar));
                fragment = new GrammarReviewFragment();
                updateTabIcons(true, false, true);
                binding.panelCard.setVisibility(View.GONE);
                break;
            case 2:
                binding.titleText.setText(getString(R.string.title_text_2));
                fragment = new QuestionReviewFragment();
                ((QuestionReviewFragment) fragment).practiceCallback = practiceCallback;
                ((QuestionReviewFragment) fragment).practiceCallbackSecondary = secondaryCallback;
                updateTabIcons(true, true, false);
                binding.panelCard.setVisibility(View.VISIBLE);
                break;
            default: {
                binding.titleText.setText(getString(R.string.type_vocab));
                fragment = new WordReviewFragment();
                updateTabIcons(false, true, true);
                binding.panelCard.setVisibility(View.GONE);
                break;
            }
        }

        fragmentTransaction.replace(R.id.contentView, fragment, null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows an overlay and animates the panel card's height via DialogHelper.animateHeight. The
     * target height is the screen height minus the status and action bars plus 24dp: for example
     * 2000 − 60 − 150 + 72 at density 3 gives 1862 px. PracticeActionCallback carries the
     * fragment.
     */
    public final void showFragment(BaseEventFragment fragment) {
        if (fragment != null) {
            binding.overlayView.setVisibility(View.VISIBLE);
            DialogHelper.animateHeight(
                binding.panelCard,
                NO_REQUEST,
                appHelper.getHeightScreen().intValue() - appHelper.getStatusBarHeight().intValue() - appHelper.getActionBarHeight().intValue() +
                    (int) DialogHelper.convertDpToPixel(24.0F, getApplicationContext()),
                300,
                new PracticeActionCallback(this, fragment, 4));
        } else {
            // With no fragment to show, isQuestionShowing is cleared so back finishes instead of closing a
            // panel.
            isQuestionShowing = false;
        }
    }

    /**
     * Given to each QuestionReviewFragment as its practiceCallback in selectTab.
     */
    public final WordReviewCallback practiceCallback = new WordReviewCallback(this, 9);
    public boolean isDictOpened = false;

    /**
     * Ignores its four arguments. It checks the current fragment's type and reveals the explain
     * view when that fragment has explanation content; it never hides the view.
     */
    public final FlagListener flagListener = (iFlag, jFlag, kFlag, isFlag) -> {
        BaseEventFragment fragment = currentFragment;
        if (fragment == null) {
            return;
        }

        boolean hasExplain = false;
        if (fragment instanceof PracticeQuestionFragment) {
            hasExplain = ((PracticeQuestionFragment) fragment).hasExplainContent();
        } else if (fragment instanceof ExamQuestionSplitFragment) {
            hasExplain = ((ExamQuestionSplitFragment) fragment).hasExplain();
        } else if (fragment instanceof ExamQuestionFragment) {
            hasExplain = ((ExamQuestionFragment) fragment).hasExplains();
        }

        if (hasExplain) {
            binding.explainView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Plays cached audio or downloads it first. Files live in filesDir/oldPath and are named
     * position_fileName, so position 3 and a getFileName result of x.mp3 give 3_x.mp3.
     */
    public final void downloadAudio(int type, int position, String path, String oldPath) {
        File folder = new File(getFilesDir(), oldPath);
        // The folder is created on demand; if mkdirs fails, nothing is played or downloaded.
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return;
            }
        }
        File audioFile = new File(getFilesDir() + "/" + oldPath + "/" + position + "_" + DialogHelper.getFileName(path));
        if (audioFile.exists()) {
            // A cached file is played through whichever question fragment is current, passing the
            // path argument rather than audioFile. Other fragment types play nothing.
            if (currentFragment != null) {
                if (currentFragment instanceof PracticeQuestionFragment) {
                    ((PracticeQuestionFragment) currentFragment).playAudio(-1, path);
                } else if (currentFragment instanceof ExamQuestionSplitFragment) {
                    ((ExamQuestionSplitFragment) currentFragment).playAudio(path, true);
                } else if (currentFragment instanceof ExamQuestionFragment) {
                    ((ExamQuestionFragment) currentFragment).playAudio(path, true);
                }
            }
            return;
        }
        // Otherwise the file is downloaded into the same folder under the same name.
        // WordReviewDownloadListener receives the path, type, folder and position.
        com.belmevex.mytest.mvvm.model.PRDownloaderRepository.getInstance(getApplicationContext())
            .downloadFile(
                DialogHelper.normalizeUrl(path),
                getFilesDir() + "/" + oldPath,
                position + "_" + DialogHelper.getFileName(path),
                null,
                new WordReviewDownloadListener(this, path, type, oldPath, position)
            );
    }

    /**
     * Speaks the text with the application context through textSpeaker, which onCreate creates.
     */
    public final SelectListener speakListener = text -> textSpeaker.speak(getApplicationContext(), text);

    public final WordReviewCallback wordCallback = new WordReviewCallback(this, 11);

    public int retryCount = 10;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_word_review, null, false);
        int missingId;
        // Every required child view is looked up; a missing one ends in the exception below
        bind: {
            // app_bar and toolBar are only checked for presence; they are not kept in the binding.
            missingId = R.id.app_bar;
            if ((AppBarLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.word_review_view;
            View overlayView = ViewBindings.findChildViewById(view, missingId);
            if (overlayView == null) {
                break bind;
            }
            missingId = R.id.btn_back;
            ImageView headerIcon = ViewBindings.findChildViewById(view, missingId);
            if (headerIcon == null) {
                break bind;
            }
            missingId = R.id.first_linear_layout;
            TextView explainView = ViewBindings.findChildViewById(view, missingId);
            if (explainView == null) {
                break bind;
            }
            missingId = R.id.word_review_view_2;
            TextView testerText = ViewBindings.findChildViewById(view, missingId);
            if (testerText == null) {
                break bind;
            }
            missingId = R.id.word_review_view_3;
            EditText testerInput = ViewBindings.findChildViewById(view, missingId);
            if (testerInput == null) {
                break bind;
            }
            missingId = R.id.word_review_view_4;
            FloatingActionButton grammarFab = ViewBindings.findChildViewById(view, missingId);
            if (grammarFab == null) {
                break bind;
            }
            missingId = R.id.word_review_view_5;
            FloatingActionButton questionFab = ViewBindings.findChildViewById(view, missingId);
            if (questionFab == null) {
                break bind;
            }
            missingId = R.id.word_review_view_6;
            FloatingActionButton wordFab = ViewBindings.findChildViewById(view, missingId);
            if (wordFab == null) {
                break bind;
            }
            missingId = R.id.practice_action_view;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, missingId);
            if (frameLayout == null) {
                break bind;
            }
            missingId = R.id.word_review_view_7;
            ImageView closeIcon = ViewBindings.findChildViewById(view, missingId);
            if (closeIcon == null) {
                break bind;
            }
            missingId = R.id.prepare_test_evaluate_view_4;
            View adView = ViewBindings.findChildViewById(view, missingId);
            if (adView == null) {
                break bind;
            }
            // The ad container gets its own binding, wrapped around the LinearLayout found above.
            AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adView);
            missingId = R.id.layout_content;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(view, missingId);
            if (mainLayout == null) {
                break bind;
            }
            missingId = R.id.word_review_view_8;
            CardView panelCard = ViewBindings.findChildViewById(view, missingId);
            if (panelCard == null) {
                break bind;
            }
            missingId = R.id.word_review_view_9;
            FrameLayout contentLayout = ViewBindings.findChildViewById(view, missingId);
            if (contentLayout == null) {
                break bind;
            }
            missingId = R.id.word_review_view_10;
            RadioGroup testerGroup = ViewBindings.findChildViewById(view, missingId);
            if (testerGroup == null) {
                break bind;
            }
            missingId = R.id.word_review_view_11;
            RadioButton radioFirst = ViewBindings.findChildViewById(view, missingId);
            if (radioFirst == null) {
                break bind;
            }
            missingId = R.id.word_review_view_12;
            RadioButton radioSecond = ViewBindings.findChildViewById(view, missingId);
            if (radioSecond == null) {
                break bind;
            }
            missingId = R.id.toolBar;
            if ((Toolbar) ViewBindings.findChildViewById(view, missingId) == null) {
                break bind;
            }
            missingId = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(view, missingId);
            if (titleText == null) {
                break bind;
            }
            missingId = R.id.word_review_view_13;
            View bottomView = ViewBindings.findChildViewById(view, missingId);
            if (bottomView == null) {
                break bind;
            }

            // The cast relies on the inflated layout's root being a FrameLayout.
            FrameLayout root = (FrameLayout) view;
            binding = new WelcomeExitListener(root, overlayView, headerIcon, explainView, testerText, testerInput,
                    grammarFab, questionFab, wordFab, frameLayout, closeIcon, adContainer, mainLayout, panelCard,
                    contentLayout, testerGroup, radioFirst, radioSecond, titleText, bottomView);
            setContentView(root);

            // The extras must be read before setupViews, which chooses the start tab from
            // isGrammar and isQuestion.
            Intent extras = getIntent();
            if (extras != null) {
                isGrammar = extras.getBooleanExtra("IS_GRAMMAR", false);
                isQuestion = extras.getBooleanExtra("IS_QUESTION", false);
            }

            // Created before setupViews so speakListener can speak as soon as content appears.
            textSpeaker = new TextSpeaker();
            setupViews();

            // Listeners 2 to 6 are added here, after setupViews has already set 0 on the tester
            // text and 1 on the header icon.
            binding.wordFab.setOnClickListener(new WordReviewClickListener(this, 2));
            binding.grammarFab.setOnClickListener(new WordReviewClickListener(this, 3));
            binding.questionFab.setOnClickListener(new WordReviewClickListener(this, 4));
            binding.closeIcon.setOnClickListener(new WordReviewClickListener(this, 5));
            binding.explainView.setOnClickListener(new WordReviewClickListener(this, 6));

            BannerAdManager bannerAdManager = new BannerAdManager(this);
            binding.adContainer.root.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            bannerAdManager.loadBanner(binding.adContainer.root);

            // Back presses are routed through this WordReviewCallback registration.
            registerBackPressAction(new WordReviewCallback(this, 1));
            // Returning skips the throw; only a break out of the block reaches it.
            return;
        }
        // getResourceName turns the missing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setBannerHeight(int dpHeight) {
        if (binding.mainLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) binding.mainLayout.getLayoutParams();
            param.setMargins(0, 0, 0, dpHeight);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent removeAdsEvent) {
        super.onAdsmobEvent(removeAdsEvent);
        binding.adContainer.root.setVisibility(View.GONE);
        setBannerHeight(0);
    }
}
