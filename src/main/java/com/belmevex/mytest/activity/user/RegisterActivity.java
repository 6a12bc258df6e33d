/*
 * Runs the registration screen: name, email, phone, password and confirm fields, a policy
 * checkbox, create, Google and sign-in buttons, and a banner ad. Clicks on the three buttons all
 * reach action, which drops them while loading is set and otherwise plays a click animation whose
 * task receives the clicked view. A Google sign-in result arrives in onActivityResult, is turned
 * into a query map and handed to the repository together with showGoogleLoading and a
 * RegisterContactListener. The shared loading flag is raised by the two loading commands and gates
 * every later click. The banner's height becomes the bottom margin of layout_content.
 */
package com.belmevex.mytest.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback2.Command;
import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BsContactFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class RegisterActivity extends RegisterBaseActivity implements BannerHeightListener {

    public static final int DEFAULT_MODE = 0;
    @BindView(R.id.view_container) CoordinatorLayout view_container;
    @BindView(R.id.app_bar) AppBarLayout app_bar;
    @BindView(R.id.toolBar) Toolbar toolBar;
    @BindView(R.id.iv_logo) ImageView iv_logo;
    @BindView(R.id.et_name) EditText et_name;
    @BindView(R.id.tv_enter_name) TextView tv_enter_name;
    @BindView(R.id.et_email) EditText et_email;
    @BindView(R.id.tv_enter_email) TextView tv_enter_email;
    @BindView(R.id.et_phone) EditText et_phone;
    @BindView(R.id.et_password) EditText et_password;
    @BindView(R.id.tv_enter_password) TextView tv_enter_password;
    @BindView(R.id.et_submit) EditText et_submit;
    @BindView(R.id.tv_submit) TextView tv_submit;
    @BindView(R.id.layout_content) RelativeLayout layout_content;
    @BindView(R.id.cb_policy) CheckBox cb_policy;
    @BindView(R.id.tv_policy) TextView tv_policy;
    @BindView(R.id.containerAdView) LinearLayout containerAdView;
    @BindView(R.id.btn_create) TextView btn_create;
    @BindView(R.id.pb_register) ProgressBar pb_register;
    @BindView(R.id.btn_google) TextView btn_google;
    @BindView(R.id.pb_login_google) ProgressBar pb_login_google;
    /**
     * Set to true by showGoogleLoading and showRegisterLoading; while true, action returns before
     * any click animation starts.
     */
    public boolean loading = false;
    /**
     * Reset to false on every onResume.
     */
    public boolean navigating = false;
    /**
     * Starts at 0; showGoogleLoading swaps the Google button for its progress bar only when this
     * equals 3, otherwise it just sets loading.
     */
    public int googleLoginStep = 0;
    /**
     * onActivityResult calls this without a null check, so it must be assigned before a Google
     * sign-in result arrives.
     */
    public SwaggerRepository repository;
    /**
     * Assigned in onCreate only when Google Play services report SUCCESS; otherwise it stays null.
     */
    public GoogleSignInClient signInClient;
    /**
     * Passed to accountLoginWithGoogle as its loading command.
     */
    public final Command showGoogleLoading = ()->{
        loading = true;
        if (googleLoginStep == 3) {
            btn_google.setVisibility(View.GONE);
            pb_login_google.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Opens a new BsContactFragment each time it runs, wired to contactCallback.
     */
    public final callback.ActionCallback showContactSheet = () -> {
        BsContactFragment bs = new BsContactFragment();
        bs.callback = this.contactCallback;
        bs.show(getSupportFragmentManager(), bs.getTag());
    };
    /**
     * The lambda above reads this field when it runs, not when it is built, so declaring it after
     * the lambda still gives the sheet a non-null callback. It is built with 0, while the Google
     * login path builds its own listener with 1.
     */
    public final RegisterContactListener contactCallback = new RegisterContactListener(this, 0);
    /**
     * Marks the screen as loading and replaces the create button with its progress bar.
     */
    public final Command showRegisterLoading = ()->{
        loading = true;
        btn_create.setVisibility(View.GONE);
        pb_register.setVisibility(View.VISIBLE);
    };
    /**
     * One watcher is shared by four fields, so afterTextChanged cannot tell which field changed
     * and uses focus instead.
     */
    public final TextWatcher fieldWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the focused field is checked. For example, typing "a" into a focused et_name
            // hides tv_enter_name. Deleting the text again never shows the hint, since no branch
            // sets VISIBLE.
            if (et_name.isFocused() && et_name.getText().toString().length() > 0)
                tv_enter_name.setVisibility(View.GONE);
            else if (et_email.isFocused() && et_email.getText().toString().length() > 0)
                tv_enter_email.setVisibility(View.GONE);
            else if (et_password.isFocused() && et_password.getText().toString().length() > 0) {
                // A non-empty password hides both its own hint and tv_submit.
                tv_enter_password.setVisibility(View.GONE);
                tv_submit.setVisibility(View.GONE);
            }
            else if (et_submit.isFocused() && et_submit.getText().toString().length() > 0) {
                tv_submit.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Filled by ButterKnife.bind in onCreate; these are null before that call.
     */
    @BindString(R.string.can_not_null) String can_not_null;
    @BindString(R.string.invalid_password) String invalid_password;
    @BindString(R.string.invalid_email) String invalid_email;
    @BindString(R.string.no_connect) String no_connect;
    @BindString(R.string.invalid_data) String invalid_data;
    @BindString(R.string.email_already_exists) String email_already_exists;
    @BindString(R.string.register_success) String register_success;
    @BindString(R.string.match_submit_password) String match_submit_password;
    @BindString(R.string.register_error) String register_error;
    @BindString(R.string.register_agree_text) String register_agree_text;
    @BindString(R.string.signin_error) String signin_error;
    @BindString(R.string.account_not_correct) String account_not_correct;
    @BindString(R.string.app_version) String app_version;
    @BindString(R.string.send_email_using) String send_email_using;
    @BindString(R.string.feedback_migii) String feedback_migii;


    public RegisterActivity() {
        // registering is declared in RegisterBaseActivity; it starts false for each new instance.
        registering = false;

        // The listener runs once the activity's context becomes available, which happens at the
        // start of onCreate.
        addOnContextAvailableListener(new RegisterBackListener(this));
    }

    /**
     * Shared click handler for btn_create, btn_google and btn_signin. ClickActionTask receives
     * this activity and the clicked view.
     */
    @OnClick({R.id.btn_create, R.id.btn_google, R.id.btn_signin})
    public void action(View view){
        // Dropping clicks while loading keeps a second request from starting while one is in
        // flight.
        if (loading) return;
        AnimationHelper.playClickAnimation(view, new ClickActionTask(this, view, 0), 0.96f);
    }

    @Override
    public void setBannerHeight(int height) {
        // The margin is changed only when layout_content sits directly in a CoordinatorLayout. For
        // example, a height of 150 gives margins (0, 0, 0, 150), and 0 removes the gap.
        if (layout_content.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) layout_content.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, height);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled as a Google sign-in result. Other codes go to super
        // alone.
        if (requestCode == 100) {
            Task<GoogleSignInAccount> task =
                    GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in did not succeed, and the catch below
                // turns that into a toast.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    String fullName = account.getDisplayName();
                    String tokenId = account.getIdToken();
                    // A missing display name is sent as an empty string rather than null.
                    if (fullName == null) fullName = "";
                    HashMap<String, String> query = new HashMap<>();
                    query.put("id_token", tokenId);
                    query.put("name", fullName);
                    query.put("device_id", appHelper.getAndroidId());
                    query.put("device", Build.MODEL + "");
                    query.put("platforms", "android");
                    query.put("platforms_version", String.valueOf(Build.VERSION.SDK_INT));
                    query.put("app_version", "4.0.3");

                    // showGoogleLoading is the loading command here, and a new
                    // RegisterContactListener built with 1 receives the outcome.
                    repository.accountLoginWithGoogle(query, showGoogleLoading, new RegisterContactListener(this, 1));
                }
            } catch (ApiException e) {
                // Only ApiException is caught here.
                Toast.makeText(getApplicationContext(), signin_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // After ads are removed, the container is hidden and the bottom margin reserved for the
        // banner is cleared.
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting_account);
        // bind must come after setContentView because it looks up views in the inflated layout.
        // Every bound view and string field is null until it runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Without Play services, signInClient stays null.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.server_client_id))
                    .requestEmail()
                    .build();
            signInClient = GoogleSignIn.getClient(this, gso);
        }

        // Gives the Google button a white rectangle background, passing the value scaleDimension
        // returns for 30.
        btn_google.setBackground(GradientDrawableUtils.createDrawable(
                "RECTANGLE",
                ContextCompat.getColor(this, R.color.white),
                null,
                null,
                DialogHelper.scaleDimension(30.0f, this)
        ));

        // et_phone gets no watcher, so it has no hint-hiding behaviour.
        et_name.addTextChangedListener(fieldWatcher);
        et_email.addTextChangedListener(fieldWatcher);
        et_password.addTextChangedListener(fieldWatcher);
        et_submit.addTextChangedListener(fieldWatcher);

        // fromHtml turns the agreement text's markup into spans, and LinkMovementMethod makes any
        // links in it respond to taps.
        tv_policy.setText(Html.fromHtml(register_agree_text));
        tv_policy.setMovementMethod(LinkMovementMethod.getInstance());

        // The banner is loaded into containerAdView, and this activity also implements
        // BannerHeightListener for setBannerHeight.
        BannerAdManager bannerAdManager = new BannerAdManager(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; super's result is still returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears navigating each time the screen returns to the foreground.
        navigating = false;
    }
}
