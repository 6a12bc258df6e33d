/*
 * Drives a three-step password reset. setStep recolours the step indicators, shows one of three
 * option panels and greys out Continue. On Continue, action sends the email to
 * MigiiRepository.sendPasswordCode at step 0, moves from step 1 to step 2 locally, and at step 2
 * checks the password length before calling resetPassword. The state lives in public fields that
 * setStep resets and action reads; the text watchers and ResetPassCallbackTask objects are given
 * the activity, so they can reach these fields.
 */
package com.belmevex.mytest.activity.user;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class ConfirmResetPassActivity extends ConfirmResetPassBaseActivity {
    /**
     * The step that onCreate starts on.
     */
    public static final int DEFAULT_STEP = 0;

    /**
     * Starts at -1 so that the first setStep(0) gets past the same-step guard and does the full
     * setup.
     */
    public int step = -1;
    public boolean canSubmit = false;
    public boolean resendPending = false;
    /**
     * action only reads this value: any value above 0 hides the keyboard on a Continue press.
     */
    public int retryCount = 0;
    /**
     * These fields start empty rather than null because setStep(1) calls email.contains and split
     * without a null check.
     */
    public String email = "";
    public String newPassword = "";
    public String verificationCode = "";

    public ConfirmResetPassActivity() {
        injected = false;
        addOnContextAvailableListener(new ConfirmResetPassBackCallback(this));
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_reset_pass);
        ButterKnife.bind(this);

        boolean isDarkMode = appHelper.isDarkMode();
        // Dark mode only chooses the background of the step strip, using one of two fixed colour
        // strings.
        linear_step.setBackgroundColor(Color.parseColor(isDarkMode ? "#2C2C2E" : "#FAFAFA"));

        // A global-layout listener is called on every layout pass of the tree, and it is not
        // removed here.
        view_container.getViewTreeObserver().addOnGlobalLayoutListener(new ResetPassLayoutListener(this));

        // Only when the status bar height is positive does the back icon get a top margin of that
        // height and side margins of 4 scaled by DialogHelper.scaleDimension; the cast requires
        // ic_back to sit in a RelativeLayout.
        if (appHelper.getStatusBarHeight() > 0) {
            int margin = (int) DialogHelper.scaleDimension(4.0f, getApplicationContext());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ic_back.getLayoutParams();
            params.setMargins(margin, appHelper.getStatusBarHeight(), margin, 0);
        }

        // Runs fully because step is still -1. It clears et_email before the watchers below are
        // attached, so that clear does not reach them.
        setStep(DEFAULT_STEP);

        et_email.addTextChangedListener(new EmailTextWatcher(this));
        pin_view.addTextChangedListener(new PinTextWatcher(this));
        edt_password_new.addTextChangedListener(new PasswordTextWatcher(this));
    }

    // ─── Step ─────────────────────────────────────────────────────────────────

    public final void setStep(int newStep) {
        // Calling the current step again does nothing, so setStep(0) while already on step 0 keeps
        // the typed email.
        if (step == newStep) return;

        // oval_green marks the steps reached so far and oval_8 the steps not yet reached; both are
        // rebuilt on every call.
        GradientDrawable oval_green = GradientDrawableUtils.createOvalColorDrawable(this, R.color.color_primary_2);
        GradientDrawable oval_8 = GradientDrawableUtils.createOvalColorDrawable(this, R.color.color_oval_8);

        if (newStep == 0) {
            // Going back to step 0 clears both the field and the stored email.
            et_email.setText("");
            email = "";
            iv_enter_email.setBackground(oval_green);
            iv_enter_confirm_email.setBackground(oval_8);
            iv_enter_pass_new.setBackground(oval_8);
            // On step 0 only the first connector line is green; each later step turns more of the
            // lines green.
            view_line_2.setBackgroundColor(colorGreen);
            view_line_3.setBackgroundColor(colorGray_6);
            view_line_4.setBackgroundColor(colorGray_6);
            view_line_5.setBackgroundColor(colorGray_6);
            linear_option_1.setVisibility(View.VISIBLE);
            linear_option_2.setVisibility(View.INVISIBLE);
            linear_option_3.setVisibility(View.INVISIBLE);
            // Every branch sets canSubmit to false and repaints Continue, so the button is grey on
            // entry to any step.
            canSubmit = false;
            updateContinueButton();
        } else if (newStep == 1) {
            // Entering step 1 clears the code and the password, both the fields and their views.
            verificationCode = "";
            newPassword = "";
            pin_view.setText("");
            edt_password_new.setText("");

            String displayEmail = email;
            if (displayEmail.contains("@")) {
                String[] parts = displayEmail.split("@");
                if (parts.length == 2 && parts[0].length() > 2) {
                    displayEmail = parts[0].charAt(0) + "****" + parts[0].charAt(parts[0].length() - 1) + "@" + parts[1];
                }
            }
            // content_step_2 is used as a format string that receives the email shown.
            tv_content_step_2.setText(String.format(content_step_2, displayEmail));
            iv_enter_email.setBackground(oval_green);
            iv_enter_confirm_email.setBackground(oval_green);
            iv_enter_pass_new.setBackground(oval_8);
            view_line_2.setBackgroundColor(colorGreen);
            view_line_3.setBackgroundColor(colorGreen);
            view_line_4.setBackgroundColor(colorGreen);
            view_line_5.setBackgroundColor(colorGray_6);
            linear_option_1.setVisibility(View.INVISIBLE);
            linear_option_2.setVisibility(View.VISIBLE);
            linear_option_3.setVisibility(View.INVISIBLE);
            canSubmit = false;
            updateContinueButton();
        } else if (newStep == 2) {
            // Step 2 leaves verificationCode and newPassword as they are, because action sends
            // them from this step.
            iv_enter_email.setBackground(oval_green);
            iv_enter_confirm_email.setBackground(oval_green);
            iv_enter_pass_new.setBackground(oval_green);
            view_line_2.setBackgroundColor(colorGreen);
            view_line_3.setBackgroundColor(colorGreen);
            view_line_4.setBackgroundColor(colorGreen);
            view_line_5.setBackgroundColor(colorGreen);
            linear_option_1.setVisibility(View.INVISIBLE);
            linear_option_2.setVisibility(View.INVISIBLE);
            linear_option_3.setVisibility(View.VISIBLE);
            canSubmit = false;
            updateContinueButton();
        }

        // Set after the views are updated. A value outside 0 to 2 changes no views but is still
        // stored, and action then ignores Continue.
        step = newStep;
    }

    // ─── Layout ───────────────────────────────────────────────────────────────

    public final void updateContinueButton() {
        // Continue uses the same colour pair as the step indicators, picked from canSubmit, and
        // its drawable is rebuilt on each call.
        int backgroundColor = canSubmit ? R.color.color_primary_2 : R.color.color_oval_8;
        btn_continue.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
            ContextCompat.getColor(this, backgroundColor),
            null, null,
            DialogHelper.scaleDimension(30.0f, this)));
    }

    public final void setContainerHeight(int height) {
        // A height of 0 means MATCH_PARENT in both directions. Any other value fixes the
        // height and keeps the width matched.
        FrameLayout.LayoutParams params = height == 0 ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        // The new params replace the old ones, so any earlier margins on view_container are
        // dropped.
        view_container.setLayoutParams(params);
        // The runnable is posted to the scroll view's message queue, so it runs after this call
        // returns and after the layout change has been requested.
        nested_scrollView.post(new ActivityRunnable(this, 0));
    }

    // ─── Click ────────────────────────────────────────────────────────────────

    @OnClick({R.id.ic_back, R.id.btn_continue})
    public void action(View view) {
        // Back finishes the activity at any step, without a request.
        if (view.getId() == R.id.ic_back) {
            finish();
            return;
        }

        if (view.getId() != R.id.btn_continue) return;

        // Runs before the canSubmit check, so the keyboard is hidden even when nothing is
        // submitted.
        if (retryCount > 0) {
            DialogHelper.hideKeyboard(this);
        }

        // While canSubmit is false, Continue sends nothing and does not change the step.
        if (!canSubmit) return;

        if (step == 0) {
            // A new repository is made for each request. The tasks built with 0 and 1 are passed
            // as its two callbacks, and action itself does not change step here.
            new MigiiRepository().sendPasswordCode(email, new ResetPassCallbackTask(this, 0), new ResetPassCallbackTask(this, 1));
        } else if (step == 1) {
            // Step 1 moves to step 2 without a network call; the code is only sent later, together
            // with the password.
            setStep(2);
        } else if (step == 2) {
            // The only length check: "12345" (5 characters) shows the toast and sends nothing,
            // while "123456" is sent.
            if (newPassword.length() < 6) {
                Toast.makeText(this, invalid_password, Toast.LENGTH_LONG).show();
                return;
            }
            // Sends the email, the code and the new password; the tasks built with 2 and 3 are the
            // two callbacks.
            new MigiiRepository().resetPassword(email, verificationCode, newPassword, new ResetPassCallbackTask(this, 2), new ResetPassCallbackTask(this, 3));
        }
    }

    // ─── Views ────────────────────────────────────────────────────────────────

    @BindView(R.id.linear_option_1)
    LinearLayout linear_option_1;
    @BindView(R.id.linear_option_2)
    LinearLayout linear_option_2;
    @BindView(R.id.linear_option_3)
    LinearLayout linear_option_3;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.edt_password_new)
    EditText edt_password_new;
    @BindView(R.id.iv_enter_email)
    ImageView iv_enter_email;
    @BindView(R.id.iv_enter_confirm_email)
    ImageView iv_enter_confirm_email;
    @BindView(R.id.iv_enter_pass_new)
    ImageView iv_enter_pass_new;
    @BindView(R.id.view_line_2)
    View view_line_2;
    @BindView(R.id.view_line_3)
    View view_line_3;
    @BindView(R.id.view_line_4)
    View view_line_4;
    @BindView(R.id.view_line_5)
    View view_line_5;
    @BindView(R.id.linear_step)
    LinearLayout linear_step;
    /**
     * These two colours are bound once and reused by setStep on every step change.
     */
    @BindColor(R.color.color_oval_8)
    int colorGray_6;
    @BindColor(R.color.color_green_2)
    int colorGreen;
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.view_container)
    RelativeLayout view_container;
    @BindView(R.id.pin_view)
    PinView pin_view;
    @BindView(R.id.nested_scrollView)
    NestedScrollView nested_scrollView;
    @BindView(R.id.btn_continue)
    CardView btn_continue;
    @BindView(R.id.pb_loading_send)
    ProgressBar pb_loading_send;
    @BindView(R.id.tv_content_step_2)
    TextView tv_content_step_2;
    @BindString(R.string.invalid_password_2)
    String invalid_password;
    @BindString(R.string.email_not_exist)
    String email_not_exist;
    @BindString(R.string.loading_error_2)
    String loadingError;
    @BindString(R.string.reset_pass_successful)
    String reset_pass_successful;
    @BindString(R.string.reset_pass_fail)
    String reset_pass_fail;
    @BindString(R.string.content_step_2)
    String content_step_2;
}
