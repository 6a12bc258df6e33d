/*
 * Shows the practice topics for one question type with per-topic and overall progress, and opens
 * PrepareActivity when a topic is tapped. onCreate binds views, loads the signed-in profile, sets
 * up billing for non-premium users, then parses the topic list from the Intent and fills the
 * header counters and the adapter from per-topic counts stored in appHelper. A topic tap goes
 * through itemClickListener, which at level 1 first asks the server whether the topic has
 * questions, and then through startPrepare. The adapter's lock callback leads to the premium
 * sheet, buyPremiumListener and the BillingProcessor handler. Events handled through the base
 * class later refresh the counters or the adapter's premium flag, or close the screen after an
 * evaluation.
 */
package com.belmevex.mytest.activity.test;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.adapter.other.TopicAdapter;
import com.belmevex.mytest.fragment.BsFeedbackFragment;
import com.belmevex.mytest.fragment.BsPremiumFragment;
import com.belmevex.mytest.fragment.BsPremiumOrderVNFragment;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.listener.BooleanCallback;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.PremiumClickListener;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.QuestionDetailJSONObject;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.utils.GetDataHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.PostUserUpdateHelper;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
import com.belmevex.mytest.utils.evenbus.EventRouteHelper;
import com.belmevex.mytest.utils.evenbus.EventSigninHelper;
import com.belmevex.mytest.view.tutorial_view.Direction;
import com.belmevex.mytest.view.tutorial_view.DismissListener;
import com.belmevex.mytest.view.tutorial_view.FocusShape;
import com.belmevex.mytest.view.tutorial_view.TutorialShowCaseView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Implements BannerEvent so the banner helper can report its height, which
 * updateContentViewWithBanner turns into a bottom margin on the content layout.
 */
public class PracticeTypeActivity extends BaseActivity implements BannerEvent {

    @BindColor(R.color.colorWhite) int colorWhite;
    @BindColor(R.color.colorTextBlack) int colorTextBlack;
    @BindDrawable(R.drawable.ic_grammar) Drawable ic_grammar;
    @BindDrawable(R.drawable.ic_vocab) Drawable ic_vocab;
    @BindDrawable(R.drawable.ic_reading) Drawable ic_reading;
    @BindDrawable(R.drawable.ic_listening) Drawable ic_listening;
    @BindString(R.string.vocabulary_2) String vocabulary;
    @BindString(R.string.grammar_2) String grammar;
    @BindString(R.string.read_2) String read;
    @BindString(R.string.listen_2) String listen;
    @BindString(R.string.download_continue) String download_continue;
    /**
     * Passed to BillingProcessor as its license key when billing is set up for non-premium users.
     */
    @BindString(R.string.base64EncodedPublicKey) String base64EncodedPublicKey;

