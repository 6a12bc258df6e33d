/*
 * Shows the list of JLPT or NAT practice tests for one level and type, both read from the
 * launching Intent, and lets the user fetch a test's content or its PDF. onCreate sets the title
 * and tab row and then calls loadExamList, which sends the list request with ListTestCallback
 * handlers. showExamList puts questions on screen; loadHistoryAndShow calls it at once when there
 * is no premium login, and otherwise asks the API for history first. updateQuestionStates sets
 * each question's numeric states from local history, saved files and stored PDFs. The shared
 * loading flag and the card_loading overlay are set before a download starts, and downloadPdf
 * refuses to begin while either is set.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.new_exam.ListTestAdapter;
import com.belmevex.mytest.data.download.ItemDownloadObject;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.PRDownloaderRepository;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import app.callback2.ItemListener;
import dagger.hilt.android.AndroidEntryPoint;
import event.HomeSection;
import app.click.MultiCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import com.belmevex.mytest.utils.AppHelpers;

/**
 * Relies on ListTestBase for appHelper, logFirebaseEvent and initBillingClient, and implements
 * BannerHeightListener so the banner height can be reserved below the content.
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class ListTestActivity extends ListTestBase implements BannerHeightListener {

    /**
     * Test type from the TYPE_EXAM extra: 0 full, 1 mini and 3 skill match the TYPE_ constants,
     * and 2 has no constant, is titled NAT and hides the tab row.
     */
    public int examType = 0;
    /**
     * Level from the LEVEL_EXAM extra; analytics and folder names prefix it with N, so 3 gives N3,
     * and it also keys the local history lookup.
     */
    public int examLevel = 0;
    /**
     * Set when the list request or a download starts; downloadPdf returns early while it is true,
     * and in this class it is cleared only when the test folder cannot be made.
     */
    public boolean loading = false;
    /**
     * Built on the first showExamList call; later calls replace its items instead of creating a
     * new adapter.
     */
    public ListTestAdapter examAdapter;

    @BindView(R.id.containerAdView) LinearLayout containerAdView;
    @BindView(R.id.toolBar) Toolbar toolBar;
    /**
     * Language code used to pick each question's PDF link and handed to the adapter.
     */
    @BindString(R.string.language) String language;
    @BindView(R.id.layout_content) RelativeLayout layout_content;
    @BindView(R.id.rv_test) RecyclerView rv_test;
    @BindView(R.id.kv_practice) SpinKitView kv_practice;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_error) TextView tv_error;
    @BindView(R.id.btn_reload) TextView btn_reload;
    @BindView(R.id.linear_type_test) LinearLayout linear_type_test;
    @BindView(R.id.tv_full_test) TextView tv_full_test;
    @BindView(R.id.tv_mini_test) TextView tv_mini_test;
    @BindView(R.id.tv_skill_test) TextView tv_skill_test;
    @BindView(R.id.btn_create_exam) ImageView btn_create_exam;
    @BindView(R.id.card_loading) CardView card_loading;

    /**
     * examType values for the three tabs; 2 is absent because the NAT type has no tab.
     */
    private static final int TYPE_FULL = 0;
    private static final int TYPE_MINI = 1;
    private static final int TYPE_SKILL = 3;

    /**
     * Request code that onRequestPermissionsResult matches before replaying a PDF download.
     */
    private static final int PERM_WRITE = 1999;

    @Inject public SwaggerRepository apiRepository;

    /**
     * The second argument is a mode code read by ListTestCallback; 1 and 2 go to the adapter here,
     * while loadExamList builds instances with 0 and 5.
     */
    public final ListTestCallback itemDownloadCallback = new ListTestCallback(this, 1);
    public final ListTestCallback itemPracticeListener = new ListTestCallback(this, 2);

    /**
     * The positionNotification and dataPdf arguments waiting on the write permission;
     * onRequestPermissionsResult passes them back to downloadPdf.
     */
    public Pair<Integer, String> myPair;
    public int pendingIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_list);
        ButterKnife.bind(this);
        initBillingClient();

        Intent i = getIntent();
        if (i != null) {
            examLevel = i.getIntExtra("LEVEL_EXAM", 0);
            examType = i.getIntExtra("TYPE_EXAM", 0);
            // For example TYPE_EXAM 2 with LEVEL_EXAM 5 gives the title NAT 5 and, below, a hidden
            // tab row.
            if (examType == 2) {
                tv_title.setText("NAT " + examLevel);
            } else {
                tv_title.setText(String.format(getString(R.string.jlpt), examLevel));
            }
        }

        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        linear_type_test.setBackground(GradientDrawableUtils.createRectBorderDrawable(this, R.color.colorAccent_day, 30f));

        // The tab row exists only for the full, mini and skill types; every other type, including
        // 2, hides it.
        if (examType == 0 || examType == 1 || examType == 3) {
            linear_type_test.setVisibility(View.VISIBLE);
            updateTabStyles();
        } else {
            linear_type_test.setVisibility(View.GONE);
        }

        rv_test.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_test.setHasFixedSize(true);
        loadExamList();

        // Each ListTestClickListener gets its own code, from 0 to 5, naming the view it serves.
        btn_reload.setOnClickListener(new ListTestClickListener(this, 0));
        toolBar.setNavigationOnClickListener(new ListTestClickListener(this, 1));
        tv_full_test.setOnClickListener(new ListTestClickListener(this, 2));
        tv_mini_test.setOnClickListener(new ListTestClickListener(this, 3));
        tv_skill_test.setOnClickListener(new ListTestClickListener(this, 4));

        // The button is hidden even though it still gets a listener below.
        btn_create_exam.setVisibility(View.GONE);
        btn_create_exam.setOnClickListener(new ListTestClickListener(this, 5));

        BannerAdManager bm = new BannerAdManager(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bm.loadBanner(containerAdView);
    }

    /**
     * Gives only the tab matching examType the filled rounded accent background, medium font and
     * white text; the other two get no background, regular font and accent text. For any type
     * other than 0, 1 or 3 nothing is changed.
     */
    public final void updateTabStyles() {
        int selectedColor = ContextCompat.getColor(this, R.color.colorAccent_day);

        if (examType == 0) {
            tv_full_test.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", selectedColor, null, null, DialogHelper.scaleDimension(30.0f, this)));
            tv_mini_test.setBackground(null);
            tv_skill_test.setBackground(null);

            tv_full_test.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.inter_medium));
            tv_mini_test.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.inter_regular));
            tv_skill_test.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.inter_regular));

            tv_full_test.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv_mini_test.setTextColor(ContextCompat.getColor(this, R.color.colorAccent_day));
            tv_skill_test.setTextColor(ContextCompat.getColor(this, R.color.colorAccent_day));

        } else if (examType == 1) {
            tv_mini_test.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", selectedColor, null, null, DialogHelper.scaleDimension(30.0f, this)));
            tv_full_test.setBackground(null);
            tv_skill_test.setBackground(null);

            tv_mini_test.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.inter_medium));
            tv_full_test.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.inter_regular));
            tv_skill_test.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.inter_regular));

            tv_mini_test.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv_full_test.setTextColor(ContextCompat.getColor(this, R.color.colorAccent_day));
            tv_skill_test.setTextColor(ContextCompat.getColor(this, R.color.colorAccent_day));

        } else if (examType == 3) {
            tv_skill_test.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", selectedColor, null, null, DialogHelper.scaleDimension(30.0f, this)));
            tv_full_test.setBackground(null);
            tv_mini_test.setBackground(null);

            tv_skill_test.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.inter_medium));
            tv_full_test.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.inter_regular));
            tv_mini_test.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.inter_regular));

            tv_skill_test.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv_full_test.setTextColor(ContextCompat.getColor(this, R.color.colorAccent_day));
            tv_mini_test.setTextColor(ContextCompat.getColor(this, R.color.colorAccent_day));
        }
    }

    /**
     * Mutates and returns the same list, or a new empty list for null, in three passes. stateExam
     * is reset to 0, set to 1 when local history has a result whose id_jlpt matches the question
     * id, and set to 2 when a saved exam file for that id has content, so 2 wins over 1. Questions
     * with a null id keep state 0 and their other fields unchanged.
     */
    public final ArrayList<JSONExamObject.Question> updateQuestionStates(ArrayList<JSONExamObject.Question> questions) {
        if (questions == null) return new ArrayList<>();
        for (JSONExamObject.Question q : questions) {
            q.setStateExam(0);
        }

        // History is keyed by the user field when signed in and by the Android ID otherwise, so
        // results saved under one key are not seen under the other.
        String login_type = appHelper.getSignin() > 0
                ? appHelper.getUserField(1) : appHelper.getAndroidId();
        ArrayList<JsonResultPostSyncTest.User> dataExam =
                appHelper.getHistoryExamV2(login_type, "" + examLevel);

        for (JSONExamObject.Question ex : questions) {
            if (ex.getId() == null) continue;
            // Among matching results the latest time wins, so the score is from the newest
            // attempt; results at times 100 and 250 leave the score of 250, and a result with time
            // 0 never matches because the comparison is strictly greater.
            long time = 0L;
            for (JsonResultPostSyncTest.User user : dataExam) {
                if (user == null) continue;
                if (user.getResult() == null) continue;
                if (user.getResult().getId_jlpt() == ex.getId() && user.getResult().getTime() > time) {
                    ex.setStateExam(1);
                    time = user.getResult().getTime();
                    ex.setScoreAchieve(user.getResult().getCorrect());
                }
            }

            // Without a link for the current language the PDF and download statuses are not set
            // here and keep whatever the objects already held.
            if (ex.getPdf_links() == null) continue;
            if (ex.getPdf_links().getLink(language) == null) continue;

            String dataPdf = DialogHelper.lastPathSegment(ex.getPdf_links().getLink(language));
            boolean isPdf = isPdfDownloaded(dataPdf);
            Object listen = DialogHelper.readJlptTest(this, examLevel, ex.getId(), examType);
            // statusPdf is 1 for a PDF on disk and 2 for none; statusDownloadExam is 1 when
            // readJlptTest returns saved content and 0 otherwise.
            ex.setStatusPdf(isPdf ? 1 : 2);
            ex.setStatusDownloadExam(listen != null ? 1 : 0);
        }

        // Runs after the history pass so that a saved file overrides state 1.
        for (JSONExamObject.Question ex : questions) {
            if (ex.getId() == null) continue;
            // For id 42 the file read is 42_file_name_save_exam_jlpt.json.
            String data = DialogHelper.readJlptFileText(this,
                    "[idExam]_file_name_save_exam_jlpt.json"
                            .replace("[idExam]", "" + ex.getId()));
            if (!data.isEmpty()) ex.setStateExam(2);
        }

        return questions;
    }

    /**
     * Adapter handler that fetches one test's content. It logs an event with the level and a
     * 1-based test number (position 0 gives test_No 1), stops with a toast if the test is already
     * stored or there is no network, then shows the overlay and makes sure a per-type folder
     * exists before sending the request, whose reply goes to MultiCallback with code 1.
     */
    public final ItemListener<JSONExamObject.Question> downloadCallback = new ItemListener<JSONExamObject.Question>() {
        @Override
        public void onItem(int position, JSONExamObject.Question item) {
            Bundle bundle = new Bundle();
            bundle.putString("level", "N" + examLevel);
            bundle.putString("test_No", String.valueOf(position + 1));

            if (examType == 0) {
                logFirebaseEvent(bundle, "trial_exam_jlpt_full_download_click");
            } else if (examType == 1) {
                logFirebaseEvent(bundle, "trial_exam_jlpt_mini_download_click");
            } else if (examType == TYPE_SKILL) {
                logFirebaseEvent(bundle, "trial_exam_jlpt_skill_downl_click");
            } else if (examType == 2) {
                logFirebaseEvent(bundle, "trial_exam_nat_download_click");
            }

            int idEx = item.getId();

            // Created before the early returns but used only by the request at the end.
            TestResultCallback resultCallback = new TestResultCallback(0, this, item);
            Object dataSaved = DialogHelper.readJlptTest(ListTestActivity.this, examLevel, idEx, examType);

            if (dataSaved != null) {
                Toast.makeText(ListTestActivity.this, getString(R.string.had_download), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(ListTestActivity.this)) {
                Toast.makeText(ListTestActivity.this, getString(R.string.notification_no_connection_try_again), Toast.LENGTH_SHORT).show();
                return;
            }

            loading = true;
            card_loading.setVisibility(View.VISIBLE);
            File folder = null;
            // A mini test at level 4 uses KEY_FOLDER_MINI_TEST_N4 under getFilesDir(); an examType
            // outside 0 to 3 leaves folder null.
            if (examType == TYPE_FULL) {
                folder = new File(getFilesDir(), "KEY_FOLDER_FULL_TEST_N" + examLevel);
            } else if (examType == TYPE_MINI) {
                folder = new File(getFilesDir(), "KEY_FOLDER_MINI_TEST_N" + examLevel);
            } else if (examType == 2) {
                folder = new File(getFilesDir(), "KEY_FOLDER_NAT_TEST_N" + examLevel);
            } else if (examType == TYPE_SKILL) {
                folder = new File(getFilesDir(), "KEY_FOLDER_SKILL_TEST_N" + examLevel);
            }

            // When the folder is missing and cannot be made, flag and overlay are reset so a later
            // downloadPdf is not blocked.
            if (folder == null || (!folder.exists() && !folder.mkdirs())) {
                loading = false;
                card_loading.setVisibility(View.GONE);
                return;
            }

            // Unlike loadExamList, the locale code is sent here without remapping.
            String lang = appHelper.getLocaleCode();
            HashMap<String, Object> params = new HashMap<>();
            params.put("device_id", appHelper.getAndroidId());
            params.put("platforms", "android");
            params.put("id", idEx);
            params.put("lang", lang);

            apiRepository.getObjectExam(params, appHelper.getUserField(0), null,
                    new MultiCallback(ListTestActivity.this, idEx, resultCallback, 1));
        }
    };

    /**
     * Shows the list at once unless the user has premium and both a token and a login type.
     * Otherwise it asks for up to 50 history entries of kind test from offset 0 for this level,
     * and the callback with code 12 receives login_type and the questions.
     */
    public final void loadHistoryAndShow(ArrayList<JSONExamObject.Question> questions) {
        String token = appHelper.getUserField(0);
        String login_type = appHelper.getUserField(1);
        if (!appHelper.hasPremium() || token.isEmpty() || login_type.isEmpty()) {
            showExamList(questions);
            return;
        }
        apiRepository.getHistoryTestListV2(examLevel, "test", 50, 0, token, null,
                new ad.impl.MultiCallback(this, login_type, questions, 12));
    }

    /**
     * Logs a screen view for the tabbed types, marks loading and requests the list for examLevel
     * and examType; the outcome goes to the two ListTestCallback handlers with codes 5 and 0.
     */
    public final void loadExamList() {
        Bundle bundle = new Bundle();
        bundle.putString("level", "N" + examLevel);
        if (examType == TYPE_FULL) {
            logFirebaseEvent(bundle, "trial_exam_jlpt_full_test_scr_view");
        } else if (examType == TYPE_MINI) {
            logFirebaseEvent(bundle, "trial_exam_jlpt_mini_test_scr_view");
        } else if (examType == TYPE_SKILL) {
            logFirebaseEvent(bundle, "trial_exam_jlpt_skill_test_scr_view");
        }
        loading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", appHelper.getAndroidId());
        params.put("platforms", "android");
        params.put("level", "" + examLevel);
        params.put("type", "" + examType);
        final List<String> cnLangs = Collections.unmodifiableList(
                Arrays.asList("zh-TW", "zh-CN"));
        // Language mapping: in becomes id, zh-TW and zh-CN both become cn, and any other code is
        // sent unchanged, so vi stays vi.
        String lang;
        String langApp = appHelper.getLocaleCode();
        if (Objects.equals(langApp, "in")) {
            lang = "id";
        } else {
            lang = cnLangs.contains(langApp) ? "cn" : langApp;
        }
        params.put("lang", lang);
        apiRepository.getListExam(params, appHelper.getUserField(0),
                new ListTestCallback(this, 5),
                new ListTestCallback(this, 0));
    }

    /**
     * Shows the recycler and hides the error and spinner, then binds the questions. The dark-mode
     * flag (passed as 1 or 0), the premium flag and the free_5_Exam preference (false when the
     * preferences object is null) are read only when the adapter is first built, so later calls
     * keep the earlier values.
     */
    public final void showExamList(ArrayList<JSONExamObject.Question> questions) {
        setViewVisibility(true, false, false);
        if (examAdapter == null) {
            AppHelpers.setLinearLayoutManager(1, rv_test);

            rv_test.setHasFixedSize(true);

            boolean isDarkMode = appHelper.isDarkMode();

            boolean is5FreeExamPurchased = appHelper.hasPremium();

            SharedPreferences sharePref = appHelper.sharedPreferences;
            boolean hasNewPurchaseAfterUpdate = false;
            if (sharePref != null) {
                hasNewPurchaseAfterUpdate = sharePref.getBoolean("free_5_Exam", false);
            }

            examAdapter = new ListTestAdapter(questions, this, isDarkMode ? 1 : 0,
                    itemDownloadCallback, itemPracticeListener,
                    downloadCallback, is5FreeExamPurchased,
                    hasNewPurchaseAfterUpdate, this.language);
            rv_test.setAdapter(examAdapter);
        } else {
            examAdapter.items = questions;
            examAdapter.notifyDataSetChanged();
        }
        // ListTestUpdateTask with code 1 runs on a fresh single thread; shutdown still lets the
        // queued task finish and then lets the thread end, so each call makes and releases one
        // thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ListTestUpdateTask(this, questions, 1));
        executor.shutdown();
    }

    /**
     * The error text and reload button share one flag. The Boolean arguments are unboxed, so
     * passing null throws NullPointerException.
     */
    public final void setViewVisibility(Boolean viewRecycle, Boolean viewMessage, Boolean progress) {
        rv_test.setVisibility(viewRecycle ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(viewMessage ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(viewMessage ? View.VISIBLE : View.GONE);
        kv_practice.setVisibility(progress ? View.VISIBLE : View.GONE);
    }

    /**
     * True only when the file exists in getFilesDir() and the preference under the name plus pdf
     * holds the string true, e.g. key n3.pdfpdf for n3.pdf; a file on disk without that flag
     * counts as not downloaded.
     */
    public final boolean isPdfDownloaded(String dataPdf) {
        File fileCheck = new File(getFilesDir(), dataPdf);
        return fileCheck.exists() &&
                appHelper.getStringPreference(dataPdf + "pdf").equals("true");
    }

    /**
     * Downloads fileQ entries one by one from startIndex and stops when startIndex reaches
     * maxRetryCount, which therefore acts as the exclusive end index and must not exceed
     * fileQ.size(). Files already on disk are skipped by recursing at once; for a missing file the
     * next step is left to RetryDownloadListener, which gets the same list, index, bound and
     * listener. With three items, item 0 saved, start 0 and bound 3, the run skips to index 1 and
     * starts its download.
     */
    public final void downloadItemsSequentially(ArrayList<ItemDownloadObject> fileQ,
                                                int startIndex,
                                                int maxRetryCount,
                                                ListTestClickHandler listener) {
        if (startIndex >= maxRetryCount) {
            listener.onEnabled(true);
            return;
        }

        ItemDownloadObject item = fileQ.get(startIndex);

        File folder = new File(getFilesDir(), item.getType());
        if (folder.exists() || folder.mkdirs()) {
            // The path is filesDir/type/idSentence_lastSegment, the same directory and name handed
            // to the downloader below, so this check matches a finished download.
            File f = new File(getFilesDir() + "/" + item.getType()
                    + "/" + item.getIdSentence() + "_"
                    + DialogHelper.lastPathSegment(item.getUrl()));
            if (f.exists()) {
                // Each skipped file adds a stack frame, so a long run of saved files deepens the
                // recursion.
                downloadItemsSequentially(fileQ, startIndex + 1, maxRetryCount, listener);
                return;
            }

            PRDownloaderRepository.getInstance(getApplicationContext())
                    .downloadFile(
                            DialogHelper.normalizeUrl(item.getUrl()),
                            getFilesDir() + "/" + item.getType(),
                            item.getIdSentence() + "_"
                                    + DialogHelper.lastPathSegment(item.getUrl()),
                            null,
                            new RetryDownloadListener(this, fileQ, startIndex, maxRetryCount, listener));
        } else {
            // onEnabled(false) reports a folder that could not be made, while onEnabled(true)
            // above marks the end of the run.
            listener.onEnabled(false);
        }
    }

    /**
     * Only PERM_WRITE is handled. On a grant it replays downloadPdf with myPair, which must be
     * stored before the request; an empty grantResults counts as a denial.
     */
    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERM_WRITE) {
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (myPair != null) {
                    downloadPdf(myPair.first, myPair.second);
                } else {
                    Toast.makeText(this, "myPair_nil", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Saves the PDF in getFilesDir() under the last path segment of dataPdf, or shows a choice
     * dialog when it is already there, skipped if the activity is finishing or destroyed. A
     * visible overlay or a set loading flag blocks a second start; both are set just before the
     * download, so taps during it return at once, and completion handling lives in
     * PdfDownloadListener.
     */
    public final void downloadPdf(int positionNotification, String dataPdf) {

        if (card_loading.getVisibility() == View.VISIBLE || loading) return;

        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        String fileName = DialogHelper.lastPathSegment(dataPdf);
        if (isPdfDownloaded(fileName)) {
            if (!ListTestActivity.this.isFinishing() && !ListTestActivity.this.isDestroyed()) {
                DialogHelper.showChoiceDialog(ListTestActivity.this,
                        new ListTestClickHandler(positionNotification, 2, this, fileName, dataPdf));
            }
            return;
        }

        loading = true;
        card_loading.setVisibility(View.VISIBLE);

        final File myFile = new File(getFilesDir().getPath(), fileName);

        PRDownloaderRepository.getInstance(getApplicationContext()).downloadFile(
                dataPdf,
                myFile.getParent(),
                myFile.getName(),
                null,
                new PdfDownloadListener(this, myFile, fileName, positionNotification, dataPdf)
        );
    }

    /**
     * Acts only on the HomeSection types at ordinals 13 and 14, and only once the adapter exists,
     * running ExamActionRunnable with code 3 on a new thread. Matching by ordinal ties this to the
     * enum's declaration order.
     */
    @Override
    public final void onPracticeEvent(HomeSection action) {
        int ordinal = action.type.ordinal();
        if ((ordinal == 13 || ordinal == 14) && examAdapter != null) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new ExamActionRunnable(this, 3));
            executor.shutdown();
        }
    }

    /**
     * After the base handling, hides the banner container and removes the bottom margin kept for
     * it.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    /**
     * Reserves banner space as a bottom margin of bannerHeight on layout_content; nothing changes
     * when the view is unbound or its params are not RelativeLayout params.
     */
    @Override
    public final void setBannerHeight(int bannerHeight) {
        if (layout_content != null && layout_content.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams paramsLayoutContent = (RelativeLayout.LayoutParams) layout_content.getLayoutParams();
            paramsLayoutContent.setMargins(0, 0, 0, bannerHeight);
        }
    }
}
