/*
 * Displays the result of a finished or stored JLPT mock exam and, for a fresh result, records it.
 * onCreate reads the intent extras and loads the answered `Questions` from a JSON file, then calls
 * populateResult. populateResult builds the in-house banner pager, fills the certificate card and
 * scores each skill. It shows up to five weak question kinds and decides pass or fail. For a fresh
 * result it also saves the exam JSON, builds a sync payload, and either posts it to the server or
 * appends it to local history. It may also post a roadmap result and update the rating counter.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.exam.AdapterImproveKind;
import com.belmevex.mytest.adapter.other.FragmentListPagerAdapter3;
import com.belmevex.mytest.application.App;
import com.belmevex.mytest.data.AnalysisResultObject;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.data.sync_v2.PracticeHistoryResultObject;
import com.belmevex.mytest.data.sync_v2.exam.ExamHistoryResultObject;
import com.belmevex.mytest.fragment.BannerPagerFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.mvvm.model.DataHolder;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;
import event.HomeSection;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import com.belmevex.mytest.utils.AppHelpers;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class ResultTestActivity extends ResultTestBase implements BannerHeightListener {
    /**
     * File name made from the class's fully qualified name plus "_JLPT.json". History mode reads
     * questions from it and stores it as jsonFileName, and onDestroy deletes it from
     * "folder_json_jlpt/".
     */
    public static final String JLPT_RESULT_FILE = ResultTestActivity.class.getName() + "_JLPT.json";
    // Widgets
    @BindView(R.id.tvScoreTotal)
    TextView tvScoreTotal;
    @BindView(R.id.tvTitleScoreV)
    TextView tvTitleScoreV;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tvScoreW)
    TextView tvScoreW;
    @BindView(R.id.tvTitleScoreR)
    TextView tvTitleScoreR;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvScoreR)
    TextView tvScoreR;
    @BindView(R.id.rv_improve_kind)
    RecyclerView rv_improve_kind;
    @BindView(R.id.tv_title_improve)
    TextView tv_title_improve;
    @BindView(R.id.btnShare)
    CardView btnShare;
    @BindView(R.id.btnAnswer)
    CardView btnAnswer;
    @BindView(R.id.tvScoreL)
    TextView tvScoreL;
    @BindView(R.id.tvLv)
    TextView tvLv;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDateJp)
    TextView tvDateJp;
    @BindView(R.id.tvDateEn)
    TextView tvDateEn;
    @BindView(R.id.tvPassed)
    TextView tvPassed;
    @BindView(R.id.rlCertificate)
    RelativeLayout rlCertificate;
    @BindView(R.id.frame_content)
    FrameLayout frame_content;
    @BindView(R.id.viewpager_ads_inHouse)
    ViewPager viewpager_ads_inHouse;
    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;
    @Inject
    public SwaggerRepository repository;

    @BindString(R.string.result_tb2_2)
    String result_tb2_2;
    @BindString(R.string.result_tb2)
    String result_tb2;
    @BindString(R.string.grammar_2)
    String grammar_2;
    @BindString(R.string.vocabulary_2)
    String vocabulary_2;
    @BindString(R.string.listen_2)
    String listen_2;
    @BindString(R.string.read_2)
    String read_2;
    @BindString(R.string.test_number)
    String test_number;


    /**
     * Both come from intent extras and default to 0. timeStartPractice is divided by 1000 before
     * it goes into the roadmap payload as seconds.
     */
    public long timeDidPractice, timeStartPractice;
    public String titleExam;
    /**
     * Set by populateResult: true when the summed score reaches questions.getPassScore(). It is
     * also written into the history and roadmap records.
     */
    public boolean passed;
    /**
     * level comes from the intent, defaults to 0, and selects the score layout (4 and 5 merge
     * reading into the W column). examType 0 to 3 picks the exam-list folder and the analytics
     * event name.
     */
    public int level, testPosition, examType, examId;
    /**
     * When true, the screen shows a stored result. File saving, server sync, roadmap posting,
     * rating updates and analytics are all skipped.
     */
    public boolean isHistory = false;
    public boolean isPracticeFromRoute = false;
    /**
     * When true, the title switches to the online-exam string and the answer button and
     * weak-skills list are hidden.
     */
    public boolean isFromOnlineExamResult = false;
    /**
     * For a fresh result this is currentTimeMillis + ".json", the file the exam JSON is saved
     * under. For a history result it is JLPT_RESULT_FILE.
     */
    public String jsonFileName;
    /**
     * Stays null if the source file is empty or its JSON is malformed. populateResult then shows
     * only the ads, dates and error toast.
     */
    public Questions questions = null;
    /**
     * One entry per distinct skill label from getSkillDescription, in first-seen order. Each holds
     * a resultList with one ResultObject per raw question kind, plus summed score and scoreTotal.
     */
    public ArrayList<AnalysisResultObject> analysisResults;
    /**
     * Today's date in dd/MM/yyyy form, assigned during populateResult.
     */
    public String dateDdMmYyyy;

    /**
     * Both listeners are handed to every in-house banner fragment as its action and close
     * callbacks. They differ only in the code passed as the second constructor argument.
     */
    public final ResultTestActionListener bannerActionListener = new ResultTestActionListener(this, 0);
    public final ResultTestActionListener bannerCloseListener = new ResultTestActionListener(this, 2);

    /**
     * Must run after onCreate has set the intent fields and questions, because every branch below
     * reads them. Rebuilds analysisResults from scratch on each call.
     */
    public final void populateResult() {
        //region === Ads InHouse ===
        List<AdsInHouseJSONObject.BannerObject> bannersObj = appHelper.getAdsTopList(5);
        if (bannersObj != null && !bannersObj.isEmpty()) {
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            AdsInHouseJSONObject.AdsObject adsObject = appHelper.getAdsInHouse();

            for (int i = 0; i < bannersObj.size(); i++) {
                // Null fields become "" and the rest are trimmed, so the equals checks below never
                // run on null.
                String inHouseImage = bannersObj.get(i).getImage() != null ? bannersObj.get(i).getImage().trim() : "";
                String inHouseAction = bannersObj.get(i).getAction() != null ? bannersObj.get(i).getAction().trim() : "";
                String inHouseLink = bannersObj.get(i).getLink() != null ? bannersObj.get(i).getLink().trim() : "";
                String inHousePackage = bannersObj.get(i).getPackage() != null ? bannersObj.get(i).getPackage().trim() : "";

                // For a "package" action the link becomes the package name. A banner whose package
                // is already installed is skipped, so fragmentList can end up empty and the pager
                // is then hidden.
                if (inHouseAction.equals("package")) inHouseLink = inHousePackage;
                if (inHouseAction.equals("package") && DialogHelper.isPackageInstalled(this, inHousePackage))
                    continue;
                String inHouseName = bannersObj.get(i).getName() != null ? bannersObj.get(i).getName().trim() : "";
                fragmentList.add(BannerPagerFragment.newInstance(inHouseImage
                        , inHouseAction
                        , inHouseLink, adsObject.getAdGroupId(), adsObject.getAdId(), inHouseName, bannerCloseListener, bannerActionListener, false));
            }

            if (fragmentList.isEmpty()) viewpager_ads_inHouse.setVisibility(View.GONE);
            else {
                // The banner height keeps a 67:22 width-to-height ratio over the screen width
                // minus eight margins. Example: width 1080 px with marginAds 12 gives (1080 - 96)
                // * 22 / 67 = 323 px after integer division.
                int marginAds = (int) DialogHelper.scaleDimension(4.0f, this);
                int heightBanner = ((appHelper.getWidthScreen() - (marginAds * 8)) * 22) / 67;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        heightBanner
                );
                // Only a top margin of two margin units is applied. The pager is full width.
                layoutParams.setMargins(0, marginAds * 2, 0, 0);
                viewpager_ads_inHouse.setLayoutParams(layoutParams);

                viewpager_ads_inHouse.setVisibility(View.VISIBLE);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentListPagerAdapter3 adapter = new FragmentListPagerAdapter3(fragmentManager, fragmentList);
                viewpager_ads_inHouse.setAdapter(adapter);
            }
        } else {
            viewpager_ads_inHouse.setVisibility(View.GONE);
        }
        //endregion

        // Lấy ngày tháng năm hiện tại
        Calendar calendar = Calendar.getInstance();
        // A single Calendar snapshot feeds both date lines and the weekday, so they always
        // describe the same day.
        String dateFormat = getString(R.string.yyyy_MM_dd);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        String dateJp = sdf.format(calendar.getTime());
        // DAY_OF_WEEK is always one of the seven constants, so exactly one Japanese weekday label
        // is appended. On a Monday the formatted date is followed by " (月曜日)".
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                dateJp += " (月曜日)";
                break;
            case Calendar.TUESDAY:
                dateJp += " (火曜日)";
                break;
            case Calendar.WEDNESDAY:
                dateJp += " (水曜日)";
                break;
            case Calendar.THURSDAY:
                dateJp += " (木曜日)";
                break;
            case Calendar.FRIDAY:
                dateJp += " (金曜日)";
                break;
            case Calendar.SATURDAY:
                dateJp += " (土曜日)";
                break;
            case Calendar.SUNDAY:
                dateJp += " (日曜日)";
                break;
        }
        tvDateJp.setText(dateJp);

        String dateFormat2 = getString(R.string.MMM_dd_yyyy);
        // Locale.ENGLISH keeps month names and digits in English whatever the device locale is.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf2 = new SimpleDateFormat(dateFormat2, Locale.ENGLISH);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf3 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String dateFormat2Str = sdf2.format(calendar.getTime());
        dateDdMmYyyy = sdf3.format(calendar.getTime());
        tvDateEn.setText("Test Date " + dateFormat2Str);

        if (appHelper.getLanguageDevice().equals("my"))
            tvLv.setText("N" + level);
        else tvLv.setText("N" + level);
        // User field 2 is shown as the name. Null or empty falls back to the placeholder text.
        String userName = appHelper.getUserField(2);
        if (userName == null || userName.isEmpty()) tvName.setText("Example JLPT");
        else tvName.setText(userName);

        analysisResults = new ArrayList<>();

        if (questions != null && questions.getPartNews() != null) {
            // region gộp all question thành mảng
            List<Question> questionslist = new ArrayList<>();
            for (PartNew part : questions.getPartNews()) {
                List<Question> list = new ArrayList<>();
                for (PartContent content : part.getContent()) {
                    list.addAll(content.getQuestions());
                }
                questionslist.addAll(list);
            }
            // endregion

            Map<String, ArrayList<DataSyncPractice.Content__2>> answersByKind = new HashMap<>();
            Map<String, Long> timeStampByKind = new HashMap<>();
            Map<String, Integer> scoreOptional = new HashMap<>();
            for (Question question : questionslist) {
                // Several raw kinds can share one skill label. A linear search reuses the existing
                // AnalysisResultObject for that label, or creates and appends one.
                String kind = DialogHelper.getSkillDescription(this, question.getKind());
                AnalysisResultObject analysisResultObject = null;
                boolean hasType = false;
                for (AnalysisResultObject resultObject : analysisResults) {
                    if (resultObject.getTypeLesson().equals(kind)) {
                        hasType = true;
                        analysisResultObject = resultObject;
                        break;
                    }
                }
                if (!hasType) {
                    analysisResultObject = new AnalysisResultObject();
                    analysisResultObject.setTypeLesson(kind);
                    analysisResults.add(analysisResultObject);
                }
                // region Json Sync
                ArrayList<DataSyncPractice.Answer> answersSync = new ArrayList<>();
                // There are three paths. If the label's resultList already has this raw kind, its
                // counters grow. If the list exists without the kind, a new ResultObject is
                // appended. If there is no list, one is created. All three run the same scoring
                // loop.
                if (analysisResultObject.getResultList() != null && !analysisResultObject.getResultList().isEmpty()) {
                    boolean isHave = false;
                    List<AnalysisResultObject.ResultObject> resultList = analysisResultObject.getResultList();
                    for (AnalysisResultObject.ResultObject resultObject : resultList) {
                        if (resultObject.getType().equals(question.getKind())) {
                            isHave = true;
                            int correct = resultObject.getCorrect();
                            int total = resultObject.getTotal();
                            List<QuestionContent> questionContent = question.getContent();
                            List<Integer> scores = question.getScores();
                            String questionKey = question.getKind();
                            if (!scoreOptional.containsKey(questionKey))
                                scoreOptional.put(questionKey, 0); // Initialize if key doesn't exist
                            for (int ii = 0; ii < questionContent.size(); ii++) {
                                QuestionContent content = questionContent.get(ii);
                                // A sub-question's weight is scores[ii], or 1 when the list is
                                // missing or shorter. chooseAnswer is 1-based with 0 meaning
                                // unanswered, and correctAnswer is 0-based. Example: correctAnswer
                                // 2 with chooseAnswer 3 is correct (isCor 1), chooseAnswer 0 gives
                                // isCor -1, and any other choice gives 0.
                                int score = (scores != null && scores.size() > ii) ? scores.get(ii) : 1;
                                int isCor = 0;
                                if (content.getChooseAnswer() > 0 && content.getChooseAnswer() == (content.getCorrectAnswer() + 1)) { //chon
                                    isCor = 1;
                                    correct++;
                                    analysisResultObject.setScore(analysisResultObject.getScore() + score);
                                    String key = questionKey;
                                    // Unlike score above, this sum uses 0 when no weight is
                                    // listed. A sub-question without a scores entry adds 1 to the
                                    // skill score but nothing to scoreOptional.
                                    int sum = (question.getScores() != null && ii < question.getScores().size()) ? question.getScores().get(ii) : 0;
                                    scoreOptional.put(key, scoreOptional.get(key) + sum);
                                } else if ((content.getChooseAnswer() - 1) == -1) {//chua chon
                                    isCor = -1;
                                }
                                // Every sub-question counts toward total and scoreTotal, whether
                                // or not it was answered.
                                total++;
                                analysisResultObject.setScoreTotal(analysisResultObject.getScoreTotal() + score);
                                // The stored key is the 0-based chosen index, or "-1" for an
                                // unanswered sub-question.
                                String key = String.valueOf((content.getChooseAnswer() - 1));
                                answersSync.add(new DataSyncPractice.Answer(key, isCor));
                            }
                            // The counters started from the existing values, so writing them back
                            // accumulates across questions of the same raw kind.
                            resultObject.setCorrect(correct);
                            resultObject.setTotal(total);
                            break;
                        }
                    }
                    if (!isHave) {
                        int correct = 0;
                        int total = 0;
                        List<QuestionContent> questionContent = question.getContent();
                        List<Integer> scores = question.getScores();
                        String questionKey = question.getKind();
                        if (!scoreOptional.containsKey(questionKey))
                            scoreOptional.put(questionKey, 0); // Initialize if key doesn't exist
                        for (int ii = 0; ii < questionContent.size(); ii++) {
                            QuestionContent content = questionContent.get(ii);
                            int score = (scores != null && scores.size() > ii) ? scores.get(ii) : 1;
                            int isCor = 0;
                            if (content.getChooseAnswer() > 0 && content.getChooseAnswer() == (content.getCorrectAnswer() + 1)) { //chon
                                isCor = 1;
                                correct++;
                                analysisResultObject.setScore(analysisResultObject.getScore() + score);
                                String key = questionKey;
                                int sum = (question.getScores() != null && ii < question.getScores().size()) ? question.getScores().get(ii) : 0;
                                scoreOptional.put(key, scoreOptional.get(key) + sum);
                            } else if ((content.getChooseAnswer() - 1) == -1) {//chua chon
                                isCor = -1;
                            }
                            total++;
                            analysisResultObject.setScoreTotal(analysisResultObject.getScoreTotal() + score);
                            String key = String.valueOf((content.getChooseAnswer() - 1));
                            answersSync.add(new DataSyncPractice.Answer(key, isCor));
                        }
                        String qKind = question.getKind();
                        // Appended to the list obtained from getResultList above, so later
                        // questions of this kind take the first path.
                        resultList.add(new AnalysisResultObject.ResultObject(qKind, correct, total));
                    }
                } else {
                    ArrayList<AnalysisResultObject.ResultObject> resultList = new ArrayList<>();
                    int correct = 0;
                    int total = 0;
                    List<QuestionContent> questionContent = question.getContent();
                    List<Integer> scores = question.getScores();
                    String questionKey = question.getKind();
                    if (!scoreOptional.containsKey(questionKey))
                        scoreOptional.put(questionKey, 0); // Initialize if key doesn't exist
                    for (int ii = 0; ii < questionContent.size(); ii++) {
                        QuestionContent content = questionContent.get(ii);
                        int isCor = 0;
                        int score = (scores != null && scores.size() > ii) ? scores.get(ii) : 1;
                        if (content.getChooseAnswer() > 0 && content.getChooseAnswer() == (content.getCorrectAnswer() + 1)) { //chon
                            isCor = 1;
                            correct++;
                            analysisResultObject.setScore(analysisResultObject.getScore() + score);
                            String key = questionKey;
                            int sum = (question.getScores() != null && ii < question.getScores().size()) ? question.getScores().get(ii) : 0;
                            scoreOptional.put(key, scoreOptional.get(key) + sum);
                        } else if ((content.getChooseAnswer() - 1) == -1) {//chua chon
                            isCor = -1;
                        }
                        total++;
                        analysisResultObject.setScoreTotal(analysisResultObject.getScoreTotal() + score);
                        String key = String.valueOf((content.getChooseAnswer() - 1));
                        answersSync.add(new DataSyncPractice.Answer(key, isCor));
                    }
                    String qKind = question.getKind();
                    resultList.add(new AnalysisResultObject.ResultObject(qKind, correct, total));
                    // First question under this label: its new one-element list is attached here.
                    analysisResultObject.setResultList(resultList);
                }

                // Each question gives one Content__2 (id, its time tracking, sub-answers), grouped
                // under its raw kind.
                int id = question.getID();
                long timeStamp = question.getTime_tracking();
                DataSyncPractice.Content__2 content = new DataSyncPractice.Content__2(id, timeStamp, answersSync);
                String kind__ = question.getKind();
                //save content json
                if (answersByKind.get(kind__) == null) {
                    answersByKind.put(kind__, new ArrayList<>());
                }
                ArrayList<DataSyncPractice.Content__2> arr = answersByKind.get(kind__);
                // Cannot fail, because a list was just put for any missing key.
                Objects.requireNonNull(arr);
                arr.add(content);

                //time stamp
                Long val = timeStampByKind.get(kind__);
                // A missing kind counts as 0, so the first question of a kind stores just its own
                // time.
                long x = val != null ? val : 0;
                timeStampByKind.put(kind__, question.getTime_tracking() + x);
                // endregion
            }

            //region Sắp xếp top 5 phần trăm sai cao nhất
            List<AnalysisResultObject.ResultObject> resultObjectNotCorrects = new ArrayList<>();
            for (AnalysisResultObject result : analysisResults) {
                if (result.getResultList() == null) continue;
                for (AnalysisResultObject.ResultObject resultObject : result.getResultList()) {
                    if (resultObject.getTotal() != resultObject.getCorrect()) {
                        resultObjectNotCorrects.add(resultObject);
                    }
                }
            }
            int length = resultObjectNotCorrects.size();
            // Bubble sort ascending by getPercent. Swaps happen only on strictly greater, so equal
            // percents keep their collection order.
            for (int i = 0; i < length - 1; i++) {
                for (int j = 0; j < length - i - 1; j++) {
                    if (resultObjectNotCorrects.get(j).getPercent() > resultObjectNotCorrects.get(j + 1).getPercent()) {
                        AnalysisResultObject.ResultObject temp = resultObjectNotCorrects.get(j);
                        resultObjectNotCorrects.set(j, resultObjectNotCorrects.get(j + 1));
                        resultObjectNotCorrects.set(j + 1, temp);
                    }
                }
            }
            // Takes at most the first five. subList is a view over the sorted list.
            int toIndex = Math.min(5, resultObjectNotCorrects.size());
            List<AnalysisResultObject.ResultObject> top5ResultNotCorrects = resultObjectNotCorrects.subList(0, toIndex);
            // The weak-skills list appears only when something was missed and the screen was not
            // opened from an online exam result.
            if (!top5ResultNotCorrects.isEmpty() && !isFromOnlineExamResult) {
                //region Kỹ năng cần cải thiện
                tv_title_improve.setVisibility(View.VISIBLE);
                rv_improve_kind.setVisibility(View.VISIBLE);
                rv_improve_kind.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
                rv_improve_kind.setHasFixedSize(true);
                // Callback code 6 receives the same top-five list as the adapter.
                AdapterImproveKind adapterImproveKind = new AdapterImproveKind(this, top5ResultNotCorrects, new TestResultCallback(6, this, top5ResultNotCorrects));
                rv_improve_kind.setAdapter(adapterImproveKind);
            } else {
                rv_improve_kind.setVisibility(View.GONE);
                tv_title_improve.setVisibility(View.GONE);
            }


            List<AnalysisResultObject> list = analysisResults;
            // Scores are grouped by comparing skill labels with the bound strings. scoreK, scoreGr
            // and scoreR are kept apart for the roadmap payload. A label matching none of them
            // still adds to the overall score and sumScoreTotal.
            int score, scoreR, scoreL, scoreW, scoreK, scoreGr;
            int scoreTotalR = 0, scoreTotalL = 0, scoreTotalW = 0;
            int sumScoreTotal = 0;
            score = scoreR = scoreL = scoreW = scoreK = scoreGr = 0;
            // For levels 4 and 5, reading joins vocabulary and grammar in the W column and the R
            // row is hidden. Example: vocabulary 30/40, grammar 20/30, reading 10/20, listening
            // 25/60 shows W 60/90, L 25/60 and total 85/150.
            if (level == 4 || level == 5) {
                tvScoreR.setVisibility(View.GONE);
                tvTitleScoreR.setVisibility(View.GONE);
                tvTitleScoreV.setText(result_tb2_2);

                for (AnalysisResultObject resultObject : list) {
                    if (resultObject.getTypeLesson().equals(vocabulary_2) || resultObject.getTypeLesson().equals(grammar_2) || resultObject.getTypeLesson().equals(read_2)) {
                        scoreW = resultObject.getScore() + scoreW;
                        scoreTotalW = resultObject.getScoreTotal() + scoreTotalW;
                        if (resultObject.getTypeLesson().equals(vocabulary_2)) {
                            scoreK = resultObject.getScore() + scoreK;
                        } else if (resultObject.getTypeLesson().equals(grammar_2)) {
                            scoreGr = resultObject.getScore() + scoreGr;
                        } else if (resultObject.getTypeLesson().equals(read_2)) {
                            scoreR = resultObject.getScore() + scoreR;
                        }
                    } else if (resultObject.getTypeLesson().equals(listen_2)) {
                        scoreL = resultObject.getScore() + scoreL;
                        scoreTotalL = resultObject.getScoreTotal() + scoreTotalL;
                    }
                    score = resultObject.getScore() + score;
                    sumScoreTotal = resultObject.getScoreTotal() + sumScoreTotal;
                }

                AppHelpers.setJoinedText(scoreW, "/", scoreTotalW, tvScoreW);
                AppHelpers.setJoinedText(scoreL, "/", scoreTotalL, tvScoreL);
            } else {
                // Other levels show reading in its own R column, with W covering only vocabulary
                // and grammar.
                tvTitleScoreV.setText(result_tb2);
                for (AnalysisResultObject resultObject : list) {
                    if (resultObject.getTypeLesson().equals(vocabulary_2) || resultObject.getTypeLesson().equals(grammar_2)) {
                        scoreW = resultObject.getScore() + scoreW;
                        scoreTotalW = resultObject.getScoreTotal() + scoreTotalW;
                        if (resultObject.getTypeLesson().equals(vocabulary_2)) {
                            scoreK = resultObject.getScore() + scoreK;
                        } else if (resultObject.getTypeLesson().equals(grammar_2)) {
                            scoreGr = resultObject.getScore() + scoreGr;
                        }
                    } else if (resultObject.getTypeLesson().equals(read_2)) {
                        scoreR = resultObject.getScore() + scoreR;
                        scoreTotalR = resultObject.getScoreTotal() + scoreTotalR;
                    } else if (resultObject.getTypeLesson().equals(listen_2)) {
                        scoreL = resultObject.getScore() + scoreL;
                        scoreTotalL = resultObject.getScoreTotal() + scoreTotalL;
                    }
                    score = resultObject.getScore() + score;
                    sumScoreTotal = resultObject.getScoreTotal() + sumScoreTotal;
                }
                AppHelpers.setJoinedText(scoreW, "/", scoreTotalW, tvScoreW);
                AppHelpers.setJoinedText(scoreR, "/", scoreTotalR, tvScoreR);
                AppHelpers.setJoinedText(scoreL, "/", scoreTotalL, tvScoreL);
            }
            AppHelpers.setJoinedText(score, "/", sumScoreTotal, tvScoreTotal);
            //endregion
            if (questions != null && score >= questions.getPassScore()) {
                passed = true;
                tvPassed.setText(getString(R.string.pass));
            } else {
                passed = false;
                tvPassed.setText(getString(R.string.fail));
            }
            // Everything from here persists the fresh result. History views skip it.
            if (!isHistory) {
                long currentTimeMillis = System.currentTimeMillis();

                // The file name comes from the current time in milliseconds. Any file already at
                // that path is deleted before the Gson-serialised questions are saved.
                jsonFileName = currentTimeMillis + ".json";
                DialogHelper.deleteFolder(this, "folder_json_jlpt/" + jsonFileName);
                DialogHelper.saveJlptFile(this, new Gson().toJson(questions), jsonFileName);

                // Keys look like "questionId$subIndex" and values are 0-based choices, or -1 when
                // unanswered. Example: question 12's second sub-question answered with option 3
                // becomes "12$1" → 2.
                HashMap<String, Integer> answers = new HashMap<>();
                if (questions != null) {
                    for (PartNew part : questions.getPartNews()) {
                        for (PartContent content : part.getContent()) {
                            for (Question question : content.getQuestions()) {
                                for (int i = 0; i < question.getContent().size(); i++) {
                                    int answer = (question.getContent().get(i).getChooseAnswer() - 1);
                                    answers.put(question.getID() + "$" + i, answer);
                                }
                            }
                        }
                    }
                }

                // A NumberFormatException thrown by getScore leaves the maximum score at 0.
                int sumScoreText = 0;
                try {
                    if (questions != null) sumScoreText = questions.getScore();
                } catch (NumberFormatException e) {
                }

                // The folder key combines examType and level. Example: examType 1 at level 3 reads
                // "KEY_FOLDER_MINI_TEST_N3/list_test_v2.json". Types outside 0 to 3 read an empty
                // path.
                String jsonStringLevel;
                if (examType == 0)
                    jsonStringLevel = DialogHelper.readFileText(this, "KEY_FOLDER_FULL_TEST_N" + level + "/list_test_v2.json");
                else if (examType == 1)
                    jsonStringLevel = DialogHelper.readFileText(this, "KEY_FOLDER_MINI_TEST_N" + level + "/list_test_v2.json");
                else if (examType == 2)
                    jsonStringLevel = DialogHelper.readFileText(this, "KEY_FOLDER_NAT_TEST_N" + level + "/list_test_v2.json");
                else if (examType == 3)
                    jsonStringLevel = DialogHelper.readFileText(this, "KEY_FOLDER_SKILL_TEST_N" + level + "/list_test_v2.json");
                else jsonStringLevel = DialogHelper.readFileText(this, "");

                ArrayList<JSONExamObject.Question> examList = null;
                // An empty or malformed exam list leaves examList null, and the title then falls back
                // to the position-based name.
                if (!jsonStringLevel.isEmpty()) {
                    // A TypeToken keeps the generic list element type, which Gson needs to build
                    // JSONExamObject.Question entries.
                    Type typesExam = new TypeToken<ArrayList<JSONExamObject.Question>>() {
                    }.getType();
                    try {
                        examList = new Gson().fromJson(jsonStringLevel, typesExam);
                    } catch (JsonSyntaxException e) {
                    }
                }

                // The title of the exam whose id equals examId. Otherwise "Test " plus the 1-based
                // position, e.g. position 0 gives "Test 1".
                String dataTile = null;
                if (examList != null && !examList.isEmpty()) {
                    for (JSONExamObject.Question exam : examList) {
                        if (exam.getId() == examId) {
                            dataTile = exam.getTitle();
                            break;
                        }
                    }
                }

                if (dataTile == null) dataTile = "Test " + (testPosition + 1);
                // Each raw kind gets one Content__1 of its question contents, plus one PartDetail
                // with summed time and scoreOptional total (0 when absent). HashMap iteration
                // means the order is unspecified.
                ArrayList<PracticeHistoryResultObject.PartDetail> tags = new ArrayList<>();
                ArrayList<DataSyncPractice.Content__1> content = new ArrayList<>();
                for (String key : answersByKind.keySet()) {
                    ArrayList<DataSyncPractice.Content__2> content_2 = answersByKind.get(key);
                    if (content_2 != null)
                        content.add(new DataSyncPractice.Content__1(key, content_2));

                    Long val = timeStampByKind.get(key);
                    Integer val1 = scoreOptional.get(key);
                    tags.add(new PracticeHistoryResultObject.PartDetail(key, val != null ? val : 0, val1 != null ? val1 : 0));
                }
                DataSyncPractice.Detail detail = new DataSyncPractice.Detail(content);
                ExamHistoryResultObject examHistoryResultObject = new ExamHistoryResultObject(score
                        , sumScoreText, currentTimeMillis, examType
                        , examId, passed, level, dataTile, testPosition, timeDidPractice, timeStartPractice, tags);
                // Sync type is "test", and the key id is examId as a string.
                DataSyncPractice data = new DataSyncPractice(level, "test", examHistoryResultObject, answers, examId + "", detail);

                // Signed-in users get the payload posted field by field from the DataSyncPractice
                // getters, with callback code 7 holding the data. Other users have it stored
                // locally.
                if (appHelper.getSignin() > 0) {
                    HashMap<String, Object> jsonResultPostSync = new HashMap<>();
                    jsonResultPostSync.put("level", data.getLevel());
                    jsonResultPostSync.put("sync_type", data.getSyncType());
                    jsonResultPostSync.put("result", data.getResult());
                    jsonResultPostSync.put("content", data.getContent());
                    jsonResultPostSync.put("key_id", data.getKeyId());
                    jsonResultPostSync.put("detail", data.getDetail());
                    repository.userSyncExamInsert(jsonResultPostSync, appHelper.getUserField(0), null, new TestResultCallback(7, this, data));
                } else {
                    String androidID;
                    if (appHelper.getSignin() > 0) {
                        androidID = appHelper.getUserField(1);
                    } else {
                        androidID = appHelper.getAndroidId();
                    }
                    // Reads the history list for this device id and level, appends the new result
                    // with -1 ids and an unsynced flag, and writes it back. HomeSection listeners
                    // are then notified with SUBMIT_JLPT.
                    ArrayList<JsonResultPostSyncTest.User> userExam = appHelper.getHistoryExamV2(androidID, "" + level);
                    userExam.add(new JsonResultPostSyncTest.User(-1, -1, examId + "", examHistoryResultObject, false));
                    appHelper.setHisExamV2(androidID, level + "", userExam);
                    EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.SUBMIT_JLPT));
                }


                //region DATA ROUTE
                if (appHelper.isStartRouteMap() && appHelper.getTargetRoadmapLevel() == level && isPracticeFromRoute) {
                    int isPass = passed ? 1 : 0;
                    com.belmevex.mytest.data.route.RouteResultObject result = new com.belmevex.mytest.data.route.RouteResultObject();
                    //thời gian bắt đầu và kết thúc luyện tập (tính bằng Second)
                    result.setSumScore(score);
                    result.setMaxScore(sumScoreTotal);
                    result.setReadScore(scoreR);
                    result.setListenScore(scoreL);
                    result.setWordScore(scoreK);
                    result.setGrammarScore(scoreGr);
                    result.setPass(isPass);
                    // Start and end times go out in seconds. The end time is taken now, not at
                    // submission.
                    result.setTimeStartProcess(timeStartPractice / 1000);
                    result.setTimeEndProcess(new Date().getTime() / 1000);
                    result.setExam_id(examId);
                    // Only answered sub-questions are graded. Example: choices 0, 2, 3 against
                    // correct answers 0, 1, 1 skip the first, count 2 as correct (2 - 1 = 1) and
                    // count 3 as wrong. choose then holds [1, 2].
                    ArrayList<com.belmevex.mytest.data.route.RouteResultObject.Question> questionsR = new ArrayList<>();//mảng câu hỏi (chỉ chấm câu đã làm)
                    for (Question question : questionslist) {
                        ArrayList<Integer> choose = new ArrayList<>();
                        int cor = 0, wrong = 0;
                        for (QuestionContent q : question.getContent()) {
                            if (q.getChooseAnswer() == 0) continue;
                            if (q.getCorrectAnswer() == q.getChooseAnswer() - 1) cor++;
                            else if (q.getCorrectAnswer() != q.getChooseAnswer() - 1) wrong++;
                            choose.add(q.getChooseAnswer() - 1);
                        }
                        questionsR.add(new com.belmevex.mytest.data.route.RouteResultObject.Question(question.getID(), cor, wrong, choose));
                    }
                    result.setQuestions(questionsR);

                    // The nested pair holds the route id and day id in first and the process id in
                    // second.second. Null shows an error toast and nothing is posted.
                    Pair pairInfoRoute = appHelper.getRouteDetailPosition(false);
                    if (pairInfoRoute == null) {
                        Toast.makeText(this, "Error pairInfoRoute", Toast.LENGTH_SHORT).show();
                    } else {
                        int idRoute = (Integer) ((Pair) pairInfoRoute.first).first;
                        int idDay = (Integer) ((Pair) pairInfoRoute.first).second;
                        int idProcess = (Integer) ((Pair) pairInfoRoute.second).second;

                        HashMap<String, Object> jsonMap = new HashMap<>();
                        jsonMap.put("level", appHelper.getTargetRoadmapLevel());
                        jsonMap.put("id_route", idRoute);
                        jsonMap.put("id_day", idDay);
                        jsonMap.put("id_process", idProcess);
                        jsonMap.put("result", result);
                        // Callback code 5 receives the same map that was posted.
                        repository.postUpdateRoute(jsonMap, appHelper.getUserField(0), null, new TestResultCallback(5, this, jsonMap));
                    }
                }
                //endregion
                if (((score * 100) / sumScoreTotal) > 69 && appHelper.getRateAppV2() > 0 && appHelper.isRating()) {
                    appHelper.setRateAppV2(appHelper.getRateAppV2() - 1);
                }
                if (appHelper.getRateAppV2() <= 0 && appHelper.isRating()) {
                    appHelper.setRateAppV2(3);
                }
            }
            // Prints each raw kind's earned-weight total to standard output.
            for (Map.Entry<String, Integer> entry : scoreOptional.entrySet()) {
                String key = entry.getKey();
                Integer value = entry.getValue();
                System.out.println("Kind: " + key + ", Total Score: " + value);
            }
        } else Toast.makeText(this, getString(R.string.error) + " 1", Toast.LENGTH_SHORT).show();
    }

    /**
     * The bottom margin of the content frame is set to the banner height so content sits above the
     * banner. This only happens when the frame's params are RelativeLayout params. The other three
     * margins are set to 0.
     */
    @Override
    public final void setBannerHeight(int height) {
        if (frame_content.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frame_content.getLayoutParams();
            params.setMargins(0, 0, 0, height);
            frame_content.setLayoutParams(params); // Apply the modified LayoutParams
        }
    }

    /**
     * After ads are removed, the banner container is hidden and the bottom margin is cleared via
     * setBannerHeight(0).
     */
    @Override
    public final void onAdsmobEvent(com.belmevex.mytest.google.admod.RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    /**
     * Order matters. Views must be bound before any widget is touched, and questions must be
     * loaded before populateResult and before DataHolder receives them. A null intent returns
     * early with nothing populated.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_jlpt);
        ButterKnife.bind(this);

        BannerAdManager bannerAdManager = new BannerAdManager(this);
        // Use software rendering for ads in this activity only.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);

        Intent intent = getIntent();
        if (intent == null) return;

        // Missing extras default to false or 0, and titleExam to null.
        isFromOnlineExamResult = intent.getBooleanExtra("IS_FROM_RESULT_EXAM_ONLINE", false);
        isPracticeFromRoute = intent.getBooleanExtra("IS_PRACTICE_FROM_ROUTE", false);
        isHistory = intent.getBooleanExtra("IS_HISTORY", false);
        examId = intent.getIntExtra("ID_EXAM", 0);
        level = intent.getIntExtra("LEVEL", 0);
        testPosition = intent.getIntExtra("POSITION_TEST", 0);
        examType = intent.getIntExtra("TYPE_EXAM", 0);
        timeDidPractice = intent.getLongExtra("TIME_DID_PRACTICE", 0);
        timeStartPractice = intent.getLongExtra("TIME_START_PRACTICE", 0);
        titleExam = intent.getStringExtra("TITLE_EXAM");

        if (isFromOnlineExamResult) {
            tv_title.setText(getString(R.string.result_online_exam));
            btnAnswer.setVisibility(View.GONE);
        } else {
            // test_number is formatted with the 1-based position, e.g. position 2 shows 3.
            tv_title.setText(String.format(Locale.ENGLISH, test_number, testPosition + 1));
            btnAnswer.setVisibility(View.VISIBLE);
        }

        if (!isHistory) {
            // Fresh result: the hand-off file is parsed and then deleted, so it is read only once.
            // Malformed JSON skips the delete and leaves questions null.
            String resultStr = DialogHelper.readJlptFileText(this, "file_name_show_result_jlpt.json");
            if (!resultStr.isEmpty()) {
                try {
                    questions = new Gson().fromJson(resultStr, Questions.class);
                    DialogHelper.deleteFolder(this, "folder_json_jlpt/file_name_show_result_jlpt.json");
                } catch (JsonSyntaxException e) {
                }
            }
        } else {
            // History result: the stored file is parsed but kept here. onDestroy deletes it.
            String resultStr = DialogHelper.readJlptFileText(this, JLPT_RESULT_FILE);
            jsonFileName = JLPT_RESULT_FILE;
            if (!resultStr.isEmpty()) {
                try {
                    questions = new Gson().fromJson(resultStr, Questions.class);
                } catch (JsonSyntaxException e) {
                }
            }
        }
        populateResult();

        // Back presses go through action-listener code 3. Share, back icon and answer button use
        // click-listener codes 0, 1 and 2.
        registerBackPressAction(new ResultTestActionListener(this, 3));

        btnShare.setOnClickListener(new ResultTestClickListener(this, 0));
        img_back.setOnClickListener(new ResultTestClickListener(this, 1));

        // Shares the parsed questions, possibly null, through the DataHolder singleton.
        DataHolder.getInstance().setObjectJLPT(questions);
        btnAnswer.setOnClickListener(new ResultTestClickListener(this, 2));
        if (getApplication() != null) {
            //region Ads
            SharedPreferences preferences = appHelper.sharedPreferences;
            // A pending mustShowAds flag is always cleared. The interstitial is shown only for
            // non-premium users who have opened the app more than twice, and the show time is
            // recorded first.
            boolean mustShowAds = preferences != null && preferences.getBoolean("mustShowAds", false);
            if (mustShowAds) {
                appHelper.setMustShowAds(Boolean.FALSE);
                if (!appHelper.hasPremium() && appHelper.getMyCountOpenApp() > 2) {
                    appHelper.setLastTimeShowAdsInter(System.currentTimeMillis());
                    App app = (App) getApplication();
                    app.showInterstitial(this);
                }
            }
            //endregion
        }
        // The popup key is "popup_research_" plus the label ResultUtils appends. The popup loads
        // only when the remote flag is "true", that key is still empty, the result is fresh and
        // the country code is "us". The image skips the memory cache, is disk-cached, and goes to
        // a target holding the key.
        StringBuilder builder = new StringBuilder("popup_research_");
        String keyPopupResearch = ResultUtils.appendLabel(appHelper, builder);
        if (appHelper.getStringPreference("popup_research").equals("true")
                && appHelper.getStringPreference(keyPopupResearch).isEmpty()
                && !isHistory && appHelper.getCountryCode().equalsIgnoreCase("us")) {
            com.bumptech.glide.RequestBuilder glideRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load("https://cdn.app.example/uploads/static/27afc5326b4202569a13ef4cdf36c92c.png").skipMemoryCache(true))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            glideRequest.into(new ResultDrawableTarget(this, keyPopupResearch));
        }
    }

    /**
     * Closes this screen when a START_PRACTICE_FROM_TEST event arrives.
     */
    @Override
    public final void onPracticeEvent(HomeSection event) {
        super.onPracticeEvent(event);
        if (event.type == HomeSection.SectionType.START_PRACTICE_FROM_TEST) {
            finish();
        }
    }

    /**
     * Removes the history result file from "folder_json_jlpt/" when the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        DialogHelper.deleteFolder(this, "folder_json_jlpt/" + JLPT_RESULT_FILE);
    }

    /**
     * Logs a screen-view event only for fresh results. Route practice takes priority, then
     * examType 0, 1 or 3. examType 2 logs nothing.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!isHistory) {
            Bundle bundle = new Bundle();
            bundle.putString("level", "N" + level);
            bundle.putString("test_No", "N" + (testPosition + 1));
            if (isPracticeFromRoute) {
                logFirebaseEvent(bundle, "roadmap_exam_r_scr_view");
            } else if (examType == 0)
                logFirebaseEvent(bundle, "trial_exam_full_result_scr_view");
            else if (examType == 1) {
                logFirebaseEvent(bundle, "trial_exam_mini_result_scr_view");
            } else if (examType == 3) {
                // Skill tests add the lower-cased first word of the exam title, with null treated
                // as "".
                bundle.putString("kind", DialogHelper.firstWordLower(titleExam == null ? "" : titleExam));
                logFirebaseEvent(bundle, "trial_exam_skill_result_scr_view");
            }
        }
    }
}
