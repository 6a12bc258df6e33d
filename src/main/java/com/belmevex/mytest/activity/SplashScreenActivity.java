/*
 * Launch screen that prepares the app before moving on. It sets an edge-to-edge window, applies a
 * stored dark-mode choice when asked to, inflates and checks its layout, and finishes at once when
 * the launcher only reopens an existing task. Otherwise it starts a consent-info request, may
 * start ads work once, migrates an old stored profile, updates several launch counters in shared
 * preferences, and loads Remote Config defaults from XML before fetching fresh values. It then
 * records any notification type from the intent, animates the logo and hands over to StartupTask,
 * once after three seconds and once on a background thread.
 */
package com.belmevex.mytest.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.SplashBinding;
import app.theory.CallbackDispatcher;

import com.belmevex.mytest.R;
import com.belmevex.mytest.application.App;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.data.user.UserProfileOld;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.helper.TaggedCallbackHandler;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import consent.ConsentManager;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import views.ViewFinder;
import com.belmevex.mytest.utils.AppHelpers;

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
public class SplashScreenActivity extends HiltSplashActivityBase {
    public boolean isNavigated = false;
    public PreferenceHelper preferenceHelper;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * getAndSet(true) below lets only the first caller that sees false start the ads thread; every
     * later check sees true.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    public ConsentManager consentManager;
    public SwaggerRepository repository;
    /**
     * Notification type taken from the launch intent's extras, or from the intent data URI as a
     * fallback. It stays null when neither is present.
     */
    public String notifyType;
    public SplashBinding binding;
    /** Set only by SplashScreenActivity_ViewBinding, the ButterKnife binding; this screen binds through SplashBinding. */
    public ImageView iv_bg_logo, iv_logo_mytest_bg, iv_logo_mytest_character, tv_migii, img_migii, iv_star_1, iv_star_2, iv_star_3;
    public String languageCode;
    /**
     * Fallback when time_show_banner is missing or preferences are null. A value of 0 means the
     * banner countdown is not decremented.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();

        // 取消设置透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 需要设置这个flag后才能调用setStatusBarColor来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);

        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the layout draw under the transparent status
        // bar while the insets stay fixed.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // preferenceHelper must be set before the dark-mode check below, which reads it.
        preferenceHelper = AppSession.getInstance(this).preferences;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Intent intent = getIntent();
        // Only a launch carrying IS_UPDATE_DARK_MODE re-applies the stored theme; 2 and 1 are
        // AppCompat's night-yes and night-no modes. This runs before super.onCreate so the
        // activity is created in the chosen mode.
        if (intent != null && intent.getBooleanExtra("IS_UPDATE_DARK_MODE", false)) {
            App application = (App) getApplication();
            boolean isDarkMode = preferenceHelper.isDarkMode();
            application.getClass();
            if (isDarkMode) {
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
            } else {
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
            }
        }
        super.onCreate(savedInstanceState);

        // Look up the required child views; id holds the one that is missing
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // id is advanced before each lookup, so when the block is left early it names the view
        // that was missing.
        int id = R.id.img_bg;
        SplashBinding splashBinding = null;
        // Breaking out leaves splashBinding null, and the check after the block turns that into an
        // exception.
        findViews:
        {
            // img_bg, layout_splash_loading and pb_loading are only checked for presence; they are
            // not passed to SplashBinding.
            if ((ImageView) ViewFinder.findChildViewById(R.id.img_bg, view) == null) {
                break findViews;
            }
            id = R.id.img_migii;
            ImageView imgMigii = (ImageView) ViewFinder.findChildViewById(R.id.img_migii, view);
            if (imgMigii == null) {
                break findViews;
            }
            id = R.id.iv_bg_logo;
            ImageView ivBgLogo = (ImageView) ViewFinder.findChildViewById(R.id.iv_bg_logo, view);
            if (ivBgLogo == null) {
                break findViews;
            }
            id = R.id.iv_logo_mytest_bg;
            ImageView ivLogoMytestBg = (ImageView) ViewFinder.findChildViewById(R.id.iv_logo_mytest_bg, view);
            if (ivLogoMytestBg == null) {
                break findViews;
            }
            id = R.id.iv_logo_mytest_character;
            ImageView ivLogoMytestCharacter = (ImageView) ViewFinder.findChildViewById(R.id.iv_logo_mytest_character, view);
            if (ivLogoMytestCharacter == null) {
                break findViews;
            }
            id = R.id.iv_star_1;
            ImageView ivStar1 = (ImageView) ViewFinder.findChildViewById(R.id.iv_star_1, view);
            if (ivStar1 == null) {
                break findViews;
            }
            id = R.id.iv_star_2;
            ImageView ivStar2 = (ImageView) ViewFinder.findChildViewById(R.id.iv_star_2, view);
            if (ivStar2 == null) {
                break findViews;
            }
            id = R.id.iv_star_3;
            ImageView ivStar3 = (ImageView) ViewFinder.findChildViewById(R.id.iv_star_3, view);
            if (ivStar3 == null) {
                break findViews;
            }
            id = R.id.layout_splash_loading;
            if ((LinearLayout) ViewFinder.findChildViewById(R.id.layout_splash_loading, view) == null) {
                break findViews;
            }
            id = R.id.pb_loading;
            if ((ProgressBar) ViewFinder.findChildViewById(R.id.pb_loading, view) == null) {
                break findViews;
            }
            id = R.id.tv_migii;
            ImageView tvMigii = (ImageView) ViewFinder.findChildViewById(R.id.tv_migii, view);
            if (tvMigii == null) {
                break findViews;
            }
            id = R.id.view_top;
            View viewTop = ViewFinder.findChildViewById(R.id.view_top, view);
            if (viewTop == null) {
                break findViews;
            }
            splashBinding = new SplashBinding((ConstraintLayout) view, imgMigii, ivBgLogo, ivLogoMytestBg, ivLogoMytestCharacter, ivStar1,
                    ivStar2, ivStar3, tvMigii, viewTop);
        }
        // Example: with iv_star_2 absent, the block exits at that lookup with id equal to
        // R.id.iv_star_2, and the message ends with the full resource name whose entry is
        // iv_star_2.
        if (splashBinding == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = splashBinding;
        setContentView(view);

        // Do not start a second splash when the launcher brings an existing task forward
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            // finish() plus return skips consent, migration, the counters and the StartupTask
            // handoff, so a launcher tap on a running task neither counts as an app open nor
            // starts startup work again.
            finish();
            return;
        }

        // Get an instance of the Singleton ConsentManager using a custom Context
        Context applicationContext = this.getApplicationContext();
        // The manager is built from the application context on the first launch that needs it and
        // is reused afterwards.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(applicationContext);
        }
        ConsentManager consentManager = ConsentManager.instance;
        this.consentManager = consentManager;

        SplashCallback finalizeActionCallback = new SplashCallback(this, 0);
        consentManager.getClass();
        // The debug settings are built with no test device or geography added.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this).build();
        ConsentRequestParameters requestParameters = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings).build();
        // Both the success and failure listeners wrap the same SplashCallback with tag 0.
        CallbackDispatcher successListener = new CallbackDispatcher(2, this, finalizeActionCallback);
        TaggedCallbackHandler failureListener = new TaggedCallbackHandler(finalizeActionCallback, 29);
        consentManager.consentInformation.requestConsentInfoUpdate(this, requestParameters, successListener, failureListener);

        // This runs right after the asynchronous request is sent, so it reflects consent stored
        // from an earlier session. On a first launch with no stored consent it returns false and
        // no ads thread starts here.
        if (this.consentManager.consentInformation.canRequestAds()) {
            if (!adsStarted.getAndSet(true)) {
                new Thread(new StartupTask(this, 3)).start();
            }
        }

        /**
         * Fix status bar
         *  **/
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window currentWindow = getWindow();
        WindowManager.LayoutParams attrs = currentWindow.getAttributes();
        // The translucent flags are cleared so that the transparent bar colors set next take
        // effect.
        attrs.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        currentWindow.setAttributes(attrs);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        // This call replaces the earlier visibility flags rather than adding to them. The layout
        // stays stable and extends under the navigation area, the navigation bar is hidden, and
        // IMMERSIVE_STICKY brings the bar back only briefly after a swipe.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        /**
         * Migrate the old profile format
         * **/

