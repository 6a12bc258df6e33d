/*
 * Shows the topic grid for the user's current level and gates which tests can start. The grid
 * comes from a JSON asset, with one list of topics for each of four sections. After the grid views
 * are built, per-topic scores are fetched from the server, or read from the local database copy
 * when the fetch returns nothing. Results saved on the device are merged in first, and each one is
 * sent back to the server in turn. A topic counts as passed at 50 percent or more. A topic opens
 * only when every topic in lower level groups of its section has passed, and a whole-section test
 * needs every topic in that section passed. Sign-in, premium locks and subscription purchase are
 * handled by the dialogs and the billing handler set up in onCreate.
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
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.fragment.BsFeedbackFragment;
import com.belmevex.mytest.fragment.BsPremiumFragment;
import com.belmevex.mytest.fragment.BsPremiumOrderVNFragment;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.listener.BooleanCallback;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.PremiumClickListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.data.IDStatusJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.StatusJSONObject;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.PostDataHelper;
import com.belmevex.mytest.utils.PostUserUpdateHelper;
import com.belmevex.mytest.utils.evenbus.EventSigninHelper;
import com.belmevex.mytest.utils.evenbus.EventStatusHelper;
import com.belmevex.mytest.view.ItemTopicView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BannerEvent so the banner helper created in onCreate can report its height to
 * updateContentViewWithBanner. Other shared state and the event subscriptions come from
 * BaseActivity.
 */
public class MiniTestActivity extends BaseActivity implements BannerEvent {

    /**
     * The four whole-section test buttons. Their background switches between bg_button_green_3
     * (every topic in the section passed) and bg_button_gray; getUserStatus makes all four gray
     * when nobody is signed in.
     */
    @BindView(R.id.btn_vocab_test)
    TextView btn_vocab_test;
    @BindView(R.id.btn_grammar_test)
    TextView btn_grammar_test;
    @BindView(R.id.btn_read_test)
    TextView btn_read_test;
    @BindView(R.id.btn_listen_test)
    TextView btn_listen_test;
    @BindView(R.id.tv_title_toolbar)
    TextView tv_title_toolbar;
    /**
     * Containers that receive the horizontal rows of topic views built in setData. setNewData
     * empties them before a rebuild.
     */
    @BindView(R.id.layout_vocab)
    LinearLayout layout_vocab;
    @BindView(R.id.layout_grammar)
    LinearLayout layout_grammar;
    @BindView(R.id.layout_read)
    LinearLayout layout_read;
    @BindView(R.id.layout_listen)
    LinearLayout layout_listen;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Shown by the error and no-connection placeholders. A tap on it reaches action, which calls
     * setNewData to retry.
     */
    @BindView(R.id.place_holder)
    RelativeLayout place_holder;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * Hosts the banner ad. It is hidden when a REMOVE_ADS event arrives.
     */
    @BindView(R.id.adView)
    LinearLayout containerAdView;
    @BindView(R.id.layout_content_all)
    RelativeLayout layout_content_all;
    @BindView(R.id.layout_content)
    NestedScrollView layout_content;
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;

    /**
     * Section names put into the need_pass_all message when a section test button is pressed too
     * early.
     */
    @BindString(R.string.grammar_2)
    String grammar;
    @BindString(R.string.read_2)
    String read;
    @BindString(R.string.listen_2)
    String listen;
    @BindString(R.string.vocabulary_2)
    String vocabulary;
    /**
     * Name of the asset file that initUI reads and parses into dataObject.
     */
    @BindString(R.string.data_mytest)
    String data_mytest;
    @BindString(R.string.whoops)
    String whoops;
    @BindString(R.string.no_connection)
    String no_connection;
    @BindString(R.string.loadingError)
    String loadingError;
    /**
     * Format string filled with a section name in action.
     */
    @BindString(R.string.need_pass_all)
    String need_pass_all;
    @BindString(R.string.signin_continue)
    String signin_continue;
    @BindString(R.string.connect_network)
    String connect_network;
    /**
     * Format string that holds a literal "50%". startTest escapes that percent sign before
     * formatting.
     */
    @BindString(R.string.need_pass_test)
    String need_pass_test;
    @BindString(R.string.download_continue)
    String download_continue;
    /**
     * Handed to BillingProcessor in initInAppPurchase.
     */
    @BindString(R.string.base64EncodedPublicKey)
    String base64EncodedPublicKey;

    @BindDrawable(R.drawable.bg_button_green_3) Drawable bg_button_green_3;
    @BindDrawable(R.drawable.bg_button_gray) Drawable bg_button_gray;

    /**
     * postDataHelper fetches the status, and syncDataHelper holds only the most recent upload made
     * by syncStatus. onDestroy cancels both.
     */
    private PostDataHelper postDataHelper, syncDataHelper;
    /**
     * Parsed asset data. It is null when the asset can't be read or parsed, and that leads to the
     * error placeholder in both initUI and setNewData.
     */
    private DataJSONObject dataObject;
    /**
     * Blocks a second launch while a test, preview or sign-in screen is opening. onResume sets it
     * back to false.
     */
    private boolean isStartActivity = false;
    /**
     * Each array holds one view per item of the matching data list, in the same order. They stay
     * null until the layout callback in setData has run, and every pass check walks them in this
     * order.
     */
    private ItemTopicView[] listTopicVocabs, listTopicGrammar, listTopicRead, listTopicListen;
    private BillingProcessor bp;
    /**
     * id_user is set in getUserStatus and used in the sync requests. request_code starts at 111
     * and becomes 9 after a sign-in result, which onBackPressed checks.
     */
    private int id_user, request_code = 111;
    /**
     * True only after onBillingInitialized. It gates bp.release, the forwarding of activity
     * results, and every purchase attempt in buyPremiumListener.
     */
    private boolean isSetupPurchase = false;
    /**
     * Filled by checkSigIn and sent with the account update after a purchase. An empty name_user
     * skips that update.
     */
    private String name_user = "", email = "", avatar = "";
    private BsPremiumFragment premiumFragment;
    /**
     * Callback for the status request. A non-empty reply is parsed with type 0, so it is also
     * cached. A null or empty reply falls back to the cached copy in the database.
     */
    private final StringCallback onPostStatus = json -> {
        if(json != null && !json.isEmpty()){
            convertData(json, 0);
        }else {
            getDataInDB();
        }
    };
    /**
     * Set by checkSigIn and sent in the account update after a purchase. It is separate from
     * id_user, which getUserStatus fills.
     */
    private int idUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before checkSigIn and initUI, since initUI reads the bound
        // views and strings. initInAppPurchase also needs the bound key.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_test);
        ButterKnife.bind(this);
        // Profile fields are read before billing setup so the purchase handler can send them with
        // the account update.
        checkSigIn();
        initInAppPurchase();
        initUI();

