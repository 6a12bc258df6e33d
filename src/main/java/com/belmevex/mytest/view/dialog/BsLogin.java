/*
 * Shows a sign-in bottom sheet in which the sign-in, Google and link views all send their clicks
 * to action. action drops clicks while isLoading is true and otherwise hands the view to an
 * ActionDispatcher through a click animation. onCreateView binds views and resources through
 * ButterKnife, and onViewCreated then uses them: it wires the cancel button, takes preferences
 * from the app session, registers an activity-result launcher and builds a Google sign-in client
 * when Play services are available. showLoadingAction sets isLoading and swaps a button for its
 * progress bar, and showContactAction opens a contact sheet on top.
 */
package com.belmevex.mytest.view.dialog;

import callback.ActionCallback;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callback2.Command;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.ActivityCallbackHandler;
import com.belmevex.mytest.fragment.BsContactFragment;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class BsLogin extends HiltBottomSheetBase {
    /**
     * BsLogin_ViewBinding fills these view, drawable and string fields when ButterKnife.bind runs
     * in onCreateView; they are null before that.
     */
    @BindView
    RelativeLayout relative_top, view_container;
    @BindView
    ImageView ic_cancel;
    @BindDrawable
    Drawable bg_button_green_3;
    @BindString
    String login_agree_text, signin_error,
            invalid_password, invalid_email, no_connect, can_not_null, invalid_data,
            app_version, send_email_using, feedback_migii, wrong_account, account_delete;
    @BindView
    CardView btn_signin;
    @BindView
    TextView btn_google, tv_policy;
    @BindView
    ProgressBar pb_login_email, pb_login_google;
    @BindView
    EditText et_email, et_password;
    @BindView
    TextView tv_enter_email, tv_enter_password;
    @BindView
    CheckBox cb_policy;
    public SwaggerRepository swaggerRepository;
    /**
     * Registered in onViewCreated, with results delivered to a BsLoginCallback built with code 1.
     */
    public ActivityResultLauncher activityResultLauncher;
    public ActivityCallbackHandler activityListener;
    public PreferenceHelper appSettings;
    /**
     * Stays null when Google Play services do not report SUCCESS on the device.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Set to true by showLoadingAction; while it is true, action returns before dispatching any
     * click.
     */
    public boolean isLoading = false;
    /**
     * Chooses the button that showLoadingAction swaps: 1 swaps the sign-in card, 3 the Google
     * button, and 0 or any other value changes no views.
     */
    public int loginType = 0;

    @OnClick
    public void action(View view) {
        // ignore clicks while a sign-in is in progress
        if (isLoading)
            return;
        // The view and this sheet go into an ActionDispatcher built with code 0, which the click
        // animation receives along with a factor of 0.96.
        AnimationHelper.animateClick(view, new ActionDispatcher(this, view, 0), 0.96f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 8));
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bs_login, container, false);
        // Binding here fills every bound field before onViewCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no activity, none of the setup below runs, so the cancel button, launcher, Google
        // client and text watchers stay unset.
        if (getActivity() == null) {
            return;
        }
        
        ic_cancel.setOnClickListener(view1 -> dismiss());
        AppSession appSession = AppSession.getInstance(getActivity());
        appSettings = appSession.preferences;

        view_container.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_bg_bs_3));
        relative_top.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gradient_main_bottom_left_right));
        // Đăng ký activity result
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new BsLoginCallback(this, 1));
        if (getActivity() != null) {
            // Builds the sign-in client only when the availability check returns SUCCESS; any
            // other status leaves googleSignInClient null.
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity());
            if (status == ConnectionResult.SUCCESS) {
                // Requesting an ID token for the web client id makes a successful sign-in carry a
                // token alongside the email.
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build();
                googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
            }
        }


        btn_signin.setBackground(bg_button_green_3);
        // Both fields share one watcher, which uses focus to decide whose hint to hide.
        et_email.addTextChangedListener(fieldTextWatcher);
        et_password.addTextChangedListener(fieldTextWatcher);

        // Html.fromHtml turns the agreement string into styled spans, and LinkMovementMethod makes
        // any links in it clickable.
        tv_policy.setText(Html.fromHtml(login_agree_text));
        tv_policy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final TextWatcher fieldTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        // Hides the hint under the focused field once that field has text; nothing here shows a
        // hint again, and the email check is tried first.
        @Override
        public void afterTextChanged(Editable editable) {
            // afterTextChanged is called right after text is changed.
            if (et_email.isFocused() && et_email.getText().toString().length() > 0) {
                tv_enter_email.setVisibility(View.INVISIBLE);
            } else if (et_password.isFocused() && et_password.getText().toString().length() > 0) {
                tv_enter_password.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Sets isLoading, so action ignores further clicks. The sign-in card becomes INVISIBLE and
     * keeps its space, while the Google button becomes GONE and gives its space up.
     */
    public final Command showLoadingAction = () -> {
        isLoading = true;
        switch (loginType) {
            case 1:
                btn_signin.setVisibility(View.INVISIBLE);
                pb_login_email.setVisibility(View.VISIBLE);
                break;
            case 3:
                btn_google.setVisibility(View.GONE);
                pb_login_google.setVisibility(View.VISIBLE);
                break;
        }
    };

    /**
     * The contact sheet is new, so isAdded is false and show always runs in the child fragment
     * manager, with the still-null tag as its tag.
     */
    public final ActionCallback showContactAction = () -> {
        BsContactFragment bsContactFragment = new BsContactFragment();
        bsContactFragment.callback = this.contactCallback;
        if (!bsContactFragment.isAdded()) {
            bsContactFragment.show(getChildFragmentManager(), bsContactFragment.getTag());
        }
    };

    /**
     * Built when the sheet is constructed, with code 0, and handed to each contact sheet that
     * showContactAction opens.
     */
    public final BsLoginCallback contactCallback = new BsLoginCallback(this, 0);

    /**
     * Adds this sheet to manager under tag using a transaction that is built here and committed by
     * the base show, which records the back-stack entry that dismiss pops.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        show(fragmentTransaction, tag);
    }
}
