/*
 * Shows the result screen of a finished JLPT-style mock test, reading the answered test object
 * either from the question database (fresh result) or from a saved JSON file (history tab). The
 * chosen answers are restored from the per-part detail HTML strings, and correct counts and
 * weighted scores are grouped by lesson type on a background thread. The grouped results are then
 * posted to the UI thread, where setupData merges them into the stored practice recommendations
 * and setupTvScore fills the score views, decides pass or fail and reports the attempt. For a
 * fresh result, onViewCreated also adds a recently-taken entry and writes result and answer files
 * under a new history id.
 */
package com.belmevex.mytest.new_jlpt.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.JLPTNewFormTestActivity;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.data.AnalysisResultObject;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.model.JLPTsMyTestJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.model.route.DetailRouteJSONObject;
import com.belmevex.mytest.model.route.PracticeCurrentObject;
import com.belmevex.mytest.model.route.RouteResultObject;
import com.belmevex.mytest.new_jlpt.listenner.ReplaceDetailJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.new_jlpt.viewmodel.NewTestViewModel;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GetBitmapTask;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.PostDataHelper;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
import com.belmevex.mytest.utils.evenbus.EventRouteHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ResultNewTestFragment extends BaseFragment {

    /**
     * Background drawable given to both the answer and share buttons at the end of onViewCreated.
     */
    @BindDrawable(R.drawable.bg_button_green_3)
    Drawable bg_button_green_3;
    @BindView(R.id.tvLevel)
    TextView tvLv;
    @BindView(R.id.tv5) TextView tvDateEn;
    @BindView(R.id.tv4) TextView tvDateJp;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvTitleScoreV) TextView tvTitleScoreV;
    @BindView(R.id.tvTitleScoreR) TextView tvTitleScoreR;
    @BindView(R.id.tvScoreW) TextView tvScoreW;
    @BindView(R.id.tvScoreR) TextView tvScoreR;
    @BindView(R.id.tvScoreL)TextView tvScoreL;
    @BindView(R.id.tvScoreTotal) TextView tvScoreTotal;
    @BindView(R.id.tvPassed)TextView tvPassed;
    @BindView(R.id.btnAnswer)
    CardView btnAnswer;
    @BindView(R.id.btnShare) CardView btnShare;
    @BindView(R.id.layout_certificate) RelativeLayout rlCertificate;

    /**
     * Name of the asset file that setupData reads through GlobalHelper.getStringFromAsset to get
     * the per-level practice catalog.
     */
    @BindString(R.string.data_mytest)
    String data_mytest;

    /**
     * Section title for levels other than 4 and 5, where vocabulary and grammar form one section
     * and reading has its own.
     */
    @BindString(R.string.result_tb2)
    String result_tb2;
    /**
     * Section title for levels 4 and 5, where vocabulary, grammar and reading are combined into
     * one section.
     */
    @BindString(R.string.result_tb2_2)
    String result_tb2_2;
    /**
     * The four lesson-type labels below are compared by equality with GlobalHelper.getKindLesson
     * output, so grouping in setupTvScore and getItem depends on them matching exactly.
     */
    @BindString(R.string.vocabulary_2)
    String vocabulary_2;
    @BindString(R.string.grammar_2)
    String grammar_2;
    @BindString(R.string.read_2)
    String read_2;
    @BindString(R.string.listen_2)
    String listen_2;

    /**
     * Set in onAttach only when the host is a JLPTNewFormTestActivity and cleared in onDetach;
     * background code copies it into a local before use so a detach mid-run just skips the UI
     * work.
     */
    private JLPTNewFormTestActivity activity;
    /**
     * Questions of the shown result, set by setupResult; onClick reads its part count, so it stays
     * null if no result was loaded.
     */
    private Questions question;
    /**
     * Level-specific catalog section chosen in setupData; getItem reads it and is only reached
     * after setupData has checked it is non-null.
     */
    private com.belmevex.mytest.model.DataJSONObject.JLPT jlptObject;
    private ReplaceDetailJLPT replaceDetailJLPT;
    /**
     * detail1, detail2 and detail3 are the answer-detail HTML strings of parts one to three; id is
     * later parsed with Integer.parseInt, so it must be numeric for fresh results.
     */
    private String detail1, detail2, detail3, id = "", title;
    private boolean isPassed, isHistory;
    /**
     * kquaTotal and max are the earned and possible weighted scores written by setupTvScore and
     * later read by the recently-list entry; titlePos is zero-based and shown plus one.
     */
    private int max = 0, kquaTotal = 0, level, idHistoryNumber, titlePos;
    /**
     * isHistoryTab picks the saved-file source in onViewCreated, while isHistory alone decides
     * whether the attempt is recorded and reported.
     */
    private boolean isHistoryTab;

    public ResultNewTestFragment() {
    }

    /**
     * Packs every value into arguments under fixed keys so they survive fragment recreation;
     * onCreate reads them back by the same keys.
     */
    public static ResultNewTestFragment newInstance(String id, int level, String kqua1, String kqua2, String kqua3, String detail1, String detail2, String detail3, int titlePos, boolean isHistory, boolean isHistoryTab, int idHistoryNumber, String title) {
        Bundle args = new Bundle();
        args.putString("ID", id);
        args.putInt("LEVEL", level);
        args.putInt("TITLE_POS", titlePos);
        args.putBoolean("IS_HISTORY_TAB", isHistoryTab);
        args.putBoolean("IS_HISTORY", isHistory);
        args.putInt("ID_HISTORY", idHistoryNumber);
        args.putString("KQUA1", kqua1);
        args.putString("KQUA2", kqua2);
        args.putString("KQUA3", kqua3);
        args.putString("DETAIL1", detail1);
        args.putString("DETAIL2", detail2);
        args.putString("DETAIL3", detail3);
        args.putString("TITLE", title);
        ResultNewTestFragment fragment = new ResultNewTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("ID");
            level = getArguments().getInt("LEVEL", 0);
            detail1 = getArguments().getString("DETAIL1");
            detail2 = getArguments().getString("DETAIL2");
            detail3 = getArguments().getString("DETAIL3");
            isHistory = getArguments().getBoolean("IS_HISTORY", false);
            isHistoryTab = getArguments().getBoolean("IS_HISTORY_TAB", false);
            idHistoryNumber = getArguments().getInt("ID_HISTORY", 0);

            titlePos = getArguments().getInt("TITLE_POS", 0);
            title = getArguments().getString("TITLE");
            // For a history result the test object is fetched through the view model and cached as
            // JSON under the "test_object" key, updating the row if it exists and inserting it
            // otherwise; a null emission is ignored.
            if (isHistory) {
                NewTestViewModel newTestViewModel = ViewModelProviders.of(activity).get(NewTestViewModel.class);
                newTestViewModel.getObjectJLPT(id, activity, level, null).observe(this, objectJLPT -> {
                    if (objectJLPT == null) return;

                    if (QuestionDB.checkExistDataType("test_object")) {
                        QuestionDB.updateDataType("test_object", new Gson().toJson(objectJLPT));
                    } else {
                        QuestionDB.saveDataType(new QuestionItem("test_object", new Gson().toJson(objectJLPT)));
                    }
                });
            } else {
                // A fresh result bumps the stored count of tests done by one.
                preferenceHelper.setDidTestNumber(preferenceHelper.getDidTestNumber(1) + 1, 1);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jlptresult_test, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // History tab: the file name uses idHistoryNumber, matching the result file written for a
        // fresh result under its new history id, e.g. id 12 reads
        // "Mytest_recently_jlpt/result12.json".
        if (isHistoryTab) {
            String json = activity != null ? GlobalHelper.readData(activity, "Mytest_recently_jlpt/result" + idHistoryNumber + ".json") : "";
            ObjectJLPT resultJLPT = new Gson().fromJson(json, ObjectJLPT.class);
            setupResult(resultJLPT);
            // analysisData walks every question and posts its own UI update, so it runs on a plain
            // thread here.
            new Thread(() -> analysisData(resultJLPT.getQuestions().getPartNews()))
                    .start();
        } else {
            String json = QuestionDB.loadDataType("test_object");
            ObjectJLPT resultJLPT = null;

            // A malformed JSON string is swallowed and leaves resultJLPT null, in which case
            // neither the header nor the analysis runs.
            try {
                resultJLPT = new Gson().fromJson(json, ObjectJLPT.class);
            } catch (JsonSyntaxException e) {
            }

            if (resultJLPT != null) {
                setupResult(resultJLPT);
                ObjectJLPT finalResultJLPT = resultJLPT;
                // Runs the analysis, then records the attempt on the UI thread.
                new Thread(() -> {
                    analysisData(finalResultJLPT.getQuestions().getPartNews());
                    JLPTNewFormTestActivity currentActivity = activity;
                    if (currentActivity != null) {
                        // This runnable is queued after the one analysisData posts, and both go
                        // through the main looper in order, so setupTvScore has already set
                        // isPassed, kquaTotal and max when it runs.
                        currentActivity.runOnUiThread(() -> {
                            if (!isHistory) {
                                Type arrayList = new TypeToken<ArrayList<DataJSONObject.Item>>() {
                                }.getType();
                                // For example level 3 with titlePos 0 gives "N3 - Test 1".
                                String nameExam = "N" + level + " - Test " + (titlePos + 1);
                                // The entry is built by parsing a hand-assembled JSON string; id
                                // is inserted as a quoted string while the numbers and booleans
                                // are inserted bare.
                                DataJSONObject.Item item = new Gson().fromJson("{\"name\": \"" + nameExam + "\"," +
                                        "\"isPass\": " + isPassed + "," +
                                        "\"isNewTest\": true," +
                                        "\"correct\": " + kquaTotal + "," +
                                        "\"id_jlpt\": \"" + id + "\"," +
                                        "\"level\": " + level + "," +
                                        "\"title_pos\": " + titlePos + "," +
                                        "\"total\": " + max + "}", DataJSONObject.Item.class);
                                // Picks the first free history id, starting at 10, that is not
                                // already listed as "(id)" in the stored string; with "(11)(10)"
                                // stored the loop gives 12.
                                int idHistory = 10;
                                String data = preferenceHelper.getHistory("recently_jlpt", 3);
                                while (data.contains("(" + idHistory + ")")) idHistory++;
                                List<DataJSONObject.Item> list;
                                // Loads the stored recently list, or starts an empty one and
                                // inserts an empty row so the later updateDataType has a row to
                                // change.
                                if (TypePracticeDB.checkExistDataType("recently_jlpt", 3) && !TypePracticeDB.loadDataType("recently_jlpt", 3).isEmpty()) {
                                    list = new Gson().fromJson(TypePracticeDB.loadDataType("recently_jlpt", 3), arrayList);
                                } else {
                                    list = new ArrayList<>();
                                    TypePracticeDB.saveDataType(new TypePracticeItem("recently_jlpt", ""), 3);
                                }

                                // keep at most 19 older entries, the new one goes first
                                List<DataJSONObject.Item> newList = new ArrayList<>();
                                // For example 25 stored entries keep only the first 19, so the
                                // list saved below holds at most 20 entries.
                                if (!list.isEmpty()) {
                                    if (list.size() >= 20) {
                                        int i = 0;
                                        for (DataJSONObject.Item _item : list) {
                                            newList.add(_item);
                                            if (++i == 19) break;
                                        }
                                    } else {
                                        newList.addAll(list);
                                    }
                                }
                                item.setIdHistory(idHistory);
                                newList.add(0, item);
                                // Prepending the id to the stored string reserves it, so later
                                // attempts never reuse it even after the entry leaves the list.
                                preferenceHelper.setHistory("(" + idHistory + ")" + data, "recently_jlpt", 3);

                                TypePracticeDB.updateDataType("recently_jlpt", new Gson().toJson(newList), 3);
                                // Tells listeners that the recently list changed and sends the
                                // exam outcome as a question record, with pass mapped to 1 and
                                // fail to -1.
                                EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECENTLY_JLPT));
                                EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECOMMEND_EXAM, new JLPTsMyTestJSONObject.Question(Integer.parseInt(id), "", -1, -1, isPassed ? 1 : -1, kquaTotal, 0.0, -1)));

                                // The directory is created before writing, since the two result
                                // files live inside it.
                                File dir = new File(currentActivity.getFilesDir(), "Mytest_recently_jlpt");
                                if (!dir.exists()) dir.mkdirs();
                                GlobalHelper.writeToData(currentActivity, "Mytest_recently_jlpt/result" + idHistory + ".json", new Gson().toJson(finalResultJLPT));
                                // The answer file copies the stored answers kept under a key such
                                // as "JLPT_N3_42"; if that write reports failure it is retried
                                // once after 200 ms through a Handler created on the UI thread.
                                if (!GlobalHelper.writeToData(currentActivity, "Mytest_recently_jlpt/answer" + idHistory + ".json", QuestionDB.loadDataType("JLPT_N" + level + "_" + id))) {
                                    int finalIdHistory = idHistory;
                                    new Handler().postDelayed(() ->
                                            GlobalHelper.writeToData(currentActivity, "Mytest_recently_jlpt" + "/answer" + finalIdHistory + ".json", QuestionDB.loadDataType("JLPT_N" + level + "_" + id))
                                            , 200);
                                }

                                // When a route map is active for the current level and this test
                                // has that level, the entry is stored as the route day's test
                                // result, but only if the current route practice is of kind
                                // "test".
                                if (preferenceHelper.isStartRouteMap(preferenceHelper.getLevel()) && preferenceHelper.getLevel() == level) {
                                    PracticeCurrentObject object = null;
                                    try {
                                        object = new Gson().fromJson(preferenceHelper.getDataPracticeRoute(preferenceHelper.getLevel()), PracticeCurrentObject.class);
                                    } catch (JsonSyntaxException e) {
                                    }

                                    if (object != null && object.getKind().equals("test"))
                                        preferenceHelper.setDataTestRoute(new Gson().toJson(item), object.getIdDay());
                                }
                            }
                        });
                    }
                }).start();
            }
        }

        // Runs in both branches, including when no result could be parsed.
        btnAnswer.setBackground(bg_button_green_3);
        btnShare.setBackground(bg_button_green_3);
    }

    /**
     * Stores the questions for onClick and fills the header views; it must run before either
     * button is used.
     */
    private void setupResult(ObjectJLPT resultJLPT) {
        question = resultJLPT.getQuestions();
        setupTvTop();
    }

    /**
     * Fills the date, level and name views from the current time and the saved profile.
     */
    private void setupTvTop() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(getString(R.string.result_tv4), Locale.ENGLISH);
        String formattedDate = df.format(c.getTime());

        // Appends the Japanese weekday name in parentheses; every DAY_OF_WEEK value has a case, so
        // the default adds nothing.
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                formattedDate = formattedDate.concat(" (月曜日)");
                break;
            case Calendar.TUESDAY:
                formattedDate = formattedDate.concat(" (火曜日)");
                break;
            case Calendar.WEDNESDAY:
                formattedDate = formattedDate.concat(" (水曜日)");
                break;
            case Calendar.THURSDAY:
                formattedDate = formattedDate.concat(" (木曜日)");
                break;
            case Calendar.FRIDAY:
                formattedDate = formattedDate.concat(" (金曜日)");
                break;
            case Calendar.SATURDAY:
                formattedDate = formattedDate.concat(" (土曜日)");
                break;
            case Calendar.SUNDAY:
                formattedDate = formattedDate.concat(" (日曜日)");
                break;
            default:
        }

        tvDateJp.setText(formattedDate);
        // The second line uses a separate date pattern from resources with an English prefix.
        SimpleDateFormat df1 = new SimpleDateFormat(getString(R.string.result_tv5), Locale.ENGLISH);
        formattedDate = df1.format(c.getTime());
        tvDateEn.setText("Test Date ".concat(formattedDate));

        tvLv.setText("N" + level);

        // A malformed profile string is swallowed, and a missing profile or user leaves the name
        // view as laid out.
        UserProfile userProfile = null;
        try {
            userProfile = new Gson().fromJson(preferenceHelper.getProfile(), UserProfile.class);
        } catch (JsonSyntaxException e) {
        }

        if (userProfile != null && userProfile.getUser() != null)
            setUserName(userProfile.getUser().getName());
    }

    /**
     * A null or empty name shows a fixed default name instead.
     */
    public void setUserName(String userName) {
        if (userName != null && !userName.isEmpty()) {
            tvName.setText(userName);
        } else {
            tvName.setText("Migii");
        }
    }

    /**
     * Handles both buttons after a scale animation to 0.96.
     */
    @OnClick({R.id.btnAnswer, R.id.btnShare})
    void onClick(View view) {
        AnimationHelper.ScaleAnimation(view, () -> {
            switch (view.getId()) {
                case R.id.btnAnswer:
                    // Opening the answers needs a detail string for each part: a two-part test
                    // needs detail1 and detail2, any other part count needs all three, otherwise
                    // an error toast is shown.
                    if (question.getPartNews().size() == 2) {
                        if (detail1 != null && detail2 != null) {
                            replaceDetailJLPT.onReplace(true);
                        } else {
                            Toast.makeText(activity, getString(R.string.show_error_result_jlpt), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (detail1 != null && detail2 != null && detail3 != null) {
                            replaceDetailJLPT.onReplace(true);
                        } else {
                            Toast.makeText(activity, getString(R.string.show_error_result_jlpt), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case R.id.btnShare:
                    shareImageResult();
                    break;
            }
        }, 0.96f);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.replaceDetailJLPT = ((ReplaceDetailJLPT) context);

        // Any other host type leaves activity null, which skips the file read, the UI posts and
        // the recording.
        if (context instanceof JLPTNewFormTestActivity)
            activity = (JLPTNewFormTestActivity) context;
    }

    @Override
    public void onDetach() {
        // Clearing the field makes background analysis that finishes later skip its UI post.
        super.onDetach();
        activity = null;
    }

    /**
     * Hands the certificate layout to GetBitmapTask on the shared thread pool, then logs the share
     * event.
     */
    public void shareImageResult() {

        new GetBitmapTask(activity, false)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, rlCertificate);

        trackerEvent("jlpt_prepare", "share_image");
    }

    /**
     * First pass per part: clears each content's chosen answer and explanation, flattens the
     * part's questions, then restores chosen answers from that part's detail HTML.
     */
    private void analysisData(List<PartNew> partsNew) {
        int i = 0;
        List<Question> ques = new ArrayList<>();
        for (PartNew partNew: partsNew) {
            List<Question> quesList = new ArrayList<>();
            for (PartContent content: partNew.getContent()) {
                List<Question> _quesList = content.getQuestions();
                for (Question q: _quesList) {
                    for (QuestionContent question: q.getContent()) {
                        question.setChooseAnswer(0);
                        question.setExplainAll(null);
                    }
                }
                quesList.addAll(_quesList);
            }

            int _max = quesList.size();
            // Part index 0 uses detail1, 1 uses detail2, 2 uses detail3, and any later part falls
            // back to detail1.
            String detail = i == 1 ? detail2 : i == 2 ? detail3 : detail1;

            // the detail HTML holds the chosen answers; restore them into the questions
            String[] detailQuestion = null;
            if (detail != null && !detail.isEmpty()) {
                // Only the text before the first "STRING" marker is parsed, split on "TITLE" into
                // one chunk per question.
                String deTemp = detail.split("STRING")[0];
                detailQuestion = deTemp.split("TITLE");
            }

            if (detailQuestion != null) {
                for (String quesDe : detailQuestion) {
                    if (quesDe.trim().isEmpty()) {
                        continue;
                    }

                    // After the prefix div is removed, the first four characters are the question
                    // number, e.g. "3.2 "; a non-blank chunk shorter than four characters would
                    // throw.
                    quesDe = quesDe.replaceAll("<div class='number-question'> ", "");
                    String numQuestion = quesDe.substring(0, 4);
                    quesDe = quesDe.replaceAll(numQuestion, "").trim();
                    int answer = 0;
                    // Only chunks containing "color" hold a chosen answer; tags are stripped and
                    // the number before the first "-" is taken, e.g. "2-..." gives 2, while an
                    // unparsable number gives 0.
                    if (quesDe.contains("color")) {
                        String tempQuesDe = quesDe.replaceAll("<.*?>", "").trim();
                        try {
                            answer = Integer.parseInt(tempQuesDe.substring(0, tempQuesDe.indexOf("-")));
                        } catch (NumberFormatException e) {
                            answer = 0;
                        }
                    }
                    // The number "3.2" splits into question 3 and content 2, both one-based;
                    // values that are zero, unparsable or past the part's question or content
                    // count are skipped without error.
                    String[] posQuestions = numQuestion.trim().split("\\.");
                    int posQuestion = 0;
                    int posContent = 0;
                    if (posQuestions.length == 2) {
                        try {
                            posQuestion = Integer.parseInt(posQuestions[0].trim());
                            posContent = Integer.parseInt(posQuestions[1].trim());
                        } catch (NumberFormatException e) {
                            posQuestion = 0;
                            posContent = 0;
                        }

                        if (posQuestion != 0 && posContent != 0 && posQuestion <= _max) {
                            if (posContent <= quesList.get(posQuestion - 1).getContent().size())
                                quesList.get(posQuestion - 1).getContent().get(posContent - 1).setChooseAnswer(answer);
                        }
                    }
                }
            }

            ques.addAll(quesList);
            i++;
        }

        // Second pass groups questions by lesson-type label, with one ResultObject per question
        // kind inside each group; the three branches below share the same counting, either adding
        // to an existing kind, adding a new kind to an existing group, or starting a group's list.
        List<AnalysisResultObject> analysisResultObjects = new ArrayList<>();
        for (Question quest : ques) {
            String type = GlobalHelper.getKindLesson(getContext(), quest.getKind());
            boolean isContains = false;
            AnalysisResultObject analysisResult = null;

            for (AnalysisResultObject _analysisResul : analysisResultObjects) {
                if (_analysisResul.getTypeLesson().equals(type)) {
                    analysisResult = _analysisResul;
                    isContains = true;
                    break;
                }
            }

            if (!isContains) {
                analysisResult = new AnalysisResultObject();
                analysisResult.setTypeLesson(type);
                analysisResultObjects.add(analysisResult);
            }

            if (analysisResult.getResultList() != null && !analysisResult.getResultList().isEmpty()) {
                List<AnalysisResultObject.ResultObject> resultObjectList = analysisResult.getResultList();
                boolean isExists = false;

                for (AnalysisResultObject.ResultObject resultObject : resultObjectList) {
                    if (!resultObject.getType().equals(quest.getKind()))
                        continue;

                    isExists = true;

                    int correct = resultObject.getCorrect();
                    int total = resultObject.getTotal();

                    List<QuestionContent> questionContents = quest.getContent();
                    List<Integer> scores = quest.getScores();

                    int k = 0;
                    for (QuestionContent question : questionContents) {
                        // Each content's weight is taken by index from scores, falling back to 1
                        // when scores is null or short; scores [2, 3] over three contents give
                        // weights 2, 3 and 1.
                        int score = 1;
                        if (scores != null && scores.size() > k) {
                            score = scores.get(k);
                        }

                        // Chosen answers are one-based and 0 means unanswered, so correctAnswer 1
                        // matches chosen answer 2.
                        if (question.getChooseAnswer() > 0) {
                            if (question.getChooseAnswer() == (question.getCorrectAnswer() + 1)) {
                                correct += 1;
                                analysisResult.setScore(analysisResult.getScore() + score);
                            }
                        }

                        // Every content counts toward total and scoreTotal whether or not it was
                        // answered.
                        total += 1;
                        analysisResult.setScoreTotal(analysisResult.getScoreTotal() + score);
                        k++;
                    }

                    resultObject.setCorrect(correct);
                    resultObject.setTotal(total);
                    break;
                }

                if (!isExists) {
                    List<QuestionContent> questionContents = quest.getContent();
                    List<Integer> scores = quest.getScores();

                    int count = 0;
                    int k = 0;
                    int total = 0;
                    for (QuestionContent question : questionContents) {
                        int score = 1;
                        if (scores != null && scores.size() > k) {
                            score = scores.get(k);
                        }

                        if (question.getChooseAnswer() > 0) {
                            if (question.getChooseAnswer() == (question.getCorrectAnswer() + 1)) {
                                count++;
                                analysisResult.setScore(analysisResult.getScore() + score);
                            }
                        }

                        total += 1;
                        analysisResult.setScoreTotal(analysisResult.getScoreTotal() + score);
                        k++;
                    }

                    resultObjectList.add(new AnalysisResultObject.ResultObject(quest.getKind(), count, total));
                }
            } else {
                List<AnalysisResultObject.ResultObject> resultObjectList = new ArrayList<>();

                List<QuestionContent> questionContents = quest.getContent();
                List<Integer> scores = quest.getScores();

                int count = 0;
                int k = 0;
                int total = 0;
                for (QuestionContent question : questionContents) {
                    int score = 1;
                    if (scores != null && scores.size() > k) {
                        score = scores.get(k);
                    }

                    if (question.getChooseAnswer() > 0) {
                        if (question.getChooseAnswer() == (question.getCorrectAnswer() + 1)) {
                            count++;
                            analysisResult.setScore(analysisResult.getScore() + score);
                        }
                    }

                    total += 1;
                    analysisResult.setScoreTotal(analysisResult.getScoreTotal() + score);
                    k++;
                }

                resultObjectList.add(new AnalysisResultObject.ResultObject(quest.getKind(), count, total));
                analysisResult.setResultList(resultObjectList);
            }
        }

        // Both UI steps are skipped if the fragment was detached while the analysis ran.
        JLPTNewFormTestActivity currentActivity = activity;
        if (currentActivity != null) {
            currentActivity.runOnUiThread(() -> {
                setupData(analysisResultObjects);
                setupTvScore(analysisResultObjects);
            });
        }
    }

    /**
     * Fills the section and total scores, decides pass or fail, and for a fresh result reports the
     * attempt and syncs the route.
     */
    private void setupTvScore(List<AnalysisResultObject> data) {
        int vocabulary = 0, grammar = 0, readD = 0, listen = 0;
        kquaTotal = 0;
        max = 0;
        boolean passed = false;

        // Levels 4 and 5 combine vocabulary, grammar and reading into one section and hide the
        // reading views; passing the sections needs at least 39 there and at least 20 in
        // listening.
        if (level == 4 || level == 5) {
            tvScoreR.setVisibility(View.GONE);
            tvTitleScoreR.setVisibility(View.GONE);
            tvTitleScoreV.setText(result_tb2_2);
            int score = 0, total = 0;
            int scoreListen = 0, totalListen = 0;
            for (AnalysisResultObject _data : data) {
                if (_data.getTypeLesson().equals(vocabulary_2) || _data.getTypeLesson().equals(grammar_2) || _data.getTypeLesson().equals(read_2)) {
                    score += _data.getScore();
                    total += _data.getScoreTotal();
                    if (_data.getTypeLesson().equals(vocabulary_2)) {
                        vocabulary += _data.getScore();
                    } else if (_data.getTypeLesson().equals(grammar_2)) {
                        grammar += _data.getScore();
                    } else if (_data.getTypeLesson().equals(read_2)) {
                        readD += _data.getScore();
                    }
                } else if (_data.getTypeLesson().equals(listen_2)) {
                    scoreListen += _data.getScore();
                    totalListen += _data.getScoreTotal();
                    listen += _data.getScore();
                }

                // The total includes every group, so a label that matches none of the four still
                // adds to kquaTotal and max.
                kquaTotal += _data.getScore();
                max += _data.getScoreTotal();
            }
            tvScoreW.setText(String.format(Locale.getDefault(), "%d/%d", score, total));
            tvScoreL.setText(String.format(Locale.getDefault(), "%d/%d", scoreListen, totalListen));
            if (score >= 39 && scoreListen >= 20) {
                passed = true;
            }
        } else {
            tvTitleScoreV.setText(result_tb2);
            int scoreW = 0, totalW = 0;
            int scoreR = 0, totalR = 0;
            int scoreL = 0, totalL = 0;
            for (AnalysisResultObject _data : data) {
                if (_data.getTypeLesson().equals(vocabulary_2) || _data.getTypeLesson().equals(grammar_2)) {
                    scoreW += _data.getScore();
                    totalW += _data.getScoreTotal();
                    if (_data.getTypeLesson().equals(vocabulary_2)) {
                        vocabulary += _data.getScore();
                    } else if (_data.getTypeLesson().equals(grammar_2)) {
                        grammar += _data.getScore();
                    }
                } else if (_data.getTypeLesson().equals(read_2)) {
                    scoreR += _data.getScore();
                    totalR += _data.getScoreTotal();
                    readD += _data.getScore();
                } else if (_data.getTypeLesson().equals(listen_2)) {
                    scoreL += _data.getScore();
                    totalL += _data.getScoreTotal();
                    listen += _data.getScore();
                }

                kquaTotal += _data.getScore();
                max += _data.getScoreTotal();
            }

            tvScoreW.setText(String.format(Locale.getDefault(), "%d/%d", scoreW, totalW));
            tvScoreR.setText(String.format(Locale.getDefault(), "%d/%d", scoreR, totalR));
            tvScoreL.setText(String.format(Locale.getDefault(), "%d/%d", scoreL, totalL));
            if (scoreW >= 20 && scoreR >= 20 && scoreL >= 20) {
                passed = true;
            }
        }

        tvScoreTotal.setText(String.format(Locale.getDefault(), "%d/%d", kquaTotal, max));

        // Passing also needs the total to be strictly above the test's pass score, so a total
        // equal to it fails.
        if (passed && kquaTotal > question.getPassScore()) {
            isPassed = true;
            tvPassed.setText(getString(R.string.result_tb_pass));
        } else {
            isPassed = false;
            tvPassed.setText(getString(R.string.result_tb_notpass));
        }

        // Only fresh results are reported: exam_name looks like "N3_Test 1", and the second event
        // sends the displayed total text such as "95/180" as its point value.
        if (!isHistory) {

            HashMap<String, String> params = new HashMap<>();
            params.put("exam_name", "N" + this.level + "_Test " + (titlePos + 1));
            params.put("exam_point", String.valueOf(kquaTotal));
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            params.put("exam_date", dateFormat.format(new Date()));
            params.put("device_id", preferenceHelper.getAndroidId());

            String email = preferenceHelper.getEmailUser();
            trackerWorkevoEvent("do_exam", email == null ? "" : email, new Gson().toJson(params), null);

            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("exam_date", GlobalHelper.getCurrentDay());
            eventValue.put("exam_name", this.level + "_" + title);
            eventValue.put("exam_point", tvScoreTotal.getText().toString().trim());
            eventValue.put("device_id", preferenceHelper.getAndroidId());
            AppsFlyerLib.getInstance().logEvent(activity, "do_exam", eventValue);

            // The route is synced only when a route map is active for the current level, this test
            // has that level, and the current route practice is of kind "test".
            if (preferenceHelper.isStartRouteMap(preferenceHelper.getLevel()) && preferenceHelper.getLevel() == this.level) {
                PracticeCurrentObject object = null;
                try {
                    object = new Gson().fromJson(preferenceHelper.getDataPracticeRoute(preferenceHelper.getLevel()), PracticeCurrentObject.class);
                } catch (JsonSyntaxException e) {
                }

                if (object != null && object.getKind().equals("test"))
                    syncResultTest(object, kquaTotal, max, vocabulary, grammar, readD, listen, isPassed);
            }
        }
    }

    /**
     * Builds the route result from the section scores, posts it with the route ids as form
     * parameters, and on any failure stores the parameters and flags a later sync for this level.
     */
    private void syncResultTest(PracticeCurrentObject object, int kquaTotal, int max, int vocabulary, int grammar, int readD, int listen, boolean passed) {
        RouteResultObject resultObject = new RouteResultObject();
        resultObject.setSumScore(kquaTotal);
        resultObject.setMaxScore(max);
        resultObject.setReadScore(readD);
        resultObject.setListenScore(listen);
        resultObject.setWordScore(vocabulary);
        resultObject.setGrammarScore(grammar);
        resultObject.setPass(passed ? 1 : 0);
        resultObject.setTimeStartProcess(object.getTimeStartProcess());
        // End time is in seconds since the epoch.
        resultObject.setTimeEndProcess(new Date().getTime() / 1000);
        String params = "id_user=" + preferenceHelper.getIdUser() + "&level=" + preferenceHelper.getLevel() + "&id_route="
                + object.getIdRoute() + "&id_day="
                + object.getIdDay() + "&id_process=" + object.getIdProcessPractice() + "&result=" + new Gson().toJson(resultObject);

        // An empty response, a malformed one or one without a route all take the
        // store-and-sync-later path; only a response with a route is saved as the route detail and
        // announced.
        new PostDataHelper(GlobalHelper.URL_POST_ROUTE_DETAIL, null, data -> {
            if (data != null && !data.isEmpty()) {
                DetailRouteJSONObject detailRouteJSONObject = null;
                try {
                    detailRouteJSONObject = new Gson().fromJson(data, DetailRouteJSONObject.class);
                } catch (JsonSyntaxException e) {
                }

                if (detailRouteJSONObject != null && detailRouteJSONObject.getRoute() != null) {
                    TypePracticeDB.saveDataType(new TypePracticeItem("route_detail", data), preferenceHelper.getLevel());
                    EventBus.getDefault().post(new EventRouteHelper(EventRouteHelper.StateChange.ROUTE_PRACTICE, true));
                } else {
                    preferenceHelper.setDataEvaluateRoute(params, preferenceHelper.getLevel());
                    preferenceHelper.setSyncRouteLater(true, preferenceHelper.getLevel(), true);
                }
            } else {
                preferenceHelper.setDataEvaluateRoute(params, preferenceHelper.getLevel());
                preferenceHelper.setSyncRouteLater(true, preferenceHelper.getLevel(), true);
            }

        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /**
     * Always stores the analysis JSON; for a fresh result it then merges the per-kind results into
     * the stored recommendation list of this level.
     */
    private void setupData(List<AnalysisResultObject> data) {
        preferenceHelper.setAnalysisResult(new Gson().toJson(data));
        if (isHistory) return;
        String dataJSON = "";
        try {
            dataJSON = activity != null ? GlobalHelper.getStringFromAsset(activity, data_mytest) : "";
        } catch (IOException e) {
        }

        DataJSONObject dataJSONObject = null;
        if (!dataJSON.isEmpty()) {
            try {
                dataJSONObject = new Gson().fromJson(dataJSON, DataJSONObject.class);
            } catch (JsonSyntaxException e) {
            }
        }

        if (dataJSONObject != null) {
            // Levels 1 to 4 pick their own section and any other value falls through to N5.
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
                case 5:
                    jlptObject = dataJSONObject.getN5();
                    break;
            }
        }

        if (jlptObject == null) return;

        List<DataJSONObject.Item> list = new ArrayList<>();
        StringBuilder idKey = new StringBuilder();

        for (AnalysisResultObject analysisResultObject : data) {
            for (AnalysisResultObject.ResultObject resultObject : analysisResultObject.getResultList()) {

                // Kinds with no matching catalog item are skipped and do not enter the list.
                DataJSONObject.Item item = getItem(resultObject.getType());

                if (item == null) continue;
                // Progress is an integer percentage of correct over total contents, e.g. 7 correct
                // of 9 gives 77.
                list.add(new Gson().fromJson("{\"id\": " + item.getId() + "," +
                        "\"key\": \"" + resultObject.getType() + "\"," +
                        "\"level\": " + this.level + "," +
                        "\"number_ques\": " + item.getNumberQues() + "," +
                        "\"progress\": " + ((resultObject.getCorrect() * 100) / resultObject.getTotal()) + "," +
                        "\"type\": " + item.getType() + "," +
                        "\"correct\": " + resultObject.getCorrect() + "," +
                        "\"total\": " + resultObject.getTotal() + "," +
                        "\"name\": \"" + item.getName() + "\"}", DataJSONObject.Item.class));
                // Collects "(id)" markers of the items just rebuilt, so older copies of them are
                // dropped below.
                idKey.append("(");
                idKey.append(item.getId());
                idKey.append(")");
            }
        }

        Type arrayList = new TypeToken<ArrayList<DataJSONObject.Item>>() {
        }.getType();
        List<DataJSONObject.Item> _list;
        if (TypePracticeDB.checkExistDataType("recommend_practice", this.level) && !TypePracticeDB.loadDataType("recommend_practice", this.level).isEmpty()) {
            _list = new Gson().fromJson(TypePracticeDB.loadDataType("recommend_practice", this.level), arrayList);
        } else {
            _list = new ArrayList<>();
            TypePracticeDB.saveDataType(new TypePracticeItem("recommend_practice", ""), this.level);
        }

        // Keeps stored items whose ids were not in this result, appends the new ones, and sorts by
        // progress ascending so weakest first; progress 77, 40, 90 become 40, 77, 90.
        List<DataJSONObject.Item> tempList = new ArrayList<>();
        if (!_list.isEmpty()) {
            for (DataJSONObject.Item item : _list) {
                if (!idKey.toString().contains("(" + item.getId() + ")")) {
                    tempList.add(item);
                }
            }
        }
        tempList.addAll(list);

        int s = tempList.size();
        if (s > 0) {
            Collections.sort(tempList, (item1, item2) -> Integer.compare(item1.getProgress(), item2.getProgress()));
        }

        // An empty list is stored as an empty string, which the loader above treats as no data.
        TypePracticeDB.updateDataType("recommend_practice", s > 0 ? new Gson().toJson(tempList) : "", this.level);

        // Each item id not yet in the stored history string is prepended as "(id)" and saved at
        // once.
        String saveId = preferenceHelper.getHistory("recommend_practice", this.level);
        for (DataJSONObject.Item item : tempList) {
            if (!saveId.contains("(" + item.getId() + ")")) {
                saveId = "(" + item.getId() + ")" + saveId;
                preferenceHelper.setHistory(saveId, "recommend_practice", this.level);
            }
        }

        // The recommendation event is only posted when this test's level is the user's current
        // level.
        if (preferenceHelper.getLevel() == this.level)
            EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECOMMEND, -1, true));
    }

    /**
     * Maps a question kind to its lesson label, picks type 1 to 4 and the matching catalog list,
     * and returns the item whose key equals the kind ignoring case and outer spaces, or null if
     * the label is unknown or nothing matches.
     */
    private DataJSONObject.Item getItem(String key) {
        List<DataJSONObject.Item> list = null;
        String typeLesson = GlobalHelper.getKindLesson(getContext(), key);
        int type = 0;

        if (typeLesson.equals(vocabulary_2)) {
            type = 1;
            list = jlptObject.getVocabulary();
        } else if (typeLesson.equals(grammar_2)) {
            type = 2;
            list = jlptObject.getGrammar();
        } else if (typeLesson.equals(read_2)) {
            type = 3;
            list = jlptObject.getRead();
        } else if (typeLesson.equals(listen_2)) {
            type = 4;
            list = jlptObject.getListen();
        }

        if (list == null) return null;

        for (DataJSONObject.Item item : list) {
            if (item.getKey().toLowerCase().trim().equals(key.trim().toLowerCase())) {
                // The type is set on the catalog item itself, which setupData then copies into the
                // new recommendation entry.
                item.setType(type);
                return item;
            }
        }
        return null;
    }
}