        SharedPreferences profilePreferences = preferenceHelper.sharedPreferences;
        String profile_json_string;
        if (profilePreferences != null) {
            try {
                profile_json_string = profilePreferences.getString("profileUser", "");
            } catch (ClassCastException e) {
                // A non-string value stored under profileUser makes getString throw
                // ClassCastException, which is treated as having no old profile.
                profile_json_string = "";
            }
        } else {
            profile_json_string = "";
        }
        // An empty string means there is nothing to migrate. The key is blanked after a successful
        // migration, so later launches skip this block.
        if (profile_json_string != null && !profile_json_string.isEmpty()) {
            // Malformed JSON is ignored, so the old value stays and migration is tried again on
            // every launch.
            try {
                Gson gson_ = new Gson();
                UserProfileOld userProfileDataOld = gson_.fromJson(profile_json_string, UserProfileOld.class);
                // A parsed old profile without a user object is left in place and is parsed again
                // on the next launch.
                if (userProfileDataOld.getUser() != null) {
                    // The new profile gets an empty list and a creation timestamp of 0, values the
                    // old user data does not supply here.
                    UserProfileMigii userProfileDataMigii = new UserProfileMigii(
                            userProfileDataOld.getUser().getId()
                            , userProfileDataOld.getUser().getEmail()
                            , userProfileDataOld.getUser().getName()
                            , userProfileDataOld.getUser().getAccessToken()
                            , userProfileDataOld.getUser().getPhone()
                            , userProfileDataOld.getUser().getDayOfBirth()
                            , userProfileDataOld.getUser().getMonthOfBirth()
                            , userProfileDataOld.getUser().getYearOfBirth()
                            , userProfileDataOld.getUser().getCountry()
                            , userProfileDataOld.getUser().getLanguage()
                            , userProfileDataOld.getUser().getNotifyEmail()
                            , userProfileDataOld.getUser().getAvatar()
                            , userProfileDataOld.getUser().getIsPremium()
                            , userProfileDataOld.getUser().getPremium()
                            , new ArrayList<>()
                            , userProfileDataOld.getUser().getSex()
                            , 0L
                    );
                    // The migrated profile is saved before the old key is blanked, so the old data
                    // is cleared only after the new copy has been written.
                    preferenceHelper.saveJsonProfileUser(new Gson().toJson(userProfileDataMigii));
                    if (profilePreferences != null) {
                        profilePreferences.edit().putString("profileUser", "").apply();
                    }
                }
            } catch (JsonSyntaxException e) {
            }
        }

