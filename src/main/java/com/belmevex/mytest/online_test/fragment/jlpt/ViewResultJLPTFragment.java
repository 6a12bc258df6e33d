/*
 * Shows a JLPT mock-test result as a certificate-style bottom sheet and can share it as an image.
 * Arguments from newInstance are read in onCreate; onViewCreated binds the views and builds the
 * preference helper, then calls setupTvTop, which fills the date, level and name and, through
 * setUserName, setupTvScore. setupTvScore parses the result JSON, fills the per-part and total
 * scores and decides pass or fail. setupData merges per-part results into a stored,
 * progress-sorted recommended-practice list, and syncResultTest posts a route result to the server
 * or queues it for a later sync.
 */
package com.belmevex.mytest.online_test.fragment.jlpt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.data.AnalysisResultObject;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.model.route.DetailRouteJSONObject;
import com.belmevex.mytest.model.route.PracticeCurrentObject;
import com.belmevex.mytest.model.route.RouteResultObject;
import com.belmevex.mytest.online_test.activity.ResultOnlineTestActivity;
import com.belmevex.mytest.online_test.model.ResultOnlineTest;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GetBitmapTask;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.PostDataHelper;
import com.belmevex.mytest.utils.PreferenceHelper;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
import com.belmevex.mytest.utils.evenbus.EventRouteHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the attached ResultOnlineTestActivity between onAttach and onDetach; the share task and
 * the asset read in setupData use it and get null outside that window.
 */
public class ViewResultJLPTFragment extends BottomSheetDialogFragment {

    public ViewResultJLPTFragment() {
    }

    @BindView(R.id.layout_certificate)
    RelativeLayout rlCertificate;

