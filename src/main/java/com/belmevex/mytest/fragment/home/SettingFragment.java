/*
 * Drives the settings screen. It binds views with ButterKnife and fills in the version label, the
 * language, the dark-mode switch, the account block and a row of in-house promoted apps, then
 * reacts to clicks and activity results. Account state flows from the injected preferences into
 * updateAccountUi, which also reconciles the stored premium plan with the server profile and may
 * restart the host activity. signOutUser runs the reverse path: it wipes per-user progress in
 * preferences, TypePracticeDao and local JSON files, then posts EventBus events for other screens.
 * Much of this needs a MainActivity host, captured in onAttach and cleared in onDetach, and a
 * Google sign-in client built in onStart.
 */
package com.belmevex.mytest.fragment.home;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback2.IndexChangeListener;
import app.callback2.SelectListener;
import app.callback2.ToggleListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.user.JLPTTutorialActivity;
import com.belmevex.mytest.adapter.other.OtherAppAdapter;
import com.belmevex.mytest.data.ErrMess;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.database.QuestionItemDb;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.PostRequestTask;
import com.belmevex.mytest.utils.other.UpdateAccountTask;
import com.belmevex.mytest.utils.restapiadsinhouse.AdsApiClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.AndroidEntryPoint;

import de.hdodenhof.circleimageview.CircleImageView;

import event.HomeSection;
import event.AccountEvent;

import java.util.ArrayList;
import com.belmevex.mytest.utils.AppHelpers;

