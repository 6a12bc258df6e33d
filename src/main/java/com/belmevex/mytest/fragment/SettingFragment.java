/*
 * Shows the settings screen: the signed-in user's name and avatar, the app language, and entries
 * for sign-in, sign-out, notifications, study reminders, rating, sharing, contact, policy and
 * downloads. Every tap goes through action(), which plays a bounce animation and then, by view id,
 * calls helpers that launch intents, open bottom sheets or show dialogs. User state is read from
 * preferenceHelper and from a stored JSON profile. setInfoUser runs again after a sign-in event
 * and after sign-out, to update which views are visible and to sync the premium flags. A
 * GoogleApiClient is connected in onStart and disconnected in onStop; it is used for Google
 * sign-out.
 */
package com.belmevex.mytest.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.DownloadManagerActivity;
import com.belmevex.mytest.activity.user.PolicyActivity;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.listener.BooleanCallback;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.evenbus.EventSigninHelper;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings tab fragment; preferenceHelper, trackerEvent and the sign-in event hook come from
 * BaseFragment.
 */
public class SettingFragment extends BaseFragment {

    /**
     * The callback is only kept in a field. It is later passed to the study reminder dialog when
     * tv_study is tapped.
     */
    public static SettingFragment newInstance(VoidCallback reminderListener) {
        SettingFragment fragment = new SettingFragment();
        fragment.setListener(reminderListener);
        return fragment;
    }
    private void setListener(VoidCallback reminderListener) {
        this.reminderListener = reminderListener;
    }
    /**
     * Receives changes from the study reminder dialog; it may be null if the fragment was built
     * with the no-arg constructor.
     */
    private VoidCallback reminderListener;

    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_version)
    TextView tv_version;


    @BindView(R.id.layout_user)
    RelativeLayout layout_user;
    @BindView(R.id.btn_signin)
    TextView btn_signin;

    @BindDrawable(R.drawable.ic_notification)
    Drawable ic_notification;
    @BindView(R.id.tv_language)
    TextView tv_language;

    @BindArray(R.array.language_arrays)
    String[] language_arrays;

    @BindColor(R.color.colorTextBlack)
    int colorTextBlack;
    @BindString(R.string.select_edition)
    String select_edition;
    @BindString(R.string.language)
    String language;

    @BindString(R.string.share_with)
    String share_with;
    @BindString(R.string.upgrade_continue)
    String upgrade_continue;
    @BindString(R.string.phone_contact)
    String phone_contact;

    /**
     * Set when a tap starts another activity, so quick repeat taps cannot open it twice; onResume
     * clears it once the user returns.
     */
    private boolean isStartActivity = false;

    /**
     * Built in onStart and disconnected in onStop. logOut uses it only for Google sign-out, so
     * sign-out works only while the fragment is started.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Saves the learning notification choice, then subscribes to or unsubscribes from both the
     * base learning topic and its "-android" variant, so the two topics always change together.
     */
    private BooleanCallback learningListener = isClick -> {
        preferenceHelper.setNotificationLearning(isClick);
        if (isClick) {
            FirebaseMessaging.getInstance().subscribeToTopic(preferenceHelper.getTopicLearning());
            FirebaseMessaging.getInstance().subscribeToTopic(preferenceHelper.getTopicLearning() + "-android");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(preferenceHelper.getTopicLearning());
            FirebaseMessaging.getInstance().unsubscribeFromTopic(preferenceHelper.getTopicLearning() + "-android");
        }
    };
    /**
     * Same pattern as learningListener, but it uses the sale preference and the premium topic
     * pair.
     */
    private BooleanCallback saleListener = isClick -> {
        preferenceHelper.setNotificationSale(isClick);
        if (isClick) {
            FirebaseMessaging.getInstance().subscribeToTopic(preferenceHelper.getTopicPremium());
            FirebaseMessaging.getInstance().subscribeToTopic(preferenceHelper.getTopicPremium() + "-android");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(preferenceHelper.getTopicPremium());
            FirebaseMessaging.getInstance().unsubscribeFromTopic(preferenceHelper.getTopicPremium() + "-android");
        }
    };

    /**
     * Handles rows of the contact bottom sheet: position 1 composes an email and position 2 opens
     * the dialer with phone_contact filled in; any other position does nothing.
     */
    private PositionClickListener contactListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            switch (position) {
                case 1:
                    sendEmail();
                    break;
                case 2:
                    // The dialer intent throws ActivityNotFoundException when no app can dial, for
                    // example on a device without phone support; the error is logged and the tap
                    // is ignored.
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone_contact, null)));
                    } catch (android.content.ActivityNotFoundException ex) {
                        ex.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Empty public constructor, which the fragment framework needs to re-create the fragment.
     */
    public SettingFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before anything below touches tv_version, tv_language or the
        // user views.
        ButterKnife.bind(this, view);

        tv_version.setText("1.8.1");
        // An empty stored language falls back to the language string resource. The same fallback
        // is used in getPositionSelect, so the label and the dialog's checked row agree.
        tv_language.setText(GlobalHelper.getLanguageApp(getContext(), preferenceHelper.getLanguageDevice().length() > 0 ? preferenceHelper.getLanguageDevice() : language));

        setInfoUser();
    }

    /**
     * Switches between the sign-in button and the user panel, fills in the name and avatar, and
     * syncs the local premium flags with the premium data in the profile.
     */
    private void setInfoUser() {
        // A sign-in value of zero or less is treated as signed out.
        if (preferenceHelper == null || preferenceHelper.getSignin() <= 0) {
            btn_signin.setVisibility(View.VISIBLE);
            layout_user.setVisibility(View.GONE);
        } else {
            btn_signin.setVisibility(View.GONE);
            layout_user.setVisibility(View.VISIBLE);

            // Malformed profile JSON is swallowed and leaves profile null. That case falls to the
            // else branch below, which shows the sign-in button even though the stored sign-in
            // value is positive.
            UserProfile profile = null;
            try {
                profile = new Gson().fromJson(preferenceHelper.getProfile(), UserProfile.class);
            } catch (JsonSyntaxException ignored) {
            }


            if (profile != null && profile.getUser() != null) {
                tv_name.setText(profile.getUser().getName());
                if (profile.getUser().getAvatar() != null && profile.getUser().getAvatar().length() > 0) {
                    // The notification icon is the placeholder while the avatar loads, and it is
                    // also used directly when there is no avatar URL.
                    Glide.with(this).load(profile.getUser().getAvatar()).apply(new RequestOptions().placeholder(ic_notification)).into(iv_avatar);
                } else {
                    iv_avatar.setImageDrawable(ic_notification);
                }

                // Nothing is synced unless the profile marks the user as premium and gives a
                // premium product id.
                if (profile.getUser().getIsPremium() != null && profile.getUser().getIsPremium()
                        && profile.getUser().getPremium() != null && profile.getUser().getPremium().getProductId() != null) {

                    // Grant path, used when the device is not premium yet. "pre6months" is granted
                    // only while now <= timeExpired; for example, an expiry of 2000 ms with now at
                    // 1500 ms grants it, and now at 2500 ms does not. "preforevermonths" is
                    // granted with no expiry check. Any other id, such as "pre1months", grants
                    // nothing here.
                    if (!preferenceHelper.isPremium()) {
                        if (profile.getUser().getPremium().getProductId().equals("pre6months") && profile.getUser().getPremium().getTimeExpired() != null) {
                            if (System.currentTimeMillis() <= profile.getUser().getPremium().getTimeExpired()) {
                                preferenceHelper.setPremium(true);
                                preferenceHelper.setPremiumAccount(true);
                                preferenceHelper.setTypePremium("premium6months");
                                // Posts events so ads are removed and other listeners see the
                                // premium change.
                                EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                                EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            }
                        } else if (profile.getUser().getPremium().getProductId().equals("preforevermonths")) {
                            preferenceHelper.setPremium(true);
                            preferenceHelper.setPremiumAccount(true);
                            preferenceHelper.setTypePremium("premiumforever");
                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                        }
                    } else if (preferenceHelper.isPremiumAccount()) {
                        if ((profile.getUser().getPremium().getProductId().equals("pre1months") || profile.getUser().getPremium().getProductId().equals("pre6months"))
                                && profile.getUser().getPremium().getTimeExpired() != null
                                && System.currentTimeMillis() > profile.getUser().getPremium().getTimeExpired()) {
                            preferenceHelper.setPremium(false);
                            preferenceHelper.setPremiumAccount(false);
                            preferenceHelper.setTypePremium("");
                            if (getActivity() != null) {
                                startActivity(getActivity().getIntent());
                                getActivity().finish();
                            }
                        }
                    }
                }
            } else {
                btn_signin.setVisibility(View.VISIBLE);
                layout_user.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Click entry point for all listed views. The dispatch switch also has a layout_language case,
     * which only runs if that id is among the ids bound here.
     */
    @OnClick({2131362146, 2131362161, R.id.btn_signin, R.id.btn_signout, R.id.tv_rate, R.id.tv_share, R.id.tv_policy, R.id.tv_contact, R.id.tv_feedback,
            R.id.tv_notification, R.id.tv_study, R.id.tv_download, R.id.tv_easy_japanese})
    void action(final View view) {
        // The switch runs in the animation's completion callback, so each action starts after the
        // bounce and not at the moment of the tap.
        AnimationHelper.animateBounce(view, () -> {
            switch (view.getId()) {
                case R.id.btn_signin: {
                    // Checking isStartActivity before setting it blocks a second sign-in screen
                    // from a double tap.
                    if (getActivity() != null && !isStartActivity) {
                        isStartActivity = true;
                        startActivity(new Intent(getActivity(), SigninActivity.class));
                    }
                    break;
                }
                case R.id.btn_signout: {
                    logOut();
                    break;
                }
                case R.id.tv_download: {
                    if (!isStartActivity && getActivity() != null) {
                        // Downloads open only for premium users; everyone else gets a toast asking
                        // them to upgrade.
                        if (preferenceHelper.isPremium()) {
                            isStartActivity = true;
                            startActivity(new Intent(getActivity(), DownloadManagerActivity.class));
                        } else {
                            Toast.makeText(getActivity(), upgrade_continue, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case R.id.tv_notification: {
                    // The sheet receives the current premium and notification flags. Its toggles
                    // go to learningListener and saleListener, which persist the choice and change
                    // topic subscriptions.
                    BsNotificationFragment sheet = BsNotificationFragment.newInstance(preferenceHelper.isPremium()
                            , preferenceHelper.isNotificationLearning(), preferenceHelper.isNotificationSale(), learningListener, saleListener);
                    sheet.show(getChildFragmentManager(), sheet.getTag());
                    break;
                }
                case R.id.tv_study: {
                    if (getActivity() != null) {
                        GlobalHelper.showDialogStudyReminder(getActivity(), reminderListener);
                    }
                    break;
                }
                case R.id.tv_rate: {
                    // appId is declared outside the try so the web fallback below can still use it
                    // after the store intent fails.
                    String appId = "";
                    try {
                        if (getActivity() == null) {
                            // This return leaves the animation callback only, not action().
                            return;
                        }
                        appId = getActivity().getPackageName();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
                        // Breaking here on success skips the web fallback. If no app handles the
                        // market URI, the catch falls through to open the Play Store page in a
                        // browser.
                        break;
                    } catch (android.content.ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    visit("https://play.google.com/store/apps/details?id=" + appId);
                    break;
                }
                case R.id.tv_share: {
                    doShare();
                    break;
                }
                case R.id.tv_contact: {
                    BsContactFragment bsContactFragment = BsContactFragment.newInstance(contactListener);
                    bsContactFragment.show(getChildFragmentManager(), bsContactFragment.getTag());
                    break;
                }
                case R.id.tv_policy: {
                    if (!isStartActivity) {
                        isStartActivity = true;
                        Intent intent = new Intent(getActivity(), PolicyActivity.class);
                        startActivity(intent);
                    }
                    break;
                }
                case R.id.tv_feedback: {
                    sendEmail();
                    break;
                }
                case R.id.layout_language: {
                    chooseLanguage();
                    break;
                }
                // If the fixed package is installed, it is launched. If not, a tracking event is
                // logged and its Play Store page is opened in a browser.
                case R.id.tv_easy_japanese: {
                    if (getActivity() != null) {
                        if (GlobalHelper.isAppInstalled(getActivity(), "mobi.eup.jpnews")) {
                            startNewActivity(getActivity(), "mobi.eup.jpnews");
                        } else {
                            trackerEvent("Clicked", "Review app : " + "mobi.eup.jpnews");
                            visit("https://play.google.com/store/apps/details?id=" + "mobi.eup.jpnews");
                        }
                    }
                    break;
                }
            }
        }, 0.98f);
    }

    /**
     * Shares a plain-text Play Store link built from this app's own package name, through a system
     * chooser.
     */
    private void doShare() {
        if (getActivity() == null) {
            return;
        }
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MyTest");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        startActivity(Intent.createChooser(sharingIntent, share_with));
    }

    /**
     * When the package has no launch intent, a market details URI is opened instead.
     * FLAG_ACTIVITY_NEW_TASK is added in both cases, since the given context is not always an
     * activity.
     */
    private void startNewActivity(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            //open to playstore for user to download the app
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * ACTION_SENDTO with a mailto URI keeps the chooser to email apps; if none exists, the
     * exception is logged and nothing is shown.
     */
    private void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:feedback@app.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Mytest");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "App version: 26 ");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send email using:"));
        } catch (android.content.ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    private void visit(String url) {
        Uri uri = Uri.parse(url);
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            uri = Uri.parse("http://" + url);

        Intent browser = new Intent(Intent.ACTION_VIEW, uri);

        // resolveActivity returning null means no app can open the URL, so the tap does nothing
        // rather than crash.
        if (getActivity() != null && browser.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(browser);
        }
    }

    /**
     * Shows a single-choice language dialog; picking a different language calls setLanguage, and
     * every pick closes the dialog.
     */
    private void chooseLanguage() {
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialog)
                .setTitle(select_edition);
        // getView is overridden only to force black row text, which keeps rows readable under the
        // custom dialog style.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, language_arrays) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                convertView = super.getView(position, convertView, parent);

                TextView description = convertView.findViewById(android.R.id.text1);
                description.setTextColor(colorTextBlack);

                return convertView;
            }
        };
        // A value of -1 shows no row checked, which happens when the stored language is not one of
        // the four codes.
        int select = getPositionSelect();
        // Row index maps to a code: 0 "en", 1 "vi", 2 "zh-TW", 3 "zh-CN". Picking the row already
        // checked only dismisses, which avoids a needless activity restart.
        builder.setSingleChoiceItems(arrayAdapter, select, (dialog, which) -> {
            String languages = "en";
            switch (which) {
                case 0:
                    if (select != 0) setLanguage(languages);
                    break;
                case 1:
                    if (select != 1) setLanguage("vi");
                    break;
                case 2:
                    if (select != 2) setLanguage("zh-TW");
                    break;
                case 3:
                    if (select != 3) setLanguage("zh-CN");
                    break;
            }
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Turns the stored language, or the resource fallback when it is empty, into the dialog row
     * index; any unknown code gives -1.
     */
    private int getPositionSelect() {
        String language = preferenceHelper.getLanguageDevice().length() > 0 ? preferenceHelper.getLanguageDevice() : this.language;
        switch (language) {
            case "en":
                return 0;
            case "vi":
                return 1;
            case "zh-TW":
                return 2;
            case "zh-CN":
                return 3;
            default:
                return -1;

        }
    }

    /**
     * Saves the language and marks three sync names as needing sync. It then restarts the host
     * activity from its own intent with ON_BOARD set to false, so the restarted screen uses the
     * new language.
     */
    private void setLanguage(String language) {
        preferenceHelper.setLanguageDevice(language);
        preferenceHelper.setSyncName(true, "recommend_practice");
        preferenceHelper.setSyncName(true, "recently_practice");
        preferenceHelper.setSyncName(true, "recently_test");
        tv_language.setText(GlobalHelper.getLanguageApp(getContext(), language));
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            intent.putExtra("ON_BOARD", false);
            startActivity(intent);
            getActivity().finish();
        }
    }

    private void logOut() {
        // A sign-in value of 3 is the only case that calls Google sign-out; other sign-in types
        // just have their local state cleared.
        if (preferenceHelper.getSignin() == 3) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        }
        // Clears the sign-in value, the premium-account flag and the offline status. The plain
        // premium flag is left as it is.
        preferenceHelper.setSignin(0);
        preferenceHelper.setPremiumAccount(false);
        preferenceHelper.setOfflineStatus("");

        // Resets the saved test status record to an empty value.
        QuestionDB.saveDataType(new QuestionItem("status_test", ""));
        if (getActivity() != null) {
            // Clears slots 1 through 5 of recently taken tests: the stored file, the database row
            // and the history preference for each slot. This only runs while the fragment is
            // attached to an activity.
            for (int i = 1; i < 6; i++) {
                final String path = "Mytest_recently_test_" + i;
                GlobalHelper.deleteData(getActivity(), path);
                TypePracticeDB.saveDataType(new TypePracticeItem("recently_test", ""), i);
                preferenceHelper.setHistory("", "recently_test", i);
            }
        }
        // setInfoUser now sees sign-in 0 and shows the sign-in button; the SIGNOUT event then
        // tells other listeners.
        setInfoUser();
        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.SIGNOUT));
    }

    @Override
    public void onStart() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        if (getContext() != null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            mGoogleApiClient.connect();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        // Null check because onStart skips building the client when getContext() is null.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onSigninEvent(EventSigninHelper event) {
        if (event.getStateChange() == EventSigninHelper.StateChange.SIGNIN) {
            setInfoUser();
        }
        super.onSigninEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        isStartActivity = false;
    }
}