    @BindView(R.id.tv4)
    TextView tvDateJp;
    @BindView(R.id.tv5)
    TextView tvDateEn;
    @BindView(R.id.tvLevel)
    TextView tvLv;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvScoreW)
    TextView tvScoreW;
    @BindView(R.id.tvScoreR)
    TextView tvScoreR;
    @BindView(R.id.tvScoreL)
    TextView tvScoreL;
    @BindView(R.id.tvTitleScoreV)
    TextView tvTitleScoreV;
    @BindView(R.id.tvTitleScoreR)
    TextView tvTitleScoreR;
    @BindView(R.id.tvScoreTotal)
    TextView tvScoreTotal;
    @BindView(R.id.tvPassed)
    TextView tvPassed;
    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.btnShare)
    CardView btnShare;

    @BindDrawable(R.drawable.bg_button_green_3)
    Drawable bg_button_green_3;

    @BindString(R.string.result_tb2)
    String result_tb2;

    @BindString(R.string.result_tb2_2)
    String result_tb2_2;

    @BindString(R.string.data_mytest)
    String data_mytest;

    @BindString(R.string.vocabulary_2)
    String vocabulary_2;

    @BindString(R.string.grammar_2)
    String grammar_2;

    @BindString(R.string.read_2)
    String read_2;

    @BindString(R.string.listen_2)
    String listen_2;

    /**
     * Result event JSON passed under the "ID" argument; it stays "" when there are no arguments,
     * and Gson then yields null, so setupTvScore shows nothing.
     */
    private String jsonData = "", title;
    /**
     * JLPT level from the arguments, 0 when absent; it picks the N-level data in setupData and the
     * score layout in setupTvScore.
     */
    private int level;
    private int max = 0, kquaTotal = 0;
    private ResultOnlineTestActivity activity;
    private PreferenceHelper preferenceHelper;
    /**
     * Lesson data for the current level, set by setupData; getItem reads it, so it must be
     * non-null before getItem runs.
     */
    private DataJSONObject.JLPT jlptObject;
    private int titlePos;

    /**
     * Maps a result type name to its lesson item. The name is first resolved to a kind and
     * compared with the four localized labels, which also give the type code 1 to 4. It returns
     * null when the kind matches none of them or no item key matches.
     */
    private DataJSONObject.Item getItem(String typeName) {
        String kind = GlobalHelper.getKindLesson(getContext(), typeName);
        int type = 0;
        List<DataJSONObject.Item> items = null;

        if (kind.equals(vocabulary_2)) {
            items = jlptObject.getVocabulary();
            type = 1;
        } else if (kind.equals(grammar_2)) {
            items = jlptObject.getGrammar();
            type = 2;
        } else if (kind.equals(read_2)) {
            items = jlptObject.getRead();
            type = 3;
        } else if (kind.equals(listen_2)) {
            items = jlptObject.getListen();
            type = 4;
        }

        if (items == null)
            return null;

        for (DataJSONObject.Item item : items) {
            // Keys are compared trimmed and lower-cased on both sides, so " Kanji " and "kanji"
            // match; the first match wins.
            if (item.getKey().toLowerCase().trim().equals(typeName.trim().toLowerCase())) {
                // This sets the type on the shared item held by jlptObject, not on a copy, so
                // later reads of that item see the code too.
                item.setType(type);
                return item;
            }
        }

        return null;
    }

    /**
     * The "ID" key carries the result JSON that setupTvScore parses, not an identifier.
     */
    public static ViewResultJLPTFragment newInstance(String id, int level, String title) {
        Bundle b = new Bundle();
        b.putString("ID", id);
        b.putInt("LEVEL", level);
        b.putString("TITLE", title);
        ViewResultJLPTFragment fragment = new ViewResultJLPTFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Stores the raw analysis, turns each matched part result into a practice item with a progress
     * percentage, merges these into the saved recommended list for this level, updates the id
     * history and notifies listeners when the level is the user's current one.
     */
    @SuppressLint("DefaultLocale")
    private void setupData(List<AnalysisResultObject> resultObjectList) {

        // The whole analysis list is stored before any lookup, so it is saved even when the lesson
        // data later fails to load.
        preferenceHelper.setAnalysisResult(new Gson().toJson(resultObjectList));

        // Read the lesson data file from assets
        String jsonRaw = "";
        // With no attached activity, or a failed read, jsonRaw stays empty and no level data is
        // selected.
        try {
            if (activity != null)
                jsonRaw = GlobalHelper.getStringFromAsset(activity, data_mytest);
        } catch (IOException ignored) {
        }

        // Convert string to object
        DataJSONObject dataJSONObject = null;
        if (!jsonRaw.isEmpty()) {
            try {
                dataJSONObject = new Gson().fromJson(jsonRaw, DataJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }
        }

        if (dataJSONObject != null) {
            // Levels 1 to 4 pick N1 to N4; every other value, 0 included, falls back to N5.
            switch (level) {
                case 1:
                    jlptObject = dataJSONObject.getN1();
                    break;
                case 2:
                    jlptObject = dataJSONObject.getN2();
                    break;
                case 3:
                    jlptObject = dataJSONObject.getN3();
                    break;
                case 4:
                    jlptObject = dataJSONObject.getN4();
                    break;
                default:
                    jlptObject = dataJSONObject.getN5();
                    break;
            }
        }

        // Only jlptObject is checked, so a level whose lesson data is missing ends the method
        // after the analysis was stored.
        if (jlptObject == null)
            return;

        // Items built from the test results
        List<DataJSONObject.Item> itemsObjectList = new ArrayList<>();
        // Collects ids wrapped in parentheses, such as "(12)(15)", so a later contains check on
        // "(1)" cannot match inside "(12)".
        StringBuilder idTextSaveHistory = new StringBuilder();

        // Browse through the test results
        for (AnalysisResultObject analysisResultItem : resultObjectList) {

            // Browse the detailed results of each correct and incorrect exercise
            for (AnalysisResultObject.ResultObject resultItem : analysisResultItem.getResultList()) {

                // Part results whose type has no lesson item are skipped and add nothing to the
                // list or the id text.
                DataJSONObject.Item srcItem = getItem(resultItem.getType());

                if (srcItem == null)
                    continue;

                // Number of correct answers
                int lyt = resultItem.getCorrect();

                // Total number of questions
                int total = resultItem.getTotal();

                // The item is built as JSON text and parsed back. Progress uses integer division:
                // 7 correct of 12 gives 700 / 12 = 58.
                String strItem = "{" +
                        "\"id\": " + srcItem.getId() + "," +
                        "\"key\": \"" + resultItem.getType() + "\"," +
                        "\"level\": " + level + "," +
                        "\"number_ques\": " + srcItem.getNumberQues() + "," +
                        "\"progress\": " + ((lyt * 100) / total) + "," +
                        "\"type\": " + srcItem.getType() + "," +
                        "\"correct\": " + resultItem.getCorrect() + "," +
                        "\"total\": " + resultItem.getTotal() + "," +
                        "\"name\": \"" + srcItem.getName() + "\"" +
                        "}";

                // Convert to object and add to list
                itemsObjectList.add(new Gson().fromJson(strItem, DataJSONObject.Item.class));

                // Append ID content
                idTextSaveHistory.append("(");
                idTextSaveHistory.append(srcItem.getId());
                idTextSaveHistory.append(")");
            }
        }

        // Name of the recommended-practice entry, used as the database key and the history key for
        // each level.
        String p = "recommend_practice";

        // Create type token for data conversion
        Type itemType = new TypeToken<ArrayList<DataJSONObject.Item>>() {
        }.getType();

        List<DataJSONObject.Item> listPractice = new ArrayList<>();

        // Get the saved list from the database
        if (TypePracticeDB.checkExistDataType(p, level) && !TypePracticeDB.loadDataType(p, level).isEmpty()) {
            // A stored list is parsed only when the entry exists and is non-empty; otherwise an
            // empty entry is created so updateDataType below has a row to change.
            listPractice = new Gson().fromJson(
                    TypePracticeDB.loadDataType(p, level), itemType);
        } else {
            TypePracticeDB.saveDataType(new TypePracticeItem(p, ""), level);
        }

        // List to be saved to the database
        List<DataJSONObject.Item> listSave = new ArrayList<>();

        // Older items whose id appears in this result are dropped, so a new item replaces the old
        // one with the same id rather than duplicating it.
        if (!listPractice.isEmpty()) {
            for (DataJSONObject.Item srcItem : listPractice) {
                // Check if the ID content exists or not
                if (!idTextSaveHistory.toString().contains("(" + srcItem.getId() + ")")) {
                    listSave.add(srcItem);
                }
            }
        }

        // Add the new items to the list
        listSave.addAll(itemsObjectList); // recommended exercise object

        // Number of exercises to save
        int sl = listSave.size();

        // Sort by progress from lowest to highest
        if (sl > 0) {
            // Lowest progress first, so the weakest parts are at the top; items with equal
            // progress keep their merged order because this sort is stable.
            Collections.sort(listSave, (i1, i2) -> Integer.compare(
                    i1.getProgress(),
                    i2.getProgress()
            ));
        }

        // Save to the database
        TypePracticeDB.updateDataType(p, sl > 0 ? new Gson().toJson(listSave) : "", level);

        // Get the history of JLPT recommended exercises
        String temp = preferenceHelper.getHistory(p, level);

        // Check and create history records
        for (DataJSONObject.Item item : listSave) {
            // Each id not yet in the history is put in front of it, so the newest ids come first;
            // the history is saved after every addition.
            if (!temp.contains("(" + item.getId() + ")")) {
                temp = "(" + item.getId() + ")" + temp;
                preferenceHelper.setHistory(temp, p, level);
            }
        }

        // The RECOMMEND event is posted only when the result's level is the level stored in
        // preferences.
        if (preferenceHelper.getLevel() == level) {
            EventBus.getDefault().post(
                    new EventPracticeHelper(
                            EventPracticeHelper.StateChange.RECOMMEND,
                            -1,
                            true
                    )
            );
        }
    }

    /**
     * Parses the result event and fills part scores, the total and the pass label. Part 0 is shown
     * as w, part 1 as r and part 2 as l. t is 1 only when every part meets its minimum; the sheet
     * shows "pass" only when t is 1 and the total is strictly above the pass score.
     */
    @SuppressLint("DefaultLocale")
    private void setupTvScore() {
        // Resets the totals on every call, since setUserName can run this again.
        kquaTotal = 0;
        max = 0;
        int t;
        ResultOnlineTest.Event e = null;
        try {
            e = new Gson().fromJson(jsonData, ResultOnlineTest.Event.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (e != null) {
            // Parts 0 and 1 are read for every level, so the event must have at least two part
            // scores.
            int w = e.getResultScoreParts().get(0);
            int r = e.getResultScoreParts().get(1);
            int l = 0;
            // Part index 2 is read only from level 2 up. At level 1, l stays 0.
            if (level >= 2) {
                l = e.getResultScoreParts().get(2);
            }
            switch (level) {
                case 2:
                    tvTitleScoreV.setText(result_tb2);
                    tvScoreW.setText(String.format(Locale.getDefault(), "%d/%d", w, 59));
                    tvScoreR.setText(String.format(Locale.getDefault(), "%d/%d", r, 61));
                    tvScoreL.setText(String.format(Locale.getDefault(), "%d/%d", l, 60));
                    // Any part under 20 fails the sheet: with w=25, r=19, l=40, r fails and t is 0
                    // whatever the total.
                    t = ((w < 20 || l < 20 || r < 20) ? 0 : 1);
                    break;
                case 3:
                    tvTitleScoreV.setText(result_tb2);
                    tvScoreW.setText(String.format(Locale.getDefault(), "%d/%d", w, 60));
                    tvScoreR.setText(String.format(Locale.getDefault(), "%d/%d", r, 60));
                    tvScoreL.setText(String.format(Locale.getDefault(), "%d/%d", l, 60));
                    t = ((w < 20 || r < 20 || l < 20) ? 0 : 1);
                    break;
                // Levels 4 and 5 hide the separate reading row and show w + r as one score. With
                // w=20 and r=18 the sum is 38, under 39, so t is 0.
                case 4: {
                    // Vocabulary/grammar and reading are shown as one score
                    int max1 = w + r;
                    tvScoreR.setVisibility(View.GONE);
                    tvTitleScoreR.setVisibility(View.GONE);
                    tvTitleScoreV.setText(result_tb2_2);
                    tvScoreW.setText(String.format(Locale.getDefault(), "%d/%d", max1, 122));
                    tvScoreL.setText(String.format(Locale.getDefault(), "%d/%d", l, 58));
                    t = ((max1 < 39 || l < 20) ? 0 : 1);
                    break;
                }
                case 5: {
                    tvScoreR.setVisibility(View.GONE);
                    tvTitleScoreR.setVisibility(View.GONE);
                    tvTitleScoreV.setText(result_tb2_2);
                    int max1 = w + r;
                    tvScoreW.setText(String.format(Locale.getDefault(), "%d/%d", max1, 120));
                    tvScoreL.setText(String.format(Locale.getDefault(), "%d/%d", l, 60));
                    t = ((max1 < 39 || l < 20) ? 0 : 1);
                    break;
                }
                // For level 1 and any other value no part row is written and t is 1, so only the
                // total decides.
                default:
                    t = 1;
                    break;
            }

            tvScoreTotal.setText(String.format(Locale.getDefault(), "%d/%d", e.getResultScoreTotal(), e.getScore()));
            kquaTotal = e.getResultScoreTotal();
            // A total equal to the pass score, such as 95 against 95, is not a pass because the
            // comparison is strict.
            if (t == 1 && kquaTotal > e.getPassScore()) {
                tvPassed.setText(getString(R.string.result_tb_pass));
            } else {
                tvPassed.setText(getString(R.string.result_tb_notpass));
            }
        }
    }

    /**
     * Fills the header: the date in two resource patterns with English locale, the Japanese
     * weekday name, the level as "N" plus the number and the user name, which in turn triggers
     * setupTvScore.
     */
    @SuppressLint("SimpleDateFormat")
    private void setupTvTop() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatted = new SimpleDateFormat(getString(R.string.result_tv4), Locale.ENGLISH);
        String date = formatted.format(calendar.getTime());

        // The weekday is taken from the same Calendar instance as the formatted date, so both
        // always name the same day.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                date += " (月曜日)";
                break;
            case Calendar.TUESDAY:
                date += " (火曜日)";
                break;
            case Calendar.WEDNESDAY:
                date += " (水曜日)";
                break;
            case Calendar.THURSDAY:
                date += " (木曜日)";
                break;
            case Calendar.FRIDAY:
                date += " (金曜日)";
                break;
            case Calendar.SATURDAY:
                date += " (土曜日)";
                break;
            case Calendar.SUNDAY:
                date += " (日曜日)";
                break;
            default:
                break;
        }

        tvDateJp.setText(date);

        SimpleDateFormat dt = new SimpleDateFormat(getString(R.string.result_tv5), Locale.ENGLISH);
        String dateStr = dt.format(calendar.getTime());
        tvDateEn.setText("Test Date ".concat(dateStr));

        tvLv.setText(String.format(Locale.getDefault(), "N%d", level));

        // A stored profile that fails to parse or has no user leaves u unusable, and the fallback
        // name is used.
        String userProfile = preferenceHelper.getProfile();
        UserProfile u = null;
        try {
            u = new Gson().fromJson(userProfile, UserProfile.class);
        } catch (JsonSyntaxException ignored) {
        }
        // setUserName also calls setupTvScore. Without a stored user the fallback name is shown.
        if (u != null && u.getUser() != null)
            setUserName(u.getUser().getName());
        else
            setUserName(null);
    }

    /**
     * Sends the route result with the score breakdown. The end time is in seconds since the epoch,
     * so it matches the start time taken from currentObject only if that is also in seconds.
     */
    private void syncResultTest(PracticeCurrentObject currentObject, int sumScore, int maxScore, int vocabularyScore, int grammarScore, int readScore, int listenScore, boolean pass) {
        RouteResultObject resultObject = new RouteResultObject();
        resultObject.setSumScore(sumScore);
        resultObject.setMaxScore(maxScore);
        resultObject.setReadScore(readScore);
        resultObject.setListenScore(listenScore);
        resultObject.setWordScore(vocabularyScore);
        resultObject.setGrammarScore(grammarScore);
        resultObject.setPass(pass ? 1 : 0);
        resultObject.setTimeStartProcess(currentObject.getTimeStartProcess());
        resultObject.setTimeEndProcess((new Date().getTime()) / 1000L);

        // Post data to server
        String data = "id_user=" + preferenceHelper.getIdUser() +
                "&level=" + preferenceHelper.getLevel() +
                "&id_route=" + currentObject.getIdRoute() +
                "&id_day=" + currentObject.getIdDay() +
                "&id_process=" + currentObject.getIdProcessPractice() +
                "&result=" + new Gson().toJson(resultObject);

        // The callback treats a reply as a success only when it is non-empty, parses, and has a
        // route; a null, empty, unparseable or route-less reply sets the later-sync path.
        new PostDataHelper(GlobalHelper.URL_POST_ROUTE_DETAIL, null, s -> {
            Boolean sync = true;
            DetailRouteJSONObject detailRouteJSONObject = null;

            // If success
            if (s != null && !s.isEmpty()) {
                try {
                    detailRouteJSONObject = new Gson().fromJson(s, DetailRouteJSONObject.class);
                } catch (JsonSyntaxException ignored) {
                }

                if (detailRouteJSONObject != null && detailRouteJSONObject.getRoute() != null) {
                    // The raw server reply is stored as the route detail for the current level
                    // before listeners are told the route changed.
                    TypePracticeDB.saveDataType(new TypePracticeItem("route_detail", s),
                            preferenceHelper.getLevel());
                    EventBus.getDefault().post(new EventRouteHelper(EventRouteHelper.StateChange.ROUTE_PRACTICE, true));
                    sync = false;
                }
            }

            // The exact request string is kept so it can be resent later for that level.
            if (sync) { // store locally and update after connection
                preferenceHelper.setDataEvaluateRoute(data, preferenceHelper.getLevel());
                preferenceHelper.setSyncRouteLater(true, preferenceHelper.getLevel(), true);
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Any other host context leaves activity null.
        if (context instanceof ResultOnlineTestActivity) {
            activity = (ResultOnlineTestActivity) context;
        }
    }

    @OnClick(R.id.btnShare)
    void onClick(View view) {
        // The action runs after a scale animation to 0.96 rather than at once.
        AnimationHelper.ScaleAnimation(view, () -> {
            switch (view.getId()) {
                case R.id.btnShare:
                    shareImageResult();
                    break;
                default:
                    break;
            }
        }, 0.96f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments jsonData stays "", level 0 and title null.
        if (getArguments() != null) {

            jsonData = getArguments().getString("ID");
            level = getArguments().getInt("LEVEL", 0);
            title = getArguments().getString("TITLE");

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_view_result_test, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        activity = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, since every view and resource field used below is filled by it.
        ButterKnife.bind(this, view);

        // The helper must exist before setupTvTop, which reads the profile through it.
        preferenceHelper = new PreferenceHelper(getContext(), "eup.mobi.mytest");

        tv2.setText(title);

        btnShare.setBackground(bg_button_green_3);

        setupTvTop();
    }

    /**
     * Shows the given name, or a fixed fallback when it is null or empty, then recomputes the
     * scores each time.
     */
    public void setUserName(String userName) {
        if (userName != null && !userName.isEmpty()) {
            tvName.setText(userName);
        } else {
            tvName.setText("Migii");
        }

        setupTvScore();
    }

    /**
     * Hands the certificate layout to GetBitmapTask on the thread pool executor together with the
     * attached activity, which is null once detached.
     */
    public void shareImageResult() {
        new GetBitmapTask(activity, false)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, rlCertificate);
    }
}