/**
 * Settings fragment whose preferences come from HiltSettingFragmentBase. Every bound field stays
 * null until onViewCreated calls ButterKnife.bind, so code that can run earlier must null-check
 * views, as showNewVersion does.
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class SettingFragment extends HiltSettingFragmentBase {

    /**
     * Set only when the host context is a MainActivity. Sign-out, activity results, the other-apps
     * row and banner clicks all read it, and it is null again after onDetach.
     */
    public MainActivity mainActivity;
    @BindView(R.id.lb_delete_account)
    TextView tv_delete_user;
    @BindView(R.id.layout_scroll)
    NestedScrollView layout_scroll;
    /**
     * Built in onStart from the current context. signOutUser calls signOut on it only when the
     * stored sign-in type is 3.
     */
    public GoogleSignInClient googleSignInClient;
    @BindView(R.id.tv_language)
    TextView tv_language;
    @BindView(R.id.view_facebook)
    View view_facebook;
    @BindView(R.id.lb_facebook)
    TextView tv_facebook;
    @BindView(R.id.tv_migii_instruction)
    TextView tv_migii_instruction;
    @BindView(R.id.layout_upgrade)
    RelativeLayout layout_upgrade;
    @BindView(R.id.view_delete_user)
    View view_delete_user;
    @BindView(R.id.tv_upgrade_version)
    TextView tv_upgrade_version;
    @BindString(R.string.other_err_2)
    String other_err;
    @BindView(R.id.layout_signin)
    LinearLayout layout_signin;
    @BindView(R.id.btn_signout)
    TextView btn_signout;
    @BindView(R.id.layout_user_name)
    RelativeLayout layout_user_name;
    @BindView(R.id.tv_name_user)
    TextView tv_name_user;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    public MainActivityCallback2 taskHandler;
    public ToggleListener toggleListener;
    @BindString(R.string.language_2)
    String language;
    public PostRequestTask loadTask;
    @BindString(R.string.no_connect_2)
    String no_connect;
    @BindString(R.string.phone_contact_2)
    String phone_contact;
    @BindString(R.string.select_edition_2)
    String select_edition;
    @BindString(R.string.share_with_2)
    String share_with;
    @BindString(R.string.upgrade_continue_2)
    String upgrade_continue;
    @BindArray(R.array.language_arrays)
    String[] language_arrays;
    @BindView(R.id.linear_support)
    LinearLayout linear_support;
    @BindView(R.id.tv_version)
    TextView tv_version;
    /**
     * Each SettingCallback is built from this fragment plus an integer code. The codes used in
     * this file are 1, 2 and 11 to 16, each appearing once.
     */
    public final SettingCallback onSignOutClick = new SettingCallback(this, 13);
    public final SettingCallback onUpgradeClick = new SettingCallback(this, 14);
    public final SettingCallback onTipClick = new SettingCallback(this, 1);
    public final SettingCallback onSupportClick = new SettingCallback(this, 2);
    @BindView(R.id.rv_app_other)
    RecyclerView rv_app_other;
    @BindView(R.id.linear_other)
    LinearLayout linear_other;
    @BindView(R.id.item_app_other)
    RelativeLayout item_app_other;
    @BindView(R.id.sc_dark_mode)
    SwitchCompat sc_dark_mode;
    /**
     * Raw list of BannerObject items, filtered in onViewCreated. The same list is handed to
     * OtherAppAdapter, so an adapter position indexes straight into it in bannerClickCallback, and
     * trackBannerViews walks it. It stays null if the view was created without a MainActivity host
     * or without in-house ad data.
     */
    public ArrayList otherApps;
    @BindView(R.id.relative_header)
    RelativeLayout relative_header;
    @BindView(R.id.linear_setting_app)
    LinearLayout linear_setting_app;
    @BindView(R.id.card_loading)
    CardView card_loading;
    @BindColor(R.color.color_text_black_2)
    int colorTextBlack;

    public SettingFragment() {
        // Starts with the base class's injected flag cleared.
        injected = false;
    }

    /**
     * Every click routed here goes to AnimationHelper.animatePress. That call gets the pressed
     * view, a HomeActionHandler with code 4 holding this fragment and the view, and the factor
     * 0.98f; nothing else happens in this method.
     */
    @OnClick
    public void action(View view) {
        AnimationHelper.animatePress(view,
                new HomeActionHandler(4, this, view),
                0.98f);
    }

    /**
     * Returns the device to a signed-out state. Sign-in type 0 is stored before updateAccountUi
     * runs, so that call takes its signed-out branch instead of reloading the profile and
     * restarting premium and sync work.
     */
    public final void signOutUser() {
        // Read before setSignin(0) below; after that point the Google branch could never be
        // reached.
        if (preferences.getSignin() == 3) {
            googleSignInClient.signOut();
        }
        // Walks every pair with i in 1..21 and j in 1..5, which is 105 pairs. Counters, answered
        // ids and lesson state are reset only for pairs with any recorded attempts or correct
        // answers, so untouched entries are not rewritten.
        for (int i = 1; i < 22; i++) {
            for (int j = 1; j < 6; j++) {
                if (preferences.getNumberDid(i, j) > 0
                        || preferences.getNumberCorrect(i, j) > 0) {
                    preferences.setNumberDid(0, i, j);
                    preferences.setNumberCorrect(0, i, j);
                    preferences.setListNumberDid(i, j, "");
                    preferences.setAnsweredIds(i, j, "", true);
                    preferences.setAnsweredIds(i, j, "", false);
                    // Lesson completion is keyed by j alone, so it is cleared once for each i with
                    // progress. Repeats write the same empty value.
                    preferences.setLessonComplete(j, "");
                }
            }
        }
        // Empties the stored "recommend_practice" JSON for keys 1 to 5. Rows that are missing or
        // already empty are left untouched.
        for (int i = 1; i < 6; i++) {
            String recommendStr = "recommend_practice";
            if (TypePracticeDao.hasItem(i, recommendStr)) {
                String dataStr = TypePracticeDao.loadDataJson(i, recommendStr);
                if (!dataStr.isEmpty()) TypePracticeDao.update(i, recommendStr, "");
            }
        }

        // Counts i down from 5 to 1 and clears route-detail rows keyed by i and by i times 1000
        // plus 30, 60 and 120. For i = 2 those keys are 2, 2030, 2060 and 2120. Existence of the
        // offset keys is checked with the label from ResultUtils.appendLabel, while every update
        // uses "route_detail_" plus the user id number.
        for (int i = 5; i > 0; i--) {
            if (TypePracticeDao.hasItem(i * 1000 + 30,
                    ResultUtils.appendLabel(preferences, new StringBuilder("route_detail_")))) {
                TypePracticeDao.update(i * 1000 + 30,
                        "route_detail_" + preferences.getUserIdNumber(),
                        "");
            }
            if (TypePracticeDao.hasItem(i * 1000 + 60,
                    ResultUtils.appendLabel(preferences, new StringBuilder("route_detail_")))) {
                TypePracticeDao.update(i * 1000 + 60, "route_detail_" + preferences.getUserIdNumber(), "");
            }
            if (TypePracticeDao.hasItem(i, "route_detail_" + preferences.getUserIdNumber())) {
                TypePracticeDao.update(i, "route_detail_" + preferences.getUserIdNumber(), "");
            }
            if (TypePracticeDao.hasItem(i * 1000 + 120,
                    ResultUtils.appendLabel(preferences, new StringBuilder("route_detail_")))) {
                TypePracticeDao.update(i * 1000 + 120, "route_detail_" + preferences.getUserIdNumber(), "");
            }
        }

        // A missing SharedPreferences counts as not synced, and the flag is only rewritten when it
        // was true.
        boolean isSyncDevice =
                preferences.sharedPreferences == null ? Boolean.FALSE : preferences.sharedPreferences.getBoolean("sync_device_user", false);
        if (isSyncDevice) {
            SharedPreferences sharedPreferences = preferences.sharedPreferences;
            if (sharedPreferences != null) {
                AppHelpers.putBoolean(sharedPreferences, "sync_device_user", false);
            }
        }
        // Drops the sign-in type, the stored profile JSON, any valid premium type and the offline
        // status. It then saves a QuestionItem named "status_test" with empty content.
        preferences.setSignin(0);
        preferences.saveJsonProfileUser("");
        if (preferences.hasValidPremium()) preferences.setTypePremium("", true);
        SharedPreferences sharedPreferences = preferences.sharedPreferences;
        if (sharedPreferences != null) {
            AppHelpers.putString("offline_status", sharedPreferences, "");
        }
        QuestionItemDb.saveQuestion(new QuestionItem("status_test", ""));
        updateAccountUi();
        // Handles vocab, grammar and question the same way: clear the sync flag and empty the main
        // file. Only if that write returns true is the matching removal file emptied and a
        // HomeSection event posted for that section.
        if (preferences.isSyncDataUser("vocab")){
            preferences.setSyncDataUser(Boolean.FALSE,"vocab");
            if (DialogHelper.writeTextFile(mainActivity,"my_vocab.json","")){
                DialogHelper.writeTextFile(mainActivity,"my_vocab_remove.json","");
                org.greenrobot.eventbus.EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
            }
        }
        if (preferences.isSyncDataUser("grammar")){
            preferences.setSyncDataUser(Boolean.FALSE,"grammar");
            if (DialogHelper.writeTextFile(mainActivity,"my_grammar_v2.json","")){
                DialogHelper.writeTextFile(mainActivity,"my_grammar_v2_remove.json","");
                org.greenrobot.eventbus.EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_GRAMMAR));
            }
        }
        if (preferences.isSyncDataUser("question")){
            preferences.setSyncDataUser(Boolean.FALSE,"question");
            if (DialogHelper.writeTextFile(mainActivity,"my_questionId.json","")){
                DialogHelper.writeTextFile(mainActivity,"my_questionId_remove.json","");
                org.greenrobot.eventbus.EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_QUESTION));
            }
        }
        // Posted after all local data is cleared, so SIGNOUT listeners run against the emptied
        // state. The route fragment, if present, then reloads its data directly.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.SIGNOUT));
        HomeRouteFragment homeRouteFragment = mainActivity.routeFragment;
        if (homeRouteFragment != null) homeRouteFragment.loadRouteData();
    }

    /**
     * Handles two request codes. For 111, result 112 opens the premium tab and result 113 starts
     * the JLPT tutorial with type 1. For 112, result 114 shows a toast and signs out. Any other
     * pair is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            if (resultCode == 112) {
                // The tab index is 4 when more than one route is stored and 3 otherwise; a route
                // count of 1 gives 4 - 1 = 3.
                mainActivity.showPremiumTab(4 -
                                (preferences.getRouteCount() > 1 ? 0 : 1),
                        false);
            } else if (resultCode == 113) {
                Intent intent =
                        new Intent(mainActivity, JLPTTutorialActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        } else if (requestCode == 112) {
            if (resultCode == 114) {
                Toast.makeText(getContext(), getString(R.string.titlecontent2),
                        Toast.LENGTH_SHORT).show();
                signOutUser();
            }
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves mainActivity null.
        if (context instanceof MainActivity) mainActivity = (MainActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; view binding happens later, in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public final void onDestroy() {
        // Cancels a still-existing loadTask, with interruption allowed, before the fragment is
        // destroyed.
        if (loadTask != null) loadTask.cancel(true);
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared after super returns, so anything running later sees null rather than the
        // detached activity.
        mainActivity = null;
    }

    @Override
    public final void onSigninEvent(AccountEvent event) {
        // Only SIGNIN refreshes the account block; every event type is still passed to the base
        // handler.
        if (event.type == AccountEvent.AccountEventType.SIGNIN) updateAccountUi();
        super.onSigninEvent(event);
    }

    @Override
    public final void onStart() {
        // Requests an ID token for the web client id resource plus the email. The client is
        // rebuilt on each start and is left as it was when no context is available.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(
                getString(R.string.default_web_client_id)).requestEmail().build();
        if (getContext() != null) {
            googleSignInClient = GoogleSignIn.getClient(getContext(), gso);
        }
        super.onStart();
    }

    public boolean isSyncing = false;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before every view access below, since all @Bind fields are filled here.
        ButterKnife.bind(this, view);

        // The four section containers get the same white rectangle drawable, with 14 scaled by
        // DialogHelper.scaleDimension for the current context.
        if (getContext() != null) {
            this.relative_header.setBackground(
                    GradientDrawableUtils.createDrawable("RECTANGLE",
                            ContextCompat.getColor(getContext(), R.color.white),
                            null, null, DialogHelper.scaleDimension(14.0F, getContext())));
            this.linear_setting_app.setBackground(
                    GradientDrawableUtils.createDrawable("RECTANGLE",
                            ContextCompat.getColor(getContext(), R.color.white),
                            null, null, DialogHelper.scaleDimension(14.0F, getContext())));

            this.linear_support.setBackground(
                    GradientDrawableUtils.createDrawable("RECTANGLE",
                            ContextCompat.getColor(getContext(), R.color.white),
                            null, null, DialogHelper.scaleDimension(14.0F, getContext())));
            this.linear_other.setBackground(
                    GradientDrawableUtils.createDrawable("RECTANGLE",
                            ContextCompat.getColor(getContext(), R.color.white),
                            null, null, DialogHelper.scaleDimension(14.0F, getContext())));
        }

        tv_version.setText("4.0.3");

        // An empty stored device language falls back to the bound language string. The Facebook
        // check below tests the stored value itself, so that row shows only when "vi" is stored
        // explicitly.
        String currentLanguage =
                preferences.getLanguageDevice().isEmpty() ? language : preferences.getLanguageDevice();
        tv_language.setText(
                DialogHelper.getLanguageName(getContext(), currentLanguage));

        if (preferences.getLanguageDevice().equals("vi")) {
            tv_facebook.setVisibility(View.VISIBLE);
            view_facebook.setVisibility(View.VISIBLE);
        }
        // The checked state is set before the listener is attached, so restoring the saved
        // dark-mode value does not fire DarkModeListener.
        sc_dark_mode.setChecked(preferences.isDarkMode());
        sc_dark_mode.setOnCheckedChangeListener(new DarkModeListener(this));

        updateAccountUi();

        if (this.mainActivity != null) {
            AdsInHouseJSONObject.AdsObject adsObject = preferences.getAdsInHouse();
            // Keeps banners that have a non-empty title and image and for which
            // DialogHelper.handlePackageBanner returns false. With no ad data or no top-three
            // list, the row is hidden.
            if (adsObject != null && adsObject.getTop3Android() != null) {
                otherApps = new ArrayList();
                for (AdsInHouseJSONObject.BannerObject item : adsObject.getTop3Android()) {
                    if (item.getTitle() == null || item.getTitle().isEmpty()) continue;
                    if (item.getImage() == null || item.getImage().isEmpty()) continue;
                    if (!DialogHelper.handlePackageBanner(this.mainActivity, item))
                        otherApps.add(item);
                }
                if (!otherApps.isEmpty()) {
                    item_app_other.setVisibility(View.VISIBLE);
                    rv_app_other.setLayoutManager(
                            new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                                    false));
                    rv_app_other.setHasFixedSize(true);
                    // Each item gets the screen width split into one more slot than there are
                    // apps, capped at 100 scaled for the activity. With a width of 1080 and 3 apps
                    // that is 1080 / 4 = 270, which is used unless the scaled cap is smaller.
                    int maxWidth =
                            (int) Math.min(preferences.getWidthScreen() / (otherApps.size() + 1),
                                    DialogHelper.scaleDimension(100f, mainActivity));
                    rv_app_other.setAdapter(
                            new OtherAppAdapter(mainActivity, otherApps, bannerClickCallback,
                                    maxWidth));
                } else {
                    item_app_other.setVisibility(View.GONE);
                }
            } else {
                item_app_other.setVisibility(View.GONE);
            }
        }

        // Scroll changes go to a SettingCallback with code 16.
        layout_scroll.setOnScrollChangeListener(new SettingCallback(this, 16));
    }

    public final SettingCallback onBannerAvatarClick =
            new SettingCallback(this, 15);

    /**
     * Signed in means getSignin() is above 0. With a stored profile, this fills the name and
     * avatar, reconciles premium, and starts the server update and sync calls. With no profile, or
     * no sign-in, it shows the sign-in block and the default avatar. Every call with a profile
     * repeats the sync calls.
     */
    public final void updateAccountUi() {
        if (preferences != null && preferences.getSignin() > 0) {
            tv_delete_user.setVisibility(View.VISIBLE);
            view_delete_user.setVisibility(View.VISIBLE);
            layout_signin.setVisibility(View.GONE);
            layout_user_name.setVisibility(View.VISIBLE);
            btn_signout.setText(Html.fromHtml(
                    "<u>" + getString(R.string.exam_out) + "</u>"));
            UserProfileMigii userProfileMigii = preferences.getUserProfile();
            if (userProfileMigii != null) {
                notifyEmailValue = userProfileMigii.getNotify_email();
                tv_name_user.setText(userProfileMigii.getName());
                // A non-empty avatar loads through Glide with a circle crop and both the disk and
                // memory caches skipped, so the image is fetched again on each refresh.
                if (userProfileMigii.getAvatar() == null ||
                        userProfileMigii.getAvatar().isEmpty()) {
                    iv_avatar.setImageResource(R.drawable.ic_avatar);
                } else {
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                            .load(userProfileMigii.getAvatar()).apply(new com.bumptech.glide.request.RequestOptions().circleCrop())
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(iv_avatar);
                }
                if (userProfileMigii.isIs_premium() &&
                        userProfileMigii.getPremium() != null) {
                    // A missing product id becomes "" and a missing expiry becomes 0. A timed plan
                    // with no expiry therefore fails the time check below and leaves
                    // premiumUpdated false.
                    String productId = userProfileMigii.getPremium().getProductId() == null ?
                            "" : userProfileMigii.getPremium().getProductId();
                    double timeExpired =
                            userProfileMigii.getPremium().getTimeExpired() == null ?
                                    0 : userProfileMigii.getPremium().getTimeExpired();
                    // false when the current time is already past the expiry
                    boolean premiumUpdated = true;
                    // Product ids match by exact name or by substring, and the first hit wins, in
                    // this order: forever, 1month, 3month, 6month, 12month, 7day, 5day, 3day, then
                    // a custom fallback. Lifetime plans skip the expiry check entirely.
                    if (productId.equals("preforevermonths") || productId.contains(
                            "forever")) {
                        preferences.setTypePremium(preferences.getTypePremium(true) +
                                        "(mytest_jlpt_pre_lifetime)"
                                , true);
                    } else if (productId.equals("pre1months") ||
                            productId.contains("1month")) {
                        if (preferences.getTimeStamp() <= timeExpired) {
                            // The purchase time is the expiry minus the plan length in
                            // milliseconds. Here 2,592,000,000 ms is 30 days, so an expiry of
                            // 5,000,000,000,000 gives 4,997,408,000,000. The later branches
                            // subtract 90, 180, 360, 7, 5 and 3 days the same way.
                            preferences.setPurchaseTime(
                                    userProfileMigii.getPremium().getTimeExpired().longValue()
                                            - 2592000000L,
                                    true,
                                    "mytest_jlpt_pre_1month_auto");
                            preferences.setTypePremium(preferences.getTypePremium(
                                    true) + "(mytest_jlpt_pre_1month_auto)", true);
                        } else {
                            premiumUpdated = false;
                        }
                    } else if (productId.equals("pre3months") ||
                            productId.contains("3month")) {
                        if (preferences.getTimeStamp() <= timeExpired) {
                            preferences.setPurchaseTime(
                                    userProfileMigii.getPremium().getTimeExpired().longValue()
                                            - 7776000000L,
                                    true,
                                    "mytest_jlpt_pre_3months");
                            preferences.setTypePremium(
                                    preferences.getTypePremium(true) + "(mytest_jlpt_pre_3months)",
                                    true);
                        } else {
                            premiumUpdated = false;
                        }
                    } else if (productId.equals("pre6months") ||
                            productId.contains("6month")) {
                        if (preferences.getTimeStamp() <= timeExpired) {
                            preferences.setPurchaseTime(
                                    userProfileMigii.getPremium().getTimeExpired().longValue()
                                            - 15552000000L,
                                    true,
                                    "mytest_jlpt_pre_6months");
                            preferences.setTypePremium(
                                    preferences.getTypePremium(
                                            true) + "(mytest_jlpt_pre_6months)", true);
                        } else {
                            premiumUpdated = false;
                        }
                    } else if (productId.equals("pre12months") ||
                            productId.contains("12month")) {
                        if (preferences.getTimeStamp() <= timeExpired) {
                            preferences.setPurchaseTime(
                                    userProfileMigii.getPremium().getTimeExpired().longValue()
                                            - 31104000000L,
                                    true,
                                    "mytest_jlpt_pre_1year");
                            preferences.setTypePremium(preferences.getTypePremium(
                                    true) + "(mytest_jlpt_pre_1year)", true);
                        } else {
                            premiumUpdated = false;
                        }
                    } else if (productId.equals("pre7days") ||
                            productId.contains("7day")) {
                        if (preferences.getTimeStamp() <= timeExpired) {
                            preferences.setPurchaseTime(
                                    userProfileMigii.getPremium().getTimeExpired().longValue()
                                            - 604800000L,
                                    true,
                                    "pre7days");
                            preferences.setTypePremium(preferences.getTypePremium(
                                    true) + "(pre7days)", true);
                        } else {
                            premiumUpdated = false;
                        }
                    } else if (productId.equals("pre5days") ||
                            productId.contains("5day")) {
                        if (preferences.getTimeStamp() <= timeExpired) {
                            preferences.setPurchaseTime(
                                    userProfileMigii.getPremium().getTimeExpired().longValue()
                                            - 432000000L,
                                    true,
                                    "pre5days");
                            preferences.setTypePremium(preferences.getTypePremium(
                                    true) + "(pre5days)", true);
                        } else {
                            premiumUpdated = false;
                        }
                    } else if (productId.equals("pre3days") ||
                            productId.contains("3day")) {
                        if (preferences.getTimeStamp() <= timeExpired) {
                            preferences.setPurchaseTime(
                                    userProfileMigii.getPremium().getTimeExpired().longValue()
                                            - 259200000L,
                                    true,
                                    "pre3days");
                            preferences.setTypePremium(preferences.getTypePremium(
                                    true) + "(pre3days)", true);
                        } else {
                            premiumUpdated = false;
                        }
                    } else {
                        // Unknown product ids store the expiry itself as the purchase time, under
                        // "preCustom".
                        if (preferences.getTimeStamp() <= timeExpired) {
                            preferences.setPurchaseTime(
                                    userProfileMigii.getPremium().getTimeExpired().longValue(),
                                    true,
                                    "preCustom");
                            preferences.setTypePremium(
                                    preferences.getTypePremium(true) + "(preCustom)",
                                    true);
                        } else {
                            premiumUpdated = false;
                        }
                    }
                    // If a plan was stored and hasValidPremium still reports false afterwards, ads
                    // are removed and a PREMIUM event is posted. Otherwise, a valid local premium
                    // on a timed plan whose expiry has passed is cleared, and the host activity
                    // restarts with its own intent.
                    if (premiumUpdated && !preferences.hasValidPremium()) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RemoveAdsEvent());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvent(AccountEvent.AccountEventType.PREMIUM));
                    } else if (preferences.hasValidPremium() &&
                            userProfileMigii.getPremium().getTimeExpired() !=
                                    null && !productId.equals(
                            "preforevermonths") &&
                            !productId.contains(
                                    "forever") &&
                            preferences.getTimeStamp() >
                                    userProfileMigii.getPremium().getTimeExpired()) {
                        preferences.setTypePremium("", true);
                        startActivity(mainActivity.getIntent());
                        mainActivity.finish();
                    }
                } else if (preferences.hasValidPremium()) {
                    preferences.setTypePremium("", true);
                    startActivity(mainActivity.getIntent());
                    mainActivity.finish();
                }
                // Pushes the device country code and the bound language to the server when the
                // profile's country or language is missing or different. The task runs on the
                // thread pool with the user id, country and language. It gets a HomeActionHandler
                // with code 3 holding the profile, plus the trimmed first user field.
                if (userProfileMigii.getCountry() == null ||
                        !userProfileMigii.getCountry().equals(
                                preferences.getCountryCode())
                        || userProfileMigii.getLanguage() == null ||
                        !userProfileMigii.getLanguage().equals(language)) {
                    new UpdateAccountTask(
                            new HomeActionHandler(3, this, userProfileMigii),
                            preferences.getUserField(0).trim()).executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR,
                            String.valueOf(userProfileMigii.getId()),
                            preferences.getCountryCode(),
                            language);
                }

                // Started on every signed-in refresh that has a profile, with SettingCallback
                // codes 11 and 12.
                DialogHelper.syncUserProgress(mainActivity,
                        new SettingCallback(this, 11));
                DialogHelper.uploadRecommendations(mainActivity,
                        new SettingCallback(this, 12));
            } else {
                // Signed in but with no stored profile: the user block is hidden, while the
                // delete-account row made visible above stays shown.
                layout_signin.setVisibility(View.VISIBLE);
                layout_user_name.setVisibility(View.GONE);
                iv_avatar.setImageResource(R.drawable.ic_avatar);
            }
        } else { // Chưa đăng nhập
            // Reached when not signed in or when preferences are not injected yet. Hides the
            // delete-account controls and shows the sign-in block.
            tv_delete_user.setVisibility(View.GONE);
            view_delete_user.setVisibility(View.GONE);
            layout_signin.setVisibility(View.VISIBLE);
            layout_user_name.setVisibility(View.GONE);
            iv_avatar.setImageResource(R.drawable.ic_avatar);
        }
    }

    public boolean notifyEnabled;
    public int notifyEmailValue;

    public final void showNewVersion() {
        // Views are null-checked because this can be called before onViewCreated has bound them.
        if (layout_upgrade != null) layout_upgrade.setVisibility(View.VISIBLE);
        if (tv_upgrade_version != null) tv_upgrade_version.setText("New version");
    }

    public SwaggerRepository swaggerRepository;
    public boolean pendingRefresh;

    // Reports a view of every banner in the other-apps list
    public final void trackBannerViews() {
        // Returns early when the fragment is not attached or there is nothing to report. Otherwise
        // each banner produces one request, so three banners make three calls. Ad group and ad ids
        // fall back to 0 without ad data, and the fourth argument is 0 here versus 1 in
        // bannerClickCallback.
        if (!isAdded() || otherApps == null || otherApps.isEmpty()) return;
        AdsInHouseJSONObject.AdsObject adsObject = preferences.getAdsInHouse();
        for (AdsInHouseJSONObject.BannerObject item : (ArrayList<AdsInHouseJSONObject.BannerObject>) otherApps) {
            new AdsApiClient().reportAdAction(adsObject != null ? adsObject.getAdGroupId() : 0,
                    adsObject != null ? adsObject.getAdId() : 0, 3, 0,
                    "" + preferences.getUserIdNumber(),
                    item.getName() != null ? item.getName() : "");
        }
    }

    public boolean skipSigninRefresh = false;

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared on every resume.
        skipSigninRefresh = false;
    }

    /**
     * Handles the JSON reply to a user update. A null reply is ignored, and unparsable JSON or an
     * err field shows the generic error toast. Status 200 writes notifyEnabled into the stored
     * profile as 1 or 0 and saves it back as JSON; any other status also shows the toast.
     */
    public final SelectListener userResponseCallback = (jsonResult) -> {
        if (jsonResult == null) return;
        ErrMess errObj;
        try {
            errObj = new Gson().fromJson(jsonResult, ErrMess.class);
        } catch (JsonSyntaxException jsonSyntaxException) {
            Toast.makeText(getContext(), other_err, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast userToast;
        if (errObj.getErr() != null) {
            userToast = Toast.makeText(getContext(), other_err, Toast.LENGTH_SHORT);
            userToast.show();
        } else if (errObj.getUser().getStatusCode() == 200) {
            UserProfileMigii userProfileMigii = preferences.getUserProfile();
            userProfileMigii.setNotify_email(
                    notifyEnabled ? 1 : 0);
            preferences.saveJsonProfileUser(new Gson().toJson(userProfileMigii));
        } else {
            userToast = Toast.makeText(getContext(), other_err, Toast.LENGTH_SHORT);
            userToast.show();
        }
    };

    public final IndexChangeListener bannerClickCallback = itemIndex -> {
        // Only an index below the list size is used, and pkg stays empty when the banner has no
        // package.
        if (otherApps != null && itemIndex < otherApps.size()) {
            AdsInHouseJSONObject.BannerObject bannerObject = (AdsInHouseJSONObject.BannerObject) otherApps.get(itemIndex);
            String pkg = "";
            if (bannerObject.getPackage() != null) pkg = bannerObject.getPackage();
            AdsInHouseJSONObject.AdsObject adsObject = preferences.getAdsInHouse();
            // The click is reported before navigating, so it is counted even if neither store link
            // opens.
            new AdsApiClient().reportAdAction(adsObject != null ? adsObject.getAdGroupId() : 0,
                    adsObject != null ? adsObject.getAdId() : 0, 3, 1,
                    "" + preferences.getUserIdNumber(),
                    bannerObject.getName() != null ? bannerObject.getName() : "");
            // Tries the store app URI first. On ActivityNotFoundException or NullPointerException,
            // the same package is opened as a store web page through DialogHelper.openUrl. With no
            // mainActivity, the try block opens nothing.
            try {
                if (this.mainActivity != null) {
                    this.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + pkg)));
                }
            } catch (ActivityNotFoundException | NullPointerException e) {
                DialogHelper.openUrl(this.mainActivity,
                        "https://play.google.com/store/apps/details?id=" + pkg);
            }
        }
    };

}
