/*
 * Sign-in screen that validates an email and password form or starts Google sign-in, then sends
 * the credentials through the injected SwaggerRepository. It also offers a contact sheet and a
 * forgot-password action. Every bound click lands in action, which branches on the view id and
 * records in state which flow started. loadingCallback goes to the repository with each request;
 * it sets loading and swaps the matching button for its progress bar, and while loading is set
 * action ignores clicks. Outcomes go to SigninCallbackTask instances, the Google account returns
 * in onActivityResult under request code 100, and setBannerHeight moves the content above the
 * banner ad.
 */
package com.belmevex.mytest.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import app.callback2.Command;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BsContactFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class SigninActivity extends SigninBaseActivity implements BannerHeightListener {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.tv_enter_email)
    TextView tv_enter_email;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_enter_password)
    TextView tv_enter_password;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.btn_signin)
    CardView btn_signin;
    @BindView(R.id.pb_login_email)
    ProgressBar pb_login_email;
    @BindView(R.id.btn_google)
    TextView btn_google;
    @BindView(R.id.pb_login_google)
    ProgressBar pb_login_google;
    @BindView(R.id.cb_policy)
    CheckBox cb_policy;
    @BindView(R.id.tv_policy)
    TextView tv_policy;
    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;

    @BindDrawable(R.drawable.bg_button_green_3)
    Drawable bg_button_green_3;

    @BindString(R.string.signin_error)
    String signin_error;
    @BindString(R.string.can_not_null)
    String can_not_null;
    @BindString(R.string.invalid_password)
    String invalid_password;
    @BindString(R.string.invalid_email)
    String invalid_email;
    @BindString(R.string.account_not_correct)
    String account_not_correct;
    @BindString(R.string.no_connect)
    String no_connect;
    @BindString(R.string.app_version)
    String app_version;
    @BindString(R.string.send_email_using)
    String send_email_using;
    @BindString(R.string.feedback_migii)
    String feedback_migii;
    @BindString(R.string.login_agree_text)
    String login_agree_text;
    @BindString(R.string.wrong_account)
    String wrong_account;
    @BindString(R.string.account_delete)
    String account_delete;
    @BindString(R.string.invalid_data)
    String invalid_data;

    /**
     * Stays null when Play services are unavailable in onCreate; action then shows signin_error
     * instead of starting Google sign-in.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Set true by loadingCallback; while it is true, action returns before any click is handled.
     */
    public boolean loading = false;
    /**
     * Records which flow started last: 1 for email and password, 3 for Google, and 0 before
     * either. loadingCallback reads it to pick which button to hide.
     */
    public int state = 0;
    public boolean resumePending = false;

    @Inject
    public SwaggerRepository repository;

    /**
     * Handles the four bound clicks, which the ViewBinding listeners also route here. The id
     * branch runs inside the AnimationHelper.animateClick callback with a scale of 0.96.
     */
    @OnClick({R.id.btn_signin, R.id.btn_google, R.id.btn_contact, R.id.tv_forgot_pwd})
    public void action(View v) {
        if (loading) {
            return;
        }
        AnimationHelper.animateClick(v, () -> {
            int id = v.getId();
            if (id == R.id.btn_signin) {
                // Checks run in order and stop at the first failure: empty email, empty password,
                // password shorter than 8 after trimming, then an unchecked policy box. The
                // emptiness checks use untrimmed text. So a password of three spaces passes the
                // empty check, trims to length 0 and gets invalid_password. A password of "
                // abc1234 " trims to 7 characters and is rejected the same way.
                if (et_email.getText().toString().isEmpty()) {
                    // TextView.setError puts an error marker on the hint label; afterTextChanged
                    // hides that label once the field has text.
                    tv_enter_email.setError("none");
                    setResultDialog(false, invalid_data);
                    et_email.requestFocus();
                } else {
                if (et_password.getText().toString().isEmpty()) {
                    tv_enter_password.setError("none");
                    setResultDialog(false, invalid_data);
                    et_password.requestFocus();
                } else if (et_password.getText().toString().trim().length() < 8) {
                    tv_enter_password.setError("none");
                    setResultDialog(false, invalid_password);
                    et_password.requestFocus();
                } else if (cb_policy.isChecked() == false) {
                    tv_enter_password.setError("none");
                } else {
                    // state is set before the request so loadingCallback knows to hide btn_signin.
                    state = 1; //Login email pass
                    HashMap<String, String> body = new HashMap<>();
                    // Both values are trimmed, so surrounding spaces are not sent in the request
                    // body.
                    body.put("email", et_email.getText().toString().trim());
                    body.put("password", et_password.getText().toString().trim());

                    repository.signInAccount(body, this.loadingCallback, new SigninCallbackTask(this, 1));
                }}
            } else if (id == R.id.btn_contact) {
                // The sheet reports its choice to contactListener, the shared SigninCallbackTask
                // built with 0.
                BsContactFragment bsFragment = new BsContactFragment();
                bsFragment.callback = this.contactListener;
                bsFragment.show(getSupportFragmentManager(), bsFragment.getTag());
            } else if (id == R.id.btn_google && googleSignInClient == null) {
                Toast.makeText(getApplicationContext(), signin_error, Toast.LENGTH_SHORT).show();
            } else if (id == R.id.btn_google) {
                state = 3; //Login Google
                Intent intent = googleSignInClient.getSignInIntent();
                // onActivityResult matches request code 100 to read the Google account.
                startActivityForResult(intent, 100);
            } else if (id == R.id.tv_forgot_pwd) {
                // Forgot password is handed to a SigninCallbackTask built with 3 and started
                // through its execute method.
                new SigninCallbackTask(this, 3).execute();
            }
        }, 0.96f);
    }

    /**
     * Tells the user how a sign-in step went, e.g. which field is invalid, in a text dialog.
     * success false marks the message as an error: the fields' errors are already set by then.
     */
    public final void setResultDialog(boolean success, String message) {
        // A null or empty message shows nothing. The dialog is the same text dialog whatever
        // success holds.
        if (message == null || message.isEmpty()) return;
        DialogHelper.showTextDialog(this, message);
    }

    @Override
    public void setBannerHeight(int height) {
        // Only CoordinatorLayout params get the bottom margin; under any other parent the call has
        // no effect. Example: a banner height of 50 sets a bottom margin of 50 so the content ends
        // above the ad, and onAdsmobEvent passes 0 to remove it.
        if (layout_content.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) layout_content.getLayoutParams();
            layoutParams1.setMargins(0, 0, 0, height);
        }
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Hides only the label of the focused field, and only once that field has text, so the
            // other field's error label stays. A change to an unfocused field hides nothing.
            if (et_email.isFocused() && et_email.getText().toString().length() > 0) {
                tv_enter_email.setVisibility(View.INVISIBLE);
            } else if (et_password.isFocused() && et_password.getText().toString().length() > 0) {
                tv_enter_password.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * state must be set before the request that receives this callback, or no button is swapped.
     * The Google button is taken out of the layout with GONE, while the sign-in button keeps its
     * space with INVISIBLE.
     */
    public final Command loadingCallback = () -> {
        loading = true;
        if (state == 1) {
                btn_signin.setVisibility(View.INVISIBLE);
                pb_login_email.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            btn_google.setVisibility(View.GONE);
            pb_login_google.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Opens the same contact sheet as the contact button, for code that holds a
     * callback.ActionCallback.
     */
    public final callback.ActionCallback contactCallback3 = () -> {
        BsContactFragment bsFragment = new BsContactFragment();
        bsFragment.callback = this.contactListener;
        bsFragment.show(getSupportFragmentManager(), bsFragment.getTag());
    };

    /**
     * One listener shared by every contact sheet this activity opens.
     */
    public final SigninCallbackTask contactListener = new SigninCallbackTask(this, 0);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getResult throws ApiException when Google sign-in fails or is cancelled, and that path
        // only shows a toast.
        if (requestCode == 100) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    String name = account.getDisplayName();
                    // The ID token exists because onCreate requested one with server_client_id; it
                    // is sent along with the device details below.
                    String id_token = account.getIdToken();
                    HashMap<String, String> body = new HashMap<>();
                    body.put("id_token", id_token);
                    // A missing display name is sent as an empty string rather than null.
                    body.put("name", name == null ? "" : name);

                    body.put("device_id", appHelper.getAndroidId());
                    body.put("device", Build.MODEL + "");
                    body.put("platforms", "android");
                    body.put("platforms_version", Build.VERSION.SDK_INT + "");
                    body.put("app_version", "4.0.3");

                    // state is not set here; it was set to 3 when the Google button was tapped, so
                    // loadingCallback swaps out the Google button.
                    repository.accountLoginWithGoogle(body, this.loadingCallback, new SigninCallbackTask(this, 1));
                }
            } catch (ApiException e) {
                Toast.makeText(getApplicationContext(), signin_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // Once ads are removed, the container is hidden and setBannerHeight(0) clears the
        // content's bottom margin.
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because it looks up views in the inflated
        // layout; the @BindView fields are unset before it runs.
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Configure Google Sign In
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int playServiceStatus = apiAvailability.isGooglePlayServicesAvailable(this);
        // Without Play services googleSignInClient stays null, and action checks for that before
        // starting Google sign-in.
        if (playServiceStatus == ConnectionResult.SUCCESS) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.server_client_id))
                    .requestEmail()
                    .build();
            googleSignInClient = GoogleSignIn.getClient(this, gso);
        }

        // Gives the Google button a white rectangular background; its last argument is 30 scaled
        // for the screen by DialogHelper.scaleDimension.
        btn_google.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
                ContextCompat.getColor(this, R.color.colorWhite),
                null, null,
                DialogHelper.scaleDimension(30.0f, this)));

        et_email.addTextChangedListener(textWatcher);
        et_password.addTextChangedListener(textWatcher);

        // login_agree_text is parsed as HTML, and LinkMovementMethod makes any links in it
        // tappable.
        tv_policy.setText(Html.fromHtml(login_agree_text));
        tv_policy.setMovementMethod(LinkMovementMethod.getInstance());

        BannerAdManager bannerAdManager = new BannerAdManager(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen; super still runs after finish.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumePending = false;
    }

}
