/*
 * Shows a preparation screen for an online JLPT event. Extras from the launching Intent choose the
 * event, and a background task fetches its JSON from a URL built from those values and the access
 * token. The reply fills both a list of JlptDB entries and the summary text views, and the first
 * reply is kept in jsonDataNew so onResume can rebuild the list without a new request. The
 * showHidePlaceholder flags switch between content, an error with a reload button, and a spinner.
 * The start card passes the first parsed entry to JLPTOnlineExamActivity and closes this screen,
 * and onDestroy stops the handler thread before calling the interval ad helper.
 */
package com.belmevex.mytest.online_test.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.adapter.JlptAdapter;
import com.belmevex.mytest.google.admod.AdsInterval;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.jlptprepare.handlerthread.HandlerThreadJLPT;
import com.belmevex.mytest.data.my_model.model.JlptDB;
import com.belmevex.mytest.new_jlpt.loadNewValueSyncTask;
import com.belmevex.mytest.online_test.model.EventOnline;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrepareOnlineJLPTActivity extends BaseActivity implements BannerEvent {

    @BindView(R.id.kv_practice)
    SpinKitView kv_practice;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.btn_reload)
    TextView btn_reload;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    @BindView(R.id.tv_time_number)
    TextView tv_time_number;
    @BindView(R.id.tv_number_ques)
    TextView tv_number_ques;
    @BindView(R.id.tv_score_pass)
    TextView tv_score_pass;
    @BindView(R.id.layout_main)
    RelativeLayout layout_main;
    @BindView(R.id.tv_top_1)
    TextView tv_top_1;
    @BindView(R.id.tv_top_2)
    TextView tv_top_2;
    @BindView(R.id.tv_top_3)
    TextView tv_top_3;

    private boolean isStartActivity = false;
    /**
     * When extras are missing, id defaults to -1, level and count to 0, and random to 1.
     */
    private int id, level, random, count;
    private String  kind, name;
    /**
     * The first non-empty reply body; setNewData stores a reply only while this is null or empty,
     * so later replies never replace it.
     */
    private String jsonDataNew;
    private HandlerThreadJLPT<JlptAdapter.ViewHolder> mHandlerThread;
    /**
     * Points at the list most recently filled by setNewData; goToJlptExam reads its first element.
     */
    private List<JlptDB> listData;

    /**
     * True until the first fetch replies; while it is true onResume does nothing more, so the
     * request started from onCreate is not duplicated.
     */
    private boolean isLoadFirst = true;
    @BindView(R.id.adView)
    LinearLayout containerAdView;
    private AdsInterval adsInterval;

    @BindString(R.string.time_number_2) String time_number_2;
    @BindString(R.string.number_question_3) String number_question;
    @BindString(R.string.know_more_about_event_4) String know_more_about_event_4;
    @BindString(R.string.know_more_about_event_44) String know_more_about_event_44;
    @BindString(R.string.no_connect) String no_connect;
    @BindString(R.string.loadingError) String loadingError;
    @BindString(R.string.jlpt_level) String jlpt_level;
    @BindString(R.string.more_information) String about_event;

    /**
     * With no Intent, no fields are set and nothing loads; otherwise the first fetch starts at
     * once into a fresh list.
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            level = intent.getIntExtra("level", 0);
            id = intent.getIntExtra("id", -1);
            random = intent.getIntExtra("random", 1);
            kind = intent.getStringExtra("kind");
            count = intent.getIntExtra("count", 0);
            name = intent.getStringExtra("title");

            loadListTest(new ArrayList<>());
        }
    }

    /**
     * Needs a successful load, since listData is only assigned in setNewData; finishing afterwards
     * means back from the exam skips this screen.
     */
    private void goToJlptExam() {
        Intent intent = new Intent(this, JLPTOnlineExamActivity.class);

        JlptDB jlptDB = listData.get(0);

        intent.putExtra("new_id", jlptDB.getId());
        intent.putExtra("new_time", jlptDB.getTime());
        intent.putExtra("new_title", jlptDB.getNameEn());
        intent.putExtra("new_level", jlptDB.getLevel());

        intent.putExtra("id_event", this.id);
        intent.putExtra("Title", 0);
        intent.putExtra("Type", 2);
        intent.putExtra("kind", kind);
        intent.putExtra("count", count);
        intent.putExtra("name", name);

        startActivity(intent);
        finish();
    }

    /**
     * Must run after ButterKnife.bind, because getDataFromIntent starts loading and its callbacks
     * touch bound views; the handler thread gets a Handler on the main thread so its listener can
     * update view holders there.
     */
    private void initUI() {
        getDataFromIntent();

        Handler handlerUIThread = new Handler();

        mHandlerThread = new HandlerThreadJLPT<>(handlerUIThread);
        mHandlerThread.setHandlerJLPTListener((holder, listData) -> {
            if (listData != null && holder != null) holder.showDataTest(listData);
        });

        mHandlerThread.start();
        mHandlerThread.getLooper();
    }

    private void loadListTest(List<JlptDB> listNewData) {
        loadNewListTestJLPT(listNewData);
    }

    /** NEW JLPT */
    private void loadNewListTestJLPT(List<JlptDB> listNewData) {

        // The four values fill GlobalHelper.URL_EVENT_JLPT_ONLINE in order: event id, level,
        // random flag and access token.
        String URL_JSON = String.format(Locale.getDefault(), GlobalHelper.URL_EVENT_JLPT_ONLINE,
                id,
                level,
                random,
                appHelper.getAccessToken());

        new loadNewValueSyncTask(this::showLoadingPlaceholder, response -> {
            // Cleared on any reply, even an empty one, so onResume may reload from then on.
            if (isLoadFirst) isLoadFirst = false;

            // A null or empty reply returns here without changing any placeholder.
            if (response == null || response.isEmpty()) return;

            // If setNewData added no entries to listNewData, the error state is shown and the view
            // fields are left unfilled.
            setNewData(response, listNewData);
            if (listNewData.isEmpty()) {
                showErrorPlaceholder();
                return;
            }
            showHidePlaceholder(true, false, false);

            // Malformed JSON leaves event null, and the callback then ends without changing the
            // screen.
            EventOnline event = null;
            try {
                event = new Gson().fromJson(response, EventOnline.class);
            } catch (JsonSyntaxException ignored) {
            }
            if (event == null) return;

            if (event.getEvent() != null && !event.getEvent().isEmpty()) {
                EventOnline.Event data = event.getEvent().get(0);
                tv_time_number.setText(String.format(time_number_2, data.getTime()));
                tv_number_ques.setText(number_question.replace(":", ""));
                // JLPT events show the pass score; other kinds show the plain score.
                tv_score_pass.setText(String.valueOf(kind.equals("jlpt") ? data.getPassScore() : data.getScore()));
                tv_top_1.setText(String.format(know_more_about_event_4, 1, 3));
                tv_top_2.setText(String.format(know_more_about_event_4, 3, 1));
                tv_top_3.setText(String.format(know_more_about_event_44, 20, 5));

                showHidePlaceholder(true, false, false);
            } else {
                showErrorPlaceholder();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, URL_JSON);
    }

    /**
     * Each element of the Event array becomes a JlptDB with point and passed set to -1 and the new
     * flag on, and is appended to listNewData, which listData then references; for example, a
     * reply with two events gives two entries in that same list. Invalid JSON returns silently,
     * while a missing key or wrong type partway through shows the error state and keeps the
     * entries already added.
     */
    private void setNewData(String response, List<JlptDB> listNewData) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException ignored) {
        }
        if (jsonObject == null) return;
        try {

            // The reply is cached before the array is read, so it is kept even if a key below is
            // missing.
            if (jsonDataNew == null || jsonDataNew.isEmpty()) jsonDataNew = response;

            JSONArray jsonArray1 = jsonObject.getJSONArray("Event");
            for (int j = 0; j < jsonArray1.length(); j++) {
                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);

                // The kind is upper-cased, so "jlpt" becomes "JLPT", and a null kind gives an
                // empty string.
                JlptDB jlptDB = new JlptDB(String.valueOf(jsonObject1.getInt("id")),
                        kind != null ? kind.toUpperCase() : "", jsonObject1.getInt("pass_score"), jsonObject1.getInt("score"), String.valueOf(level));
                jlptDB.setPoint(-1);
                jlptDB.setPassed(-1);
                jlptDB.setNew(true);
                listNewData.add(jlptDB);

                listData = listNewData;
            }
        } catch (JSONException e) {
            showErrorPlaceholder();
        }
    }

    private void showErrorPlaceholder() {
        tv_error.setText(loadingError);
        showHidePlaceholder(false, true, false);
    }

    /**
     * The error flag drives both the message and the reload button, so every error state offers a
     * retry.
     */
    private void showHidePlaceholder(Boolean showContent, Boolean showError, Boolean showProgress) {
        layout_content.setVisibility(showContent ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(showError ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(showError ? View.VISIBLE : View.GONE);
        kv_practice.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    private void showLoadingPlaceholder() {
        showHidePlaceholder(false, false, true);
    }

    private void showNoConnectPlaceholder() {
        tv_error.setText(no_connect);
        showHidePlaceholder(false, true, false);
    }

    /**
     * Each tap first plays a scale animation to 0.96, and the chosen action runs in the callback
     * passed to AnimationHelper.
     */
    @OnClick({R.id.btn_reload,
            R.id.card_start,
            R.id.btn_back})
    void action(final View animationView) {
        AnimationHelper.ScaleAnimation(animationView, () -> {
            if (animationView.getId() == R.id.btn_reload) {
                // Reload always starts from an empty list so earlier entries are not repeated.
                loadListTest(new ArrayList<>());
            } else if (animationView.getId() == R.id.card_start) {
                goToJlptExam();
            } else if (animationView.getId() == R.id.btn_back) {
                finish();
            }
        }, .96f);
    }

    @Override
    public void onResume() {
        super.onResume();

        isStartActivity = false;

        if (isLoadFirst) return;

        // Reuse the cached response when available, otherwise reload if online or the exam is downloaded
        if (level != 1 && (jsonDataNew != null && !jsonDataNew.isEmpty())) {
            // A throwaway list is passed, but setNewData still points listData at it; the summary
            // text views are not refreshed on this path.
            setNewData(jsonDataNew, new ArrayList<>());
        } else {
            // The offline path needs a premium user whose download list contains the level marker,
            // for example "(JLPT_N3)" when level is 3.
            if (NetworkUtils.isNetworkAvailable(getApplicationContext()) || (appHelper.isPremium() && appHelper.getDownloadExam().contains("(JLPT_N" + level + ")"))) {
                loadListTest(new ArrayList<>());
            } else {
                showNoConnectPlaceholder();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home acts like back, and super is still called afterwards.
        if (item.getItemId() == android.R.id.home) onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_jlpt);
        ButterKnife.bind(this);

        initUI();

        AdsmodBanner adsmodBanner = new AdsmodBanner(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adsmodBanner.createBanner(containerAdView, false);

        adsInterval = new AdsInterval(this);

        trackerScreen("JLPT Select Screen");
    }

    @Override
    public void updateContentViewWithBanner(int marginValue) {
        // The cast assumes layout_main sits in a CoordinatorLayout; the value becomes the bottom
        // margin so the content clears the banner.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layout_main.getLayoutParams();
        params.setMargins(0, 0, 0, marginValue);
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper adsmobHelper) {
        super.onAdsmobEvent(adsmobHelper);
        // When ads are removed, the container is hidden and the bottom margin is reset to 0.
        if (adsmobHelper.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    @Override
    protected void onDestroy() {
        // The queue is cleared before the thread quits, so queued work is dropped rather than
        // handled after destroy.
        if (mHandlerThread != null) {
            mHandlerThread.clearQueue();
            mHandlerThread.quit();
        }

        try {
            // An OutOfMemoryError from the interval ad is printed and swallowed, so destruction
            // still reaches super.onDestroy.
            if (adsInterval != null) adsInterval.showIntervalAds();
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        }
        adsInterval = null;

        super.onDestroy();
    }
}