        AdsmodBanner adsmodBanner = new AdsmodBanner(this);
        // The banner container is drawn with a software layer. Then the banner is created inside
        // it.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adsmodBanner.createBanner(containerAdView, false);
        trackerScreen("MiniTest Screen");
    }

    /**
     * Reads the stored profile JSON only when the sign-in flag is non-zero. On a parse error, or a
     * profile with no user, idUser stays 0 and the strings stay empty. Null fields become empty
     * strings, so later isEmpty checks can't throw.
     */
    private void checkSigIn() {
        if (appHelper.getSignin() != 0){
            try {
                UserProfile profile = new Gson().fromJson(appHelper.getProfile(), UserProfile.class);
                if (profile != null && profile.getUser() != null) {
                    UserProfile.User user = profile.getUser();
                    idUser = user.getId();
                    email = user.getEmail() != null ? user.getEmail() : "";
                    name_user = user.getName() != null ? user.getName() : "";
                    avatar = user.getAvatar() != null ? user.getAvatar() : "";
                }
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets up the toolbar with an up arrow, loads and parses the asset, then picks a screen. A
     * failed load shows the error placeholder. Offline users without premium get the no-connection
     * placeholder. Everyone else gets the content for their level, with a delayed build.
     */
    private void initUI(){
        setSupportActionBar(toolBar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The title is "N" followed by the stored level, so level 3 shows "N3".
        tv_title_toolbar.setText(String.format(Locale.getDefault(), "N%d", appHelper.getLevel()));
        String strData = "";
        // An IOException leaves strData empty, and the next check treats that the same as a parse
        // failure.
        try {
            strData = GlobalHelper.getStringFromAsset(this, data_mytest);
        }catch (IOException ignored){
        }
        if(!strData.isEmpty()) {
            try {
                dataObject = new Gson().fromJson(strData, DataJSONObject.class);
            }catch (JsonSyntaxException e) {
                dataObject = null;
            }
        }else {
            dataObject = null;
        }

        if (dataObject != null) {
            // Premium users pass this check even with no network, so they still get the grid.
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext()) &&
                    (appHelper == null || !appHelper.isPremium())) {
                showNoConnectionPlaceholder();
            } else {
                showHidePlaceholder(true, false);
                // Levels 1 to 4 pick their own data block. Any other value, 0 and 5 included,
                // falls to the N5 block.
                switch (appHelper.getLevel()) {
                    case 1:
                        setData(dataObject.getN1());
                        break;
                    case 2:
                        setData(dataObject.getN2());
                        break;
                    case 3:
                        setData(dataObject.getN3());
                        break;
                    case 4:
                        setData(dataObject.getN4());
                        break;
                    default:
                        setData(dataObject.getN5());
                        break;
                }
            }
        }else {
            showErrorPlaceholder();
        }
    }

    /**
     * Starts the status request for a signed-in user. The user id goes in the body and the access
     * token in the query string. When nobody is signed in, all four section buttons turn gray
     * instead. When the profile can't be parsed, nothing is sent and the buttons keep their
     * current state.
     */
    private void getUserStatus() {
        if (appHelper != null && appHelper.getSignin() > 0) {
            UserProfile profile = null;
            try {
                profile = new Gson().fromJson(appHelper.getProfile(), UserProfile.class);
            } catch (JsonSyntaxException ignored) {
            }

            if (profile != null && profile.getUser() != null) {
                id_user = profile.getUser().getId();
                // For example, user 42 with token "abc" posts "id=42" to URL_GET_STATUS +
                // "?access_token=abc". An empty token adds no query string.
                String params = "id=" + id_user;
                String token = appHelper.getAccessToken().trim();
                if (!token.isEmpty())
                    token = "?access_token=" + token;

                postDataHelper = new PostDataHelper(GlobalHelper.URL_GET_STATUS + token, null, onPostStatus);
                // Runs on the thread pool so it doesn't wait behind other AsyncTasks. The reply
                // arrives in onPostStatus.
                postDataHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            }
        }else {
            btn_vocab_test.setBackground(bg_button_gray);
            btn_grammar_test.setBackground(bg_button_gray);
            btn_read_test.setBackground(bg_button_gray);
            btn_listen_test.setBackground(bg_button_gray);
        }
    }

    /**
     * Parses a status reply, picks the block for the current level and applies it to the grid. The
     * type argument tells where the JSON came from: 0 means the network, so it is cached under
     * "status_test"; 1 means the cache, so nothing is written back. A reply that fails to parse,
     * or has no user, changes nothing and is not cached.
     */
    private void convertData(String json, int type) {
        StatusJSONObject statusObj = null;
        try {
            statusObj = new Gson().fromJson(json, StatusJSONObject.class);
        }catch (JsonSyntaxException ignored){
        }

        if (statusObj != null && statusObj.getUser() != null) {
            // The same level mapping as initUI: 1 to 4 map directly, and any other level uses the
            // N5 block. A missing block for the level leaves the grid unchanged, but the reply is
            // still cached.
            switch (appHelper.getLevel()) {
                case 1:
                    if (statusObj.getUser().getN1() != null)
                        setDataStatus(statusObj.getUser().getN1());
                    break;
                case 2:
                    if (statusObj.getUser().getN2() != null)
                        setDataStatus(statusObj.getUser().getN2());
                    break;
                case 3:
                    if (statusObj.getUser().getN3() != null)
                        setDataStatus(statusObj.getUser().getN3());
                    break;
                case 4:
                    if (statusObj.getUser().getN4() != null)
                        setDataStatus(statusObj.getUser().getN4());
                    break;
                default:
                    if (statusObj.getUser().getN5() != null)
                        setDataStatus(statusObj.getUser().getN5());
                    break;
            }

            if (type == 0)
                QuestionDB.saveDataType(new QuestionItem("status_test", json));
        }
    }

    /**
     * Fallback when the status request returns nothing. The cached JSON is applied only if the key
     * exists and its stored value is non-empty.
     */
    private void getDataInDB() {
        if (QuestionDB.checkExistDataType("status_test")) {
            if (!QuestionDB.loadDataType("status_test").isEmpty())
                convertData(QuestionDB.loadDataType("status_test"), 1);
        }
    }

    /**
     * Applies scores to the grid in two passes. First come the results stored on the device
     * (appHelper.getOfflineStatus), and only those for the current level are drawn. Then come the
     * server values for topics 1 to 21. Each topic drawn from local results is recorded as "(id)"
     * in listTopic, so the server value for that id is skipped.
     */
    private void setDataStatus(StatusJSONObject.Status status) {
        StringBuilder listTopic = new StringBuilder();
        if(!appHelper.getOfflineStatus().isEmpty()) {
            Type type = new TypeToken<ArrayList<IDStatusJSONObject>>(){}.getType();
            List<IDStatusJSONObject> list = null;
            try {
                list = new Gson().fromJson(appHelper.getOfflineStatus(), type);
            } catch (JsonSyntaxException ignored) {
            }
            // A stored list that is empty or can't be parsed is cleared, so later calls skip the
            // parse.
            if(list != null && !list.isEmpty()) {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
                    syncStatus(list, 0);
                for (IDStatusJSONObject item : list) {
                    if(item.getLevel() == appHelper.getLevel()) {
                        setStatusTopic(item.getPercent(), item.getId());
                        // The brackets keep ids apart: lstText "(11)" does not contain "(1)", so
                        // topic 1 can still take its server value.
                        listTopic.append("(").append(item.getId()).append(")");
                    }
                }
            }else {
                appHelper.setOfflineStatus("");
            }
        }

        // Topics already set from offline results are not overwritten by server data
        String lstText = listTopic.toString();
        // Topic ids split into sections by range: 1–6 vocabulary, 7–9 grammar, 10–15 reading,
        // 16–21 listening. setStatusTopic relies on the same ranges.
        if (status.getKanjiReading() != null && !lstText.contains("(1)"))
            setStatusTopic(status.getKanjiReading(), 1);
        if (status.getParaphrase() != null && !lstText.contains("(2)"))
            setStatusTopic(status.getParaphrase(), 2);
        if (status.getDefinedExpression() != null && !lstText.contains("(3)"))
            setStatusTopic(status.getDefinedExpression(), 3);
        if (status.getUsage() != null && !lstText.contains("(4)"))
            setStatusTopic(status.getUsage(), 4);
        if (status.getOrthography() != null && !lstText.contains("(5)"))
            setStatusTopic(status.getOrthography(), 5);
        if (status.getWordFormation() != null && !lstText.contains("(6)"))
            setStatusTopic(status.getWordFormation(), 6);
        if (status.getGrammarForm() != null && !lstText.contains("(7)"))
            setStatusTopic(status.getGrammarForm(), 7);
        if (status.getSentenceComposition() != null && !lstText.contains("(8)"))
            setStatusTopic(status.getSentenceComposition(), 8);
        if (status.getTextGrammar() != null && !lstText.contains("(9)"))
            setStatusTopic(status.getTextGrammar(), 9);
        if (status.getShortPassages() != null && !lstText.contains("(10)"))
            setStatusTopic(status.getShortPassages(), 10);
        if (status.getMidPassages() != null && !lstText.contains("(11)"))
            setStatusTopic(status.getMidPassages(), 11);
        if (status.getLongPassages() != null && !lstText.contains("(12)"))
            setStatusTopic(status.getLongPassages(), 12);
        if (status.getReadCompre() != null && !lstText.contains("(13)"))
            setStatusTopic(status.getReadCompre(), 13);
        if (status.getThematicCompre() != null && !lstText.contains("(14)"))
            setStatusTopic(status.getThematicCompre(), 14);
        if (status.getInforRetrie() != null && !lstText.contains("(15)"))
            setStatusTopic(status.getInforRetrie(), 15);
        if (status.getBasedCompre() != null && !lstText.contains("(16)"))
            setStatusTopic(status.getBasedCompre(), 16);
        if (status.getKeyCompre() != null && !lstText.contains("(17)"))
            setStatusTopic(status.getKeyCompre(), 17);
        if (status.getGeneralCompre() != null && !lstText.contains("(18)"))
            setStatusTopic(status.getGeneralCompre(), 18);
        if (status.getQuickResponse() != null && !lstText.contains("(19)"))
            setStatusTopic(status.getQuickResponse(), 19);
        if (status.getListenCompre() != null && !lstText.contains("(20)"))
            setStatusTopic(status.getListenCompre(), 20);
        if (status.getVerbalExpress() != null && !lstText.contains("(21)"))
            setStatusTopic(status.getVerbalExpress(), 21);
    }

    /**
     * Uploads the stored results one at a time. Each request starts from the callback of the one
     * before. When the index passes the end, whatever is still in the list is saved back as the
     * stored results.
     */
    private void syncStatus(List<IDStatusJSONObject> list, int i) {
        // Example: items a, b and c. a succeeds and is removed, so b moves to index 0. b fails, so
        // the index moves to 1, which is c. c succeeds and is removed, leaving [b]. Index 1 is now
        // past the end, so only b is stored for the next try.
        if(i >= list.size()){
            appHelper.setOfflineStatus(new Gson().toJson(list));
            return;
        }
        IDStatusJSONObject item = list.get(i);
        // For user 42, level 3 and 80 percent, the body is "id=42&kind=<item
        // key>&level=n3&score=80".
        String params = "id=" + id_user + "&kind=" + item.getKeyParam() + "&level=n" + item.getLevel() + "&score=" + item.getPercent();
        String token = appHelper.getAccessToken().trim();
        if (!token.isEmpty())
            token = "?access_token=" + token;
        syncDataHelper = new PostDataHelper(GlobalHelper.URL_UPDATE_STATUS + token, null, json -> {
            if(json != null && !json.isEmpty()){
                // After a removal the next item moves into slot i, so i is not advanced.
                list.remove(i);
                syncStatus(list, i);
            }else {
                syncStatus(list, i + 1);
            }
        });
        syncDataHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /**
     * Shows one topic's score and refreshes its section. The id range picks the section. The view
     * with that id gets the new progress. Every view in the section then has its open state
     * recomputed, since a higher score can open the next level group. Finally the section button
     * turns green only if every topic there is at 50 or more. Ids of 22 or more change nothing.
     */
    private void setStatusTopic(int percent, int id) {
        if (id < 7 && listTopicVocabs != null) {
            boolean isPass = true;
            for (ItemTopicView item : listTopicVocabs) {
                if (item.getViewId() == id) {
                    item.setProgress(percent);
                }
                // Runs for every item, not just the one updated, so level groups that open or
                // close with this score change too.
                item.setCheckPass(checkPassTestItem(1, item.getLevel()));

                // A topic below 50 percent keeps the section button gray.
                if(item.getPercent() < 50){
                    isPass = false;
                }
            }
            btn_vocab_test.setBackground(isPass ? bg_button_green_3 : bg_button_gray);
        }else if (id < 10 && listTopicGrammar != null) {
            boolean isPass = true;
            for (ItemTopicView item : listTopicGrammar) {
                if (item.getViewId() == id) {
                    item.setProgress(percent);
                }
                item.setCheckPass(checkPassTestItem(2, item.getLevel()));

                if(item.getPercent() < 50){
                    isPass = false;
                }
            }
            btn_grammar_test.setBackground(isPass ? bg_button_green_3 : bg_button_gray);
        }else if (id < 16 && listTopicRead != null) {
            boolean isPass = true;
            for (ItemTopicView item : listTopicRead) {
                if (item.getViewId() == id) {
                    item.setProgress(percent);
                }
                item.setCheckPass(checkPassTestItem(3, item.getLevel()));

                if(item.getPercent() < 50){
                    isPass = false;
                }
            }
            btn_read_test.setBackground(isPass ? bg_button_green_3 : bg_button_gray);
        }else if (id < 22 && listTopicListen != null) {
            boolean isPass = true;
            for (ItemTopicView item : listTopicListen) {
                if (item.getViewId() == id) {
                    item.setProgress(percent);
                }
                item.setCheckPass(checkPassTestItem(4, item.getLevel()));

                if(item.getPercent() < 50){
                    isPass = false;
                }
            }
            btn_listen_test.setBackground(isPass ? bg_button_green_3 : bg_button_gray);
        }
    }

    /**
     * Builds the four section grids for one level's data, then starts the status request. The
     * layout listener removes itself first, so one call builds the grid once. Each later
     * setNewData registers a new listener on containers it has just emptied.
     */
    private void setData(DataJSONObject.JLPT data) {
        // Topic rows are built once the container width is known
        this.layout_vocab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before any work. Without this, every later layout pass would add the
                // rows again.
                layout_vocab.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final int width = layout_vocab.getWidth();
                // Each topic view gets half the container width. A 1080-pixel container gives
                // 540-pixel items.
                final int width_item = width / 2;
                LinearLayout.LayoutParams buttonHolderParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                buttonHolderParams.gravity = Gravity.CENTER;
                // setMargins takes raw pixels, so each row gets 16 px above and below at any
                // screen density.
                buttonHolderParams.setMargins(0, 16, 0, 16);

                // Rows are split by level. A new row starts each time an item's level is higher
                // than the previous one, so levels 1, 1, 2, 2, 2 give one row of two and one row
                // of three. The data must be sorted by level, or a lower level stays in the
                // current row.
                List<DataJSONObject.Item> vocabs = data.getVocabulary();
                int lastLevel = -1;
                listTopicVocabs = new ItemTopicView[vocabs.size()];
                LinearLayout buttonHolder = new LinearLayout(getApplicationContext());
                buttonHolder.setLayoutParams(buttonHolderParams);
                buttonHolder.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < vocabs.size(); i++) {
                    DataJSONObject.Item item = vocabs.get(i);
                    if(item.getLevel() > lastLevel){
                        if(lastLevel != -1) {
                            // The finished row is added only when a higher level begins. The last
                            // row is added after the loop.
                            layout_vocab.addView(buttonHolder);
                            buttonHolder = new LinearLayout(getApplicationContext());
                            buttonHolder.setLayoutParams(buttonHolderParams);
                            buttonHolder.setOrientation(LinearLayout.HORIZONTAL);
                        }
                        lastLevel = item.getLevel();
                    }

                    listTopicVocabs[i] = new ItemTopicView(getApplicationContext(),
                            width_item, item.getId(), item.getName(),
                            item.getKey(), item.getLevel(), item.getNumberQues(),
                            appHelper.getSignin() != 0,
                            appHelper.isPremium());
                    // The open check runs while the array is still being filled. Slots 0 to i are
                    // already set, and with levels in ascending order the check returns at slot i
                    // or earlier, before it reaches an empty slot.
                    listTopicVocabs[i].setCheckPass(checkPassTestItem(1, item.getLevel()));
                    // j copies i so the lambda gets a final index into the array.
                    final int j = i;
                    // The tap plays a 0.96 scale animation, then calls startTest. The first
                    // argument names the section: 1 vocabulary, 2 grammar, 3 reading, 4 listening.
                    listTopicVocabs[i].setOnClickListener(view -> AnimationHelper.ScaleAnimation(view, () -> {
                        startTest(1, listTopicVocabs[j].getContent(),
                                listTopicVocabs[j].getKeyParam(),
                                listTopicVocabs[j].getLevel(),
                                listTopicVocabs[j].getViewId(),
                                listTopicVocabs[j].getNumberQues());
                    }, 0.96f));
                    buttonHolder.addView(listTopicVocabs[i]);
                }
                layout_vocab.addView(buttonHolder);

                List<DataJSONObject.Item> grammars = data.getGrammar();
                lastLevel = -1;
                listTopicGrammar = new ItemTopicView[grammars.size()];
                buttonHolder = new LinearLayout(getApplicationContext());
                buttonHolder.setLayoutParams(buttonHolderParams);
                buttonHolder.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < grammars.size(); i++) {
                    DataJSONObject.Item item = grammars.get(i);
                    if(item.getLevel() > lastLevel){
                        if(lastLevel != -1) {
                            layout_grammar.addView(buttonHolder);
                            buttonHolder = new LinearLayout(getApplicationContext());
                            buttonHolder.setLayoutParams(buttonHolderParams);
                            buttonHolder.setOrientation(LinearLayout.HORIZONTAL);
                        }
                        lastLevel = item.getLevel();
                    }

                    listTopicGrammar[i] = new ItemTopicView(getApplicationContext(),
                            width_item, item.getId(), item.getName(),
                            item.getKey(), item.getLevel(), item.getNumberQues(),
                            appHelper.getSignin() != 0,
                            appHelper.isPremium());
                    listTopicGrammar[i].setCheckPass(checkPassTestItem(2, item.getLevel()));
                    final int j = i;
                    listTopicGrammar[i].setOnClickListener(view -> AnimationHelper.ScaleAnimation(view, () -> {
                        startTest(2, listTopicGrammar[j].getContent(),
                                listTopicGrammar[j].getKeyParam(),
                                listTopicGrammar[j].getLevel(),
                                listTopicGrammar[j].getViewId(),
                                listTopicGrammar[j].getNumberQues());
                    }, 0.96f));
                    buttonHolder.addView(listTopicGrammar[i]);
                }
                layout_grammar.addView(buttonHolder);

                List<DataJSONObject.Item> reads = data.getRead();
                lastLevel = -1;
                listTopicRead = new ItemTopicView[reads.size()];
                buttonHolder = new LinearLayout(getApplicationContext());
                buttonHolder.setLayoutParams(buttonHolderParams);
                buttonHolder.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < reads.size(); i++) {
                    DataJSONObject.Item item = reads.get(i);
                    if(item.getLevel() > lastLevel){
                        if(lastLevel != -1) {
                            layout_read.addView(buttonHolder);
                            buttonHolder = new LinearLayout(getApplicationContext());
                            buttonHolder.setLayoutParams(buttonHolderParams);
                            buttonHolder.setOrientation(LinearLayout.HORIZONTAL);
                        }
                        lastLevel = item.getLevel();
                    }

                    listTopicRead[i] = new ItemTopicView(getApplicationContext(),
                            width_item, item.getId(), item.getName(),
                            item.getKey(), item.getLevel(), item.getNumberQues(),
                            appHelper.getSignin() != 0,
                            appHelper.isPremium());
                    listTopicRead[i].setCheckPass(checkPassTestItem(3, item.getLevel()));
                    final int j = i;
                    listTopicRead[i].setOnClickListener(view -> AnimationHelper.ScaleAnimation(view, () -> {
                        startTest(3, listTopicRead[j].getContent(),
                                listTopicRead[j].getKeyParam(),
                                listTopicRead[j].getLevel(),
                                listTopicRead[j].getViewId(),
                                listTopicRead[j].getNumberQues());
                    }, 0.96f));
                    buttonHolder.addView(listTopicRead[i]);
                }
                layout_read.addView(buttonHolder);

                List<DataJSONObject.Item> listens = data.getListen();
                lastLevel = -1;
                listTopicListen = new ItemTopicView[listens.size()];
                buttonHolder = new LinearLayout(getApplicationContext());
                buttonHolder.setLayoutParams(buttonHolderParams);
                buttonHolder.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < listens.size(); i++) {
                    DataJSONObject.Item item = listens.get(i);
                    if(item.getLevel() > lastLevel){
                        if(lastLevel != -1) {
                            layout_listen.addView(buttonHolder);
                            buttonHolder = new LinearLayout(getApplicationContext());
                            buttonHolder.setLayoutParams(buttonHolderParams);
                            buttonHolder.setOrientation(LinearLayout.HORIZONTAL);
                        }
                        lastLevel = item.getLevel();
                    }

                    listTopicListen[i] = new ItemTopicView(getApplicationContext(),
                            width_item, item.getId(), item.getName(),
                            item.getKey(), item.getLevel(), item.getNumberQues(),
                            appHelper.getSignin() != 0,
                            appHelper.isPremium());
                    listTopicListen[i].setCheckPass(checkPassTestItem(4, item.getLevel()));
                    final int j = i;
                    listTopicListen[i].setOnClickListener(view -> AnimationHelper.ScaleAnimation(view, () -> {
                        startTest(4, listTopicListen[j].getContent(),
                                listTopicListen[j].getKeyParam(),
                                listTopicListen[j].getLevel(),
                                listTopicListen[j].getViewId(),
                                listTopicListen[j].getNumberQues());
                    }, 0.96f));
                    buttonHolder.addView(listTopicListen[i]);
                }
                layout_listen.addView(buttonHolder);

                // Runs only after the four arrays exist, because the status reply writes into them
                // through setStatusTopic.
                getUserStatus();
            }
        });
    }

    /**
     * Decides what a tap on a topic does. A signed-out user gets the login request dialog, shown
     * once at a time. A locked lesson for a non-premium user gets the premium explanation dialog,
     * also shown once at a time. A topic whose lower levels are not all passed gets the need-pass
     * dialog. Otherwise the topic is opened when the network is up, or when a premium user has
     * this exam downloaded.
     */
    private void startTest(int type , String content, String key, int level, int view_id, int number_ques) {
        if (appHelper.getSignin() > 0) {
            // Premium opens every lesson. For others, GlobalHelper.checkLockLesson decides by view
            // id.
            boolean lockContent = (!appHelper.isPremium() && GlobalHelper.checkLockLesson(view_id));
            if (!lockContent) {
                if (checkPassTestItem(type, level)) {
                    if (!isStartActivity) {
                        if (NetworkUtils.isNetworkAvailable(getApplicationContext()) ||
                                (appHelper.isPremium() &&
                                        appHelper.getDownloadExam().contains("(N" + appHelper.getLevel() + "-" + view_id + ")"))) {
                            isStartActivity = true;
                            Intent intent = new Intent(this, PrepareActivity.class);
                            // The extras are a JSON object built by string joins. For example, id
                            // 5, key k, level 2, 10 questions and name Kanji give {"id": 5,"key":
                            // "k","level": 2,"number_ques": 10,"name": "Kanji"}.
                            String data = "{\"id\": " + view_id + "," +
                                    "\"key\": \"" + key + "\"," +
                                    "\"level\": " + level + "," +
                                    "\"number_ques\": " + number_ques + "," +
                                    "\"name\": \"" + content + "\"}";
                            intent.putExtra("DATA", data);
                            intent.putExtra("TYPE", type);
                            intent.putExtra("TAB",1);
                            startActivity(intent);
                        } else
                            Toast.makeText(getApplicationContext(), download_continue, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // "50%" becomes "50%%" so String.format prints a plain percent sign instead of
                    // reading it as a format code. The %s gets the topic names from the first
                    // level group that is not fully passed.
                    GlobalHelper.showDialogNeedPass(this, String.format(need_pass_test.replace("50%","50%%"), getPassTestName(type)));
                }
            } else {
                // isStartLock is set back to false by dismissListener when the dialog closes.
                if (!isStartLock) {
                    isStartLock = true;
                    trackerEvent("Clicked", "Premium dialog_Impression");
                    if (!isFinishing()) {
                        // Confirming the explanation opens the premium sheet. The sheet is kept in
                        // premiumFragment so a finished purchase can close it.
                        GlobalHelper.showDialogExplainPremium(this, () -> {
                            premiumFragment = BsPremiumFragment.newInstance(buyPremiumListener, appHelper.isSaling());
                            premiumFragment.show(getSupportFragmentManager(), premiumFragment.getTag());
                        }, dismissListener);
                    }
                }
            }
        }else {
            // Cleared by requestLoginListener, so a second tap can't stack dialogs.
            if(!isShowRequestLogin) {
                isShowRequestLogin = true;
                GlobalHelper.showDialogRequestLogin(this, requestLoginListener, false);
            }
        }
    }

    /**
     * Tells whether topics at the given level in a section are open. The section's views are
     * walked in order. The walk returns true at the first view whose level is at or above the
     * given level, and false if an earlier, lower-level view is under 50. Example: views at levels
     * 1 (80), 1 (40), 2. Asking for level 2 hits the 40 before the level-2 view and returns false.
     * Level 0 or an empty section gives true, and the first level group is always open. A type
     * outside 1–4 gives false.
     */
    private boolean checkPassTestItem(int type, int level) {
        switch (type){
            case 1:
                if(level != 0){
                    for (ItemTopicView item : listTopicVocabs) {
                        if(item.getLevel() >= level){
                            return true;
                        }else if(item.getPercent() < 50){
                            return false;
                        }
                    }
                }
                return true;
            case 2:
                if(level != 0){
                    for (ItemTopicView item : listTopicGrammar) {
                        if(item.getLevel() >= level){
                            return true;
                        }else if(item.getPercent() < 50){
                            return false;
                        }
                    }
                }
                return true;
            case 3:
                if(level != 0){
                    for (ItemTopicView item : listTopicRead) {
                        if(item.getLevel() >= level){
                            return true;
                        }else if(item.getPercent() < 50){
                            return false;
                        }
                    }
                }
                return true;
            case 4:
                if(level != 0){
                    for (ItemTopicView item : listTopicListen) {
                        if(item.getLevel() >= level){
                            return true;
                        }else if(item.getPercent() < 50){
                            return false;
                        }
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds the text for the need-pass dialog: the comma-separated names of the first level group
     * that has a topic under 50. Example: A (level 1, 80), B (level 1, 30), C (level 2). A starts
     * the group and B sets isPass false. When C's higher level begins a new group, "A, B" is
     * returned. If the failing group is the last one, or none fails, the final return gives the
     * last group's names. A type outside 1–4 gives "".
     */
    private String getPassTestName(int type) {
        boolean isPass = true;
        StringBuilder text = new StringBuilder();
        int j = 0;
        switch (type){
            case 1:
                for (ItemTopicView item : listTopicVocabs) {
                    // j starts at 0, so the first item always starts a group and throws away the
                    // empty builder.
                    if(item.getLevel() > j){
                        if(!isPass)
                            return text.toString();
                        text = new StringBuilder();
                        j = item.getLevel();
                    }

                    if(item.getPercent() < 50){
                        isPass = false;
                    }
                    if(text.length() > 0)
                        text.append(", ");
                    text.append(item.getContent());
                }
                break;
            case 2:
                for (ItemTopicView item : listTopicGrammar) {
                    if(item.getLevel() > j){
                        if(!isPass)
                            return text.toString();
                        text = new StringBuilder();
                        j = item.getLevel();
                    }

                    if(item.getPercent() < 50){
                        isPass = false;
                    }
                    if(text.length() > 0)
                        text.append(", ");
                    text.append(item.getContent());
                }
                break;
            case 3:
                for (ItemTopicView item : listTopicRead) {
                    if(item.getLevel() > j){
                        if(!isPass)
                            return text.toString();
                        text = new StringBuilder();
                        j = item.getLevel();
                    }

                    if(item.getPercent() < 50){
                        isPass = false;
                    }
                    if(text.length() > 0)
                        text.append(", ");
                    text.append(item.getContent());
                }
                break;
            case 4:
                for (ItemTopicView item : listTopicListen) {
                    if(item.getLevel() > j){
                        if(!isPass)
                            return text.toString();
                        text = new StringBuilder();
                        j = item.getLevel();
                    }

                    if(item.getPercent() < 50){
                        isPass = false;
                    }
                    if(text.length() > 0)
                        text.append(", ");
                    text.append(item.getContent());
                }
                break;
        }
        return text.toString();
    }

    /**
     * Handles the four section test buttons and the placeholder. Each section button works only
     * when no launch is pending, and every topic in that section has 50 or more. It then needs the
     * network, or premium plus that section's marker in the download list, before opening the
     * preview screen with a TAG extra naming the section.
     */
    @OnClick({R.id.btn_vocab_test, R.id.btn_grammar_test, R.id.btn_read_test, R.id.btn_listen_test, R.id.place_holder})
    void action(View view) {
        switch (view.getId()) {
            case R.id.btn_vocab_test:
                if (!isStartActivity) {
                    AnimationHelper.ScaleAnimation(view, () -> {
                        if (checkPassTest(1)) {
                            if (NetworkUtils.isNetworkAvailable(getApplicationContext()) ||
                                    (appHelper.isPremium() &&
                                            appHelper.getDownloadExam().contains("(N" + appHelper.getLevel() + "-100)"))) {
                                isStartActivity = true;
                                Intent intent = new Intent(this, TestPreviewActivity.class);
                                intent.putExtra("TAG", "word");
                                startActivity(intent);
                            } else
                                Toast.makeText(getApplicationContext(), download_continue, Toast.LENGTH_SHORT).show();
                        } else {
                            GlobalHelper.showDialogNeedPass(this, String.format(need_pass_all, vocabulary));
                        }
                    }, 0.96f);
                }
                break;
            case R.id.btn_grammar_test:
                if (!isStartActivity) {
                    AnimationHelper.ScaleAnimation(view, () -> {
                        if (checkPassTest(2)) {
                            if (NetworkUtils.isNetworkAvailable(getApplicationContext()) ||
                                    (appHelper.isPremium() &&
                                            appHelper.getDownloadExam().contains("(N" + appHelper.getLevel() + "-101)"))) {
                                isStartActivity = true;
                                Intent intent = new Intent(this, TestPreviewActivity.class);
                                intent.putExtra("TAG", "grammar");
                                startActivity(intent);
                            } else
                                Toast.makeText(getApplicationContext(), download_continue, Toast.LENGTH_SHORT).show();
                        } else {
                            GlobalHelper.showDialogNeedPass(this, String.format(need_pass_all, grammar));
                        }
                    }, 0.96f);
                }
                break;
            case R.id.btn_read_test:
                if (!isStartActivity) {
                    AnimationHelper.ScaleAnimation(view, () -> {
                        if (checkPassTest(3)) {
                            if (NetworkUtils.isNetworkAvailable(getApplicationContext()) ||
                                    (appHelper.isPremium() &&
                                            appHelper.getDownloadExam().contains("(N" + appHelper.getLevel() + "-102)"))) {
                                isStartActivity = true;
                                Intent intent = new Intent(this, TestPreviewActivity.class);
                                intent.putExtra("TAG", "read");
                                startActivity(intent);
                            } else
                                Toast.makeText(getApplicationContext(), download_continue, Toast.LENGTH_SHORT).show();
                        } else {
                            GlobalHelper.showDialogNeedPass(this, String.format(need_pass_all, read));
                        }
                    }, 0.96f);
                }
                break;
            case R.id.btn_listen_test:
                if (!isStartActivity) {
                    AnimationHelper.ScaleAnimation(view, () -> {
                        if (checkPassTest(4)) {
                            if (NetworkUtils.isNetworkAvailable(getApplicationContext()) ||
                                    (appHelper.isPremium() &&
                                            appHelper.getDownloadExam().contains("(N" + appHelper.getLevel() + "-103)"))) {
                                isStartActivity = true;
                                Intent intent = new Intent(this, TestPreviewActivity.class);
                                intent.putExtra("TAG", "listen");
                                startActivity(intent);
                            } else
                                Toast.makeText(getApplicationContext(), download_continue, Toast.LENGTH_SHORT).show();
                        } else {
                            GlobalHelper.showDialogNeedPass(this, String.format(need_pass_all, listen));
                        }
                    }, 0.96f);
                }
                break;
            case R.id.place_holder:
                // Retries the grid after a load or connection failure.
                setNewData();
                break;
        }
    }

    /**
     * Tells whether every topic in the section has at least 50. An empty section gives true, and a
     * type outside 1–4 gives false.
     */
    private boolean checkPassTest(int type) {
        switch (type){
            case 1:
                for (ItemTopicView item : listTopicVocabs) {
                    if(item.getPercent() < 50){
                        return false;
                    }
                }
                return true;
            case 2:
                for (ItemTopicView item : listTopicGrammar) {
                    if(item.getPercent() < 50){
                        return false;
                    }
                }
                return true;
            case 3:
                for (ItemTopicView item : listTopicRead) {
                    if(item.getPercent() < 50){
                        return false;
                    }
                }
                return true;
            case 4:
                for (ItemTopicView item : listTopicListen) {
                    if(item.getPercent() < 50){
                        return false;
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Rebuilds the grid from the dataObject already loaded; the asset is not read again. The
     * containers are emptied first, or the new rows would be added after the old ones. It is
     * called from the placeholder tap and from sign-in, sign-out and premium events.
     */
    public void setNewData() {
        if (layout_vocab != null)
            layout_vocab.removeAllViews();

        if (layout_grammar != null)
            layout_grammar.removeAllViews();

        if (layout_read != null)
            layout_read.removeAllViews();

        if (layout_listen != null)
            layout_listen.removeAllViews();

        if (dataObject != null) {
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext()) &&
                    (appHelper == null || !appHelper.isPremium())) {
                showNoConnectionPlaceholder();
            } else {
                // Runs the same level mapping as initUI, then the delayed build in setData.
                showHidePlaceholder(true, false);
                switch (appHelper.getLevel()) {
                    case 1:
                        setData(dataObject.getN1());
                        break;
                    case 2:
                        setData(dataObject.getN2());
                        break;
                    case 3:
                        setData(dataObject.getN3());
                        break;
                    case 4:
                        setData(dataObject.getN4());
                        break;
                    default:
                        setData(dataObject.getN5());
                        break;
                }
            }
        }else {
            showErrorPlaceholder();
        }
    }

    /**
     * setupNew shows or hides both the scroll content and the bottom image, and isError shows or
     * hides the placeholder. Each view is null-checked.
     */
    private void showHidePlaceholder(Boolean setupNew, Boolean isError) {
        if (layout_content != null)
            layout_content.setVisibility(setupNew ? View.VISIBLE : View.GONE);
        if (place_holder != null)
            place_holder.setVisibility(isError ? View.VISIBLE : View.GONE);
        if (iv_bottom != null)
            iv_bottom.setVisibility(setupNew ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the load-error title and text, then swaps the content for the placeholder.
     */
    private void showErrorPlaceholder() {
        if(tv_title != null)
            tv_title.setText(whoops);
        if(tv_content != null)
            tv_content.setText(loadingError);
        showHidePlaceholder(false, true);
    }

    /**
     * Same swap as the error placeholder, with the no-network title and text.
     */
    private void showNoConnectionPlaceholder(){
        if(tv_title != null)
            tv_title.setText(no_connection);
        if(tv_content != null)
            tv_content.setText(connect_network);
        showHidePlaceholder(false, true);
    }

    /**
     * Delivered on the main thread because it changes views. Only UPDATE_STATUS events carry a
     * score to apply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusEvent(EventStatusHelper event) {
        if(event.getStateChange() == EventStatusHelper.StateChange.UPDATE_STATUS){
            setStatusTopic(event.getPercent(), event.getId());
        }
    }

    /**
     * A PREMIUM event rebuilds the grid one second later. SIGNIN and SIGNOUT rebuild it at once.
     * All three change what the topic views lock, since they are built with the sign-in and
     * premium flags. The base handler runs last.
     */
    @Override
    public void onSigninEvent(EventSigninHelper notifyChange) {
        switch (notifyChange.getStateChange()) {
            case PREMIUM:
                new Handler().postDelayed(this::setNewData, 1000);
                break;
            case SIGNIN:
            case SIGNOUT:
                setNewData();
                break;
        }
        super.onSigninEvent(notifyChange);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen allows another launch.
        isStartActivity = false;
    }

    @Override
    public void onDestroy() {
        // Cancels requests still running. The upload chain then ends, and no callback writes to
        // this screen after it is gone.
        if(postDataHelper != null)
            postDataHelper.cancel(true);
        if(syncDataHelper != null)
            syncDataHelper.cancel(true);
        // bp is released only if billing finished setting up.
        if (isSetupPurchase) {
            if (bp != null)
                bp.release();
        }
        super.onDestroy();
    }

    /**
     * Users who already have premium get no BillingProcessor, so bp stays null and
     * actionPremiumStore does nothing. Otherwise the handler marks premium for the three fixed
     * product ids and for any id containing one of the sale ids. Each match appends "(id)" to the
     * stored premium list, posts REMOVE_ADS and PREMIUM events and shows the success dialog. Ids
     * that match nothing skip straight to the account update.
     */
    private void initInAppPurchase() {
        if(appHelper.isPremium()) {
            isSetupPurchase = false;
        }else {
            bp = new BillingProcessor(this, base64EncodedPublicKey, new BillingProcessor.IBillingHandler() {
                @Override
                public void onProductPurchased(String s, TransactionDetails transactionDetails) {
                    switch (s){
                        case "mytest_jlpt_pre_3months_auto":
                            appHelper.setPremium(true);
                            appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_3months_auto)");
                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            GlobalHelper.showDialogPaymentResult(MiniTestActivity.this, 1);
                            break;
                        case "mytest_jlpt_pre_6months_auto":
                            appHelper.setPremium(true);
                            appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_6months_auto)");
                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            GlobalHelper.showDialogPaymentResult(MiniTestActivity.this, 1);
                            break;
                        case "mytest_jlpt_pre_1year_auto":
                            appHelper.setPremium(true);
                            appHelper.setListTypePremium(appHelper.getListTypePremium() + "(mytest_jlpt_pre_1year_auto)");
                            EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                            EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                            GlobalHelper.showDialogPaymentResult(MiniTestActivity.this, 1);
                            break;
                        default:
                            if(s.contains("mytest_jlpt_pre_3months_auto_sale") || s.contains("mytest_jlpt_pre_6months_auto_sale") || s.contains("mytest_jlpt_pre_1year_auto_sale")){
                                appHelper.setPremium(true);
                                appHelper.setListTypePremium(appHelper.getListTypePremium() + "(" + s + ")");
                                EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
                                EventBus.getDefault().post(new EventSigninHelper(EventSigninHelper.StateChange.PREMIUM));
                                GlobalHelper.showDialogPaymentResult(MiniTestActivity.this, 1);
                            }
                            break;
                    }

                    // The account update goes out for any purchased id, but only for a signed-in
                    // user with a name. Its result goes to syncListener.
                    if(appHelper.getSignin() > 0 && !name_user.isEmpty())
                        new PostUserUpdateHelper(syncListener, appHelper.getAccessToken().trim())
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                        email, name_user, String.valueOf(idUser), avatar);

                    // Closes the premium sheet if one was opened from startTest.
                    if (premiumFragment != null)
                        premiumFragment.dismiss();
                }

                @Override
                public void onPurchaseHistoryRestored() {
                }

                @Override
                public void onBillingError(int i, Throwable throwable) {
                }

                @Override
                public void onBillingInitialized() {
                    // Until this runs, isSetupPurchase stays false and buyPremiumListener shows
                    // the failure dialog.
                    isSetupPurchase = true;
                }
            });
            bp.initialize();
        }
    }

    /**
     * Starts a subscription for product id key, but only when tag is 0. A null bp, as for users
     * who are already premium, makes this a no-op.
     */
    private void actionPremiumStore(String key, int tag) {
        if (bp == null) {
            return;
        }

        if (tag == 0) {
            bp.subscribe(this, key);
            trackerEvent("Clicked", "Premium Dialog - Click Purchase");
        }
    }

    /**
     * Guards the premium explanation dialog. dismissListener sets it back to false when the dialog
     * closes.
     */
    private boolean isStartLock = false;
    private final VoidCallback dismissListener = () -> isStartLock = false;
    /**
     * Guards the login request dialog. Any answer clears it, and only position 1 opens the sign-in
     * screen, with request code 9.
     */
    boolean isShowRequestLogin = false;
    private final PositionClickListener requestLoginListener = position -> {
        isShowRequestLogin = false;
        if(position == 1){
            if (!isStartActivity) {
                isStartActivity = true;
                startActivityForResult(new Intent(this, SigninActivity.class), 9);
            }
        }
    };

    /**
     * Called from the premium sheet. Tabs other than 0 are ignored. Users whose country code is vn
     * or jp are offered a choice between a store purchase, which passes title as the product id,
     * and an order through a feedback sheet handled by paymentCallback. Everyone else goes
     * straight to the store purchase.
     */
    private final PremiumClickListener buyPremiumListener = (title, money, tab, typePremium) -> {
        if (!isSetupPurchase) {
            GlobalHelper.showDialogPaymentResult(this, 0);
            return;
        }

        switch (tab) {
            case 0:
                if(appHelper.getCountryCode().toLowerCase().equals("vn") || appHelper.getCountryCode().toLowerCase().equals("jp")){
                    if(premiumFragment != null)
                        premiumFragment.dismiss();
                    BsPremiumOrderVNFragment dialog = BsPremiumOrderVNFragment.newInstance(title, money, typePremium, appHelper.getCurrency(), (text, value) -> {
                        if(value == 0){
                            actionPremiumStore(title, 0);
                        }else {
                            BsFeedbackFragment feedbackFragment = BsFeedbackFragment.newInstance(1, this.paymentCallback);
                            feedbackFragment.show(getSupportFragmentManager(), feedbackFragment.getTag());
                        }
                    });
                    dialog.show(getSupportFragmentManager(), dialog.getTag());
                }else {
                    actionPremiumStore(title, tab);
                }
                break;
        }
    };

    /**
     * Logs a bank-transfer order with the date in dd/MM/yyyy, the device id and the chosen
     * contact. Position 0 opens an email and position 1 opens a web page. Any other position sends
     * no order_contact. A null email is logged as "".
     */
    private final PositionClickListener paymentCallback = position -> {
        Map<String, String> result = new HashMap<>();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String email = appHelper.getEmailUser();

        result.put("item_name", "Banking transfer");
        result.put("order_date", sdf.format(new Date()));
        result.put("device_id", appHelper.getAndroidId());

        switch (position){
            case 0:
                GlobalHelper.sendEmail(this, getString(R.string.order_mytest), appHelper.getCountryCode());
                result.put("order_contact", "Email");
                break;
            case 1:
                GlobalHelper.visit(this, "https://m.me/examplepage");
                result.put("order_contact", "Messenger");
                break;
        }
        trackerWorkevoEvent("order_via_banking", email == null ? "" : email, new Gson().toJson(result), null);
    };

    /**
     * Records that the premium account update reached the server. A false result leaves the flag
     * as it was.
     */
    private final BooleanCallback syncListener = result -> {
        if (result) {
            appHelper.setSyncPremiumAccount(true);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing results go to bp only after it has been set up. Other results just pass through
        // to the base class.
        if (isSetupPurchase) {
            if (bp != null)
                bp.handleActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
        // A sign-in result (request code 9) is kept so onBackPressed can report it to the previous
        // screen.
        if(requestCode == 9){
            this.request_code = requestCode;
        }
    }

    /**
     * Moves the content up by the banner height, and passing 0 removes the gap. The cast needs a
     * CoordinatorLayout as the parent.
     */
    @Override
    public void updateContentViewWithBanner(int bannerHeight) {
        ((CoordinatorLayout.LayoutParams) layout_content_all.getLayoutParams()).setMargins(0, 0, 0, bannerHeight);
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper notifyChange) {
        super.onAdsmobEvent(notifyChange);
        // After ads are removed, the banner is hidden and its bottom margin set to 0.
        if (notifyChange.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Reports a sign-in made here to the previous screen. That happens only if the user is
        // signed in and request_code has changed from 111. The result code is 11, with the request
        // code as an extra.
        if(appHelper.getSignin() > 0){
            if(request_code != 111){
                Intent intent = new Intent();
                intent.putExtra("request_code_login", request_code);
                setResult(11, intent);
            }
        }
        super.onBackPressed();
    }
}
