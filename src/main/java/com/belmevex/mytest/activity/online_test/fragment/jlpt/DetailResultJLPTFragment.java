/*
 * Shows a finished JLPT test's answers sub question by sub question, one pager page per lesson
 * type. onCreate reads the start page "POS" and keeps the raw "answer" object from the
 * "data_answer" argument. onCreateView loads the bundled test_object_exam.json, numbers every sub
 * question, groups them into DetailResultObjects by lesson name with one NumberAnswerObject each,
 * and hands the groups to a DetailPagerAdapter. The adapter creates one JLPTDetailAnswer per page,
 * caches it in answers and gives it pageChangeListener, which keeps the inner tab of every other
 * page in step with the one the user picked.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belmevex.mytest.fragment.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.model.my_model.online_test_model.DetailResultObject;
import com.belmevex.mytest.model.my_model.online_test_model.NumberAnswerObject;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jc.DimenUtils;

import org.json.JSONException;
import org.json.JSONObject;

import vb.AnswerCallback;
import vb.AnswerModel;
import vb.TabSyncListener;

public class DetailResultJLPTFragment extends BaseFragment {

    @BindView(com.belmevex.mytest.R.id.viewPager)
    public CustomViewPager viewPager;
    @BindView(R.id.tab_layout)
    public TabLayout tab_layout;

    /**
     * First page to show, read from "POS" and applied only after the adapter is set; it defaults
     * to defaultPos, 0.
     */
    public int startPos = 0;
    public static final int defaultPos = 0;
    /**
     * jlptListener and fragmentListener are copied into each JLPTDetailAnswer when getItem creates
     * it, so they must be assigned before pages are created; a later assignment does not reach
     * existing pages.
     */
    public AnswerCallback jlptListener;
    public AnswerModel fragmentListener;
    /**
     * Page fragments indexed by pager position, sized to the group count in onCreateView and
     * filled lazily by getItem; entries stay null until their page is first requested, and
     * pageChangeListener skips null entries.
     */
    public JLPTDetailAnswer[] answers;
    /**
     * Raw JSON mapping question ID to a list of choices. It stays empty without the argument or on
     * a parse failure, which sends every sub question to the fallback branch with choice 0, shown
     * as not chosen.
     */
    public String answerJson = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            startPos = getArguments().getInt("POS", defaultPos);
            try {
                // Only the "answer" field of "data_answer" is kept, as raw text, and is parsed
                // again for each sub question. A JSONException leaves answerJson empty.
                String jsonAnswer = getArguments().getString("data_answer");
                if (jsonAnswer != null) {
                    JSONObject jObj = new JSONObject(jsonAnswer);
                    answerJson = jObj.getString("answer");
                }
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_result_jlpt, container, false);
        // Bound before the data work because viewPager and tab_layout are set up at the end of
        // this method.
        ButterKnife.bind(this, view);

        String json = DimenUtils.loadJSONFromAsset(getActivity(), "test_object_exam.json");
        ObjectJLPT objectJLPT = null;
        try {
            objectJLPT = new Gson().fromJson(json, ObjectJLPT.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (objectJLPT != null) {
            if (objectJLPT.getQuestions() != null) {

                List<PartNew> partNews = objectJLPT.getQuestions().getPartNews();

                ArrayList<Question> allQuestions = new ArrayList<>();
                int posPart = 0;
                // posPart counts parts from 0. pos restarts at 1 in each part and counts questions
                // across all of the part's content blocks, while stt counts sub questions within
                // one question; e.g. the second question of a part with two sub questions gets
                // "2.1" and "2.2".
                for (PartNew partNew : partNews) {

                    ArrayList<Question> aq = new ArrayList<>();
                    int pos = 1;
                    for (PartContent partContent : partNew.getContent()) {
                        List<Question> questions = partContent.getQuestions();
                        for (Question question : questions) {

                            int stt = 1;
                            for (QuestionContent questionContent : question.getContent()) {
                                // Resets the stored choice to 0 before any answer entry is built,
                                // so the fallback branch below always reads 0.
                                questionContent.setChooseAnswer(0);
                                questionContent.setExplainAll(null);
                                questionContent.setNumber(pos + "." + stt);
                                questionContent.setPosPart(posPart);
                                // Kind and ID are copied onto each sub question because the answer
                                // entries below read them from QuestionContent.
                                questionContent.setKind(question.getKind());
                                questionContent.setId(question.getID());
                                stt++;
                            }
                            pos++;
                        }
                        aq.addAll(questions);
                    }
                    allQuestions.addAll(aq);
                    posPart++;
                }
                ArrayList<DetailResultObject> result = new ArrayList<>();
                List<NumberAnswerObject> answerList;
                List<QuestionContent> questionContents;
                // Groups by display name as DetailResultJLPT2Fragment does, but within a group the
                // sub questions are appended in asset order with no split by kind.
                for (Question question : allQuestions) {
                    boolean containResult = false;
                    String kind = DimenUtils.getTypeLessonName(getContext(), question.getKind());
                    DetailResultObject aResult = null;
                    for (DetailResultObject analysisResultObject : result) {
                        if (analysisResultObject.getTypeLesson().equals(kind)) {
                            containResult = true;
                            aResult = analysisResultObject;
                            break;
                        }
                    }
                    if (!containResult) {
                        aResult = new DetailResultObject();
                        aResult.setTypeLesson(kind);
                        result.add(aResult);
                    }

                    // The first question of a group starts a new answer list; later ones take the
                    // else branch and append to the list getAnswerList returns.
                    if (aResult.getAnswerList() == null || aResult.getAnswerList().isEmpty()) {
                        answerList = new ArrayList<>();
                        questionContents = question.getContent();
                        List<Integer> chooseAnswerList = null;
                        for (QuestionContent questionContent : questionContents) {
                            // Index of the sub question inside its question, taken from the "x.y" number
                            int numberQuestion = Integer.parseInt(questionContent.getNumber().split("\\.")[1]) - 1;
                            NumberAnswerObject numberAnswerObject;
                            try {
                                // answerJson is parsed again for each sub question, and the key is
                                // the ID as text, e.g. "12" for ID 12. The list is indexed by
                                // numberQuestion, so "2.3" reads element 2.
                                JSONObject jObj = new JSONObject(answerJson);
                                String listStr = jObj.getString(questionContent.getId() + "");
                                Type type = new AnswerIntListTypeToken().getType();
                                chooseAnswerList = new Gson().fromJson(listStr, type);
                                // Both the stored choice and the correct answer are shifted up by
                                // one, so a raw -1 becomes 0 and counts as unanswered. Example:
                                // raw choice 1 with correct answer 1 gives choice 2, correct 2,
                                // and a right answer.
                                numberAnswerObject = new NumberAnswerObject(questionContent
                                        .getNumber(), chooseAnswerList.get(numberQuestion) != -1, chooseAnswerList.get(numberQuestion) + 1, chooseAnswerList.get(numberQuestion) + 1 == questionContent.getCorrectAnswer() + 1, questionContent.getCorrectAnswer() + 1, questionContent.getId());
                            } catch (JSONException ignored) {
                                // Reached when answerJson is empty or invalid or has no key for
                                // this ID; only JSONException is caught here.
                                numberAnswerObject = new NumberAnswerObject(questionContent
                                        .getNumber(), questionContent.getChooseAnswer() != 0, questionContent.getChooseAnswer(), questionContent.getChooseAnswer() == questionContent.getCorrectAnswer() + 1, questionContent.getCorrectAnswer() + 1, questionContent.getId());
                            }
                            // Part index and raw kind come from the values set during numbering
                            // above.
                            numberAnswerObject.setPosPart(questionContent.getPosPart());
                            numberAnswerObject.setKind(questionContent.getKind());
                            answerList.add(numberAnswerObject);
                        }
                        aResult.setAnswerList(answerList);

                    } else {
                        // Same per-sub-question build as the first branch, appended to the group's
                        // existing list without calling setAnswerList.
                        answerList = aResult.getAnswerList();
                        questionContents = question.getContent();
                        for (QuestionContent questionContent : questionContents) {
                            int numberQuestion = Integer.parseInt(questionContent.getNumber().split("\\.")[1]) - 1;
                            NumberAnswerObject numberAnswerObject;
                            try {
                                JSONObject jObj = new JSONObject(answerJson);
                                String listStr = jObj.getString(questionContent.getId() + "");
                                Type type = new AnswerIntListToken().getType();
                                List<Integer> chooseAnswerList = new Gson().fromJson(listStr, type);
                                numberAnswerObject = new NumberAnswerObject(questionContent
                                        .getNumber(), chooseAnswerList.get(numberQuestion) != -1, chooseAnswerList.get(numberQuestion) + 1, chooseAnswerList.get(numberQuestion) + 1 == questionContent.getCorrectAnswer() + 1, questionContent.getCorrectAnswer() + 1, questionContent.getId());
                            } catch (JSONException ignored) {
                                numberAnswerObject = new NumberAnswerObject(questionContent
                                        .getNumber(), questionContent.getChooseAnswer() != 0, questionContent.getChooseAnswer(), questionContent.getChooseAnswer() == questionContent.getCorrectAnswer() + 1, questionContent.getCorrectAnswer() + 1, questionContent.getId());
                            }

                            numberAnswerObject.setPosPart(questionContent.getPosPart());
                            numberAnswerObject.setKind(questionContent.getKind());
                            answerList.add(numberAnswerObject);
                        }
                    }

                }
                // Created before the adapter, since getItem indexes it by position and expects one
                // slot per group.
                answers = new JLPTDetailAnswer[result.size()];
                viewPager.setAdapter(new DetailPagerAdapter(getChildFragmentManager(), result));
                // A limit equal to the page count makes the pager create and keep every page,
                // which lets pageChangeListener reach each page's tab layout.
                viewPager.setOffscreenPageLimit(result.size());
                viewPager.addOnPageChangeListener(new DetailPageChangeListener(this));
                // Tab titles come from getPageTitle, which returns each group's lesson name.
                tab_layout.setupWithViewPager(viewPager);
                // ViewPager clamps a position past the last page to the last page.
                viewPager.setCurrentItem(startPos);
            }
        }
        return view;
    }

    // Moves every other answer page to the same tab as the one selected on page otherPos
    public final TabSyncListener pageChangeListener = (otherPos, pagePos) -> {
        // pos follows the index in answers, so the page at otherPos, where the change began, is
        // left alone; e.g. with three pages and otherPos 1, pages 0 and 2 move to inner tab
        // pagePos.
        int pos = 0;
        for (JLPTDetailAnswer answer : answers) {
            if (answer != null) {
                if (otherPos != pos) {
                    answer.skipNextSelection = true;
                    // A page whose views are not created yet only gets the flag set.
                    if (answer.tab_layout != null && answer.view_pager != null) {
                        answer.onTabSelected(answer.tab_layout.getTabAt(pagePos));
                        answer.view_pager.setCurrentItem(pagePos);
                        // Only inner tabs 0 to 2 are handled, and each case unselects the two
                        // tabs not chosen. For any other pagePos, only the selection and setCurrentItem run.
                        switch (pagePos) {
                            case 0:
                                answer.onTabUnselected(answer.tab_layout.getTabAt(1));
                                answer.onTabUnselected(answer.tab_layout.getTabAt(2));
                                break;
                            case 1:
                                answer.onTabUnselected(answer.tab_layout.getTabAt(0));
                                answer.onTabUnselected(answer.tab_layout.getTabAt(2));
                                break;

                            case 2:
                                answer.onTabUnselected(answer.tab_layout.getTabAt(1));
                                answer.onTabUnselected(answer.tab_layout.getTabAt(0));
                                break;

                        }
                    }
                }
            }
            pos++;
        }
    };

    /**
     * Turns each DetailResultObject into a JLPTDetailAnswer page;
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the resumed state.
     */
    public final class DetailPagerAdapter extends FragmentStatePagerAdapter {
        public final List<DetailResultObject> items;

        public DetailPagerAdapter(@NonNull FragmentManager fm, ArrayList<DetailResultObject> result
        ) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            items = result;
        }

        @Override
        public Fragment getItem(int position) {
            // Reuses the instance cached in answers, so each position keeps one fragment. A new
            // page gets its group as Gson JSON under "JSON_DATA" and its index under "TAB_POS";
            // positions at or past getCount return null.
            if (position < getCount()) {
                if (answers[position] == null) {
                    DetailResultObject item = items.get(position);
                    String json = new Gson().toJson(item);
                    Bundle bundle = new Bundle();
                    bundle.putInt("TAB_POS", position);
                    bundle.putString("JSON_DATA", json);
                    JLPTDetailAnswer answer = new JLPTDetailAnswer();
                    answer.setArguments(bundle);
                    // Every page shares the one pageChangeListener, which walks the whole answers
                    // array.
                    answer.tabSyncListener = pageChangeListener;
                    answer.jlptListener = jlptListener;
                    answer.fragmentListener = fragmentListener;
                    answers[position] = answer;
                }
                return answers[position];
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getTypeLesson();
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }


}
