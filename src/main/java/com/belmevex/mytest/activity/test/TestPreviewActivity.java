/*
 * Shows a preview of a test for the skill named by the "TAG" intent extra, then opens the practice
 * screen. onCreate reads an access token from the stored profile, maps the tag to a numeric type
 * and header text, and starts a background download. Its pre and post callbacks switch the screen
 * between loading, content and error views. If the download returns an empty string, premium users
 * who have the matching exam downloaded get it from local storage instead. A parsed test fills the
 * RecyclerView, and its questions are flattened and saved under "practice" before the start button
 * opens PracticeActivity; a banner ad sits below the content.
 */
package com.belmevex.mytest.activity.test;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.adapter.other.TestPreviewAdapter;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.model.ListTestJSONObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.TestJSONObject;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GetDataHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class TestPreviewActivity extends BaseActivity implements BannerEvent {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.btn_start)
    TextView btn_start;
    @BindView(R.id.rv_test)
    RecyclerView rv_test;
    @BindView(R.id.kv_practice)
    SpinKitView kv_practice;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.btn_reload)
    TextView btn_reload;

    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindView(R.id.adView)
    LinearLayout containerAdView;

    @BindString(R.string.vocabulary_2)
    String vocabulary;
    @BindString(R.string.grammar_2)
    String grammar;
    @BindString(R.string.read_2)
    String read;
    @BindString(R.string.listen_2)
    String listen;
    @BindString(R.string.loadingError)
    String loadingError;
    @BindString(R.string.no_connect)
    String no_connect;

    /**
     * Set to 1 to 4 for word, grammar, read and listen, and left at 0 for any other tag; adding 99
     * gives the offline exam number, so grammar becomes 101.
     */
    private int type;
    private String tag;
    /**
     * Stops a second PracticeActivity launch from repeated start clicks; onResume resets it.
     */
    private boolean isStartActivity = false;
    /**
     * Stays null when the user is not signed in or the profile JSON is missing or malformed;
     * setupData uses it to choose between the signed-in and anonymous URL.
     */
    private String accessToken;
    private GetDataHelper getDataHelper;

    private VoidCallback onPreTest = () -> showLoadingPlaceholder();

    /**
     * A non-empty result is parsed as a single test; an empty one triggers the offline fallback or
     * an error view.
     */
    private StringCallback onPostTest = data -> {
        if (!data.isEmpty()) {
            setData(data, true);
        } else {
            // Fall back to a downloaded exam for premium users
            if (appHelper.isPremium() && appHelper.getDownloadExam().contains("(N" + appHelper.getLevel() + "-" + (type + 99) + ")")) {
                // For level 3 and grammar (type 2), the list must contain "(N3-101)" and the file
                // read is "Mytest_N3_101/Mytest_N3_101.json", which holds a list of tests, hence
                // isSingle is false.
                String sData = GlobalHelper.readData(this, "Mytest_N" + appHelper.getLevel() + "_" + (type + 99) + "/" + "Mytest_N" + appHelper.getLevel() + "_" + (type + 99) + ".json");
                setData(sData, false);
            } else {
                // Both branches show the reload button; only the message differs, depending on
                // whether a network is available.
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) showErrorPlaceholder();
                else showNoConnectPlaceholder();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_preview);
        ButterKnife.bind(this);

        // The token must be resolved first, because getDataFromIntent calls setupData, which
        // builds the URL from accessToken.
        checkSigInAndGetAccessToken();
        getDataFromIntent();
        AdsmodBanner banner = new AdsmodBanner(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        banner.createBanner(containerAdView, false);

        trackerScreen("Test preview Screen");
    }

    private void checkSigInAndGetAccessToken() {
        // The profile is parsed only when the sign-in flag is nonzero; otherwise accessToken keeps
        // its default null.
        if (appHelper.getSignin() != 0) {
            try {
                UserProfile profile = new Gson().fromJson(appHelper.getProfile(), UserProfile.class);
                if (profile != null && profile.getUser() != null && profile.getUser().getAccessToken() != null) {
                    this.accessToken = profile.getUser().getAccessToken();
                } else {
                    this.accessToken = null;
                }
            } catch (JsonSyntaxException ignored) {
                this.accessToken = null;
            }
        }
    }

    private void getDataFromIntent() {
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        if (intent != null) {
            this.tag = intent.getStringExtra("TAG");
            // A missing tag closes the screen, and the return skips both the download and the
            // RecyclerView setup, but onCreate still goes on to create the banner.
            if (tag == null) {
                onBackPressed();
                return;
            }

            // An unmatched tag leaves type at 0 and the header text unset, yet still downloads
            // with that tag in the URL.
            switch (tag) {
                case "word":
                    type = 1;
                    tv_type.setText(vocabulary);
                    break;
                case "grammar":
                    type = 2;
                    tv_type.setText(grammar);
                    break;
                case "read":
                    type = 3;
                    tv_type.setText(read);
                    break;
                case "listen":
                    type = 4;
                    tv_type.setText(listen);
                    break;
            }
            setupData();
        } else {
            onBackPressed();
        }
        // The layout manager is set after the download has started; the adapter is attached only
        // later, in setData.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        rv_test.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_test.setHasFixedSize(true);
    }

    private void setupData() {
        // A new helper is built on every call, including reloads, because an AsyncTask instance
        // can execute only once; onDestroy cancels only the most recent one.
        getDataHelper = new GetDataHelper(onPreTest, onPostTest);
        String url;
        if (accessToken != null && !accessToken.isEmpty()) {
            // The format arguments are, in order, the tag, the level and the token.
            url = String.format(Locale.getDefault(), GlobalHelper.URL_TEST_EVALUATE_SIGNIN, tag, appHelper.getLevel(), accessToken);
        } else {
            url = String.format(Locale.getDefault(), GlobalHelper.URL_TEST_EVALUATE, tag, appHelper.getLevel());
        }
        // THREAD_POOL_EXECUTOR lets the download run alongside other tasks instead of queuing on
        // the serial default executor.
        getDataHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * With isSingle true the JSON is one test; with false it is a list of tests from which one is
     * picked. Parse errors are swallowed, leaving test null, which leads to the error view.
     */
    private void setData(String data, boolean isSingle) {
        if (isSingle) {
            TestJSONObject test = null;
            try {
                test = new Gson().fromJson(data, TestJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }
            // A test with an empty content list counts as a failure, just like unparsable JSON.
            if (test != null && test.getQuestions() != null && test.getQuestions().getContent() != null && !test.getQuestions().getContent().isEmpty()) {
                showHidePlaceholder(true, false, false);
                List<TestJSONObject.Content> list = test.getQuestions().getContent();
                rv_test.setAdapter(new TestPreviewAdapter(getApplicationContext(), list));
                saveData(list, test.getQuestions().getTime());
            } else {
                showErrorPlaceholder();
            }
        } else {
            ListTestJSONObject test = null;
            try {
                test = new Gson().fromJson(data, ListTestJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }
            if (test != null && test.getQuestions() != null && !test.getQuestions().isEmpty()) {
                // Pick one of the downloaded tests at random
                List<TestJSONObject.Questions> list = test.getQuestions();
                int size = list.size();
                // The isEmpty check guarantees size is at least 1, so nextInt(size) returns an
                // index from 0 to size - 1; wrapping the choice in a new TestJSONObject lets the
                // rest follow the single-test path.
                TestJSONObject.Questions quest = list.get(new Random().nextInt(size));
                TestJSONObject newTest = new TestJSONObject();
                newTest.setQuestions(quest);
                showHidePlaceholder(true, false, false);
                List<TestJSONObject.Content> listContents = newTest.getQuestions().getContent();
                rv_test.setAdapter(new TestPreviewAdapter(getApplicationContext(), listContents));
                saveData(listContents, newTest.getQuestions().getTime());
            } else {
                showErrorPlaceholder();
            }
        }
    }

    /**
     * Flattens every content block's questions in order, so blocks holding 3 and 2 questions give
     * a practice set of 5. It stores the set with the test time as JSON under the key "practice".
     */
    private void saveData(List<TestJSONObject.Content> list, int time) {
        String quest = "{\"Time\": 0, \"Questions\": []}";
        PracticeJSONObject jsonObject = new PracticeJSONObject();
        List<PracticeJSONObject.Question> arrayQuestion = new ArrayList<>();
        for (TestJSONObject.Content i : list) {
            arrayQuestion.addAll(i.getQuestions());
        }
        // The template yields a Questions object whose time and question list are both overwritten
        // on the next two lines.
        PracticeJSONObject.Questions practice = new Gson().fromJson(quest, PracticeJSONObject.Questions.class);
        practice.setTime(time);
        practice.setQuestions(arrayQuestion);
        jsonObject.setQuestions(practice);

        QuestionDB.saveDataType(new QuestionItem("practice", new Gson().toJson(jsonObject)));
    }

    @OnClick({R.id.btn_reload, R.id.btn_start})
    void action(View v) {
        // The click is handled only once the 0.96 scale animation finishes.
        AnimationHelper.ScaleAnimation(v, () -> {
            Intent intent;
            switch (v.getId()) {
                case R.id.btn_start:
                    if (isStartActivity) return;
                    isStartActivity = true;
                    intent = new Intent(this, PracticeActivity.class);
                    intent.putExtra("TYPE", type);
                    intent.putExtra("KEY", tag);
                    // PracticeActivity receives the numeric type, the raw tag and a fixed TAB
                    // value of 10.
                    intent.putExtra("TAB", 10);
                    startActivity(intent);

                    // The preview closes itself once practice is launched.
                    onBackPressed();
                    break;
                case R.id.btn_reload:
                    // Starts a fresh download, and its pre callback brings the spinner back.
                    setupData();
                    break;
            }
        }, 0.96f);
    }

    /**
     * Content pairs the list with the start button and error pairs the message with the reload
     * button; every caller in this class turns on exactly one of the three groups.
     */
    private void showHidePlaceholder(Boolean showContent, Boolean showError, Boolean isLoading) {
        rv_test.setVisibility(showContent ? View.VISIBLE : View.GONE);
        btn_start.setVisibility(showContent ? View.VISIBLE : View.GONE);

        tv_error.setVisibility(showError ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(showError ? View.VISIBLE : View.GONE);

        kv_practice.setVisibility(isLoading ? View.VISIBLE : View.GONE);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the start button work again when the user returns to this screen.
        isStartActivity = false;
    }

    @Override
    protected void onDestroy() {
        if (getDataHelper != null) getDataHelper.cancel(true);
        super.onDestroy();
    }

    @Override
    public void updateContentViewWithBanner(int heightBanner) {
        // layout_content must sit inside a CoordinatorLayout, or this cast throws; the margin
        // reserves space for a banner heightBanner pixels tall.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) layout_content.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, heightBanner);
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper adsmobHelper) {
        super.onAdsmobEvent(adsmobHelper);
        // When ads are removed, the banner is hidden and the content margin drops to 0.
        if (adsmobHelper.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }
}
