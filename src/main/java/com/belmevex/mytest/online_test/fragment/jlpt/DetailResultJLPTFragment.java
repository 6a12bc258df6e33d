/*
 * Builds a tabbed review of a finished JLPT test. onCreateView loads the stored test JSON, and
 * analysisData numbers every sub-question, restores the user's chosen answers from stored per-part
 * strings, and groups the questions by lesson kind into DetailResultObject pages. The pager
 * adapter creates each page lazily as a JLPTDetailAnswer and caches it in the partList array. The
 * page-change listener and switchTabListener walk that array to pause, resume or sync the other
 * pages. onCreate must run before onCreateView, so that tabPos and data_answer are set before the
 * pager is built.
 */
package com.belmevex.mytest.online_test.fragment.jlpt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.IntegerDoubleListener;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.online_test.model.DetailResultObject;
import com.belmevex.mytest.online_test.model.NumberAnswerObject;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.online_test.model.PartContent;
import com.belmevex.mytest.online_test.model.PartNew;
import com.belmevex.mytest.online_test.model.Question;
import com.belmevex.mytest.online_test.model.QuestionContent;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailResultJLPTFragment extends BaseFragment {
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @BindColor(R.color.colorAccent)
    int colorAccent;
    @BindColor(R.color.colorAccentNight)
    int colorAccentNight;
    @BindColor(android.R.color.white)
    int colorWhite;

    /**
     * This is set only through newInstance, not through the arguments Bundle, so it is null on an
     * instance created any other way.
     */
    private NumberAnswerListener answerClickListener;
    private int tabPos = 0;
    /**
     * Holds one slot per page and is sized in analysisData once the page count is known. A slot
     * stays null until the adapter first builds that page.
     */
    private JLPTDetailAnswer[] partList;
    /**
     * This is the "answer" object taken from the argument JSON. It stays empty if that JSON cannot
     * be parsed.
     */
    private String data_answer = "";

    /**
     * Each page is one lesson-kind group. getItem builds a page once, passing it the group
     * serialized to JSON, and returns the cached instance after that.
     */
    private class PartFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private final List<DetailResultObject> detailResultList;

        PartFragmentPagerAdapter(FragmentManager fm, List<DetailResultObject> detailResultList) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.detailResultList = detailResultList;
        }

        @Override
        public int getCount() {
            return detailResultList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A position at or past the count returns null instead of indexing past the array.
            if (position < getCount()) {
                if (partList[position] == null) {
                    partList[position] = JLPTDetailAnswer.newInstance(position, new Gson().toJson(detailResultList.get(position)), switchTabListener, answerClickListener);
                }

                return partList[position];
            }

            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return detailResultList.get(position).getTypeLesson();
        }
    }

    /**
     * When one page switches its inner tab, every other page already created switches to the same
     * tab. The lambda's tabPos parameter hides the field of that name, so the field does not
     * change.
     */
    private final IntegerDoubleListener switchTabListener = (pos, tabPos) -> {
        int i = -1;

        for (JLPTDetailAnswer part : partList) {
            ++i;

            if (part != null && pos != i) {
                part.switchTab(tabPos);
            }
        }
    };

    /**
     * The parameter shadows the partList field. The field is replaced only at the end, with a
     * fresh array of one slot per lesson group.
     */
    private void analysisData(List<PartNew> partList) {
        List<Question> tempPartList = new ArrayList<>();
        int currentPart = 0;

        for (PartNew part : partList) {
            List<Question> questionRowList = new ArrayList<>();
            // Question numbers restart at 1 for each part and keep counting across all of its
            // PartContent blocks. Row numbers restart at 1 for each question, which gives labels
            // such as "5.2" for the second row of the part's fifth question.
            int currentQuestion = 1;
            for (PartContent partContent : part.getContent()) {
                List<Question> questionList = partContent.getQuestions();

                for (Question tq : questionList) {
                    int currentQuestionRow = 1;
                    for (QuestionContent qc : tq.getContent()) {
                        qc.setChooseAnswer(0);//0 means haven't answer yet;
                        qc.setExplainAll(null);
                        qc.setNumber(currentQuestion + "." + currentQuestionRow);
                        qc.setPosPart(currentPart);

                        qc.setKind(tq.getKind());
                        qc.setId(tq.getID());

                        ++currentQuestionRow;
                    }

                    ++currentQuestion;
                }

                questionRowList.addAll(questionList);
            }


            String data = "";
            // Part index 1 reads answer_tab_2 and index 2 reads answer_tab_3. Index 0 and any part
            // past the third both fall through to answer_tab_1.
            switch (currentPart) {
                case 1:
                    data = QuestionDB.loadDataType("answer_tab_2");
                    break;
                case 2:
                    data = QuestionDB.loadDataType("answer_tab_3");
                    break;
                default://Tab 1
                    data = QuestionDB.loadDataType("answer_tab_1");
                    break;
            }

            String[] listData = null;
            if (data != null && !data.isEmpty()) {
                // Only the text before the first "STRING" marker is used, cut into one chunk per
                // question at each "TITLE" marker.
                listData = data.split("STRING")[0].split("TITLE");
            }


            //Parse listData of user.
            if (listData != null) {
                for (String detail : listData) {
                    if (!detail.trim().isEmpty()) {//type example: 2. 0-...
                        String rawRemoved = detail.replaceAll("<div class='number-question'> ", "");
                        // The first four characters left after the prefix is removed are taken as
                        // the question-and-row label. That label is then removed from the chunk to
                        // leave the answer markup. replaceAll treats the label as a regex, so its
                        // dot matches any character.
                        String questionDetail = rawRemoved.substring(0, 4); //get: 2. 0
                        String answer = rawRemoved
                                .replaceAll(questionDetail, "")
                                .trim();

                        int ans = 0;

                        // Only a chunk whose markup contains "color" counts as answered. Tags are
                        // stripped, and the number before the first "-" becomes the choice, so "2
                        // - ..." gives 2. Any other chunk keeps 0.
                        if (answer.contains("color")) {
                            try {
                                ans = Integer.parseInt(answer.replaceAll("<.*?>", "").trim().substring(0, answer.replaceAll("<.*?>", "").trim().indexOf("-")));//get answer that user had answered (type : 2.0 - con cho)
                            } catch (NumberFormatException e) {
                                ans = 0;
                            }
                        }

                        // A label such as "3. 2" splits at the dot into "3" and " 2", meaning
                        // question 3, row 2 of this part. A label that does not split into exactly
                        // two pieces is ignored.
                        String[] questionDetailArr = questionDetail.trim().split("\\.");
                        if (questionDetailArr.length == 2) {
                            int questionPart = 0;//for example: 2.
                            int questionRow = 0;

                            try {
                                questionPart = Integer.parseInt(questionDetailArr[0].trim());
                                questionRow = Integer.parseInt(questionDetailArr[1].trim());
                            } catch (NumberFormatException e) {
                                questionPart = 0;
                            }

                            // Both numbers are 1-based and are checked against this part's
                            // question list and that question's rows. So "3. 2" sets the choice on
                            // the row at index 1 of the question at index 2, and labels that fall
                            // outside the part are skipped.
                            if (questionPart != 0 && questionRow != 0 && questionPart <= questionRowList.size() && questionRow <= questionRowList.get(questionPart - 1).getContent().size()) {
                                questionRowList.get(questionPart - 1).getContent().get(questionRow - 1).setChooseAnswer(ans);
                            }
                        }
                    }
                }
            }

            tempPartList.addAll(questionRowList);

            ++currentPart;
        }


        // convert to detail result list
        List<DetailResultObject> listAll = new ArrayList<>();

        // Questions are grouped by lesson-kind name, not by kind value. Groups keep the order in
        // which their first question appears, and each group becomes one tab.
        for (Question tempData : tempPartList) {
            String typeLesson = GlobalHelper.getKindLesson(getContext(), tempData.getKind());

            boolean isExist = false;

            DetailResultObject detailResultObject = null;
            for (DetailResultObject childObject : listAll) {
                if (childObject.getTypeLesson().equals(typeLesson)) {
                    isExist = true;

                    detailResultObject = childObject;
                    break;
                }
            }

            if (!isExist) {
                detailResultObject = new DetailResultObject();
                detailResultObject.setTypeLesson(typeLesson);
                listAll.add(detailResultObject);
            }

            // If the group already has answers, this question's rows are appended to its list;
            // otherwise a new list is made for it. Both branches build each entry the same way.
            if (detailResultObject.getAnswerList() != null && !detailResultObject.getAnswerList().isEmpty()) {
                //add to list if this detailResultObject exist
                List<NumberAnswerObject> answerList = detailResultObject.getAnswerList();

                for (QuestionContent content : tempData.getContent()) {
                    // The row number minus one indexes the per-question answer list, so "5.2"
                    // gives position 1.
                    int position = Integer.parseInt(content.getNumber().split("\\.")[1]) - 1;

                    NumberAnswerObject obj;

                    try {
                        // The value for this id is read as a list of 0-based choices, where -1
                        // means unanswered. A stored 1 therefore shows as choice 2 and counts as
                        // correct when it equals getCorrectAnswer() + 1.
                        String ans = new JSONObject(data_answer != null ? data_answer : "{}").getString("" + content.getId());

                        Type listType = new TypeToken<List<Integer>>() {
                        }.getType();

                        List<Integer> yourList = new Gson().fromJson(ans, listType);

                        obj = new NumberAnswerObject(content.getNumber(), yourList.get(position) != -1, yourList.get(position) + 1, yourList.get(position) + 1 == (content.getCorrectAnswer() + 1), content.getCorrectAnswer() + 1, content.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        obj = new NumberAnswerObject(content.getNumber(), content.getChooseAnswer() != 0, content.getChooseAnswer(), content.getChooseAnswer() == (content.getCorrectAnswer() + 1), content.getCorrectAnswer() + 1, content.getId());
                    }

                    obj.setPosPart(content.getPosPart());

                    obj.setKind(content.getKind());

                    answerList.add(obj);
                }
            } else {
                //set to new list
                List<NumberAnswerObject> answerList = new ArrayList<>();

                for (QuestionContent content : tempData.getContent()) {
                    int position = Integer.parseInt(content.getNumber().split("\\.")[1]) - 1;

                    NumberAnswerObject obj;

                    try {
                        String ans = new JSONObject(data_answer != null ? data_answer : "{}").getString("" + content.getId());

                        Type listType = new TypeToken<List<Integer>>() {
                        }.getType();

                        List<Integer> yourList = new Gson().fromJson(ans, listType);

                        obj = new NumberAnswerObject(content.getNumber(), yourList.get(position) != -1, yourList.get(position) + 1, yourList.get(position) + 1 == (content.getCorrectAnswer() + 1), content.getCorrectAnswer() + 1, content.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        obj = new NumberAnswerObject(content.getNumber(), content.getChooseAnswer() != 0, content.getChooseAnswer(), content.getChooseAnswer() == (content.getCorrectAnswer() + 1), content.getCorrectAnswer() + 1, content.getId());
                    }

                    obj.setPosPart(content.getPosPart());

                    obj.setKind(content.getKind());

                    answerList.add(obj);
                }

                detailResultObject.setAnswerList(answerList);
            }
        }


        // This must be sized before setupViewPager, because the adapter stores each page in this
        // array by position.
        this.partList = new JLPTDetailAnswer[listAll.size()];

        setupViewPager(listAll);
    }

    /**
     * Only the tab index and the answer string go into the arguments. The listener is set directly
     * on this instance.
     */
    public static DetailResultJLPTFragment newInstance(int tabPos, NumberAnswerListener listener, String data) {
        Bundle args = new Bundle();
        args.putInt("POS", tabPos);
        args.putString("data_answer", data);

        DetailResultJLPTFragment fragment = new DetailResultJLPTFragment();

        fragment.setArguments(args);
        fragment.setListener(listener);

        return fragment;
    }

    private void setListener(NumberAnswerListener listener) {
        this.answerClickListener = listener;
    }

    private void setupViewPager(List<DetailResultObject> title) {
        viewPager.setAdapter(new PartFragmentPagerAdapter(getChildFragmentManager(), title));
        // Keeping every page alive lets the listeners below reach all created pages, not just the
        // neighbours of the current one.
        viewPager.setOffscreenPageLimit(title.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls the pages' onResume and onPause directly, so only the visible page acts as
                // resumed. Pages not yet created are skipped.
                int i = -1;
                for (JLPTDetailAnswer partTest : partList) {
                    ++i;

                    if (partTest != null) {
                        if (position == i) {
                            partTest.onResume();
                        } else {
                            partTest.onPause();
                        }
                    }
                }
            }
        });

        // Tab titles come from getPageTitle, which returns the lesson-kind names.
        tab_layout.setupWithViewPager(viewPager);
        // Opens on the tab index passed to newInstance, or on tab 0 when there were no arguments.
        viewPager.setCurrentItem(tabPos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read here so the value is ready when onCreateView builds the pager.
            tabPos = getArguments().getInt("POS", 0);
            try {
                // The argument must be a JSON object with an "answer" field, or data_answer stays
                // empty.
                data_answer = new JSONObject(getArguments().getString("data_answer")).getString("answer");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_result_jlpt, container, false);

        ButterKnife.bind(this, view);

        String json = QuestionDB.loadDataType("test_object");
        ObjectJLPT objectJLPT = null;
        try {
            // Malformed stored JSON is swallowed and leaves objectJLPT null, so no pages are
            // built.
            objectJLPT = new Gson().fromJson(json, ObjectJLPT.class);
        } catch (JsonSyntaxException e) {
        }

        // Without a question set, analysisData is skipped and the pager never gets an adapter.
        if (objectJLPT != null && objectJLPT.getQuestions() != null) {
            analysisData(objectJLPT.getQuestions().getPartNews());
        }

        return view;
    }
}
