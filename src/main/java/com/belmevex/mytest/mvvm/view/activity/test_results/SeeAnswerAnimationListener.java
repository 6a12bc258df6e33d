/*
 * Runs when the recycler's exit animation ends. It hides the recycler and shows and animates the
 * footer, and on the first run only, builds the detail pager. That build numbers each question
 * content by part and groups questions by skill description into DetailResultObject pages of
 * NumberAnswerObject rows. It then sizes detailFragments, wires the adapter, tabs and page
 * listener, selects position, and posts SeeAnswerHideRunnable one second later. Later runs only
 * swap the views and keep the pager already built.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.DetailResultObject;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.new_jlpt.fragment.detail.MiniJLPTDetailAnswer;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Khi animation kết thúc, hiện phần chi tiết đáp án và dựng ViewPager ở lần đầu.
 */
class SeeAnswerAnimationListener implements Animation.AnimationListener {
    public final SeeAnswerActivity activity;
    /**
     * The page to select after the build. On later runs it is not applied.
     */
    public final int position;

    public SeeAnswerAnimationListener(SeeAnswerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        SeeAnswerActivity activity = this.activity;
        activity.binding.recyclerView.setVisibility(View.GONE);
        activity.binding.footerBinding.rootLayout.setVisibility(View.VISIBLE);
        activity.binding.footerBinding.rootLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_animation));
        // firstLoad is cleared before the null check. When the questions are missing, the toast
        // shows once and later runs never build the pager.
        if (activity.firstLoad) {
            activity.firstLoad = false;
            if (activity.jlptQuestions == null || activity.jlptQuestions.getPartNews() == null) {
                Toast.makeText(activity, activity.getString(R.string.something_wrong_2) + " 2", Toast.LENGTH_SHORT).show();
                return;
            }
            // The progress bar shows and the pager stays hidden until SeeAnswerHideRunnable runs a
            // second later.
            activity.binding.footerBinding.progressBar.setVisibility(View.VISIBLE);
            activity.binding.footerBinding.viewPager.setVisibility(View.GONE);
            // Đánh số câu hỏi theo từng phần
            ArrayList allQuestions = new ArrayList();
            // partIndex counts parts from 0, questionNumber restarts in each part and subNumber
            // restarts in each question. For example, a part whose questions have 2 and 1 contents
            // is numbered 1.1, 1.2 and 2.1.
            int partIndex = 0;
            for (PartNew partNew : activity.jlptQuestions.getPartNews()) {
                ArrayList partQuestions = new ArrayList();
                int questionNumber = 1;
                for (PartContent partContent : partNew.getContent()) {
                    List<Question> questions = partContent.getQuestions();
                    for (Question question : questions) {
                        int subNumber = 1;
                        for (QuestionContent questionContent : question.getContent()) {
                            questionContent.setNumber(questionNumber + "." + subNumber);
                            questionContent.setPosPart(partIndex);
                            questionContent.setKind(question.getKind());
                            subNumber++;
                        }
                        questionNumber++;
                    }
                    // Each part's questions are appended in order, so allQuestions keeps the part
                    // order.
                    partQuestions.addAll(questions);
                }
                allQuestions.addAll(partQuestions);
                partIndex++;
            }

            // Gom đáp án theo loại bài
            ArrayList groups = new ArrayList();
            Iterator it = allQuestions.iterator();
            while (it.hasNext()) {
                Question question2 = (Question) it.next();
                // Groups are keyed by this description string, so kinds that map to the same
                // description share one group and one page.
                String skillDescription = DialogHelper.getSkillDescription(activity, question2.getKind());
                // The scan stops at the matching group; when none matches, found stays false and a new
                // group is added.
                Iterator it2 = groups.iterator();
                DetailResultObject detailResultObject = null;
                boolean found = false;
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    DetailResultObject group = (DetailResultObject) it2.next();
                    if (group.getTypeLesson().equals(skillDescription)) {
                        found = true;
                        detailResultObject = group;
                        break;
                    }
                    detailResultObject = group;
                }
                if (!found) {
                    detailResultObject = new DetailResultObject();
                    detailResultObject.setTypeLesson(skillDescription);
                    groups.add(detailResultObject);
                }
                // A new group, or one with an empty list, gets a fresh list. Otherwise the rows
                // are appended to the existing list.
                if (detailResultObject.getAnswerList() == null || detailResultObject.getAnswerList().isEmpty()) {
                    ArrayList answers = new ArrayList();
                    for (QuestionContent questionContent2 : question2.getContent()) {
                        // Each row stores the number, whether an answer was chosen (non-zero), the
                        // chosen value, whether it equals correctAnswer + 1, and correctAnswer +
                        // 1. For example, correctAnswer 2 with choice 3 is marked right, and
                        // choice 0 is marked unanswered.
                        NumberAnswerObject answer = new NumberAnswerObject(questionContent2.getNumber(), questionContent2.getChooseAnswer() != 0, questionContent2.getChooseAnswer(), questionContent2.getChooseAnswer() == (questionContent2.getCorrectAnswer() + 1), (questionContent2.getCorrectAnswer() + 1));
                        answer.setPosPart(questionContent2.getPosPart());
                        answer.setKind(question2.getKind());
                        answers.add(answer);
                    }
                    detailResultObject.setAnswerList(answers);
                } else {
                    List<NumberAnswerObject> answerList = detailResultObject.getAnswerList();
                    for (QuestionContent questionContent3 : question2.getContent()) {
                        NumberAnswerObject numberAnswerObject = new NumberAnswerObject(questionContent3.getNumber(), questionContent3.getChooseAnswer() != 0, questionContent3.getChooseAnswer(), questionContent3.getChooseAnswer() == (questionContent3.getCorrectAnswer() + 1), (questionContent3.getCorrectAnswer() + 1));
                        numberAnswerObject.setPosPart(questionContent3.getPosPart());
                        numberAnswerObject.setKind(question2.getKind());
                        answerList.add(numberAnswerObject);
                    }
                }
            }
            // Sized to the group count before the adapter is set, because getItem indexes it by
            // position.
            activity.detailFragments = new MiniJLPTDetailAnswer[groups.size()];
            activity.binding.footerBinding.viewPager.setAdapter(activity.new ResultPagerAdapter(activity.getSupportFragmentManager(), groups));
            // The offscreen limit equals the page count, so every page stays attached once it is
            // built.
            activity.binding.footerBinding.viewPager.setOffscreenPageLimit(groups.size());
            activity.binding.footerBinding.viewPager.addOnPageChangeListener(new FragmentPageChangeListener(activity));
            activity.binding.footerBinding.tabLayout.setupWithViewPager(activity.binding.footerBinding.viewPager);
            // The starting page is selected only after the tabs are linked to the pager.
            activity.binding.footerBinding.viewPager.setCurrentItem(position);
            new Handler(Looper.getMainLooper()).postDelayed(new SeeAnswerHideRunnable(activity), 1000L);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