    @BindView(R.id.adView) LinearLayout containerAdView;
    @BindView(R.id.layout_content) CoordinatorLayout layout_content;
    @BindView(R.id.layout_container) FrameLayout layout_container;
    @BindView(R.id.tool_bar) Toolbar toolBar;
    @BindView(R.id.layout_section_progress) RelativeLayout layout_section_progress;
    @BindView(R.id.pb_complete) ProgressBar pb_complete;
    @BindView(R.id.rv_topic) RecyclerView rv_topic;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_total_ques) TextView tv_total_ques;
    @BindView(R.id.tv_total_correct) TextView tv_total_correct;
    @BindView(R.id.pb_loading_data) ProgressBar pb_loading_data;
    /**
     * Overlay shown while the level-1 question check runs; initUI gives it an empty click listener
     * so it swallows taps meant for the rows beneath it.
     */
    @BindView(R.id.view_loading_data) View view_loading_data;
    @BindView(R.id.iv_type) ImageView iv_type;

    /**
     * Question type read from the Intent extra "TYPE". Values 1 to 4 pick the title and icon, and
     * the value is forwarded unchanged to PrepareActivity.
     */
    private int typeQues;
    /**
     * Set just before PrepareActivity is started so a second tap is ignored until onResume clears
     * it.
     */
    private boolean isStartActivity = false;
    /**
     * Becomes true only in onBillingInitialized. It gates store purchases, forwarding of activity
     * results to BillingProcessor, and its release in onDestroy.
     */
    private boolean isSetupPurchase = false;
    /**
     * Sum of per-topic question totals, built once in getDataFromIntent. onPracticeEvent reuses it
     * as the progress denominator without recomputing it.
     */
    private int totalQues = 0;
    /**
     * Filled by checkSigIn from the stored profile and sent to PostUserUpdateHelper after a
     * successful purchase; they stay empty when no profile is parsed.
     */
    private String name_user ="", email = "", avatar = "";
    private int idUser;
    /**
     * Set by a ROUTE_EVALUATE route event; the next onResume then leaves this screen as well.
     */
    private boolean isEvaluate = false;

    private TopicAdapter topicAdapter;
    /**
     * Topics parsed from the Intent extra "DATA". It is null when the extra is missing or
     * malformed, and each item is updated in place with its correct, done and total counts.
     */
    private List<DataJSONObject.Item> itemList;
    /**
     * Parsed from the cached question-detail JSON in appHelper; null when the cache is empty or
     * malformed, which skips the progress calculation.
     */
    private QuestionDetailJSONObject detailObject;
    private BsPremiumFragment premiumFragment;

    /**
     * At level 1, a tap first fetches the topic's question set and continues only if the response
     * holds a non-empty question list. At other levels it goes straight to startPrepare.
     */
    private final PositionClickListener itemClickListener = position -> {
        if(appHelper.getLevel() == 1) {
            String currentUrl;
            try {
                // The URL pattern is filled with the URL-encoded topic key, the current level, the
                // literal 1 and the question-check id, in that order.
                currentUrl = String.format(Locale.getDefault(),
                        GlobalHelper.URL_GET_EVALUATE_LIMIT_SIGNIN, URLEncoder.encode(itemList.get(position).getKey(), "utf-8"),
                        appHelper.getLevel(),
                        1,
                        appHelper.getIDCheckQuestions());
            } catch (UnsupportedEncodingException e) {
                // Same URL with the key inserted unencoded, used only if UTF-8 encoding throws.
                currentUrl = String.format(Locale.getDefault(),
                        GlobalHelper.URL_GET_EVALUATE_LIMIT_SIGNIN, itemList.get(position).getKey(), appHelper.getLevel(),
                        1,
                        appHelper.getIDCheckQuestions());
            }

            // The first callback shows the loading overlay before the request and the second
            // receives the response. THREAD_POOL_EXECUTOR runs the task in parallel instead of
            // queuing it behind other AsyncTasks on the default serial executor.
            new GetDataHelper(() -> {
                view_loading_data.setVisibility(View.VISIBLE);
                pb_loading_data.setVisibility(View.VISIBLE);
            }, response -> {
                view_loading_data.setVisibility(View.GONE);
                pb_loading_data.setVisibility(View.GONE);
                // A malformed response leaves temp null, so it falls into the same branch as an
                // empty question list.
                PracticeJSONObject temp = null;
                try {
                    temp = new Gson().fromJson(response, PracticeJSONObject.class);
                } catch (JsonSyntaxException ignored) {}
                if (temp == null || temp.getQuestions() == null || temp.getQuestions().getQuestions() == null ||
                        temp.getQuestions().getQuestions().isEmpty()) {
                    // The isFinishing check keeps the dialog from being attached to an activity
                    // that is already closing.
                    if (!isFinishing()) GlobalHelper.showDialogDataUpdate(PracticeTypeActivity.this);
                } else  {
                    startPrepare(position);
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, currentUrl);
        } else {
            startPrepare(position);
        }
    };

    /**
     * Keeps repeated lock taps from stacking premium dialogs; only dismissListener clears it.
     */
    private boolean isStartLock = false;
    private final VoidCallback lockListener = () -> {
        if(!isStartLock) {
            isStartLock = true;
            trackerEvent("Clicked", "Premium dialog_Impression");
            if(!isFinishing()) {
                // The second argument runs when the user continues from the explanation dialog,
                // and the third runs when it is dismissed so the lock can be tapped again.
                GlobalHelper.showDialogExplainPremium(this, () -> {
                    // Kept in a field so a finished purchase or the country-specific order flow
                    // can dismiss the sheet later.
                    premiumFragment = BsPremiumFragment.newInstance(this.buyPremiumListener, appHelper.isSaling());
                    premiumFragment.show(getSupportFragmentManager(), premiumFragment.getTag());
                }, this.dismissListener);
            }
        }
    };
    private final VoidCallback dismissListener = () -> isStartLock = false;
    /**
     * Marks the premium account as synced only when the profile update reports success; a failure
     * leaves the flag unchanged.
     */
    private final BooleanCallback syncListener = isSuccess -> {
        if (isSuccess) appHelper.setSyncPremiumAccount(true);
    };
    /**
     * Called from the premium sheet. If billing has not finished initializing, it shows the
     * payment result dialog with code 0 and no purchase starts. Otherwise only state 0 is handled,
     * and other states do nothing.
     */
    private final PremiumClickListener buyPremiumListener = (idPackage, price, state, priceAmountMicros) -> {
        if(!isSetupPurchase) {
            GlobalHelper.showDialogPaymentResult(PracticeTypeActivity.this, 0);
        } else {
            switch (state) {
                case 0:
                    // For country codes "vn" and "jp", the premium sheet is replaced by an order
                    // sheet that offers the store and other payment contacts. Other countries go
                    // straight to the store.
                    if (appHelper.getCountryCode().toLowerCase().equals("vn") || appHelper.getCountryCode().toLowerCase().equals("jp")) {
                        if (premiumFragment != null) premiumFragment.dismiss();
                        BsPremiumOrderVNFragment bsOrderFragment = BsPremiumOrderVNFragment.newInstance(idPackage, price, priceAmountMicros, appHelper.getCurrency(), new NumberAnswerListener() {
                            @Override
                            public void execute(String packageName, int number) {
                                // Answer 0 from the order sheet starts the store subscription; any
                                // other answer opens a feedback sheet whose choice reaches
                                // paymentCallback.
                                if(number == 0) {
                                    actionPremiumStore(idPackage, 0);
                                } else  {
                                    BsFeedbackFragment bsFeedbackFragment = BsFeedbackFragment.newInstance(1, paymentCallback);
                                    bsFeedbackFragment.show(getSupportFragmentManager(), bsFeedbackFragment.getTag());
                                }
                            }
                        });
                        bsOrderFragment.show(getSupportFragmentManager(), bsOrderFragment.getTag());
                    } else {
                        // state is 0 in this branch, so actionPremiumStore subscribes to
                        // idPackage.
                        actionPremiumStore(idPackage, state);
                    }
                    break;
            }
        }
    };

    /**
     * Records a bank-transfer order request. Choice 0 opens an email and choice 1 opens a
     * messenger page, each adding an order_contact entry. Any other number logs the event without
     * order_contact.
     */
    private final PositionClickListener paymentCallback = number -> {
        Map<String, String> maps = new HashMap<>();
        String email = appHelper.getEmailUser();
        maps.put("item_name", "Banking transfer");
        // Order date formatted as day/month/year in the device's default locale.
        maps.put("order_date", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
        maps.put("device_id", appHelper.getAndroidId());
        switch (number) {
            case 0:
                GlobalHelper.sendEmail(PracticeTypeActivity.this, getString(R.string.order_mytest), appHelper.getCountryCode());
                maps.put("order_contact", "Email");
                break;
            case 1:
                GlobalHelper.visit(PracticeTypeActivity.this, "https://m.me/examplepage");
                maps.put("order_contact", "Messenger");
                break;
        }
        // The event carries the user's email, or an empty string when none is stored, and the
        // order details serialized as JSON.
        trackerWorkevoEvent("order_via_banking", null == email ? "" : email, new Gson().toJson(maps), null);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_type);
        // Must run first so every bound view and resource field is set before the steps below use
        // them.
        ButterKnife.bind(this);
        // Runs before billing setup so the purchase handler has the profile fields it sends after
        // a purchase.
        checkSigIn();
        initInAppPurchase();
        // Sets the RecyclerView's layout manager before getDataFromIntent attaches the adapter.
        initUI();
        getDataFromIntent();

        AdsmodBanner adsmodBanner = new AdsmodBanner(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adsmodBanner.createBanner(containerAdView, false);
        trackerScreen("Practice type Screen");
    }

    private void initUI() {
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setupRecyclerView();
        view_loading_data.setOnClickListener(v -> {});
    }

    private void setupRecyclerView() {
        rv_topic.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself.
        rv_topic.setHasFixedSize(true);
    }

    /**
     * Reads the type and topic list from the Intent, fills each topic's counts, sets the header
     * counters and progress bar, attaches the adapter, and sets the title and icon for the type.
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            // Defaults to 0, which matches no case in the switch below, so the title and icon keep
            // their layout defaults.
            typeQues = intent.getIntExtra("TYPE", 0);
            String mJson = intent.getStringExtra("DATA");
            // A TypeToken is needed because Gson cannot recover the element type of a generic
            // ArrayList from a raw class.
            Type type = new TypeToken<ArrayList<DataJSONObject.Item>>() {}.getType();
            try {
                itemList = new Gson().fromJson(mJson, type);
            } catch (JsonSyntaxException e) {
                itemList = null;
            }

            if(!appHelper.getDetailQuestionJson().isEmpty()) {
                try {
                    detailObject = new Gson().fromJson(appHelper.getDetailQuestionJson(), QuestionDetailJSONObject.class);
                } catch (JsonSyntaxException e) {
                    detailObject = null;
                }
            } else {
                detailObject = null;
            }
            // Counts are filled only when both the topic list and the question details are
            // available. Otherwise the header keeps its layout values.
            if(null!= itemList && null != detailObject && null != detailObject.getQuestions()) {
                int correct = 0;
                int did = 0;
                for (DataJSONObject.Item item : itemList) {
                    int correct_temp = appHelper.getNumberQuesCorrect(item.getId(), appHelper.getLevel());
                    item.setTotalCorrect(correct_temp);
                    correct += correct_temp;
                    int did_temp = appHelper.getNumberQuesDid(item.getId(), appHelper.getLevel());
                    item.setTotalDid(did_temp);
                    did+= did_temp;
                    int totalQues_temp;
                    // Completed lessons are stored as "(id)" entries, and the parentheses keep id
                    // 1 from matching "(12)". For example, with "(3)(12)" stored, topic 12 takes
                    // its done count as its total.
                    if(appHelper.getLessonComplete(appHelper.getLevel()).contains("(" + (item.getId()) + ")")) {
                        totalQues_temp = did_temp;
                    } else {
                        totalQues_temp = GlobalHelper.getTotalQues(detailObject.getQuestions(), item.getKey(), false, appHelper.getLevel());
                    }
                    // Raises the total to at least the done count, so a topic never shows more
                    // questions done than it has. For example, 25 done against a computed total of
                    // 20 gives a total of 25.
                    if(did_temp > totalQues_temp) {
                        totalQues_temp = did_temp;
                    }
                    item.setTotalQues(totalQues_temp);
                    totalQues += totalQues_temp;
                }
                tv_total_correct.setText(String.valueOf(correct));
                // The second counter shows the number of questions done, not the total.
                tv_total_ques.setText(String.valueOf(did));
                // Integer percentage, with 0 when there are no questions. For example, 30 done out
                // of 120 gives 30*100/120 = 25.
                pb_complete.setProgress(totalQues == 0 ? 0 : did * 100 / totalQues);
            }

            if(null!= itemList) {
                topicAdapter = new TopicAdapter(itemList, itemClickListener, appHelper.isPremium(), lockListener);
                rv_topic.setAdapter(topicAdapter);
                // The tutorial runs only the first time this screen has a topic list. The flag is
                // saved before the tutorial starts, so leaving midway does not show it again.
                if(!appHelper.isDidIntroduceScreen("practice_type")) {
                    appHelper.setDidIntroduceScreen(true, "practice_type");
                    startTutorial(0);
                }
            }

            switch (typeQues) {
                case 1:
                    tv_title.setText(vocabulary);
                    iv_type.setImageDrawable(ic_vocab);
                    break;
                case 2:
                    tv_title.setText(grammar);
                    iv_type.setImageDrawable(ic_grammar);
                    break;
                case 3:
                    tv_title.setText(read);
                    iv_type.setImageDrawable(ic_reading);
                    break;
                case 4:
                    tv_title.setText(listen);
                    iv_type.setImageDrawable(ic_listening);
                    break;
            }
        }
    }

    /**
     * Opens PrepareActivity for the topic at position, passing the item as JSON and the question
     * type.
     */
    private void startPrepare(int position) {
        if(!isStartActivity) {
            // Allowed when a network is available, or offline for premium users whose download
            // list holds "(N<level>-<id>)". For example, level 3 and topic id 7 need "(N3-7)".
            if(NetworkUtils.isNetworkAvailable(getApplicationContext()) || (appHelper.isPremium() && appHelper.getDownloadExam().contains("(N"+appHelper.getLevel()+"-"+ itemList.get(position).getId()+")"))) {
                // Set before startActivity so another tap in the short gap before the new screen
                // appears is ignored.
                isStartActivity = true;
                Intent intent = new Intent(this, PrepareActivity.class);
                intent.putExtra("DATA", new Gson().toJson(itemList.get(position)));
                intent.putExtra("TYPE", typeQues);
                startActivity(intent);
            } else {
                // Offline without a matching download, a short toast is shown and nothing starts.
                Toast.makeText(getApplicationContext(), download_continue, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key; the event is still passed to super
        // afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen re-enables topic taps that startPrepare had blocked.
        isStartActivity = false;
        // An evaluation route received while another screen was on top closes this screen once it
        // is visible again.
        if(isEvaluate) {
            onBackPressed();
        }
    }

    /**
     * The cast requires layout_content to be laid out with FrameLayout.LayoutParams; the bottom
     * margin keeps the banner from covering content.
     */
    @Override
    public void updateContentViewWithBanner(int height) {
        ((FrameLayout.LayoutParams) layout_content.getLayoutParams()).setMargins(0, 0, 0, height);
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper event) {
        super.onAdsmobEvent(event);
        // After ads are removed, the banner container is hidden and the content margin goes back
        // to 0.
        if(event.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    private void checkSigIn() {
        // Reads the profile only when the sign-in state is non-zero. A malformed profile is
        // logged, leaving the name, email and avatar empty and idUser at 0.
        if (appHelper.getSignin() != 0) {
            UserProfile userProfile = null;
            try {
                userProfile = new Gson().fromJson(appHelper.getProfile(), UserProfile.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if(null!= userProfile && null != userProfile.getUser()) {
                UserProfile.User user = userProfile.getUser();
                this.idUser = user.getId();
                // Null profile fields become empty strings, so later isEmpty checks and the
                // profile update never get null.
                this.email = null!= user.getEmail()? user.getEmail() : "";
                this.name_user = null!= user.getName()? user.getName() : "";
                this.avatar = null!= user.getAvatar()? user.getAvatar() :"";
            }
        }
    }

    /**
     * Premium users get no BillingProcessor. bp then stays null and isSetupPurchase stays false,
     * so purchase, result forwarding and release are all skipped.
     */
    private void initInAppPurchase() {
        if(appHelper.isPremium()) {
            isSetupPurchase = false;
        } else {
            bp = new BillingProcessor(this, base64EncodedPublicKey, new BillingProcessor.IBillingHandler() {
                @Override
                public void onProductPurchased(String id, TransactionDetails details) {
                    // The three plain subscription ids and any id containing one of the sale ids
                    // each mark the user premium, append "(id)" to the premium list, post
                    // REMOVE_ADS and PREMIUM events, and show the success dialog (code 1). Other
                    // ids change nothing here.
                    switch (id) {
                        case "mytest_jlpt_pre_6months_auto":
                            appHelper.setPremium(true);
                            appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_6months_auto)");
                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            GlobalHelper.showDialogPaymentResult(PracticeTypeActivity.this, 1);
                            break;
                        case "mytest_jlpt_pre_3months_auto":
                            appHelper.setPremium(true);
                            appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_3months_auto)");
                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            GlobalHelper.showDialogPaymentResult(PracticeTypeActivity.this, 1);
                            break;
                        case "mytest_jlpt_pre_1year_auto":
                            appHelper.setPremium(true);
                            appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_1year_auto)");
                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            GlobalHelper.showDialogPaymentResult(PracticeTypeActivity.this, 1);
                            break;
                        default:
                            if(id.contains("mytest_jlpt_pre_3months_auto_sale") || id.contains("mytest_jlpt_pre_6months_auto_sale") || id.contains("mytest_jlpt_pre_1year_auto_sale")) {
                                appHelper.setPremium(true);
                                appHelper.setListTypePremium(appHelper.getListTypePremium() + "(" + id + ")");
                                EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                                EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                                GlobalHelper.showDialogPaymentResult(PracticeTypeActivity.this, 1);
                            }
                            break;
                    }
                    // The profile is synced only for signed-in users with a name. The arguments
                    // are passed as email, name, user id and avatar, in that order.
                    if (appHelper.getSignin() > 0 && !name_user.isEmpty()) {
                        new PostUserUpdateHelper(syncListener, appHelper.getAccessToken().trim())
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, email, name_user, String.valueOf(idUser), avatar);
                    }
                    // Runs for every purchased id, including ones not matched above.
                    if (premiumFragment != null) premiumFragment.dismiss();
                }

                @Override
                public void onBillingError(int errorCode, Throwable error) {

                }

                @Override
                public void onBillingInitialized() {
                    // The only place the purchase flow is enabled, so store buttons do nothing
                    // until the library reports it is ready.
                    isSetupPurchase = true;
                }

                @Override
                public void onPurchaseHistoryRestored() {

                }
            });
            bp.initialize();
        }
    }

    /**
     * Starts a store subscription for idPackage when idPayment is 0; other values, or a missing
     * BillingProcessor, do nothing.
     */
    private void actionPremiumStore(String idPackage, int idPayment) {
        if(bp == null) {
            return;
        }
        switch (idPayment) {
            case 0:
                bp.subscribe(PracticeTypeActivity.this, idPackage);
                trackerEvent("Clicked", "Premium Dialog - Click Purchase");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The BillingProcessor gets the purchase result only once it has initialized; the base
        // class receives it in every case.
        if (isSetupPurchase && bp != null) {
            bp.handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSigninEvent(EventSigninHelper event) {
        super.onSigninEvent(event);
        // A PREMIUM change updates the adapter's flag, which it gets from appHelper when it is
        // created.
        if(event.getStateChange() == EventSigninHelper.StateChange.PREMIUM) {
            if(topicAdapter != null) topicAdapter.setPremium(appHelper.isPremium());
        }
    }

    @Override
    public void onPracticeEvent(EventPracticeHelper event) {
        super.onPracticeEvent(event);
        // After an answer is recorded, the header counts and each topic's counts are rebuilt from
        // appHelper, but the denominator is still the totalQues computed when the screen opened.
        if(event.getStateChange() == EventPracticeHelper.StateChange.ADD_DID) {
            if(null!= itemList && null != detailObject && null != detailObject.getQuestions()) {
                int correct = 0;
                int did = 0;
                for (DataJSONObject.Item item : itemList) {
                    int correct_temp = appHelper.getNumberQuesCorrect(item.getId(), appHelper.getLevel());
                    item.setTotalCorrect(correct_temp);
                    correct += correct_temp;
                    int did_temp = appHelper.getNumberQuesDid(item.getId(), appHelper.getLevel());
                    item.setTotalDid(did_temp);
                    did+= did_temp;
                }
                tv_total_correct.setText(String.valueOf(correct));
                tv_total_ques.setText(String.valueOf(did));
                pb_complete.setProgress(totalQues == 0 ? 0 : did * 100 / totalQues);
            }
            if(null != topicAdapter) {
                // Only the topic named by the event gets its row refreshed with new correct and
                // done counts.
                int id = event.getId();
                topicAdapter.setProcess(id, appHelper.getNumberQuesCorrect(id, appHelper.getLevel()), appHelper.getNumberQuesDid(id, appHelper.getLevel()));
            }
        }
    }
    
    /**
     * Created only for non-premium users in initInAppPurchase.
     */
    private BillingProcessor bp;
    @Override
    protected void onDestroy() {
        // Released only when initialization finished, matching the isSetupPurchase gate used
        // elsewhere.
        if(isSetupPurchase && bp != null)  bp.release();
        super.onDestroy();
    }

    /**
     * Page 0 highlights the progress header. Dismissing it opens page 1, which highlights the
     * topic list, and page 1 has no dismiss listener, so the sequence ends there. Each page draws
     * an L of green lines that grow in turn, then fades in a title above the horizontal line and a
     * description below it.
     */
    private void startTutorial(int page) {
        // Converts 4 dp to pixels as the unit for the tutorial: lines are half a unit thick and
        // margins are multiples of it.
        int height = (int) GlobalHelper.convertDpToPixel(4, getApplicationContext());
        if(page == 0) {
            new TutorialShowCaseView.Builder(PracticeTypeActivity.this)
                    .focusOn(layout_section_progress)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(R.layout.layout_empty, (view, left, top, right, bottom) -> {
                        RelativeLayout layout_empty = view.findViewById(R.id.layout_empty);
                        Handler handler = new Handler();
                        // Waits 300 before drawing, so the focus overlay is shown before the lines
                        // start.
                        handler.postDelayed(() -> {
                            View line_vertical = new View(getApplicationContext());
                            line_vertical.setId(R.id.line_vertical);
                            RelativeLayout.LayoutParams params_line = new RelativeLayout.LayoutParams(height / 2, 0);
                            // Places the vertical line using the focus rectangle's bounds: left/2
                            // from the left edge and top + bottom/2 + 3 units from the top.
                            params_line.setMargins(left / 2, top + bottom / 2 + height * 3, 0, 0);
                            line_vertical.setLayoutParams(params_line);
                            line_vertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                            layout_empty.addView(line_vertical);
                            // Grows the vertical line from 0 to a quarter of the screen width over
                            // 250, then draws the horizontal line in the callback.
                            GlobalHelper.slideViewVertical(line_vertical, 0, appHelper.getWidthScreen()/4, 250, () -> {
                                View line_horizontal = new View(getApplicationContext());
                                line_horizontal.setId(R.id.line_horizontal);
                                RelativeLayout.LayoutParams params_line1 = new RelativeLayout.LayoutParams(0, height / 2);
                                // Anchoring to the right of the vertical line and to its bottom
                                // edge joins the two lines into an L.
                                params_line1.addRule(RelativeLayout.RIGHT_OF, line_vertical.getId());
                                params_line1.addRule(RelativeLayout.ALIGN_BOTTOM, line_vertical.getId());
                                line_horizontal.setLayoutParams(params_line1);
                                line_horizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                layout_empty.addView(line_horizontal);
                                // Grows the horizontal line to half the screen width over 500; the
                                // texts are added only after it finishes, so they have a line to
                                // align to.
                                GlobalHelper.slideViewHorizontal(line_horizontal, 0, appHelper.getWidthScreen()/2, 500, () -> {
                                    TextView tv_title = new TextView(getApplicationContext());
                                    RelativeLayout.LayoutParams paramsTitle = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                                    // Title and description share the line's left and right edges,
                                    // with the title placed above it and the description below.
                                    paramsTitle.addRule(RelativeLayout.ALIGN_LEFT, line_horizontal.getId());
                                    paramsTitle.addRule(RelativeLayout.ALIGN_RIGHT, line_horizontal.getId());
                                    paramsTitle.addRule(RelativeLayout.ABOVE, line_horizontal.getId());
                                    paramsTitle.setMargins(height*4,0,0, height*2);
                                    tv_title.setLayoutParams(paramsTitle);
                                    tv_title.setText(getString(R.string.introduce_practice_title_1));
                                    tv_title.setTextColor(getResources().getColor(R.color.colorGreen));
                                    tv_title.setTextSize(17);
                                    tv_title.setGravity(Gravity.END);
                                    tv_title.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
                                    layout_empty.addView(tv_title);
                                    Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_2);
                                    tv_title.startAnimation(animation1);

                                    TextView tv_content = new TextView(getApplicationContext());
                                    RelativeLayout.LayoutParams paramsContent = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                                    paramsContent.addRule(RelativeLayout.ALIGN_LEFT, line_horizontal.getId());
                                    paramsContent.addRule(RelativeLayout.ALIGN_RIGHT, line_horizontal.getId());
                                    paramsContent.addRule(RelativeLayout.BELOW, line_horizontal.getId());
                                    paramsContent.setMargins(height*4,height*2,0, 0);
                                    tv_content.setLayoutParams(paramsContent);
                                    tv_content.setText(getString(R.string.introduce_practice_content_1));
                                    tv_content.setTextColor(colorWhite);
                                    tv_content.setTextSize(14);
                                    tv_content.setGravity(Gravity.END);
                                    tv_content.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo));
                                    layout_empty.addView(tv_content);
                                    Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_2);
                                    tv_content.startAnimation(animation2);
                                });
                            });
                        }, 300);
                    })
                    .hasButtonClose(getString(R.string.close_guide), Direction.LEFT)
                    .dismissListener(new DismissListener() {
                        @Override
                        public void onDismiss(String id) { startTutorial(1); }
                        @Override
                        public void onClose() {}
                    }).build().show();
        } else if(page == 1) {
            new TutorialShowCaseView.Builder(PracticeTypeActivity.this)
                    .focusOn(rv_topic)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .customView(R.layout.layout_empty, (view, left, top, right, bottom) -> {
                        RelativeLayout layout_empty = view.findViewById(R.id.layout_empty);
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            View line_vertical = new View(getApplicationContext());
                            line_vertical.setId(R.id.line_vertical);
                            RelativeLayout.LayoutParams params_line = new RelativeLayout.LayoutParams(height / 2, 0);
                            // Here the vertical line is anchored to the parent's bottom-right
                            // corner. The right margin of left/4 and the bottom margin of screen
                            // height - top + bottom/2 + 1 unit place it next to the topic list.
                            params_line.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            params_line.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            params_line.setMargins(0, 0,
                                    left/4,
                                    appHelper.getHeightScreen() - top + bottom / 2 + height);
                            line_vertical.setLayoutParams(params_line);
                            line_vertical.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                            layout_empty.addView(line_vertical);
                            GlobalHelper.slideViewVertical(line_vertical, 0, appHelper.getWidthScreen()/4, 250, () -> {
                                View line_horizontal = new View(getApplicationContext());
                                line_horizontal.setId(R.id.line_horizontal);
                                RelativeLayout.LayoutParams params_line1 = new RelativeLayout.LayoutParams(0, height / 2);
                                // The horizontal line extends to the left of the vertical line
                                // along its top edge, mirroring page 0's layout.
                                params_line1.addRule(RelativeLayout.LEFT_OF, line_vertical.getId());
                                params_line1.addRule(RelativeLayout.ALIGN_TOP, line_vertical.getId());
                                line_horizontal.setLayoutParams(params_line1);
                                line_horizontal.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                layout_empty.addView(line_horizontal);
                                GlobalHelper.slideViewHorizontal(line_horizontal, 0, appHelper.getWidthScreen()/2, 500, () -> {
                                    TextView tv_title = new TextView(getApplicationContext());
                                    RelativeLayout.LayoutParams paramsTitle = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                                    paramsTitle.addRule(RelativeLayout.ALIGN_LEFT, line_horizontal.getId());
                                    paramsTitle.addRule(RelativeLayout.ALIGN_RIGHT, line_horizontal.getId());
                                    paramsTitle.addRule(RelativeLayout.ABOVE, line_horizontal.getId());
                                    paramsTitle.setMargins(0,0,height*2, height*2);
                                    tv_title.setLayoutParams(paramsTitle);
                                    tv_title.setText(getString(R.string.introduce_practice_title_2));
                                    tv_title.setTextColor(getResources().getColor(R.color.colorGreen));
                                    tv_title.setTextSize(16);
                                    tv_title.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo_bold));
                                    layout_empty.addView(tv_title);
                                    Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_2);
                                    tv_title.startAnimation(animation1);

                                    TextView tv_content = new TextView(getApplicationContext());
                                    RelativeLayout.LayoutParams paramsContent = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                                    paramsContent.addRule(RelativeLayout.ALIGN_LEFT, line_horizontal.getId());
                                    paramsContent.addRule(RelativeLayout.ALIGN_RIGHT, line_horizontal.getId());
                                    paramsContent.addRule(RelativeLayout.BELOW, line_horizontal.getId());
                                    paramsContent.setMargins(0,height*2,height*3, 0);
                                    tv_content.setLayoutParams(paramsContent);
                                    tv_content.setText(getString(R.string.introduce_practice_content_2));
                                    tv_content.setTextColor(colorWhite);
                                    tv_content.setTextSize(13);
                                    tv_content.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.svn_avo));
                                    layout_empty.addView(tv_content);
                                    Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_2);
                                    tv_content.startAnimation(animation2);
                                });
                            });
                        }, 300);
                    })
                    .hasButtonClose(getString(R.string.close_guide), Direction.LEFT)
                    .build().show();
        }
    }

    @Override
    public void onRouteEvent(EventRouteHelper event) {
        super.onRouteEvent(event);
        // Only a ROUTE_EVALUATE route is acted on, and only by setting a flag that onResume
        // checks.
        if(event.getStateChange() == EventRouteHelper.StateChange.ROUTE_EVALUATE) {
            isEvaluate = true;
        }
    }
}