        // Open counter: a stored 4 becomes 5. The write is skipped when preferences are null.
        int count_open_app_counting = preferenceHelper.getMyCountOpenApp() + 1;
        if (preferenceHelper.sharedPreferences != null) {
            AppHelpers.putInt(preferenceHelper.sharedPreferences, "my_count_open_app", count_open_app_counting);
        }


        /**
         * IsNewDay
         *
         *
         * **/

        Date currentTime = new Date();
        // The day key uses the device's default zone, so the new-day flag flips at local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        String formattedDate = sdf.format(currentTime);
        String phone_day_of_month = preferenceHelper.sharedPreferences != null
                ? preferenceHelper.sharedPreferences.getString("day_of_month", "") : "";

        // A first launch compares against the empty default and counts as a new day. A changed
        // date sets isNewDay, stores the date and resets turnTranslateUsingCamera to 3, while a
        // repeat launch on the same day only clears isNewDay.
        if (!phone_day_of_month.equals(formattedDate)) {

            if (preferenceHelper.sharedPreferences != null) {
                AppHelpers.putBoolean(preferenceHelper.sharedPreferences, "isNewDay", true);
            }

            if (preferenceHelper.sharedPreferences != null) {
                AppHelpers.putString("day_of_month", preferenceHelper.sharedPreferences, formattedDate);
            }

            if (preferenceHelper.sharedPreferences != null) {
                AppHelpers.putInt(preferenceHelper.sharedPreferences, "turnTranslateUsingCamera", 3);
            }
        } else {
            if (preferenceHelper.sharedPreferences != null) {
                AppHelpers.putBoolean(preferenceHelper.sharedPreferences, "isNewDay", false);
            }
        }

