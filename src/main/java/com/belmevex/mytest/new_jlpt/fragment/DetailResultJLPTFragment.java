/*
 * Builds the detailed results screen for a stored JLPT test. onCreateView loads the saved test
 * JSON from QuestionDB and passes its parts to analysisData. analysisData numbers each question
 * item, reads the user's chosen answers back out of the saved per-part answer text, groups all
 * items by lesson kind, and hands the groups to setupViewPager, which shows one JLPTDetailAnswer
 * page per kind with tabs. partList caches those pages by pager position and is shared by the
 * adapter, the page-change listener and switchTabListener.
 */
package com.belmevex.mytest.new_jlpt.fragment;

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
import com.belmevex.mytest.data.DetailResultObject;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.new_jlpt.fragment.detail.JLPTDetailAnswer;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class DetailResultJLPTFragment extends BaseFragment {
    @BindView(R.id.viewpager) CustomViewPager viewPager;
    @BindView(R.id.tab_layout) TabLayout tab_layout;

    @BindColor(R.color.colorAccent) int colorAccent;
    @BindColor(R.color.colorAccentNight) int colorAccentNight;
    @BindColor(android.R.color.white) int colorWhite;

    /**
     * The index of the page to open first, taken from the POS argument; it defaults to 0.
     */
    private int tabPos = 0;
    private NumberAnswerListener answerClickListener;
    /**
     * Holds one slot per lesson kind, filled lazily by the adapter's getItem. A null slot is a
     * page that has not been created yet.
     */
    private JLPTDetailAnswer[] partList;

    /**
     * Given the sending page's index pos_part, tells every other created page to switch to inner
     * tab pos_tab, so all pages stay on the same tab. The counter i steps over null slots too, so
     * it always matches the pager position.
     */
    private IntegerDoubleListener switchTabListener = new IntegerDoubleListener() {
        @Override public void execute(int pos_part, int pos_tab) {
            int i = -1;
            for (JLPTDetailAnswer part : partList) {
                i++;
                if (part != null && pos_part != i) {
                    part.switchTab(pos_tab);
                }
            }
        }
    };

    public static DetailResultJLPTFragment newInstance(int pos, NumberAnswerListener listener) {
        Bundle args = new Bundle();
        args.putInt("POS", pos);
        DetailResultJLPTFragment fragment = new DetailResultJLPTFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    private void setListener(NumberAnswerListener listener) {
        this.answerClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are null only when the fragment was created without newInstance, and then
        // tabPos stays 0.
        if (getArguments() != null) {
            tabPos = getArguments().getInt("POS", 0);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_result_jlpt, container, false);
        ButterKnife.bind(this, view);

        // The whole test is stored as JSON under test_object. A missing or malformed value leaves
        // object null, so no pager adapter is set.
        String data = QuestionDB.loadDataType("test_object");

        ObjectJLPT object = null;

        try {
            object = new Gson().fromJson(data, ObjectJLPT.class);
        } catch (JsonSyntaxException e) {
        }

        if (object != null && object.getQuestions() != null) {
            analysisData(object.getQuestions().getPartNews());
        }

        return view;
    }

    /**
     * Works in two passes. The first pass runs per part: it renumbers the items and applies the
     * saved choices. The second pass turns every item into a NumberAnswerObject grouped by lesson
     * kind. Finally it sizes partList and builds the pager.
     */
    private void analysisData(List<PartNew> partNews) {
        List<Question> questions = new ArrayList<>();
        // Counts parts from 0. It is stored on each item and also selects which saved answer key
        // to read.
        int posPart = 0;

        for (PartNew part : partNews) {
            List<Question> questionList = new ArrayList<>();
            // Numbers questions across the whole part starting at 1, and does not restart for each
            // PartContent. posQuestion restarts for each question, so the third item of the second
            // question becomes "2.3".
            int posContent = 1;

            for (PartContent content : part.getContent()) {
                List<Question> question_list_content = content.getQuestions();

                for (Question question : question_list_content) {
                    int posQuestion = 1;
                    for (QuestionContent item : question.getContent()) {
                        // Clears any earlier choice (0 means unanswered) before the saved answers
                        // are applied.
                        item.setChooseAnswer(0);
                        item.setExplainAll(null);
                        item.setNumber(posContent + "." + posQuestion);
                        item.setPosPart(posPart);
                        item.setKind(question.getKind());
                        posQuestion++;
                    }
                    posContent++;
                }

                // Questions are appended in the order they were numbered, so question number N
                // sits at index N-1, which the matching below relies on.
                questionList.addAll(question_list_content);
            }

            int lastPos = questionList.size();
            String answers;
            // Part 0, and any part past index 2, reads answer_tab_1. Parts 1 and 2 read
            // answer_tab_2 and answer_tab_3.
            switch (posPart) {
                case 1: {
                    answers = QuestionDB.loadDataType("answer_tab_2");
                    break;
                }
                case 2: {
                    answers = QuestionDB.loadDataType("answer_tab_3");
                    break;
                }
                default:
                    answers = QuestionDB.loadDataType("answer_tab_1");
            }

            String[] arr_number_answer = null;
            if (answers != null && !answers.isEmpty()) {
                // Only the text before the first STRING marker is used. It is then split on TITLE
                // into one chunk per answered item.
                answers = answers.split("STRING")[0];
                arr_number_answer = answers.split("TITLE");
            }

            if (arr_number_answer != null) {
                for (String answer_detail : arr_number_answer) {
                    if (!answer_detail.trim().isEmpty()) {
                        // After the prefix markup is removed, the first four characters are taken
                        // as the item number; for example, a chunk starting "12.3 ..." gives
                        // "12.3".
                        answer_detail = answer_detail.replaceAll("<div class='number-question'> ", "");
                        String number = answer_detail.substring(0, 4);
                        answer_detail = answer_detail.replaceAll(number, "").trim();
                        int pos_answer = 0;

                        // Only chunks that contain "color" carry a choice. Tags are stripped and
                        // the digits before the first "-" become the option, so "3-..." gives 3.
                        // Otherwise, or if parsing fails, pos_answer stays 0.
                        if (answer_detail.contains("color")) {
                            answer_detail = answer_detail.replaceAll("<.*?>", "").trim();
                            try {
                                pos_answer = Integer.parseInt(answer_detail.substring(0, answer_detail.indexOf("-")));
                            } catch (NumberFormatException e) {
                            }
                        }

                        // Splits a number such as "12.3" into title 12, the question within the
                        // part, and content 3, the item within that question.
                        String[] arr_detail = number.trim().split("\\.");

                        if (arr_detail.length == 2) {
                            int title = 0, content = 0;
                            try {
                                title = Integer.parseInt(arr_detail[0].trim());
                                content = Integer.parseInt(arr_detail[1].trim());
                            } catch (NumberFormatException e) {
                            }

                            // A 0 left by a failed parse skips the chunk. Numbers above the
                            // question count or the item count are ignored, not applied.
                            if (title != 0 && content != 0 && title <= lastPos) {
                                if (content <= questionList.get(title - 1).getContent().size()) {
                                    questionList.get(title - 1).getContent().get(content - 1).setChooseAnswer(pos_answer);
                                }
                            }
                        }
                    }
                }
            }
            questions.addAll(questionList);

            ++posPart;
        }

        // Produces one DetailResultObject per lesson-kind name from GlobalHelper.getKindLesson, in
        // order of first appearance. Questions of the same kind from different parts land in the
        // same group.
        List<DetailResultObject> result = new ArrayList<>();
        for (Question item : questions) {
            String kind_lesson = GlobalHelper.getKindLesson(getContext(), item.getKind());
            boolean ok = false;
            DetailResultObject lesson = null;
            for (DetailResultObject detail : result) {
                if (detail.getTypeLesson().equals(kind_lesson)) {
                    ok = true;
                    lesson = detail;
                    break;
                }
            }

            if (!ok) {
                lesson = new DetailResultObject();
                lesson.setTypeLesson(kind_lesson);
                result.add(lesson);
            }

            // The first question of a kind creates the answer list, and later questions of that
            // kind append to the same list. Both branches build identical entries.
            if (lesson.getAnswerList() == null || lesson.getAnswerList().isEmpty()) {
                List<NumberAnswerObject> answerList = new ArrayList<>();
                for (QuestionContent content : item.getContent()) {
                    // getCorrectAnswer is zero-based, while choices are one-based with 0 for none.
                    // So a correct answer of 1 matches a choice of 2, and the +1 is also shown as
                    // the right option.
                    NumberAnswerObject questionAnswer = new NumberAnswerObject(content.getNumber(),
                            content.getChooseAnswer() != 0, //Đã làm
                            content.getChooseAnswer(), //Đáp án người dùng chọn
                            content.getChooseAnswer() == (content.getCorrectAnswer() + 1), //Đúng sai
                            content.getCorrectAnswer() + 1); //Câu trả lời đúng
                    questionAnswer.setPosPart(content.getPosPart());
                    questionAnswer.setKind(content.getKind());
                    answerList.add(questionAnswer);
                }
                lesson.setAnswerList(answerList);
            } else {
                List<NumberAnswerObject> answerList = lesson.getAnswerList();
                for (QuestionContent content : item.getContent()) {
                    NumberAnswerObject questionAnswer = new NumberAnswerObject(content.getNumber(),
                            content.getChooseAnswer() != 0, //Đã làm
                            content.getChooseAnswer(), //Đáp án người dùng chọn
                            content.getChooseAnswer() == (content.getCorrectAnswer() + 1), //Đúng sai
                            content.getCorrectAnswer() + 1); //Câu trả lời đúng
                    questionAnswer.setPosPart(content.getPosPart());
                    questionAnswer.setKind(content.getKind());
                    answerList.add(questionAnswer);
                }
            }
        }

        // Sized to the number of kinds before the adapter is set, because getItem writes into
        // these slots.
        partList = new JLPTDetailAnswer[result.size()];

        setupViewPager(result);
    }

    private void setupViewPager(final List<DetailResultObject> result) {
        viewPager.setAdapter(new PartFragmentPagerAdapter(getChildFragmentManager(), result));
        // Keeps every page alive off-screen, so cached fragments in partList stay attached and
        // switchTabListener can reach all of them.
        viewPager.setOffscreenPageLimit(result.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int i, float v, int i1) {
            }

            // Calls onResume and onPause directly on the cached pages, so only the selected page
            // acts as resumed; slots not yet created are skipped.
            @Override public void onPageSelected(int posSelected) {
                int i = -1;
                for (JLPTDetailAnswer detail : partList) {
                    ++i;
                    if (detail != null) {
                        if (posSelected == i) {
                            detail.onResume();
                        } else {
                            detail.onPause();
                        }
                    }
                }
            }

            @Override public void onPageScrollStateChanged(int i) {
            }
        });
        // Tab labels come from the adapter's getPageTitle, which returns the lesson-kind names.
        tab_layout.setupWithViewPager(viewPager);

        // Opens the page given by the POS argument; ViewPager clamps a position past the last page
        // to the last page.
        viewPager.setCurrentItem(tabPos);
    }

    private class PartFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<DetailResultObject> detailResultList;

        PartFragmentPagerAdapter(FragmentManager fm, List<DetailResultObject> result) {
            // Only the current page's fragment is moved to the RESUMED state; the other pages stay
            // started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            detailResultList = result;
        }

        @Override public int getCount() {
            return detailResultList.size();
        }

        /**
         * Reuses the cached page or creates one, passing its lesson group as JSON plus both
         * listeners. Returning the instance from partList keeps the listeners in step with the
         * fragment the pager shows.
         */
        @Override public Fragment getItem(int position) {
            if (position < getCount()) {
                if (partList[position] == null) {
                    partList[position] = JLPTDetailAnswer.newInstance(position, new Gson().toJson(detailResultList.get(position)), switchTabListener, answerClickListener);
                }
                return partList[position];
            }
            return null;
        }

        /**
         * Each tab is titled with the lesson-kind name of its group.
         */
        @Override public CharSequence getPageTitle(int position) {
            return detailResultList.get(position).getTypeLesson();
        }
    }
}
