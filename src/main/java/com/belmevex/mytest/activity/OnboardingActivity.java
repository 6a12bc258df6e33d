/*
 * Runs an onboarding flow inside one activity. It has an intro screen, a sign-in-or-skip screen
 * (layout_onboard_6), an account screen with login and register forms (layout_onboard_5) and a
 * level-choice screen (layout_onboard_3), all in one layout and swapped with view animations. Each
 * animate method takes a step index or mode flag and hands it, or an end action, to the animation
 * listener it attaches, so a sequence can carry on from an animation's end. Shared flags
 * (loginMode, transitioning, busy, keyboardVisible, levelChosen, loadingState) gate clicks and
 * choose which form or button a step touches. onCreate binds the views and starts the intro at
 * step 0.
 */
package com.belmevex.mytest.activity;

import callback.ActionCallback;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.LanguageVersionActivity;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.fragment.BsContactFragment;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import app.callback2.Command;
import dagger.hilt.android.AndroidEntryPoint;
import download.ActionRunnable;

import java.util.HashMap;

import javax.inject.Inject;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class OnboardingActivity extends OnboardingActivityBase {
    /**
     * The intro step onCreate starts with; animateIntroStep(0, true) reveals the background and
     * title first.
     */
    public static final int START_STEP = 0;
    @BindView(R.id.btn_start_onboard_1)
    CardView btn_start_onboard_1;
    @BindView(R.id.btn_later_login)
    TextView btn_later_login;
    @BindView(R.id.btn_later_register)
    TextView btn_later_register;
    @BindView(R.id.layout_onboard_1)
    ConstraintLayout layout_onboard_1;
    @BindView(R.id.layout_onboard_3)
    RelativeLayout layout_onboard_3;
    @BindView(R.id.layout_onboard_6)
    RelativeLayout layout_onboard_6;
    @BindView(R.id.layout_onboard_5)
    ConstraintLayout layout_onboard_5;
    @BindView(R.id.layout_create_onboard_5)
    LinearLayout layout_create_onboard_5;
    @BindView(R.id.layout_has_account_onboard_5)
    LinearLayout layout_has_account_onboard_5;
    @BindView(R.id.layout_login_onboard_5)
    LinearLayout layout_login_onboard_5;
    @BindView(R.id.layout_register_onboard_5)
    LinearLayout layout_register_onboard_5;
    @BindView(R.id.view_container)
    FrameLayout view_container;
    @BindView(R.id.et_email_login_onboard_5)
    EditText et_email_login_onboard_5;
    @BindView(R.id.et_password_login_onboard_5)
    EditText et_password_login_onboard_5;
    @BindView(R.id.btn_login_onboard_5)
    CardView btn_login_onboard_5;
    @BindView(R.id.btn_google_onboard_5)
    CardView btn_google_onboard_5;
    @BindView(R.id.btn_create_onboard_5)
    TextView btn_create_onboard_5;
    @BindView(R.id.pb_login_email_onboard_5)
    ProgressBar pb_login_email_onboard_5;
    @BindView(R.id.pb_login_google_onboard_5)
    ProgressBar pb_login_google_onboard_5;
    @BindView(R.id.tv_warning_login_onboard_5)
    TextView tv_warning_login_onboard_5;
    @BindView(R.id.tv_warning_email_login_onboard_5)
    TextView tv_warning_email_login_onboard_5;
    @BindView(R.id.tv_warning_password_login_onboard_5)
    TextView tv_warning_password_login_onboard_5;
    @BindView(R.id.et_name_register_onboard_5)
    EditText et_name_register_onboard_5;
    @BindView(R.id.et_email_register_onboard_5)
    EditText et_email_register_onboard_5;
    @BindView(R.id.et_password_register_onboard_5)
    EditText et_password_register_onboard_5;
    @BindView(R.id.et_submit_register_onboard_5)
    EditText et_submit_register_onboard_5;
    @BindView(R.id.et_phone_register_onboard_5)
    EditText et_phone_register_onboard_5;
    @BindView(R.id.tv_warning_name_register_onboard_5)
    TextView tv_warning_name_register_onboard_5;
    @BindView(R.id.tv_warning_email_register_onboard_5)
    TextView tv_warning_email_register_onboard_5;
    @BindView(R.id.tv_warning_password_register_onboard_5)
    TextView tv_warning_password_register_onboard_5;
    @BindView(R.id.tv_warning_submit_register_onboard_5)
    TextView tv_warning_submit_register_onboard_5;
    @BindView(R.id.btn_register_onboard_5)
    CardView btn_register_onboard_5;
    @BindView(R.id.pb_register_email_onboard_5)
    ProgressBar pb_register_email_onboard_5;
    @BindView(R.id.btn_has_account_onboard_5)
    TextView btn_has_account_onboard_5;
    @BindView(R.id.tv_warning_register_onboard_5)
    TextView tv_warning_register_onboard_5;
    @BindView(R.id.tv_policy_login_onboard_5)
    TextView tv_policy_login_onboard_5;
    @BindView(R.id.tv_policy_register_onboard_5)
    TextView tv_policy_register_onboard_5;
    @BindView(R.id.cb_policy_login_onboard_5)
    AppCompatCheckBox cb_policy_login_onboard_5;
    @BindView(R.id.cb_policy_register_onboard_5)
    AppCompatCheckBox cb_policy_register_onboard_5;
    @BindView(R.id.iv_mytest_onboard_5)
    ImageView iv_mytest_onboard_5;
    @BindView(R.id.bg_onboard_5_2)
    ImageView bg_onboard_5_2;
    @BindView(R.id.tv_title_onboard_5)
    TextView tv_title_onboard_5;
    @BindView(R.id.iv_success_onboard_5)
    ImageView iv_success_onboard_5;
    @BindView(R.id.btn_continue_onboard_5)
    CardView btn_continue_onboard_5;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.tv_title_onboard_3)
    TextView tv_title_onboard_3;
    @BindView(R.id.iv_top_onboard_3)
    ImageView iv_top_onboard_3;
    @BindView(R.id.btn_beginner)
    CardView btn_beginner;
    @BindView(R.id.btn_n5)
    CardView btn_n5;
    @BindView(R.id.btn_n4)
    CardView btn_n4;
    @BindView(R.id.btn_n3)
    CardView btn_n3;
    @BindView(R.id.btn_n2)
    CardView btn_n2;
    @BindView(R.id.btn_n1)
    CardView btn_n1;
    @BindView(R.id.bg_onboard_5_3)
    ImageView bg_onboard_5_3;
    @BindView(R.id.btn_login_register_onboard_6)
    CardView btn_login_register_onboard_6;
    @BindView(R.id.tv_login_register_onboard_6)
    TextView tv_login_register_onboard_6;
    @BindView(R.id.btn_skip_onboard_6)
    TextView btn_skip_onboard_6;
    @BindView(R.id.tv_beginner)
    TextView tv_beginner;
    @BindView(R.id.tv_n5)
    TextView tv_n5;
    @BindView(R.id.tv_n4)
    TextView tv_n4;
    @BindView(R.id.tv_n3)
    TextView tv_n3;
    @BindView(R.id.tv_n2)
    TextView tv_n2;
    @BindView(R.id.tv_n1)
    TextView tv_n1;
    /**
     * Filled from string resources by the same ButterKnife.bind call as the views.
     */
    @BindString(R.string.register_error)
    String register_error;
    @BindString(R.string.signin_error)
    String signin_error;
    @BindString(R.string.invalid_data)
    String invalid_data;
    @BindString(R.string.no_internet)
    String no_internet;
    @BindString(R.string.email_already_exists)
    String email_already_exists;
    @BindString(R.string.wrong_account)
    String wrong_account;
    @BindString(R.string.account_delete)
    String account_delete;
    @BindView(R.id.tv_title_onboard_1)
    TextView tv_title_onboard_1;
    @BindView(R.id.tv_content_onboard_1)
    TextView tv_content_onboard_1;
    @BindView(R.id.iv_background_onboard_1_2)
    ImageView iv_background_onboard_1_2;
    @BindView(R.id.iv_background_onboard_1)
    ImageView iv_background_onboard_1;
    @BindView(R.id.btn_back_onbroading_1)
    ImageView btn_back_onbroading_1;
    /**
     * Text colour given to the label of the chosen level button, so the label stays readable on
     * its selected background.
     */
    @BindColor(R.color.colorWhite)
    int colorWhite;
    /**
     * Set at the start of setAuthMode and cleared by animateOnboard5Step index 3. While it is set,
     * taps on the create and has-account links are ignored, so a second form switch cannot start
     * mid-animation.
     */
    public boolean transitioning;
    /**
     * Run as the Command given to repository.accountLoginWithGoogle; it marks the activity busy
     * and swaps the active button for its spinner.
     */
    public final Command signInCallback;
    /**
     * Builds a new contact bottom sheet on every run rather than reusing one.
     */
    public final ActionCallback showContactSheet;
    /**
     * Given to each contact sheet as its callback; code 15 selects the handler's action.
     */
    public final OnboardingActionHandler contactDismissCallback;
    /**
     * Filled by Hilt field injection, so it is still null while the constructor runs.
     */
    @Inject
    public SwaggerRepository repository;
    /**
     * Kept by layoutListener; setAuthMode, saveUserProfile and the Google button check it to
     * decide whether to close the keyboard first.
     */
    public boolean keyboardVisible;
    /**
     * True while the login form is the active one, false for the register form; setAuthMode writes
     * it, and the keyboard listener, signInCallback and saveUserProfile branch on it.
     */
    public boolean loginMode;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * One-shot gate for the level screen: the first level tap sets it and every later level tap
     * returns at once.
     */
    public boolean levelChosen;
    /**
     * Starts at 0. signInCallback reads 1 as an email login or register and 3 as Google, and
     * saveUserProfile stores the value through appHelper.setSignin.
     */
    public int loadingState;
    /**
     * Set by signInCallback. While true, the login, register, Google, create, has-account and
     * later buttons do nothing.
     */
    public boolean busy;
    /**
     * Clears the login field warnings once the user types into them.
     */
    public final TextWatcher textWatcher;
    public GoogleSignInClient googleSignInClient;

    /**
     * The anonymous callbacks built here read the bound views and flags only when they run, not
     * when built, so it does not matter that the views are still null during construction.
     */
    public OnboardingActivity() {
        this.keyboardVisible = false;
        this.loginMode = false;
        this.transitioning = false;
        this.loadingState = 0;
        this.busy = false;
        this.signInCallback = new Command() {
            @Override
            public final void execute() {
                // Set before any view change so that clicks arriving while a request is in flight
                // are refused by action.
                busy = true;
                // With loadingState 1 the spinner goes over the form's own button, chosen by
                // loginMode. With 3 it goes over the Google button. Any other value only sets
                // busy.
                if (loadingState == 1) {
                    if (loginMode) {
                        // INVISIBLE keeps the button's space in the layout, unlike GONE, which the
                        // Google branch uses.
                        btn_login_onboard_5.setVisibility(View.INVISIBLE);
                        pb_login_email_onboard_5.setVisibility(View.VISIBLE);
                    } else {
                        btn_register_onboard_5.setVisibility(View.INVISIBLE);
                        pb_register_email_onboard_5.setVisibility(View.VISIBLE);
                    }
                } else if (loadingState == 3) {
                    // GONE frees the Google button's space while its spinner shows.
                    btn_google_onboard_5.setVisibility(View.GONE);
                    pb_login_google_onboard_5.setVisibility(View.VISIBLE);
                }
            }
        };
        this.showContactSheet = new ActionCallback() {
            @Override
            public final void execute() {
                BsContactFragment bottomSheet = new BsContactFragment();
                // The handler is read from the field when the sheet is shown, so it is already
                // assigned even though the field is set a few lines after this callback is
                // created.
                bottomSheet.callback = OnboardingActivity.this.contactDismissCallback;
                // The sheet's own getTag() is null before it is shown, so the sheet is added
                // without a tag.
                bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            }
        };
        this.contactDismissCallback = new OnboardingActionHandler(this, 15);
        this.levelChosen = false;
        // Treats a visible frame that shrinks by more than 15% of the root height as an open soft keyboard
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Fills rect with the part of the window still visible; its bottom edge drops when
                // the soft keyboard covers the lower screen.
                Rect rect = new Rect();
                view_container.getWindowVisibleDisplayFrame(rect);
                int screenHeight = view_container.getRootView().getHeight();
                // Height covered below the visible frame. Example: root 2000 px and rect.bottom
                // 1200 give 800; 800 > 300 (15% of 2000) counts as keyboard. A 50 px navigation
                // bar gives 50, which stays under the threshold.
                int keypadHeight = screenHeight - rect.bottom;
                if (keypadHeight > screenHeight * 0.15) {
                    // Edge-triggered: the changes run only on the closed-to-open transition, so
                    // repeated layout passes with the keyboard up do not reapply them.
                    if (!keyboardVisible) {
                        keyboardVisible = true;

                        // Frees room above the form by hiding the background images and logo and
                        // showing view_top in their place.
                        bg_onboard_5_2.setVisibility(View.GONE);
                        iv_mytest_onboard_5.setVisibility(View.INVISIBLE);
                        view_top.setVisibility(View.VISIBLE);
                        bg_onboard_5_3.setVisibility(View.GONE);
                        // Hides only the bottom links of the active form: skip and create for
                        // login, skip and has-account for register.
                        if (loginMode) {
                            btn_later_login.setVisibility(View.INVISIBLE);
                            layout_create_onboard_5.setVisibility(View.GONE);
                        } else {
                            btn_later_register.setVisibility(View.INVISIBLE);
                            layout_has_account_onboard_5.setVisibility(View.GONE);
                        }
                        // Limits the account screen's height to the visible frame, so the form
                        // fits above the keyboard instead of being covered.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, rect.bottom);
                        layout_onboard_5.setLayoutParams(layoutParams);
                    }
                } else if (keyboardVisible) {
                    keyboardVisible = false;
                    bg_onboard_5_2.setVisibility(View.VISIBLE);
                    iv_mytest_onboard_5.setVisibility(View.VISIBLE);
                    view_top.setVisibility(View.GONE);
                    bg_onboard_5_3.setVisibility(View.VISIBLE);
                    if (loginMode) {
                        btn_later_login.setVisibility(View.VISIBLE);
                        layout_create_onboard_5.setVisibility(View.VISIBLE);
                    } else {
                        btn_later_register.setVisibility(View.VISIBLE);
                        layout_has_account_onboard_5.setVisibility(View.VISIBLE);
                    }

                    // Puts the account screen back to full size, undoing the height cap set while
                    // the keyboard was open.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layout_onboard_5.setLayoutParams(layoutParams);
                }
            }
        };
        // Only afterTextChanged acts. It checks which login field has focus instead of the
        // Editable it receives, so one watcher can serve both fields.
        this.textWatcher = new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // Email is checked first; if neither login field has focus nothing changes.
                if (et_email_login_onboard_5.isFocused()){
                    // Empty text leaves the warning as it is; only non-empty input resets the
                    // field background and hides its warning.
                    if (!et_email_login_onboard_5.getText().toString().isEmpty()) {
                        et_email_login_onboard_5.setBackgroundResource(R.drawable.et_email_login_onboard_5);
                        tv_warning_email_login_onboard_5.setVisibility(View.GONE);
                    }
                } else if (et_password_login_onboard_5.isFocused()){
                    if (!et_password_login_onboard_5.getText().toString().isEmpty()) {
                        et_password_login_onboard_5.setBackgroundResource(R.drawable.et_email_login_onboard_5);
                        tv_warning_password_login_onboard_5.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    /**
     * Static entry into the level screen: it logs the view, resets all six level buttons to the
     * unselected background and then starts the screen's reveal.
     */
    public static void showLevelSelection(OnboardingActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("source", "onboarding");
        activity.logFirebaseEvent(bundle, "choose_level_scr_view");
        // Resetting every button here undoes any selected look before the buttons are revealed.
        activity.btn_beginner.setBackgroundResource(R.drawable.btn_beginner);
        activity.btn_n5.setBackgroundResource(R.drawable.btn_beginner);
        activity.btn_n4.setBackgroundResource(R.drawable.btn_beginner);
        activity.btn_n3.setBackgroundResource(R.drawable.btn_beginner);
        activity.btn_n2.setBackgroundResource(R.drawable.btn_beginner);
        activity.btn_n1.setBackgroundResource(R.drawable.btn_beginner);
        // Step 0 reveals the top image and title; the buttons appear later through
        // showLevelButton.
        activity.animateOnboard3Step(0);
    }

    /**
     * Reveals one level button with a pop animation and schedules a follow-up 100 ms later. 1 to 5
     * map to btn_n1 to btn_n5 and 6 to btn_beginner.
     */
    public final void showLevelButton(int level) {
        // 0 ends the reveal with no view change and no follow-up runnable.
        if (level == 0) {
            return;
        }
        // Values above 6 or below 0 match no branch, so no button shows, but the delayed runnable
        // is still posted.
        if (level == 1) {
            this.btn_n1.setVisibility(View.VISIBLE);
            this.btn_n1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_tv_great_job));
        } else if (level == 2) {
            this.btn_n2.setVisibility(View.VISIBLE);
            this.btn_n2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_tv_great_job));
        } else if (level == 3) {
            this.btn_n3.setVisibility(View.VISIBLE);
            this.btn_n3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_tv_great_job));
        } else if (level == 4) {
            this.btn_n4.setVisibility(View.VISIBLE);
            this.btn_n4.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_tv_great_job));
        } else if (level == 5) {
            this.btn_n5.setVisibility(View.VISIBLE);
            this.btn_n5.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_tv_great_job));
        } else if (level == 6) {
            this.btn_beginner.setVisibility(View.VISIBLE);
            this.btn_beginner.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_tv_great_job));
        }

        // The runnable gets the activity, the level just shown and the value 1, and runs on this
        // thread's looper after 100 ms.
        new Handler().postDelayed(
                new ActivityActionRunnable(this, level, 1), 100);
    }

    /**
     * Runs the first intro screen. With show set, step 0 shows the background and title and step 1
     * the text and start button; each step's animation listener gets the step index. With show clear
     * the steps are undone: 2 cascades through 1 and 0, and -1 slides the intro away and brings in
     * layout_onboard_6.
     */
    public final void animateIntroStep(int step, boolean show) {
        if (show) {
            // One animation object is shared; only the view that starts it gets the listener
            // carrying the step index.
            Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation);
            loadAnimation.setAnimationListener(new StepAdvanceAnimationListener(this, step));
            // Step 0 fades in the background on its own animation, while the title carries the
            // listener. Other show steps above 1 do nothing.
            if (step == 0) {
                iv_background_onboard_1_2.setVisibility(View.VISIBLE);
                // The background animation has no listener, so only the title's end is reported
                // for step 0.
                iv_background_onboard_1_2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_animation));
                tv_title_onboard_1.startAnimation(loadAnimation);
            } else if (step == 1) {
                tv_content_onboard_1.setVisibility(View.VISIBLE);
                tv_content_onboard_1.startAnimation(loadAnimation);
                btn_start_onboard_1.setVisibility(View.VISIBLE);
                btn_start_onboard_1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_onboarding_anim));
            }
        } else {
            // Step 2 fades the start button and at the same moment cascades to step 1, which
            // cascades to step 0, so button, text, background and title leave together.
            if (step == 2) {
                Animation loadAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation3);
                loadAnimation3.setAnimationListener(new OnboardingHideButtonListener(this));
                btn_start_onboard_1.startAnimation(loadAnimation3);
                // This recursive call hides the content text and, through it, the title and
                // background.
                animateIntroStep(1, false);
            } else if (step == -1) {
                Animation loadAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation2);
                loadAnimation2.setAnimationListener(new OnboardingSignupAnimationListener(this));
                layout_onboard_1.startAnimation(loadAnimation2);
                // Made visible before its animation starts; an animation on a GONE view does not
                // show.
                layout_onboard_6.setVisibility(View.VISIBLE);
                layout_onboard_6.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_animation));
            } else {
                // Steps 1 and 0 share the same hide animation; the listener is given the step so
                // each end can be told apart.
                Animation loadAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation2_2);
                loadAnimation2.setAnimationListener(new OnboardingIndexAnimationListener(this, step));
                if (step == 1) {
                    tv_content_onboard_1.startAnimation(loadAnimation2);
                    animateIntroStep(0, false);
                    Animation loadAnimation4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation2);
                    loadAnimation4.setAnimationListener(new IconHideAnimationListener(this));
                    iv_background_onboard_1_2.startAnimation(loadAnimation4);
                } else {
                    // Any hide step other than 2, -1, 1 and 0 returns here with the animation
                    // loaded but never started.
                    if (step != 0) {
                        return;
                    }
                    tv_title_onboard_1.startAnimation(loadAnimation2);
                }
            }
        }
    }

    /**
     * 0 starts the level screen with its top image and title; the title's listener fires when that
     * reveal ends.
     */
    public final void animateOnboard3Step(int layoutId) {
        Animation loadanimation;
        // The top image has its own animation with no listener, so only the title reports the end.
        if (layoutId == 0) {
            iv_top_onboard_3.setVisibility(View.VISIBLE);
            iv_top_onboard_3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation2_3));
            loadanimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_animation);
            loadanimation.setAnimationListener(new OnboardingAnimEndListener(this));
            tv_title_onboard_3.setVisibility(View.VISIBLE);
            tv_title_onboard_3.startAnimation(loadanimation);
        } else {
            showLevelButton(6);
        }
    }

    /**
     * Drives the account screen. With show set, 0, 1 and 2 reveal the background and logo, the title,
     * and the register form. With show clear: 0 leaves for the level screen, 1 flips to the other
     * form, 2 hides the background, 3 hides the title and logo and clears transitioning, and 4
     * hides the success icon and continue button.
     */
    public final void animateOnboard5Step(int index, boolean show) {
        // Show steps 0 and 1 attach listeners that receive the activity, while step 2 attaches
        // none and ends the reveal.
        if (show) {
            if (index == 0) {
                bg_onboard_5_2.setVisibility(View.VISIBLE);
                // The background has its own animation with no listener; the logo's animation
                // carries the listener for this step.
                bg_onboard_5_2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_an));
                Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_animation);
                loadAnimation.setAnimationListener(new OnboardingSlideOneListener(this));

                iv_mytest_onboard_5.setVisibility(View.VISIBLE);
                iv_mytest_onboard_5.startAnimation(loadAnimation);
            } else if (index == 1) {
                tv_title_onboard_5.setVisibility(View.VISIBLE);
                Animation loadAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation2_3);
                loadAnimation2.setAnimationListener(new OnboardingSlideTwoListener(this));
                tv_title_onboard_5.startAnimation(loadAnimation2);
            } else if (index == 2) {
                // Logs the signup view with source obd before the register form is shown.
                Bundle bundle = new Bundle();
                bundle.putString("source", "obd");
                logFirebaseEvent(bundle, "signup_scr_view");
                layout_register_onboard_5.setVisibility(View.VISIBLE);
                layout_register_onboard_5.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_animation));
            }
        } else {
            // Any hide index other than 0 to 4, and any show index other than 0 to 2, does
            // nothing.
            if (index == 2) {
                Animation loadAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation3_2);
                loadAnimation3.setAnimationListener(new HideBgOnboardAnimationListener(this));
                bg_onboard_5_2.startAnimation(loadAnimation3);
            } else if (index == 1) {
                // The flip goes to the opposite of the current form: login to register and
                // register to login. Step 0 with z2 set slides the current form out without fading
                // the title and logo.
                if (loginMode) {
                    setAuthMode(false, 0, true, new OnboardingActionHandler(this, 14));
                } else {
                    setAuthMode(true, 0, true, new OnboardingActionHandler(this, 14));
                }
            } else if (index == 0) {
                // Hide index 0 slides the account screen out while the level screen is made
                // visible and slides in over the same span.
                Animation loadAnimation4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation_2);
                loadAnimation4.setAnimationListener(new FinishOnboardLayoutAnimationListener(this));
                layout_onboard_5.startAnimation(loadAnimation4);
                layout_onboard_3.setVisibility(View.VISIBLE);
                layout_onboard_3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_animation));
            } else if (index == 3) {
                // Cleared before the fades start, so create and has-account taps are accepted
                // again as soon as this step begins.
                transitioning = false;

                Animation loadAnimation5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation5);
                loadAnimation5.setAnimationListener(new HideTitleListener(this));
                tv_title_onboard_5.startAnimation(loadAnimation5);
                Animation loadAnimation6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation_2);
                loadAnimation6.setAnimationListener(new HideOnboardImageAnimationListener(this));
                iv_mytest_onboard_5.startAnimation(loadAnimation6);
            } else if (index == 4) {
                // The success icon and the continue button fade on separate animations, each with
                // its own end listener.
                Animation loadAnimation7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation_2);
                loadAnimation7.setAnimationListener(new HideSuccessIconListener(this));
                iv_success_onboard_5.startAnimation(loadAnimation7);
                Animation loadAnimation8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation3_2);
                loadAnimation8.setAnimationListener(new HideContinueButtonListener(this));
                btn_continue_onboard_5.startAnimation(loadAnimation8);
            }
        }
    }

    /**
     * ButterKnife routes the 18 listed ids here. Each case returns, so no two cases run for one
     * tap.
     */
    @OnClick({R.id.btn_back_onbroading_1, R.id.btn_beginner, R.id.btn_continue_onboard_5, R.id.btn_create_onboard_5,
            R.id.btn_google_onboard_5, R.id.btn_has_account_onboard_5, R.id.btn_later_login, R.id.btn_later_register,
            R.id.btn_login_onboard_5, R.id.btn_login_register_onboard_6, R.id.btn_n1, R.id.btn_n2, R.id.btn_n3,
            R.id.btn_n4, R.id.btn_n5, R.id.btn_register_onboard_5, R.id.btn_skip_onboard_6, R.id.btn_start_onboard_1})
    public void action(View view) {
        switch (view.getId()) {
            // Goes to LanguageVersionActivity and finishes this activity, so back does not return
            // to onboarding.
            case R.id.btn_back_onbroading_1:
                startActivity(new Intent(this, LanguageVersionActivity.class));
                finish();
                return;
            case R.id.btn_beginner:
                // Beginner stores setShowViewBeginner(true); the five level buttons store false.
                // Only the first level tap is taken.
                if (!this.levelChosen) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "onboarding");
                    logFirebaseEvent(bundle, "choose_level_beginner_click");
                    appHelper.setShowViewBeginner(true);
                    this.levelChosen = true;
                    this.btn_beginner.setBackgroundResource(R.drawable.btn_beginner_2);
                    this.tv_beginner.setTextColor(this.colorWhite);
                    // Starts at 6, the last button, so the descent begins with btn_beginner. For
                    // beginner the selected level equals the start, so btn_beginner is skipped and
                    // stays shown.
                    animateLevelChange(6, 6);
                    return;
                }
                return;
            case R.id.btn_continue_onboard_5:
                // The continue button ignores busy; it always plays its press animation with
                // handler 19.
                AnimationHelper.animatePress(view, new OnboardingActionHandler(this, 19), 0.96f);
                return;
            case R.id.btn_create_onboard_5:
                // busy is checked before logging here, so taps during a request are not logged.
                if (this.busy) {
                    return;
                }
                logFirebaseEvent(null, "signin_signup_click");
                if (!this.transitioning) {
                    setAuthMode(false, 0, false, (OnboardingActionHandler) null);
                    return;
                }
                return;
            case R.id.btn_google_onboard_5:
                // Logged before the busy check, so taps during a request are still counted.
                logFirebaseEvent(null, "obd_google_click");
                if (this.busy) {
                    return;
                }
                // Closes the keyboard first so the sign-in screen does not open over it.
                if (this.keyboardVisible) {
                    DialogHelper.hideKeyboard(this);
                }
                AnimationHelper.animatePress(view, new OnboardingActionHandler(this, 12), 0.96f);
                return;
            case R.id.btn_has_account_onboard_5:
                if (this.busy) {
                    return;
                }
                logFirebaseEvent(null, "signup_signin_click");
                // Ignored while a form switch is running, so a half-finished switch is never
                // restarted.
                if (!this.transitioning) {
                    setAuthMode(true, 0, false, (OnboardingActionHandler) null);
                    return;
                }
                return;
            case R.id.btn_later_login:
            case R.id.btn_later_register:
                // Both later buttons share one path; only the logged event name depends on which
                // one was tapped.
                if (!this.busy) {
                    if (view.getId() == R.id.btn_later_register) {
                        logFirebaseEvent(null, "signup_skip_click");
                    } else if (view.getId() == R.id.btn_later_login) {
                        logFirebaseEvent(null, "signin_skip_click");
                    }
                    AnimationHelper.animatePress(view, new OnboardingActionHandler(this, 18), 0.96f);
                    return;
                }
                return;
            case R.id.btn_login_onboard_5:
                // Logged before the busy check, like the Google button.
                logFirebaseEvent(null, "obd_signin_click");
                if (!this.busy) {
                    // Clears the previous login error before the press runs.
                    tv_warning_login_onboard_5.setVisibility(View.GONE);
                    AnimationHelper.animatePress(view, new OnboardingActionHandler(this, 11), 0.96f);
                    return;
                }
                return;
            case R.id.btn_login_register_onboard_6:
                logFirebaseEvent(null, "obd_signup_signin_click");
                // Index 2 with isFromBack false cascades down to the screen-exit branch; isSkip
                // false sends the user to sign-in.
                animateOnboard6Step(2, false, false);
                return;
            case R.id.btn_n1:
                if (this.levelChosen) {
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("source", "onboarding");
                logFirebaseEvent(bundle2, "choose_level_click_N1");
                appHelper.setShowViewBeginner(false);
                this.levelChosen = true;
                this.btn_n1.setBackgroundResource(R.drawable.btn_beginner_2);
                this.tv_n1.setTextColor(this.colorWhite);
                // Like beginner, but with level 1; the descent from 6 fades btn_beginner through
                // btn_n2 and skips btn_n1.
                animateLevelChange(1, 6);
                return;
            case R.id.btn_n2:
                if (this.levelChosen) {
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("source", "onboarding");
                logFirebaseEvent(bundle3, "choose_level_click_N2");
                appHelper.setShowViewBeginner(false);
                this.levelChosen = true;
                this.btn_n2.setBackgroundResource(R.drawable.btn_beginner_2);
                this.tv_n2.setTextColor(this.colorWhite);
                animateLevelChange(2, 6);
                return;
            case R.id.btn_n3:
                if (this.levelChosen) {
                    return;
                }
                Bundle bundle4 = new Bundle();
                bundle4.putString("source", "onboarding");
                logFirebaseEvent(bundle4, "choose_level_click_N3");
                appHelper.setShowViewBeginner(false);
                this.levelChosen = true;
                this.btn_n3.setBackgroundResource(R.drawable.btn_beginner_2);
                this.tv_n3.setTextColor(this.colorWhite);
                animateLevelChange(3, 6);
                return;
            case R.id.btn_n4:
                if (this.levelChosen) {
                    return;
                }
                Bundle bundle5 = new Bundle();
                bundle5.putString("source", "onboarding");
                logFirebaseEvent(bundle5, "choose_level_click_N4");
                appHelper.setShowViewBeginner(false);
                this.levelChosen = true;
                this.btn_n4.setBackgroundResource(R.drawable.btn_beginner_2);
                this.tv_n4.setTextColor(this.colorWhite);
                animateLevelChange(4, 6);
                return;
            case R.id.btn_n5:
                if (this.levelChosen) {
                    return;
                }
                Bundle bundle6 = new Bundle();
                bundle6.putString("source", "onboarding");
                logFirebaseEvent(bundle6, "choose_level_N5_click");
                appHelper.setShowViewBeginner(false);
                this.levelChosen = true;
                this.btn_n5.setBackgroundResource(R.drawable.btn_beginner_2);
                this.tv_n5.setTextColor(this.colorWhite);
                animateLevelChange(5, 6);
                return;
            case R.id.btn_register_onboard_5:
                logFirebaseEvent(null, "obd_signup_click");
                if (!this.busy) {
                    tv_warning_register_onboard_5.setVisibility(View.GONE);
                    AnimationHelper.animatePress(view, new OnboardingActionHandler(this, 13), 0.96f);
                    return;
                }
                return;
            case R.id.btn_skip_onboard_6:
                logFirebaseEvent(null, "obd_signup_skip_click");
                // Same exit as the login/register button but with isSkip true, so the level screen
                // follows whatever the stored sign-in value is.
                animateOnboard6Step(2, false, true);
                return;
            case R.id.btn_start_onboard_1:
                logFirebaseEvent(null, "obd_scr_get_started_click");
                // Hide step 2 fades the start button and cascades through the text, background and
                // title.
                animateIntroStep(2, false);
                return;
            default:
                break;
        }
    }

    @Override
    public final void onActivityResult(int i, int resultCode, Intent data) {
        super.onActivityResult(i, resultCode, data);
        if (i == 100) {
            Task<GoogleSignInAccount> onResultSignIn = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, which lands
                // in the catch and shows a toast.
                GoogleSignInAccount account = onResultSignIn.getResult(ApiException.class);
                // A null account ends here with no request and no message.
                if (account!=null){
                    String idTokenString = account.getIdToken();
                    String displayName = account.getDisplayName();
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id_token", idTokenString);
                    // A missing display name is sent as an empty string rather than null.
                    hashMap.put("name", displayName == null ? "" : displayName);
                    hashMap.put("device_id", appHelper.getAndroidId());
                    hashMap.put("device", Build.MODEL);
                    hashMap.put("platforms", "android");
                    hashMap.put("platforms_version", String.valueOf(Build.VERSION.SDK_INT));
                    hashMap.put("app_version", "4.0.3");
                    // signInCallback and handler code 21 go along with the request; signInCallback
                    // puts the Google button into its loading state when it runs.
                    repository.accountLoginWithGoogle(hashMap, signInCallback, new OnboardingActionHandler(this, 21));
                }
            } catch (ApiException ex) {
                Toast.makeText(getApplicationContext(), getString(R.string.signin_error_2), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The status bar colour only takes effect when the translucent status flag is off and the
        // window draws its own system bar backgrounds, so both flags are set before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // The layout must be inflated before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_onboarding);
        // Lets the layout run under the status bar; with the transparent bar set above, the
        // screens draw edge to edge.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // From here on the bound view and resource fields are usable.
        ButterKnife.bind(this);

        logFirebaseEvent(null, "obd_scr_view");
        // These three start hidden because animateIntroStep makes them visible one step at a time.
        this.tv_content_onboard_1.setVisibility(View.GONE);
        this.btn_start_onboard_1.setVisibility(View.GONE);
        this.iv_background_onboard_1_2.setVisibility(View.GONE);

        animateIntroStep(START_STEP, true);
        requestNotificationPermission();

        // Handler code 20 takes over the back action for this activity.
        registerBackPressAction(new OnboardingActionHandler(this, 20));
    }

    /**
     * Moves the level screen toward the chosen level by counting currentLevel down from 6. Each
     * call fades the button for currentLevel unless it is the selection, then posts a follow-up
     * that carries both levels.
     */
    public final void animateLevelChange(final int selectedLevel, final int currentLevel) {
        // -1 fades the chosen button itself; its listener gets the level. Levels outside 1 to 6
        // load the animation but start nothing.
        if (currentLevel == -1) {
            Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation_2);
            loadAnimation.setAnimationListener(new OnboardingLevelListener(this, selectedLevel));
            switch (selectedLevel) {
                case 1:
                    this.btn_n1.startAnimation(loadAnimation);
                    return;
                case 2:
                    this.btn_n2.startAnimation(loadAnimation);
                    return;
                case 3:
                    this.btn_n3.startAnimation(loadAnimation);
                    return;
                case 4:
                    this.btn_n4.startAnimation(loadAnimation);
                    return;
                case 5:
                    this.btn_n5.startAnimation(loadAnimation);
                    return;
                case 6:
                    this.btn_beginner.startAnimation(loadAnimation);
                    return;
                default:
                    return;
            }
        } else if (currentLevel == 0) {
            Animation loadAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation5);
            loadAnimation2.setAnimationListener(new OnboardingTopImageListener(this));
            iv_top_onboard_3.startAnimation(loadAnimation2);
            Animation loadAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation_2);
            loadAnimation3.setAnimationListener(new OnboardingTitleListener(this, selectedLevel, currentLevel));
            tv_title_onboard_3.startAnimation(loadAnimation3);
        } else if (selectedLevel == currentLevel) {
            final int nextLevel = currentLevel - 1;
            animateLevelChange(selectedLevel, nextLevel);
        } else {
            Animation loadAnimation4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation2_2);
            loadAnimation4.setAnimationListener(new OnboardingButtonHideListener(this, currentLevel));
            switch (currentLevel) {
                case 1:
                    this.btn_n1.startAnimation(loadAnimation4);
                    break;
                case 2:
                    this.btn_n2.startAnimation(loadAnimation4);
                    break;
                case 3:
                    this.btn_n3.startAnimation(loadAnimation4);
                    break;
                case 4:
                    this.btn_n4.startAnimation(loadAnimation4);
                    break;
                case 5:
                    this.btn_n5.startAnimation(loadAnimation4);
                    break;
                case 6:
                    this.btn_beginner.startAnimation(loadAnimation4);
                    break;
            }
            // The runnable gets both levels, the value 1 and the activity, and runs 200 ms later
            // so this fade is under way first.
            new Handler().postDelayed(new ActionRunnable(selectedLevel, currentLevel, 1, this), 200);
        }
    }

    /**
     * Switches the sign-in area toward the login form (toLogin true) or the register form (toLogin false), one
     * step per call chosen by step. step 0 slides the form being left away, and also fades the title and
     * logo unless z2 is set. step 1 with z2 set only fades the title and logo. step 1 without z2 shows
     * the logo, step 2 the title, and any other value the whole target form. endAction is only handed
     * to the hide-phase listeners.
     */
    public final void setAuthMode(boolean toLogin, int step, boolean z2, OnboardingActionHandler endAction) {
        // Set at once on every call, including show steps, so clicks that check it are locked for
        // the whole switch.
        transitioning = true;

        if (keyboardVisible) {
            DialogHelper.hideKeyboard(this);
        }

        // loginMode already holds the target form before any step runs, so the show steps below
        // pick images and text for that form.
        loginMode = toLogin;
        // Resets the warnings and field backgrounds of the form being left: login when heading to
        // register, register when heading to login.
        if (!loginMode) {
            tv_warning_login_onboard_5.setVisibility(View.GONE);

            et_email_login_onboard_5.setBackgroundResource(R.drawable.et_email_login_onboard_5);
            tv_warning_email_login_onboard_5.setVisibility(View.GONE);

            et_password_login_onboard_5.setBackgroundResource(R.drawable.et_email_login_onboard_5);
            tv_warning_password_login_onboard_5.setVisibility(View.GONE);
        } else {
            tv_warning_register_onboard_5.setVisibility(View.GONE);

            et_name_register_onboard_5.setBackgroundResource(R.drawable.et_email_login_onboard_5);
            tv_warning_name_register_onboard_5.setVisibility(View.GONE);

            et_email_register_onboard_5.setBackgroundResource(R.drawable.et_email_login_onboard_5);
            tv_warning_email_register_onboard_5.setVisibility(View.GONE);

            et_password_register_onboard_5.setBackgroundResource(R.drawable.et_email_login_onboard_5);
            tv_warning_password_register_onboard_5.setVisibility(View.GONE);

            et_submit_register_onboard_5.setBackgroundResource(R.drawable.et_email_login_onboard_5);
            tv_warning_submit_register_onboard_5.setVisibility(View.GONE);
        }

        // The hide phase runs when step is 0, or when step is 1 and z2 is set. Every other combination
        // shows one piece of the target screen.
        if (step != 0 && (step != 1 || !z2)) {
            if (step == 1) {
                Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_animation);
                loadAnimation.setAnimationListener(new ShowLoginStepAnimationListener(this, toLogin));

                // The logo image depends on the target form.
                iv_mytest_onboard_5.setImageResource(loginMode ? R.drawable.iv_mytest_onboard_5 : R.drawable.iv_mytest_onboard_5_2);
                iv_mytest_onboard_5.setVisibility(View.VISIBLE);
                iv_mytest_onboard_5.startAnimation(loadAnimation);
            } else if (step == 2) {
                // The title text also depends on the target form.
                tv_title_onboard_5.setText(loginMode ? getString(R.string.tv_title_onboard_5) : getString(R.string.onboarding_title));
                Animation loadAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation2_3);
                loadAnimation3.setAnimationListener(new ShowStepThreeAnimationListener(this, toLogin));

                tv_title_onboard_5.setVisibility(View.VISIBLE);
                tv_title_onboard_5.startAnimation(loadAnimation3);
            } else {
                // Any step other than 0, 1 and 2 lands here. Each field and button is made visible
                // one by one, not only the container.
                Animation loadAnimation4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_animation);
                loadAnimation4.setAnimationListener(new ClearTransitionFlagAnimationListener(this));

                if (loginMode) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "obd");
                    logFirebaseEvent(bundle, "signin_src_view");
                    layout_login_onboard_5.setVisibility(View.VISIBLE);
                    layout_login_onboard_5.startAnimation(loadAnimation4);
                    et_email_login_onboard_5.setVisibility(View.VISIBLE);
                    et_password_login_onboard_5.setVisibility(View.VISIBLE);
                    cb_policy_login_onboard_5.setVisibility(View.VISIBLE);
                    tv_policy_login_onboard_5.setVisibility(View.VISIBLE);
                    btn_login_onboard_5.setVisibility(View.VISIBLE);
                    btn_google_onboard_5.setVisibility(View.VISIBLE);
                    btn_create_onboard_5.setVisibility(View.VISIBLE);
                    btn_later_login.setVisibility(View.VISIBLE);
                } else {
                    layout_register_onboard_5.setVisibility(View.VISIBLE);
                    layout_register_onboard_5.startAnimation(loadAnimation4);
                    et_name_register_onboard_5.setVisibility(View.VISIBLE);
                    et_email_register_onboard_5.setVisibility(View.VISIBLE);
                    et_phone_register_onboard_5.setVisibility(View.VISIBLE);
                    et_password_register_onboard_5.setVisibility(View.VISIBLE);
                    et_submit_register_onboard_5.setVisibility(View.VISIBLE);
                    cb_policy_register_onboard_5.setVisibility(View.VISIBLE);
                    tv_policy_register_onboard_5.setVisibility(View.VISIBLE);
                    btn_register_onboard_5.setVisibility(View.VISIBLE);
                    btn_has_account_onboard_5.setVisibility(View.VISIBLE);
                    btn_later_register.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Title and logo fade together. Only the logo listener receives step and endAction.
            if ((step == 0 && !z2) || step == 1) {
                Animation loadAnimation5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation5);
                loadAnimation5.setAnimationListener(new HideTitleOnboardAnimationListener(this));
                tv_title_onboard_5.startAnimation(loadAnimation5);

                Animation loadAnimation6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation_2);
                loadAnimation6.setAnimationListener(new HideImageThenRunAnimationListener(this, step, endAction));
                iv_mytest_onboard_5.startAnimation(loadAnimation6);
            }

            // Step 0 clears the target form's text and slides out the form being left; the
            // listener gets the direction, z2 and endAction.
            if (step == 0) {
                Animation loadAnimation7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation_2);
                loadAnimation7.setAnimationListener(new SwitchRegisterLoginAnimationListener(this, toLogin, z2, endAction));
                // Going to login empties the login fields and slides the register form out.
                if (toLogin) {
                    et_email_login_onboard_5.setText("");
                    et_password_login_onboard_5.setText("");
                    layout_register_onboard_5.startAnimation(loadAnimation7);

                    // Only one field can have focus, so an else chain covers it.
                    if (et_email_login_onboard_5.isFocused()) {
                        et_email_login_onboard_5.clearFocus();
                    } else if (et_password_login_onboard_5.isFocused()) {
                        et_password_login_onboard_5.clearFocus();
                    }
                } else {
                    et_name_register_onboard_5.setText("");
                    et_email_register_onboard_5.setText("");
                    et_phone_register_onboard_5.setText("");
                    et_password_register_onboard_5.setText("");
                    et_submit_register_onboard_5.setText("");
                    layout_login_onboard_5.startAnimation(loadAnimation7);

                    if (et_name_register_onboard_5.isFocused()) {
                        et_name_register_onboard_5.clearFocus();
                    } else if (et_email_register_onboard_5.isFocused()) {
                        et_email_register_onboard_5.clearFocus();
                    } else if (et_phone_register_onboard_5.isFocused()) {
                        et_phone_register_onboard_5.clearFocus();
                    } else if (et_password_register_onboard_5.isFocused()) {
                        et_password_register_onboard_5.clearFocus();
                    } else if (et_submit_register_onboard_5.isFocused()) {
                        et_submit_register_onboard_5.clearFocus();
                    }
                }
            }
        }
    }

    /**
     * Drives the sign-in-or-skip screen. The isFromBack path re-shows its buttons; the other path
     * cascades 2 to 1 to -1 and then leaves the screen.
     */
    public final void animateOnboard6Step(int index, boolean isFromBack, boolean isSkip) {
        // With isFromBack only index 0 acts; any other index does nothing.
        if (isFromBack) {
            if (index == 0) {
                btn_login_register_onboard_6.setVisibility(View.VISIBLE);
                btn_login_register_onboard_6.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_fade_in_2));
                // The skip text is reset from resources when the buttons are shown again.
                btn_skip_onboard_6.setText(getString(R.string.btn_skip_onboard_6));
                btn_skip_onboard_6.setVisibility(View.VISIBLE);
                btn_skip_onboard_6.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_tv_great_job));
            }
        } else if (index == 2) {
            animateOnboard6Step(1, false, isSkip);
        } else if (index == 1) {
            animateOnboard6Step(-1, false, isSkip);
        } else {
            Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation_2);
            loadAnimation.setAnimationListener(new OnboardingAccountAnimationListener(this, isSkip));
            layout_onboard_6.startAnimation(loadAnimation);

            // Without skip, a getSignin value of 0 opens the account screen and any other value
            // the level screen. Skip always opens the level screen.
            if (!isSkip) {
                if (appHelper.getSignin() == 0) {
                    layout_onboard_5.setVisibility(View.VISIBLE);
                    layout_onboard_5.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_animation));
                } else {
                    layout_onboard_3.setVisibility(View.VISIBLE);
                    layout_onboard_3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_animation));
                }
            } else {
                layout_onboard_3.setVisibility(View.VISIBLE);
                layout_onboard_3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_animation));
            }
        }
    }

    /**
     * Ends the account screen in steps: 0 slides the active form out, 1 shows the success icon, 2
     * shows the continue button. Other indexes do nothing.
     */
    public final void animateAuthForm(int index, boolean isLoginMode) {
        // isLoginMode picks both the form to slide out and the listener class that handles its
        // end.
        if (index == 0) {
            Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_load_animation_2);
            if (isLoginMode) {
                loadAnimation.setAnimationListener(new LoginAnimationListener(this));
                layout_login_onboard_5.startAnimation(loadAnimation);
            } else {
                loadAnimation.setAnimationListener(new OnboardingAnimationListener(this));
                layout_register_onboard_5.startAnimation(loadAnimation);
            }

        } else if (index == 1) {
            Animation loadAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_animation);
            loadAnimation2.setAnimationListener(new AnimationEndHandler(this, isLoginMode));

            iv_success_onboard_5.setVisibility(View.VISIBLE );
            iv_success_onboard_5.startAnimation(loadAnimation2);
        } else if (index == 2) {
            btn_continue_onboard_5.setVisibility(View.VISIBLE );
            btn_continue_onboard_5.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_an));
        }
    }

    // Stores the signed-in profile and the login method, then hides the active form
    public final void saveUserProfile(UserProfileMigii userProfileMigii) {
        // Closing the keyboard first lets the form slide out at full layout size.
        if (keyboardVisible) {
            DialogHelper.hideKeyboard(this);
        }
        if (loginMode) {
            // The profile is stored as a Gson JSON string, and loadingState is kept as the sign-in
            // method value.
            appHelper.saveJsonProfileUser(new Gson().toJson(userProfileMigii));
            appHelper.setSignin(loadingState);
            animateAuthForm(0, loginMode);
        } else {
            appHelper.saveJsonProfileUser(new Gson().toJson(userProfileMigii));
            appHelper.setSignin(loadingState);
            animateAuthForm(0, loginMode);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Only request code 1949 is logged, and only when appHelper asks for it.
        if (i == 1949 && appHelper.shouldLogNotificationPermission()) {
            Bundle bundle = new Bundle();
            // A cancelled request returns empty arrays and counts as not_allow. 0 is
            // PackageManager.PERMISSION_GRANTED.
            if (iArr.length > 0 && iArr[0] == 0) {
                bundle.putString("status", "allow");
            } else {
                bundle.putString("status", "not_allow");
            }
            logFirebaseEvent(bundle, "noti_permission");
        }
    }
}