        /**
         * Check recommend login
         *
         * **/

        if (preferenceHelper.getRecommendSignin() == 0) {
            // This runs only while the stored value is 0. nextInt(3) gives 0 to 2, so the value
            // becomes 3, 4 or 5 and then stays fixed on later launches.
            Random r = new Random();
            preferenceHelper.setRecommendSignin(r.nextInt(3) + 3);
        }


        /**
         * Time show banner request
         * */

        int time_show_banner_ = preferenceHelper.sharedPreferences != null
                ? preferenceHelper.sharedPreferences.getInt("time_show_banner", DEFAULT_VALUE) : DEFAULT_VALUE;

        // Counts down once per launch until it reaches 0: a stored 2 becomes 1 here and 0 on the
        // next launch, after which the block is skipped.
        if (time_show_banner_ > 0) {

            int tmp = (preferenceHelper.sharedPreferences != null ? preferenceHelper.sharedPreferences.getInt("time_show_banner", DEFAULT_VALUE) : DEFAULT_VALUE) - 1;

            if (preferenceHelper.sharedPreferences != null) {
                AppHelpers.putInt(preferenceHelper.sharedPreferences, "time_show_banner", tmp);
            }
        }


        /**
         * firebaseconfig
         * **/
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder settingsBuilder = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();
        // A zero minimum interval lets every fetchAndActivate below reach the server instead of
        // reusing a recent result.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        // Read the default values from the XML resource
        Context configContext = getApplicationContext();
        // The defaults are parsed by hand from remote_config_defaults, a list of entry elements
        // that each hold key and value text.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // tagName holds the most recent start tag and is reset on every end tag, so text
                // is recorded only while inside a key or value element.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // At the end of each entry the pair is kept only if both parts were seen.
                        // key and value are then cleared so that a missing part is not carried
                        // over from the previous entry.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse error, the pairs read so far are still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // The defaults are set before the fetch, so keys missing on the server fall back to the
        // XML values.
        remoteConfig.setDefaultsAsync(new HashMap<String, Object>(defaults));
        // Passing the activity ties the listener to it, so the listener is removed when the
        // activity stops and does not fire after that.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new ActivityCallbackHandler(this, remoteConfig));

        if (getIntent() != null && getIntent().getExtras() != null) {
            notifyType = getIntent().getExtras().getString("notify_type");
        }
        // The data URI is used only when the extras gave no notify_type.
        if (intent != null && intent.getData() != null && notifyType == null) {
            notifyType = intent.getData().toString();
        }

        Animation anim_ = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_translate);
        // Handler() binds to the current thread's looper, which is the main thread here, so
        // StartupTask 1 runs on the UI thread.
        final Handler handler = new Handler();

        anim_.setAnimationListener(new SplashLogoAnimationListener(this));

        binding.logo.setVisibility(View.VISIBLE);
        binding.logo.startAnimation(anim_);

        // The three-second delay is fixed and does not depend on the animation's length or on the
        // consent or Remote Config results.
        handler.postDelayed(new StartupTask(this, 1), 3000L);

        // StartupTask 2 runs off the main thread while the delay is pending.
        new Thread(new StartupTask(this, 2)).start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (firebaseAnalytics != null) {
            // This is logged on every resume, so returning to this screen counts as another view.
            // The null check skips logging when no analytics instance was set.
            firebaseAnalytics.logEvent("splash_scr_view", null);
        }
    }
}
