/*
 * Shows the score screen for a route entrance practice, either computing a fresh result from the
 * current practice route or replaying a stored one from history. onViewCreated reads the launch
 * arguments, binds views through ButterKnife and branches on isHistory. The live branch grades
 * every answer, groups the results by question kind, writes the practice to a JSON file and saves
 * the result, remotely through the repository or locally in preferences. It then switches the
 * fragment to history mode with the new id, so a later view rebuild replays the stored file
 * instead of grading again. Both branches fill the same counters and answer list through
 * AnswerChooseAdapter.
 */
package com.belmevex.mytest.fragment.route;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ResultListener;
import app.callback2.SelectListener;
import app.callback2.TimeListener;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.route.RouteEntranceCallback;
import com.belmevex.mytest.adapter.other.AnswerChooseAdapter;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.route.EntranceResultObject;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.data.sync_v2.PracticeHistoryResultObject;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import event.HomeSection;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class RouteResultEntranceFragment extends RouteResultEntranceHiltBase {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_kind)
    TextView tv_kind;
    @BindView(R.id.tv_correct_number)
    TextView tv_correct_number;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.rv_answer)
    RecyclerView rv_answer;
    @BindView(R.id.btn_continue)
    CardView btn_continue;
    @BindView(R.id.btn_back)
    ImageView btn_back;

    @BindString(R.string.route_result_entrance_text)
    String no_result;
    @BindString(R.string.route_result_entrance_text_2)
    String result_2;
    @BindString(R.string.scores_result_2_2)
    String scores_result_2;

    @BindString(R.string.scores_result_3)
    String scores_result;

    @Inject
    public SwaggerRepository repository;

    /**
     * timeStart and timeEnd come from the arguments; timeStart times 1000 becomes the history id
     * and the answer file name, for example 1234 gives 1234000.
     */
    public long timeStart;
    public long timeEnd;
    /**
     * isHistory and historyId live on the instance rather than the view, so once the live branch
     * sets them, a rebuilt view takes the history path for the same result.
     */
    public boolean isHistory;
    public long historyId;
    /**
     * Receives each answer selection forwarded by answerListener; it may be null, in which case
     * selections are dropped.
     */
    public SelectListener resultListener;
    public RouteEntranceCallback practiceActivity;
    public RouteEntranceCallback resultActivity;

    /**
     * Called with the new history id after the answer file has been written, before the result is
     * synced or stored.
     */
    public TimeListener saveCallback;

    public RouteResultEntranceFragment() {
        injected = false;
    }

    /**
     * Puts the times, the history flag and the history id into the arguments Bundle, while the
     * listeners and callbacks are set only on fields of the new instance and are not in the
     * arguments.
     */
    public static RouteResultEntranceFragment newInstance(SelectListener listener, RouteEntranceCallback practiceActivity,
                                                          RouteEntranceCallback resultActivity, long timeStart, long timeEnd,
                                                          boolean isHistory, long historyId, TimeListener saveCallback) {
        Bundle args = new Bundle();
        args.putLong("TIME_START",timeStart);
        args.putLong("TIME_END",timeEnd);
        args.putBoolean("IS_HISTORY",isHistory);
        args.putLong("ID_HISTORY",historyId);
        RouteResultEntranceFragment fragment = new RouteResultEntranceFragment();
        fragment.resultListener = listener;
        fragment.practiceActivity = practiceActivity;
        fragment.resultActivity = resultActivity;
        fragment.saveCallback = saveCallback;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both buttons lead to the same RouteActionTask, run through AnimationHelper.animateClick so
     * the task follows the click animation.
     */
    @OnClick({R.id.btn_back, R.id.btn_continue})
    public void action(View view) {
        int id = view.getId();
        if (id == R.id.btn_back || id == R.id.btn_continue) {
            AnimationHelper.animateClick(view, new RouteActionTask(RouteResultEntranceFragment.this, 3), 0.96f);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_route, container, false);
    }

    /**
     * Share of correct answers as a whole percent, set only at the end of the live branch; it
     * stays 0 in history mode.
     */
    public int scorePercent = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Arguments are read only while not in history mode, so after the live branch has switched
        // the fragment to history, the stored id is not overwritten by the original arguments.
        if (bundle != null && !isHistory) {
            timeStart = bundle.getLong("TIME_START");
            timeEnd = bundle.getLong("TIME_END");
            isHistory = bundle.getBoolean("IS_HISTORY",false);
            historyId = bundle.getLong("ID_HISTORY",0L);
        }

        tv_kind.setText(result_2);
        tv_title.setVisibility(View.GONE);
        btn_continue.setVisibility(View.VISIBLE);
        btn_continue.setBackgroundResource(R.drawable.bg_btn_next);

        // History mode finds the saved result by id, rebuilds the answer rows from the stored
        // question file and shows them with the saved counts and score.
        if (isHistory)
        {
            btn_back.setVisibility(View.VISIBLE);

            int level = preferences.getLevel();

            ArrayList<JsonResultPostSyncPractice.User> list;

            // The history list is keyed by a user field when a numeric user id exists, otherwise
            // by the Android id, the same rule the live branch uses when storing.
            if(preferences.getUserIdNumber() > 0)
            {
                list = preferences.getHistoryPracticeV2(preferences.getUserField(1),String.valueOf(level));
            } else
            {
                list = preferences.getHistoryPracticeV2(preferences.getAndroidId(),String.valueOf(level));
            }

            JsonResultPostSyncPractice.User sync_item = null;

            // Takes the first entry whose result time equals historyId, skipping null entries and
            // entries without a result.
            for (JsonResultPostSyncPractice.User item : list)
            {
                if(item != null)
                {
                    if(item.getResult() != null)
                    {
                        if(item.getResult().getTime() == historyId)
                        {
                            sync_item = item;
                            break;
                        }
                    }
                }
            }

            if(sync_item != null)
            {
                if(sync_item.getResult() != null)
                {
                    ArrayList<NumberAnswerObject> answerList = new ArrayList<>();
                    String dir = preferences.getAnswerPracticeDir(getActivity());
                    // The question file is the one written by the live branch under the answer
                    // directory, named by the history id.
                    String jsonArray = DialogHelper.readFileText(getActivity(), dir + "/" + historyId + ".json");

                    PracticeJSONObject questionObject = null;
                    try {
                        questionObject = new Gson().fromJson(jsonArray, PracticeJSONObject.class);
                    } catch (JsonSyntaxException ignored) {}

                    // An unreadable or incomplete file is deleted and no answer rows are built, so
                    // the empty list below leaves the counters, score and list unfilled.
                    if (questionObject == null || questionObject.getQuestions() == null || questionObject.getQuestions().getQuestions() == null)
                    {
                        if(getActivity() != null)
                        {
                            DialogHelper.deleteFolder(getActivity(),dir + "/" + historyId + ".json");
                        }
                    } else
                    {
                        int qnum = 1;
                        for (PracticeJSONObject.Question question : questionObject.getQuestions().getQuestions())
                        {
                            int anum = 1;
                            List<PracticeJSONObject.Content> contents = question.getContent();

                            // Each content item becomes one row labelled question.answer, for
                            // example 2.3 for the third item of the second question, numbered in
                            // list order.
                            for (int idx = 0; idx < contents.size(); idx++)
                            {
                                PracticeJSONObject.Content content = contents.get(idx);

                                String headerQA = qnum + "." + anum;
                                // A chosen answer is stored 1-based with 0 meaning none, while the
                                // correct answer is 0-based; so correct 2 and chosen 3 count as
                                // correct, and the row shows correct answer 3.
                                boolean hasAnswer = content.getChooseAnswer() > 0;
                                int chooseAnswerNum = content.getChooseAnswer();
                                boolean has_correct = content.getCorrectAnswer() == (content.getChooseAnswer() - 1);
                                int correct_answer = content.getCorrectAnswer() + 1;

                                NumberAnswerObject answerObj = new NumberAnswerObject(headerQA, hasAnswer, chooseAnswerNum, has_correct, correct_answer);
                                answerObj.setKind(question.getKind());
                                answerList.add(answerObj);
                                anum++;
                            }
                            qnum++;
                        }
                    }

                    // Counts and score come from the saved result, not from recounting the rebuilt
                    // rows.
                    int correct = sync_item.getResult().getCorrect();
                    int total = sync_item.getResult().getTotal();
                    int score = sync_item.getResult().getScoreEvaluate();

                    // Serialising and parsing again through Gson yields a second list of the rows,
                    // into which the header row is then inserted.
                    String gson = new Gson().toJson(answerList);
                    Type listType = new TypeToken<List<NumberAnswerObject>>() {}.getType();

                    List<NumberAnswerObject> answers = new Gson().fromJson(gson, listType);
                    if(answers != null && !answers.isEmpty())
                    {
                        rv_answer.setBackground(GradientDrawableUtils.createRectDrawable(getContext(), R.color.pass_color, R.color.tag_bg_read, 1.0f, 16.0f));
                        ArrayList<String> kindList = new ArrayList<>();
                        for(NumberAnswerObject nao : answers)
                        {
                            if(nao.getKind() != null && !nao.getKind().isEmpty() && !kindList.contains(nao.getKind()))
                            {
                                kindList.add(nao.getKind());
                            }
                        }
                        // A header row labelled kind goes first; it carries the kind only when all
                        // rows share one kind, otherwise an empty kind, for example kinds A and B
                        // give an empty header kind.
                        if(!kindList.isEmpty())
                        {
                            NumberAnswerObject nao = new NumberAnswerObject("kind",false,0,false,0);
                            nao.setKind(kindList.size() == 1 ? kindList.get(0) : "");
                            answers.add(0, nao);
                        }
                        tv_correct_number.setText(String.format(Locale.ENGLISH, "%s/%s", correct, total));
                        // A score above 1 uses scores_result and a score of 0 or 1 uses
                        // scores_result_2, each formatted with the number.
                        tv_score.setText(String.format(score > 1 ? scores_result : scores_result_2, score));
                        rv_answer.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
                        rv_answer.setHasFixedSize(true);
                        rv_answer.setAdapter(new AnswerChooseAdapter(true, true, getContext(), answers, answerListener));
                    }
                }
            } else
            {
                // No saved entry matched historyId, so only a short message is shown and the
                // screen keeps its defaults.
                if(getContext() != null)
                {
                    Toast.makeText(getContext(),no_result,Toast.LENGTH_SHORT).show();
                }
            }
        } else
        {
            btn_back.setVisibility(View.GONE);

            // Live mode grades the practice route stored for the target roadmap level; with no
            // route or no questions, nothing is shown, saved or switched to history.
            PracticeJSONObject practiceRoute = DialogHelper.readPracticeRoute(getActivity(), preferences.getTargetRoadmapLevel());
            if(practiceRoute != null && practiceRoute.getQuestions() != null && practiceRoute.getQuestions().getQuestions() != null && !practiceRoute.getQuestions().getQuestions().isEmpty())
            {
                List<PracticeJSONObject.Question> questionsList = practiceRoute.getQuestions().getQuestions();

                HashMap<String, Integer> answer = new HashMap<>();
                ArrayList<NumberAnswerObject> answerList = new ArrayList<>();
                ArrayList<EntranceResultObject.Detail> detailList = new ArrayList<>();
                // subList starts null and is created when the first new kind is met, so if the
                // first question's kind is empty, rows are not recorded per question until the
                // kind changes.
                ArrayList<EntranceResultObject.Question> subList = null;
                String tempKind = "";
                int qnum = 1;
                int correct = 0;
                int total = 0;
                int score = 0;

                HashMap<String, ArrayList<DataSyncPractice.Content__2>> contentList = new HashMap<>();
                HashMap<String, Long> timeMap = new HashMap<>();
                HashMap<String, Integer> scoreMap = new HashMap<>();

                // Consecutive questions with the same kind share one Detail; a change of kind
                // flushes the previous group, so kinds A, A, B give Detail A with two questions
                // and Detail B with one.
                for(PracticeJSONObject.Question question : questionsList)
                {
                    if(!question.getKind().equals(tempKind))
                    {
                        if(subList != null && !subList.isEmpty())
                        {
                            detailList.add(new EntranceResultObject.Detail(tempKind, subList));
                        }
                        tempKind = question.getKind();
                        subList = new ArrayList<>();
                    }

                    int number_question = question.getId();

                    ArrayList<DataSyncPractice.Answer> resultSyncList;
                    Integer currentScore;

                    List<PracticeJSONObject.Content> contents = question.getContent();

                    // Every kind seen gets a score entry of 0, so it appears in scoreMap even with
                    // no correct answer.
                    if (!scoreMap.containsKey(tempKind)) {
                        scoreMap.put(tempKind, 0);
                    }

                    int anum = 1;
                    int cnum = 0;
                    int wnum = 0;

                    resultSyncList = new ArrayList<>();

                    for (int i = 0; i < contents.size(); i++)
                    {
                        PracticeJSONObject.Content content = contents.get(i);

                        String headerQA = qnum + "." + anum;
                        boolean hasAnswer = content.getChooseAnswer() > 0;
                        int chooseAnswerNum = content.getChooseAnswer();
                        boolean has_correct = content.getCorrectAnswer() == (content.getChooseAnswer() - 1);
                        int correct_answer = content.getCorrectAnswer() + 1;

                        NumberAnswerObject answerObj = new NumberAnswerObject(headerQA, hasAnswer, chooseAnswerNum, has_correct, correct_answer);
                        answerObj.setKind(question.getKind());
                        answerList.add(answerObj);

                        int ischeck = 0;

                        // Each correct content item adds the whole question score to the total, so
                        // a question worth 2 with three correct items adds 6.
                        if (content.getCorrectAnswer() == (content.getChooseAnswer() - 1)) {
                            correct++;
                            cnum++;
                            ischeck = 1;
                            score += question.getScore();

                            currentScore = scoreMap.get(tempKind);
                            if (currentScore == null) {
                                currentScore = 0;
                            }

                            int s = 0;
                            // The per-kind score uses the entry of the question's scores list at
                            // the item's index, and adds nothing when the list is missing or
                            // shorter.
                            if (question.getScores() != null && i < question.getScores().size()) {
                                s = question.getScores().get(i);
                            }
                            scoreMap.put(tempKind, currentScore + s);
                        } else {
                            wnum++;
                            // Sync flag per item: 1 for correct, -1 when nothing was chosen
                            // (chosen value 0), and 0 for a wrong choice.
                            ischeck = (content.getChooseAnswer() - 1) == -1 ? -1 : 0;
                        }
                        total++;
                        anum++;
                        // The answer map key joins question id and item index, for example 15$2,
                        // and stores the 0-based choice, so an unanswered item stores -1.
                        String idx_real = question.getId() + "$" + i;
                        int num = content.getChooseAnswer() - 1;
                        answer.put(idx_real, num);
                        resultSyncList.add(new DataSyncPractice.Answer(String.valueOf(num), ischeck));
                    }

                    // A null subList means no kind group has been opened yet, and the question is
                    // then left out of the entrance detail.
                    if(subList != null)
                    {
                        subList.add(new EntranceResultObject.Question(question.getId(), cnum, wnum));
                    }
                    qnum++;

                    long timeTracking = question.getTime_tracking();
                    // Each question becomes one sync item with its id, tracked time and per-item
                    // answers, collected per kind in contentList.
                    DataSyncPractice.Content__2 content = new DataSyncPractice.Content__2(number_question, timeTracking, resultSyncList);

                    String kind = question.getKind();
                    if (contentList.get(kind) == null) {
                        contentList.put(kind, new ArrayList<>());
                    }
                    contentList.get(kind).add(content);

                    // Tracked time is summed per kind, starting from 0 when the kind is new.
                    timeMap.put(kind, (timeMap.get(kind) != null ? timeMap.get(kind) : 0L) + question.getTime_tracking());
                }

                // The last kind group is never flushed inside the loop, so it is added here.
                if(subList != null)
                {
                    detailList.add(new EntranceResultObject.Detail(tempKind, subList));
                }

                // This value becomes the answer file name, the id passed to saveCallback, the
                // result time and finally historyId.
                final long timeStartScaledByMillis = timeStart * 1000L;
                final int level = preferences.getLevel();

                if (getActivity() != null)
                {
                    ArrayList<PracticeHistoryResultObject.PartDetail> partDetails = new ArrayList<>();
                    ArrayList<DataSyncPractice.Content__1> subItems = new ArrayList<>();

                    // One sync group and one part detail per kind, in HashMap key order; a kind
                    // missing from timeMap or scoreMap falls back to 0.
                    for (String syncType : contentList.keySet())
                    {
                        ArrayList<DataSyncPractice.Content__2> contentItem = contentList.get(syncType);
                        if (contentItem != null)
                        {
                            subItems.add(new DataSyncPractice.Content__1(syncType, contentItem));
                        }

                        Long timeObj = timeMap.get(syncType);
                        Integer scoreObj = scoreMap.get(syncType);

                        long timeInt = timeObj != null ? timeObj : 0;
                        int scoreInt = scoreObj != null ? scoreObj : 0;

                        partDetails.add(new PracticeHistoryResultObject.PartDetail(syncType, timeInt, scoreInt));
                    }

                    DataSyncPractice.Detail detail_item = new DataSyncPractice.Detail(subItems);

                    // tempKind here holds the kind of the last question, lowercased for the result
                    // and the sync key.
                    String tagKind = tempKind.toLowerCase();

                    PracticeHistoryResultObject result_item = new PracticeHistoryResultObject("", tagKind, correct, total, questionsList.size(), timeStartScaledByMillis, level, System.currentTimeMillis(), partDetails);
                    result_item.setScoreEvaluate(score);
                    result_item.setTagKind("");
                    result_item.setTypeHistory(1);

                    String kindKey = tempKind.toLowerCase();

                    DataSyncPractice sync_practice = new DataSyncPractice(level, "practice", result_item, answer, kindKey, detail_item);

                    String dir = preferences.getAnswerPracticeDir(getActivity());
                    // The whole route, with the chosen answers, is saved as JSON so history mode
                    // can rebuild the answer rows later.
                    DialogHelper.writeTextFile(getActivity(), dir + "/" + timeStartScaledByMillis + ".json", new Gson().toJson(practiceRoute));

                    if(saveCallback != null)
                    {
                        saveCallback.onTime(timeStartScaledByMillis);
                    }

                    // The history list is loaded before the sync so the callback or the local
                    // branch can append to it and store it under the same key.
                    final String key_list = preferences.getUserIdNumber() > 0 ? preferences.getUserField(1) : preferences.getAndroidId();
                    final ArrayList<JsonResultPostSyncPractice.User> list = preferences.getHistoryPracticeV2(key_list,String.valueOf(level));

                    String user_id = preferences.getUserField(0);
                    // With a non-empty user id the result is sent through the repository and
                    // handed to RouteActionCallback with the history list, key and level;
                    // otherwise it is stored only on the device.
                    if (!user_id.isEmpty())
                    {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("level", sync_practice.getLevel());
                        params.put("sync_type", sync_practice.getSyncType());
                        params.put("result", sync_practice.getResult());
                        params.put("content", sync_practice.getContent());
                        params.put("key_id", "");
                        params.put("detail", sync_practice.getDetail());

                        repository.userSyncPracticeInsert(params, user_id, null, new RouteActionCallback(this, list, key_list, level, sync_practice, 0));
                    } else
                    {
                        String result_kind = tempKind.toLowerCase();
                        // A local entry uses -1 for both ids and is appended before the whole list
                        // is written back.
                        list.add(new JsonResultPostSyncPractice.User(-1, -1, result_kind, false, result_item));

                        preferences.setHisPracticeV2(key_list, String.valueOf(level), list);

                        // Posting this event asks the home screen section for recent evaluations
                        // to update.
                        EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.RECENTLY_EVALUATE));
                    }
                }

                rv_answer.setBackground(GradientDrawableUtils.createRectDrawable(getContext(), R.color.pass_color, R.color.tag_bg_read, 1.0f, 16.0f));

                ArrayList<String> kindList = new ArrayList<>();
                for(NumberAnswerObject nao : answerList)
                {
                    if(nao.getKind() != null && !nao.getKind().isEmpty() && !kindList.contains(nao.getKind()))
                    {
                        kindList.add(nao.getKind());
                    }
                }
                // Same header rule as history mode: one shared kind is shown, mixed kinds give an
                // empty header kind.
                if(!kindList.isEmpty())
                {
                    NumberAnswerObject nao = new NumberAnswerObject("kind",false,0,false,0);
                    nao.setKind(kindList.size() == 1 ? kindList.get(0) : "");
                    answerList.add(0, nao);
                }

                tv_correct_number.setText(String.format(Locale.ENGLISH, "%s/%s", correct, total));
                tv_score.setText(String.format(score > 1 ? scores_result : scores_result_2, score));
                rv_answer.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
                rv_answer.setHasFixedSize(true);
                rv_answer.setAdapter(new AnswerChooseAdapter(true, true, getContext(), answerList, answerListener));

                // Only a fresh result with a result callback hands the per-kind details and both
                // times to the callback's activity.
                if(!isHistory && resultActivity != null)
                {
                    EntranceResultObject raiObj = new EntranceResultObject();
                    raiObj.setDetail(detailList);
                    raiObj.setTimeStart(timeStart);
                    raiObj.setTimeEnd(timeEnd);
                    resultActivity.activity.entranceResult = raiObj;
                }
                // Integer percent with a zero-total guard, for example 2 of 3 gives 66.
                scorePercent = total > 0 ? (correct * 100) / total : 0;
                // From here on the fragment acts as history for this result, so a rebuilt view
                // reads the saved file instead of grading again.
                isHistory = true;
                historyId = timeStartScaledByMillis;
            }
        }
    }

    /**
     * Forwards only the result of each selection and ignores the id; nothing happens when
     * resultListener is null.
     */
    public final ResultListener answerListener = (id, result) -> {
        if(resultListener != null)
        {
            resultListener.onSelect(result);
        }
    };
}
