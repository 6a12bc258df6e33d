/*
 * Shows the user's recent practice, test or JLPT exam records for the tab given in the "TYPE"
 * extra, read as JSON from TypePracticeDB, and reopens a tapped record in its result or test
 * screen. onCreate reads the stored sign-in profile, starts billing for users who are not premium,
 * and then builds the list. Tapping a locked row opens a premium explanation dialog and then a
 * premium sheet. Its buy callback either starts a store subscription or, for "vn" and "jp" country
 * codes, offers an order sheet with a bank-transfer contact. isStartActivity stops repeated taps
 * from opening two screens, and isSetupPurchase gates use of the billing processor.
 */
package com.belmevex.mytest.activity.test;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.jlpt.JLPTNewFormTestActivity;
import com.belmevex.mytest.activity.jlpt.JLPTTestActivity;
import com.belmevex.mytest.adapter.HistoryMoreAdapter;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.fragment.BsFeedbackFragment;
import com.belmevex.mytest.fragment.BsPremiumFragment;
import com.belmevex.mytest.fragment.BsPremiumOrderVNFragment;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.listener.BooleanCallback;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.PremiumClickListener;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.PostUserUpdateHelper;
import com.belmevex.mytest.utils.evenbus.EventSigninHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HistoryActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_recently)
    RecyclerView rv_recently;
    @BindString(R.string.practice)
    String practice;
    @BindString(R.string.test)
    String test;
    @BindString(R.string.exam)
    String exam;
    @BindString(R.string.recently)
    String recently;
    @BindString(R.string.download_continue)
    String download_continue;
    @BindString(R.string.base64EncodedPublicKey)
    String base64EncodedPublicKey;

    private int tabHistory;
    private boolean isStartActivity = false;
    private List<DataJSONObject.Item> itemList;
    private boolean isSetupPurchase = false;
    private BsPremiumFragment premiumFragment;
    private int idUser;
    private String name_user = "", email = "", avatar = "";
    private BillingProcessor bp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // Fills idUser, email, name_user and avatar, which the purchase handler later posts to the
        // user update request.
        checkSigIn();
        initInAppPurchase();
        getDataFromIntent();
        trackerScreen("Recently Screen");
    }

    /**
     * Runs only when the sign-in flag is non-zero. Null profile fields become empty strings.
     * Malformed profile JSON is logged, and the fields keep their defaults of 0 and "".
     */
    private void checkSigIn() {
        if (appHelper.getSignin() != 0) {
            try {
                UserProfile mProfile = new Gson().fromJson(appHelper.getProfile(), UserProfile.class);
                if (mProfile != null && mProfile.getUser() != null) {
                    UserProfile.User mUser = mProfile.getUser();
                    idUser = mUser.getId();
                    email = mUser.getEmail() != null ? mUser.getEmail() : "";
                    name_user = mUser.getName() != null ? mUser.getName() : "";
                    avatar = mUser.getAvatar() != null ? mUser.getAvatar() : "";
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A missing "TYPE" extra gives 0, which titles the screen as the exam tab and leaves the
     * history key empty. initUI is reached only when an intent exists.
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            tabHistory = intent.getIntExtra("TYPE", 0);
            initUI();
        }
    }

    private void initUI() {
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setupRecyclerView();
        Type type = new TypeToken<ArrayList<DataJSONObject.Item>>() {
        }.getType();

        // A value of 1 selects practice and 2 selects test; every other value, including 3 and 0,
        // selects exam. For example, 2 yields the test string, a space, and then the recently
        // string.
        tv_title.setText((tabHistory == 1 ? practice :
                tabHistory == 2 ? test : exam) + " " + recently);

        // This key and the level argument locate the stored list. Tab 1 at level 3 reads
        // "recently_practice" with 3, and tab 3 reads "recently_jlpt" with 3. A missing or empty
        // record gives an empty ArrayList, so the adapter and both click handlers always index a
        // non-null list.
        String sTab = "";
        switch (tabHistory) {
            case 1:
                sTab = "recently_practice";
                break;
            case 2:
                sTab = "recently_test";
                break;
            case 3:
                sTab = "recently_jlpt";
                break;
            default:
                break;
        }

        // JLPT history is stored under the tab type, the others under the current level
        itemList = TypePracticeDB.checkExistDataType(sTab, tabHistory != 3 ? appHelper.getLevel() : tabHistory) &&
                !TypePracticeDB.loadDataType(sTab, tabHistory != 3 ? appHelper.getLevel() : tabHistory).isEmpty() ?
                new Gson().fromJson(TypePracticeDB.loadDataType(sTab, tabHistory != 3 ? appHelper.getLevel() : tabHistory), type) :
                new ArrayList<>();

        // The adapter gets both row listeners, a JLPT flag that is true only for tab 3, the
        // current premium state, and lockListener for locked rows.
        rv_recently.setAdapter(new HistoryMoreAdapter(this, itemList, historyClickListener, tabHistory == 3,
                jlptListener, appHelper.isPremium(), lockListener));
    }

    private void setupRecyclerView() {
        rv_recently.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Fixed size lets the RecyclerView skip relayout of itself when item contents change.
        rv_recently.setHasFixedSize(true);
    }

    /**
     * Premium users get no BillingProcessor, so bp stays null. actionPremiumStore,
     * onActivityResult and onDestroy all check bp before using it. For other users,
     * isSetupPurchase becomes true only when billing reports that it has initialized.
     */
    private void initInAppPurchase() {
        if (appHelper.isPremium()) {
            isSetupPurchase = false;
        } else {
            bp = new BillingProcessor(this, base64EncodedPublicKey, new BillingProcessor.IBillingHandler() {
                @Override
                public void onProductPurchased(String s, TransactionDetails transactionDetails) {
                    Log.d("initInAppPurchase", s + " - " + new Gson().toJson(transactionDetails));
                    // The three exact subscription ids, and any id containing one of the sale
                    // variant names, each do the same things. They mark the user premium, append
                    // the id in parentheses to the premium type list, post events to remove ads
                    // and signal a premium change, and show the success dialog. Any other id
                    // changes nothing here.
                    switch (s) {
                        case "mytest_jlpt_pre_3months_auto":
                            appHelper.setPremium(true);
                            appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_3months_auto)");
                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            GlobalHelper.showDialogPaymentResult(HistoryActivity.this, 1);
                            break;
                        case "mytest_jlpt_pre_6months_auto":
                            appHelper.setPremium(true);
                            appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_6months_auto)");
                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            GlobalHelper.showDialogPaymentResult(HistoryActivity.this, 1);
                            break;
                        case "mytest_jlpt_pre_1year_auto":
                            appHelper.setPremium(true);
                            appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_1year_auto)");
                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            GlobalHelper.showDialogPaymentResult(HistoryActivity.this, 1);
                            break;
                        default:
                            if (s.contains("mytest_jlpt_pre_3months_auto_sale") ||
                                    s.contains("mytest_jlpt_pre_6months_auto_sale") ||
                                    s.contains("mytest_jlpt_pre_1year_auto_sale")) {
                                appHelper.setPremium(true);
                                appHelper.setListTypePremium(appHelper.getListTypePremium() + "(" + s + ")");
                                EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                                EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                                GlobalHelper.showDialogPaymentResult(HistoryActivity.this, 1);
                            }
                            break;
                    }

                    // Runs for every purchased id, matched or not. A signed-in user with a name
                    // has their details posted on the thread pool, and syncListener records the
                    // outcome.
                    if (appHelper.getSignin() > 0 && !name_user.isEmpty()) {
                        new PostUserUpdateHelper(syncListener, appHelper.getAccessToken().trim()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                email, name_user, String.valueOf(idUser), avatar);
                    }

                    // Closes the premium sheet that lockListener opened, if one exists.
                    if (premiumFragment != null)
                        premiumFragment.dismiss();
                }

                @Override
                public void onPurchaseHistoryRestored() {
                }

                @Override
                public void onBillingError(int errorCode, Throwable error) {
                }

                @Override
                public void onBillingInitialized() {
                    // Until this runs, buyPremiumListener shows the failure result dialog instead
                    // of starting a purchase.
                    isSetupPurchase = true;
                }
            });
            bp.initialize();
        }
    }

    /**
     * Does nothing without a billing processor, and subscribes only for code 0. The type passed in
     * is the product string that buyPremiumListener receives as package_name.
     */
    private void actionPremiumStore(String type, int code) {
        if (bp == null) {
            return;
        }

        if (code == 0) {
            bp.subscribe(this, type);
            trackerEvent("Clicked", "Premium Dialog - Click Purchase");
        }
    }

    private final VoidCallback lockListener = new VoidCallback() {
        @Override
        public void execute() {
            // isStartLock keeps repeated taps from stacking explanation dialogs; only
            // dismissListener clears it. The premium sheet is kept in premiumFragment so that a
            // purchase or an order choice can dismiss it.
            if (!isStartLock) {
                isStartLock = true;
                trackerEvent("Clicked", "Premium dialog_Impression");
                if (!isFinishing())
                    GlobalHelper.showDialogExplainPremium(HistoryActivity.this, () -> {
                        premiumFragment = BsPremiumFragment.newInstance(buyPremiumListener, appHelper.isSaling());
                        premiumFragment.show(getSupportFragmentManager(), premiumFragment.getTag());
                    }, dismissListener);
            }
        }
    };

    private boolean isStartLock = false;
    /**
     * Given to the explanation dialog so that closing it allows the lock prompt to open again.
     */
    private final VoidCallback dismissListener = () -> isStartLock = false;

    private final PositionClickListener historyClickListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            // Network access, or a premium user who has downloaded this exam, is required. The
            // token uses the current app level with the item id, so level 2 and item 7 check for
            // "(N2-7)". TAB is shifted down by one, so tab 1 sends 0 and tab 2 sends 1. This
            // screen finishes after starting the result screen.
            if (!isStartActivity) {
                DataJSONObject.Item item = itemList.get(position);
                if (NetworkUtils.isNetworkAvailable(getApplicationContext()) || (appHelper.isPremium()
                        && appHelper.getDownloadExam().contains("(N" + appHelper.getLevel() + "-" + item.getId() + ")"))) {
                    isStartActivity = true;
                    Intent intent = new Intent(HistoryActivity.this, PracticeResultActivity.class);
                    intent.putExtra("CORRECT", item.getCorrect());
                    intent.putExtra("TOTAL", item.getTotal());
                    intent.putExtra("TYPE", item.getType());
                    intent.putExtra("NAME", item.getName());
                    intent.putExtra("KEY", item.getKey());
                    intent.putExtra("TAB", tabHistory - 1);
                    intent.putExtra("POS", item.getId());
                    intent.putExtra("LEVEL", item.getLevel());
                    intent.putExtra("NUMBER_QUES", item.getNumberQues());
                    intent.putExtra("IS_HISTORY", true);
                    intent.putExtra("ID_HISTORY", item.getIdHistory());
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), download_continue, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    private final PositionClickListener jlptListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            if (!isStartActivity) {
                DataJSONObject.Item item = itemList.get(position);
                // The offline check uses the item's own level, so a level 3 item looks for
                // "(JLPT_N3)". isNewTest chooses between the two test screens. Both receive the
                // history id, both history flags and a time of 0; the older screen takes the level
                // both as "n3" and as the number 3.
                if (NetworkUtils.isNetworkAvailable(getApplicationContext()) || (appHelper.isPremium()
                        && appHelper.getDownloadExam().contains("(JLPT_N" + item.getLevel() + ")"))) {
                    if (item.isNewTest()) {
                        isStartActivity = true;
                        Intent intent = new Intent(getApplicationContext(), JLPTNewFormTestActivity.class);
                        intent.putExtra("new_id", item.getIdJlpt());
                        intent.putExtra("new_time", 0);
                        intent.putExtra("new_title", item.getName());
                        intent.putExtra("new_level", String.valueOf(item.getLevel()));
                        intent.putExtra("Title", item.getTitlePos());
                        intent.putExtra("IS_HISTORY", true);
                        intent.putExtra("IS_HISTORY_TAB", true);
                        intent.putExtra("ID_HISTORY", item.getIdHistory());
                        startActivity(intent);
                        finish();
                    } else {
                        isStartActivity = true;
                        Intent intent = new Intent(getApplicationContext(), JLPTTestActivity.class);
                        intent.putExtra("Level", "n" + item.getLevel());
                        intent.putExtra("Level_JLPT", item.getLevel());
                        intent.putExtra("Title", item.getTitlePos());
                        intent.putExtra("IdTest", item.getIdJlpt());
                        intent.putExtra("Time", 0);
                        intent.putExtra("IS_HISTORY", true);
                        intent.putExtra("IS_HISTORY_TAB", true);
                        intent.putExtra("ID_HISTORY", item.getIdHistory());
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), download_continue, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Only a successful update marks the premium account as synced; a false result leaves the flag
     * unchanged.
     */
    private final BooleanCallback syncListener = check -> {
        if (check)
            appHelper.setSyncPremiumAccount(true);
    };

    private final PremiumClickListener buyPremiumListener = (package_name, product_id, code, price) -> {
        // Before billing has initialized, shows the result dialog with 0 and stops.
        if (!isSetupPurchase) {
            GlobalHelper.showDialogPaymentResult(this, 0);
            return;
        }

        // Only code 0 leads to a purchase; every other code is ignored.
        switch (code) {
            case 0:
                // For "vn" or "jp" (compared in lower case), the premium sheet closes and an order
                // sheet opens. Choice 0 in that sheet goes to the store purchase, and any other
                // choice opens the feedback sheet with paymentCallback. Other countries go
                // straight to the store.
                if (appHelper.getCountryCode().toLowerCase().equals("vn")
                        || appHelper.getCountryCode().toLowerCase().equals("jp")) {
                    if (premiumFragment != null)
                        premiumFragment.dismiss();
                    BsPremiumOrderVNFragment fragment = BsPremiumOrderVNFragment.newInstance(package_name, product_id,
                            price, appHelper.getCurrency(), new NumberAnswerListener() {
                                @Override
                                public void execute(String s, int position) {
                                    if (position == 0) {
                                        actionPremiumStore(package_name, 0);
                                    } else {
                                        BsFeedbackFragment fragment = BsFeedbackFragment.newInstance(1, paymentCallback);
                                        fragment.show(getSupportFragmentManager(), fragment.getTag());
                                    }
                                }
                            });
                    fragment.show(getSupportFragmentManager(), fragment.getTag());
                } else {
                    actionPremiumStore(package_name, code);
                }
                break;
            default:
                break;
        }
    };

    private final PositionClickListener paymentCallback = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            // Records a bank-transfer order with today's date as dd/MM/yyyy in the device locale
            // and the device id. Position 0 opens an email draft and position 1 opens a messaging
            // page. Other positions still log the event, but without order_contact. A null user
            // email is sent as "".
            Map<String, Object> params = new HashMap<>();
            String id = appHelper.getEmailUser();
            params.put("item_name", "Banking transfer");
            params.put("order_date", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
            params.put("device_id", appHelper.getAndroidId());
            switch (position) {
                case 0:
                    GlobalHelper.sendEmail(HistoryActivity.this, getString(R.string.order_mytest), appHelper.getCountryCode());
                    params.put("order_contact", "Email");
                    break;
                case 1:
                    GlobalHelper.visit(HistoryActivity.this, "https://m.me/examplepage");
                    params.put("order_contact", "Messenger");
                    break;
                default:
                    break;
            }
            trackerWorkevoEvent("order_via_banking", id == null ? "" : id, new Gson().toJson(params), null);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes purchase results to billing only after it has initialized and before the base
        // class handles them.
        if (isSetupPurchase && bp != null) {
            bp.handleActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Makes the toolbar's up arrow behave like the back button; the base class result is
            // still returned.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Allows rows to be tapped again when the user returns to this screen.
        isStartActivity = false;
    }

    @Override
    protected void onDestroy() {
        // Releases the billing processor only if it was created and initialized.
        if (isSetupPurchase && bp != null) {
            bp.release();
        }
        super.onDestroy();
    }
}
