/*
 * Shows the list of JLPT practice tests for one level, loading it from the network or, for premium
 * users who downloaded that level, from a local file, and sends taps on to a test screen or to the
 * premium purchase flow. onCreate reads the signed-in profile, starts billing unless the user is
 * already premium, and reads the level from the intent, which starts the load. Level 1 first
 * fetches an older list and then chains into the newer-format list, while other levels fetch only
 * the newer list. Both paths add entries to one list passed down the chain, ending in
 * getListJValue, which builds the adapter. A background handler thread fills in each row's saved
 * result, and onResume reloads once the first load has answered, so results update when the user
 * comes back from a test.
 */
package com.belmevex.mytest.activity.jlpt;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.adapter.JlptAdapter;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.fragment.BsFeedbackFragment;
import com.belmevex.mytest.fragment.BsPremiumFragment;
import com.belmevex.mytest.fragment.BsPremiumOrderVNFragment;
import com.belmevex.mytest.google.admod.AdsInterval;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.jlptprepare.handlerthread.HandlerThreadJLPT;
import com.belmevex.mytest.data.my_model.model.JlptDB;
import com.belmevex.mytest.listener.BooleanCallback;
import com.belmevex.mytest.listener.JLPTClick;
import com.belmevex.mytest.listener.JLPTNewListener;
import com.belmevex.mytest.listener.JlptHandlerCallback;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.PremiumClickListener;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.data.ListJLPTJSONObject;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.new_jlpt.loadNewValueSyncTask;
import com.belmevex.mytest.new_jlpt.model.JLPTNewStateObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.PostUserUpdateHelper;
import com.belmevex.mytest.utils.evenbus.EventSigninHelper;
import com.belmevex.mytest.utils.loadJValueSyncTask;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JLPTSelectActivity extends BaseActivity implements BannerEvent {

    @BindView(R.id.rv_test) RecyclerView rv_test;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.kv_practice) SpinKitView kv_practice;
    @BindView(R.id.btn_reload) TextView btn_reload;
    @BindView(R.id.tv_error) TextView tv_error;
    @BindView(R.id.tool_bar) Toolbar toolBar;
    @BindView(R.id.layout_content) RelativeLayout layout_content;
    @BindString(R.string.loadingError) String loadingError;
    @BindString(R.string.no_connect) String no_connect;
    @BindString(R.string.jlpt_level) String jlpt_level;
    @BindString(R.string.base64EncodedPublicKey) String base64EncodedPublicKey;

    private JlptAdapter jlptAdapter;
    private BsPremiumFragment premiumFragment;
    /**
     * Stays 0 until getDataFromIntent reads the extra; it is used in the request URLs, the offline
     * file path, the downloaded-exam marker and the saved-state keys.
     */
    private int level = 0;
    /**
     * Set on the first tap that launches a test so a quick second tap cannot open a second screen;
     * onResume clears it.
     */
    private boolean isStartActivity = false;
    /**
     * True until the first load callback runs; while it is true onResume skips reloading, so the
     * load started in onCreate is not doubled.
     */
    private boolean isLoadFirst = true;
    /**
     * Filled by checkSigIn from the stored profile and sent with the account sync after a
     * purchase; the defaults stay if the user is not signed in or the profile cannot be parsed.
     */
    private int idUser;
    private String name_user = "";
    private String email = "";
    private String avatar = "";
    /**
     * Holds the first non-empty newer-format response, which onResume parses again instead of
     * fetching for levels other than 1.
     */
    private String jsonDataNew;
    private AdsInterval adsInterval;
    private BillingProcessor bp;
    /**
     * Becomes true only in onBillingInitialized; it gates buying, forwarding activity results and
     * releasing the billing processor.
     */
    private boolean isSetupPurchase = false;
    private HandlerThreadJLPT<JlptAdapter.ViewHolder> mHandlerThread;
    @BindView(R.id.adView) LinearLayout containerAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // checkSigIn runs before initInAppPurchase so the profile fields are filled before any
        // purchase callback uses them; initUI then reads the intent, which starts the first load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jlptselect);
        ButterKnife.bind(this);
        checkSigIn();
        initInAppPurchase();
        initUI();
        AdsmodBanner ads = new AdsmodBanner(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ads.createBanner(containerAdView, false);
        adsInterval = new AdsInterval(this);
        trackerScreen("JLPT Select Screen");
    }

    private void checkSigIn(){
        // A non-zero sign-in value means a profile is stored; null name, email or avatar become
        // empty strings so later isEmpty checks and the sync call don't meet null.
        if (appHelper.getSignin() != 0) {
            try {
                UserProfile userProFile = new Gson().fromJson(appHelper.getProfile(), UserProfile.class);
                if (userProFile != null && userProFile.getUser() != null) {
                    UserProfile.User user = userProFile.getUser();
                    idUser = user.getId();
                    email = user.getEmail() != null? user.getEmail() : "";
                    name_user = user.getName() != null? user.getName() : "";
                    avatar = user.getAvatar() != null? user.getAvatar() : "";
                }
            } catch (JsonSyntaxException e) {
                // Malformed profile JSON is only logged, leaving idUser at 0 and the strings
                // empty.
                e.printStackTrace();
            }
        }
    }

    private void initUI(){

        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // This layout manager is replaced when getListJValue builds the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv_test.setLayoutManager(linearLayoutManager);
        rv_test.setHasFixedSize(true);
        // Starts the load before the handler thread exists; jlptHandlerCallback checks
        // mHandlerThread for null, so rows bound early are skipped rather than crashing.
        getDataFromIntent();

        // The no-argument Handler is bound to the main thread's looper, where the listener below
        // updates row views.
        Handler handler = new Handler();
        mHandlerThread = new HandlerThreadJLPT<>(handler);
        // Row data computed on the worker thread arrives here with its ViewHolder; a null holder
        // or result is ignored.
        mHandlerThread.setHandlerJLPTListener((viewHolder, jlptDB) -> {
            if (jlptDB != null && viewHolder != null){
                viewHolder.showDataTest(jlptDB);
            }
        });

        mHandlerThread.start();
        mHandlerThread.getLooper();
    }

    private void getDataFromIntent(){
        Intent intent = getIntent();
        if (intent != null){
            // A missing LEVEL extra gives 0, which goes through the newer-format path because only
            // level 1 takes the older one.
            level = intent.getIntExtra("LEVEL", 0);
            tv_title.setText(String.format(jlpt_level, level));
            // Each load starts with a fresh empty list that the chained loaders fill.
            loadListTest(new ArrayList<>());
        }
    }

    private void loadListTest(List<JlptDB> list) {
        // Only level 1 has the older full list; its entries come first and the newer-format tests
        // are appended after them.
        if (level == 1) {
            // Locale.US keeps the level as ASCII digits in the query, e.g. level 1 gives
            // "level=n1".
            String url = String.format(Locale.US, "http://jlpt.example/api/list-full/?level=n%d&type=jlpt", level);
            new loadJValueSyncTask(this::showLoadingPlaceholder,
                    response -> {
                        // The first answer, successful or not, enables reloads in onResume.
                        if (isLoadFirst) {
                            isLoadFirst = false;
                        }
                        if (response == null || response.isEmpty()) {
                            // The offline fallback needs premium and a downloaded-exam string that
                            // contains "(JLPT_N1)" for this level; it passes premium=true, so the
                            // adapter is built from the file alone without fetching the newer
                            // list.
                            if (appHelper.isPremium() && appHelper.getDownloadExam().contains("(JLPT_N" + level + ")")) {
                                setData(GlobalHelper.readData(this, "Mytest_JLPT_N" + (level) + "/list_test.json"), list, true);
                            } else {
                                // With no data and no fallback, the message depends on
                                // connectivity: a loading error when online, the no-connection
                                // text otherwise.
                                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                                    showErrorPlaceholder();
                                } else {
                                    showNoConnectPlaceholder();
                                }
                            }
                        } else {
                            // Passing false makes getListJValue continue into loadNewListTestJLPT
                            // with the entries already in the list.
                            setData(response, list, false);
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        } else {
            loadNewListTestJLPT(list);
        }
    }

    private void loadNewListTestJLPT(List<JlptDB> list){
        // Fills the level into the pattern held by GlobalHelper.MYTEST_JLPT_LEVEL.
        String url = String.format(Locale.getDefault(), GlobalHelper.MYTEST_JLPT_LEVEL, level);
        new loadNewValueSyncTask(this::showLoadingPlaceholder, response -> {
            if (isLoadFirst) {
                isLoadFirst = false;
            }
            if (response == null || response.isEmpty()) {
                // Because of the level > 1 condition, level 1 never reads the local file here, so
                // a failed newer-format fetch at level 1 shows a placeholder even though the older
                // list loaded.
                if (appHelper.isPremium() && appHelper.getDownloadExam().contains("(JLPT_N" + level + ")") && level > 1) {
                    setData(GlobalHelper.readData(this, "Mytest_JLPT_N" + level + "/list_test.json"), list, true);
                } else {
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        showErrorPlaceholder();
                    } else {
                        showNoConnectPlaceholder();
                    }
                }
            } else {
                setNewData(response, list);
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * If the response is not a JSON object, jsonObject stays null and nothing further happens, so
     * the loading indicator stays visible.
     */
    private void setNewData(String json, List<JlptDB> list){
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException ignored) {
        }
        if (jsonObject != null){
            try {
                // Only the first non-empty response is cached; later responses never replace it.
                if (jsonDataNew == null || jsonDataNew.isEmpty()) {
                    jsonDataNew = json;
                }
                // Each element of "Questions" must have id, title, pass_score and score; a missing
                // key throws and shows the error placeholder, and entries added before it are
                // never displayed.
                JSONArray jsonArray = jsonObject.getJSONArray("Questions");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject questionObject = jsonArray.getJSONObject(i);
                    JlptDB jlptDB = new JlptDB(String.valueOf(questionObject.getInt("id")), questionObject.getString("title"), questionObject.getInt("pass_score"), questionObject.getInt("score"), String.valueOf(level));
                    // -1 for point and passed means no result yet; jlptNewListener later fills in
                    // any saved result for the row.
                    jlptDB.setPoint(-1);
                    jlptDB.setPassed(-1);
                    // Marks the entry as newer-format so itemClick opens JLPTNewFormTestActivity
                    // for it.
                    jlptDB.setNew(true);
                    list.add(jlptDB);
                }
                // true ends the chain and builds the adapter from everything collected.
                getListJValue(list, true);
            } catch (JSONException e) {
                showErrorPlaceholder();
            }
        }
    }

    /**
     * A malformed body or a missing data array leaves the list unbuilt and the current placeholder
     * in place.
     */
    private void setData(String json, List<JlptDB> list, boolean premium){
        ListJLPTJSONObject jlptJSONObject = null;
        try {
            jlptJSONObject = new Gson().fromJson(json, ListJLPTJSONObject.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (jlptJSONObject != null && jlptJSONObject.getData() != null) {
            List<JlptDB> jlptDBS = jlptJSONObject.getData();
            for (int i = 0, size = jlptDBS.size(); i < size; i++) {
                JlptDB jlptDB = jlptDBS.get(i);
                // Resets any score in the response so rows start without a result.
                jlptDB.setPoint(-1);
                jlptDB.setPassed(-1);
                list.add(jlptDB);
            }
            // With premium false the chain continues, e.g. level 1 online with 5 older tests and 3
            // newer ones ends with 8 entries, older ones first.
            getListJValue(list, premium);
        }
    }

    @OnClick({R.id.btn_reload})
    void action(View view){
        // The reload runs only after the press animation ends and starts again from an empty list.
        AnimationHelper.ScaleAnimation(view, () -> {
            if (view.getId() == R.id.btn_reload){
                loadListTest(new ArrayList<>());
            }
        }, 0.96f);
    }


    /**
     * The error text and the reload button always share visibility, so the user can retry whenever
     * an error shows.
     */
    private void showHidePlaceholder(Boolean showList, Boolean showError, Boolean showLoading) {
        rv_test.setVisibility(showList ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(showError ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(showError ? View.VISIBLE : View.GONE);
        kv_practice.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }

    private void showLoadingPlaceholder() {
        showHidePlaceholder(false, false, true);
    }

    private void showNoConnectPlaceholder() {
        tv_error.setText(no_connect);
        showHidePlaceholder(false, true, false);
    }

    private void showErrorPlaceholder() {
        tv_error.setText(loadingError);
        showHidePlaceholder(false, true, false);
    }

    // When the list is not complete yet, the new-format tests are appended before showing it
    private void getListJValue(List<JlptDB> list, boolean premiumHasDownload) {
        // Reached with true once the list is complete: a local premium file, or the end of the
        // newer-format fetch.
        if (premiumHasDownload) {
            // The premium and new-user flags are read once here; later premium changes reach the
            // adapter only through onSigninEvent.
            jlptAdapter = new JlptAdapter(list, jlptHandlerCallback, itemClick, jlptNewListener, appHelper.isPremium(), lockListener, appHelper.isNewUser(0), level);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rv_test.setLayoutManager(layoutManager);
            rv_test.setHasFixedSize(true);
            rv_test.setAdapter(jlptAdapter);
            // Setting the cache to the list size keeps every row's view cached instead of
            // rebinding it while scrolling.
            rv_test.setItemViewCacheSize(list.size());
            showHidePlaceholder(true, false, false);
        } else {
            loadNewListTestJLPT(list);
        }
    }

    /**
     * The adapter calls this with a row's id; the request is queued on the worker thread and its
     * result comes back through the listener set in initUI.
     */
    private final JlptHandlerCallback jlptHandlerCallback = new JlptHandlerCallback() {
        @Override
        public void execute(JlptAdapter.ViewHolder holder, String id_json) {
            if (mHandlerThread != null){
                mHandlerThread.queueDataTest(holder, id_json);
            }
        }
    };

    private final JLPTClick itemClick = new JLPTClick() {
        @Override
        public void positionClicked(int position, boolean isNew, int type) {
            // Older-format tests go to JLPTTestActivity and newer-format ones to
            // JLPTNewFormTestActivity, each with its own extra keys.
            if (!isNew) {
                if (!isStartActivity) {
                    isStartActivity = true;
                    Intent intent = new Intent(JLPTSelectActivity.this, JLPTTestActivity.class);
                    JlptDB jlptDB = jlptAdapter.getItems().get(position);
                    // The "Title" extra carries the row position, not a title string.
                    intent.putExtra("Title", position);
                    intent.putExtra("IdTest", jlptDB.getId());
                    intent.putExtra("Level", jlptDB.getLevel());
                    intent.putExtra("Level_JLPT", level);
                    // The older screen gets the time cast to int; the newer one gets the raw value
                    // from getTime.
                    intent.putExtra("Time", (int) jlptDB.getTime());
                    intent.putExtra("Type", type);
                    startActivity(intent);
                }
            } else {
                if (!isStartActivity) {
                    isStartActivity = true;
                    Intent intent = new Intent(JLPTSelectActivity.this, JLPTNewFormTestActivity.class);
                    JlptDB jlptDB =  jlptAdapter.getItems().get(position);
                    intent.putExtra("new_id", jlptDB.getId());
                    intent.putExtra("new_time", jlptDB.getTime());
                    intent.putExtra("new_title", jlptDB.getNameEn());
                    intent.putExtra("new_level", jlptDB.getLevel());
                    intent.putExtra("Title", position);
                    intent.putExtra("Type", type);
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Saved state is looked up under "JLPT_N<level>_<id>", e.g. level 3 and id 12 give
     * "JLPT_N3_12"; rows without a saved entry are left unchanged.
     */
    private final JLPTNewListener jlptNewListener = (holder, id) -> {
        String KEY_DATA = "JLPT_N" + level + "_" + id;
        if (QuestionDB.checkExistDataType(KEY_DATA)) {
            String json = QuestionDB.loadDataType(KEY_DATA);
            JLPTNewStateObject jlptNewStateObject = new Gson().fromJson(json, JLPTNewStateObject.class);
            // A passed flag of true becomes 1 and false becomes -1, matching the -1 used for rows
            // without a result.
            JlptDB jlptDb = new JlptDB(id, "", jlptNewStateObject.getPassed() ? 1 : -1, jlptNewStateObject.getPoint(), String.valueOf(level));
            jlptDb.setTime(jlptNewStateObject.getTime());
            // Any non-empty save state is set here so the row is shown as having a saved result.
            jlptDb.setSave_state("abc");
            holder.showDataTest(jlptDb);
        }
    };

    /**
     * Runs when a locked row is tapped; isStartLock lets only one explanation dialog open until
     * dismissListener clears it.
     */
    private final VoidCallback lockListener = new VoidCallback() {
        @Override
        public void execute() {
            if (!isStartLock){
                isStartLock = true;
                trackerEvent("Clicked", "Premium dialog_Impression");
                if (!isFinishing()) {
                    // Confirming the explanation dialog opens the premium sheet, whose purchases
                    // go through buyPremiumListener.
                    GlobalHelper.showDialogExplainPremium(JLPTSelectActivity.this, () -> {
                        premiumFragment = BsPremiumFragment.newInstance(buyPremiumListener, appHelper.isSaling());
                        premiumFragment.show(getSupportFragmentManager(), premiumFragment.getTag());
                    }, dismissListener);
                }
            }
        }
    };

    private boolean isStartLock = false;
    private final VoidCallback dismissListener = () -> isStartLock = false;

    private void initInAppPurchase() {
        // Premium users never create bp, so buyPremiumListener shows the failure dialog and
        // actionPremiumStore returns early.
        if (appHelper.isPremium()) {
            isSetupPurchase = false;
            return;
        }
        bp = new BillingProcessor(this, base64EncodedPublicKey, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String product, TransactionDetails transactionDetails) {
                Log.d("initInAppPurchase", product + " - " + new Gson().toJson(transactionDetails));
                // The three fixed plan ids and any id containing one of the sale ids get the same
                // handling: set premium, append "(id)" to the premium type list, post the
                // remove-ads and premium events, and show the success dialog; other ids skip all
                // of this.
                switch (product) {
                    case "mytest_jlpt_pre_1year_auto":
                        appHelper.setPremium(true);
                        appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_1year_auto)");
                        EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                        GlobalHelper.showDialogPaymentResult(JLPTSelectActivity.this, 1);
                        break;
                    case "mytest_jlpt_pre_3months_auto":
                        appHelper.setPremium(true);
                        appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_3months_auto)");
                        EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                        GlobalHelper.showDialogPaymentResult(JLPTSelectActivity.this, 1);
                        break;
                    case "mytest_jlpt_pre_6months_auto":
                        appHelper.setPremium(true);
                        appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_6months_auto)");
                        EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                        EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                        GlobalHelper.showDialogPaymentResult(JLPTSelectActivity.this, 1);
                        break;
                    default:
                        if (product.contains("mytest_jlpt_pre_1month_auto_sale") || product.contains("mytest_jlpt_pre_6months_auto_sale") || product.contains("mytest_jlpt_pre_1year_auto_sale")) {
                            appHelper.setPremium(true);
                            appHelper.setListTypePremium(appHelper.getListTypePremium() + "(" + product + ")");
                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            GlobalHelper.showDialogPaymentResult(JLPTSelectActivity.this, 1);
                        }
                        break;
                }
                // Account sync runs for any purchased product, but only for signed-in users with a
                // non-empty name.
                if (appHelper.getSignin() > 0 && !name_user.isEmpty()) {
                    new PostUserUpdateHelper(syncListener, appHelper.getAccessToken().trim())
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, email, name_user, String.valueOf(idUser), avatar);
                }
                // The sheet may be null if a purchase finishes before the premium sheet was ever
                // opened.
                if (premiumFragment != null) {
                    premiumFragment.dismiss();
                }
            }

            @Override
            public void onPurchaseHistoryRestored() {
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {

            }

            @Override
            public void onBillingInitialized() {
                // Until this runs, buyPremiumListener treats billing as unavailable.
                isSetupPurchase = true;
            }
        });
        bp.initialize();
    }

    private final BooleanCallback syncListener = data -> {
        // Only a successful sync is recorded; a failure leaves the flag as it was.
        if (data) {
            appHelper.setSyncPremiumAccount(true);
        }
    };

    private final PremiumClickListener buyPremiumListener = (package_name, localized_price, type, priceAmountMicro) -> {
        // Purchases before billing is ready, or for premium users, show the failure result dialog
        // instead.
        if (!isSetupPurchase) {
            GlobalHelper.showDialogPaymentResult(JLPTSelectActivity.this, 0);
            return;
        }
        // Only type 0 does anything; other types are ignored.
        if (type == 0) {
            // For country codes vn and jp the premium sheet is closed and an order sheet offers
            // the store or a bank transfer; other countries go straight to the store.
            if (appHelper.getCountryCode().toLowerCase().equals("vn") || appHelper.getCountryCode().toLowerCase().equals("jp")) {
                if (premiumFragment != null){
                    premiumFragment.dismiss();
                }
                BsPremiumOrderVNFragment orderVNFragment = BsPremiumOrderVNFragment.newInstance(package_name, localized_price, priceAmountMicro, appHelper.getCurrency(), new NumberAnswerListener() {
                    @Override
                    public void execute(String totalCorrect, int type) {
                        // 0 chooses the store subscription; any other choice opens the feedback
                        // sheet whose answer goes to paymentCallback.
                        if (type == 0) {
                            actionPremiumStore(package_name, 0);
                        } else {
                            BsFeedbackFragment feedbackFragment = BsFeedbackFragment.newInstance(1, paymentCallback);
                            feedbackFragment.show(getSupportFragmentManager(), feedbackFragment.getTag());
                        }
                    }
                });
                orderVNFragment.show(getSupportFragmentManager(), orderVNFragment.getTag());
            } else {
                actionPremiumStore(package_name, type);
            }
        }
    };

    /**
     * Records a bank-transfer order; position 0 starts an order email and 1 opens an external
     * page, while other positions send the event with only the base fields.
     */
    private final PositionClickListener paymentCallback = position -> {
        Map<String, String> map = new HashMap<>();
        String emailAddress = appHelper.getEmailUser();
        map.put("item_name", "Banking transfer");
        map.put("order_date", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
        map.put("device_id", appHelper.getAndroidId());

        switch (position){
            case 0:
                GlobalHelper.sendEmail(this, getString(R.string.order_mytest), appHelper.getCountryCode());
                map.put("order_contact", "Email");
                break;
            case 1:
                GlobalHelper.visit(this, "https://m.me/examplepage");
                map.put("order_contact", "Messenger");
                break;
        }

        // A null stored email is sent as an empty string.
        trackerWorkevoEvent("order_via_banking", emailAddress == null? "" : emailAddress, new Gson().toJson(map), null);

    };

    private void actionPremiumStore(String package_name, int type) {
        // bp is null for premium users, so nothing happens for them.
        if (bp == null) {
            return;
        }
        // Only type 0 starts a subscription; other types return without acting.
        if (type == 0) {
            bp.subscribe(this, package_name);
            trackerEvent("Clicked", "Premium Dialog - Click Purchase");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the billing processor only after it finished initializing.
        if (isSetupPurchase) {
            if (bp != null) {
                bp.handleActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the launch guard so the list can be tapped again after returning from a test.
        isStartActivity = false;
        // Skipped while the first load has not answered, which avoids a second request right after
        // onCreate.
        if (!isLoadFirst ) {
            // Level 1, or no cached newer-format response, means a full reload, done only when
            // online or when the premium download can stand in.
            if (level == 1 || jsonDataNew == null || jsonDataNew.isEmpty()) {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext()) || (appHelper.isPremium() && appHelper.getDownloadExam().contains("(JLPT_N" + level + ")"))) {
                    loadListTest(new ArrayList<>());
                } else {
                    showNoConnectPlaceholder();
                }
            } else {
                // Rebuilds the adapter from the cached response without the network, so rows read
                // their saved results again.
                setNewData(jsonDataNew, new ArrayList<>());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Pending row requests are dropped before the worker thread quits.
        if (mHandlerThread != null){
            mHandlerThread.clearQueue();
            mHandlerThread.quit();
        }
        // Leaving the screen can show an interstitial; an OutOfMemoryError while doing so is only
        // logged so destruction can finish.
        try {
            if (adsInterval != null) {
                adsInterval.showIntervalAds();
            }
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
        }
        // The billing processor is released only if it finished initializing.
        if (isSetupPurchase) {
            if (bp != null) {
                bp.release();
            }
        }
        adsInterval = null;
        super.onDestroy();
    }

    /**
     * The bottom margin equals the banner height so content is not hidden behind it; 0 removes the
     * gap.
     */
    @Override
    public void updateContentViewWithBanner(int bannerHeight) {
        ((CoordinatorLayout.LayoutParams) layout_content.getLayoutParams()).setMargins(0, 0, 0, bannerHeight);
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper event) {
        super.onAdsmobEvent(event);
        // After ads are removed the banner is hidden and the content takes back its space.
        if (event.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    @Override
    public void onSigninEvent(EventSigninHelper event) {
        super.onSigninEvent(event);
        // Pushes the new premium state into the already built adapter, which otherwise keeps the
        // value it got when getListJValue built it.
        if (event.getStateChange() == EventSigninHelper.StateChange.PREMIUM) {
            if (jlptAdapter != null) {
                jlptAdapter.setPremium(appHelper.isPremium());
            }
        }
    }
}
