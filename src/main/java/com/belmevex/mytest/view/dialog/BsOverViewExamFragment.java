/*
 * Shows an exam overview bottom sheet with one tab per skill. It parses questions from a cached
 * JSON file, numbers every item within its part, and groups the items into one DetailResultObject
 * per skill description. An ExamPagerAdapter builds a MiniJLPTDetailAnswer page for each group and
 * passes it only the name of a cache file that holds the group. The pages share
 * answerUpdateListener, so a position change in one page is synced to all the others through
 * answerFragments. newInstance must be used because it stores the show-answer flag in the
 * arguments and the dismiss and answer callbacks in fields.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.callback2.Command;
import app.callback2.PairIntListener;
import app.callback2.ResultListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.DetailResultObject;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.new_jlpt.fragment.detail.MiniJLPTDetailAnswer;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class BsOverViewExamFragment extends BottomSheetDialogFragment {
    @BindView
    CardView view_container;
    @BindView
    ImageView btn_close;
    @BindView
    TabLayout tab_layout;
    @BindView
    CustomViewPager viewPager;
    @BindView
    AppBarLayout app_bar;
    @BindView
    ProgressBar pb_loading_view_3;

    /**
     * One slot per group, sized in onViewCreated; getItem fills a slot on first request, and a
     * page never requested leaves its slot null.
     */
    public MiniJLPTDetailAnswer[] answerFragments;
    /**
     * Read from the IS_SHOW_ANSWER argument in onCreate and passed to every page the adapter
     * builds.
     */
    public boolean showAnswer;
    public Command dismissCallback;
    public ResultListener answerCallback;
    /**
     * Stays null unless the cached file reads as non-empty and parses.
     */
    public Questions questions = null;

    /**
     * Only the flag goes into the arguments bundle; both callbacks are set as plain fields on the
     * new instance.
     */
    public static BsOverViewExamFragment newInstance(
            boolean showAnswer,
            Command dismissCallback,
            ResultListener answerCallback
    ) {
        Bundle args = new Bundle();
        args.putBoolean("IS_SHOW_ANSWER", showAnswer);

        // record the size of the arguments for crash reports
        long sizeBytes = DialogHelper.bundleSize(args);
        String sizeName = "BsOverViewExamFragment_" + sizeBytes + "_bytes";
        FirebaseCrashlytics.getInstance().log(sizeName);

        BsOverViewExamFragment fragment = new BsOverViewExamFragment();
        fragment.setArguments(args);
        fragment.dismissCallback = dismissCallback;
        fragment.answerCallback = answerCallback;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        // With no arguments, showAnswer keeps its default of false.
        if (getArguments() != null)
            this.showAnswer = getArguments().getBoolean("IS_SHOW_ANSWER", false);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 9));
        return dialog;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_gkn_fragment_over_view_exam, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound here rather than in onCreateView; the close button is wired before the activity
        // check, so it works even if nothing else loads.
        ButterKnife.bind(this, view);

        btn_close.setOnClickListener(view1 -> dismiss());

        if (getActivity() == null)
            return;

        try {
            // A non-empty read is parsed and then passed to DialogHelper.deleteFolder under its
            // folder path; an empty read skips both the parse and the delete.
            String questionFile = DialogHelper.readJlptFileText(getActivity(), "file_over_view_jlpt.json");
            if (!questionFile.isEmpty()) {
                questions = new Gson().fromJson(questionFile, Questions.class);
                DialogHelper.deleteFolder(getActivity(), "folder_json_jlpt/file_over_view_jlpt.json");
            }
        } catch (JsonSyntaxException jsonSyntaxException) {
            // a malformed file leaves questions unset
        }

        // A missing file, a failed parse or a null part list ends here. A toast shows the
        // connection message with " 2" appended when an activity is present.
        if (questions == null || questions.getPartNews() == null || getActivity() == null) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getString(R.string.cannot_connect_the_server) + " 2", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The pager stays hidden behind the progress bar until the delayed task at the end runs.
        pb_loading_view_3.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);

        // Flattens all parts into one list and numbers each item as question.item. sentence
        // restarts at 1 in each part and content restarts in each question, so the second item of
        // a part's third question becomes "3.2". posPart is the part's 0-based index.
        ArrayList<Question> questionPart = new ArrayList<>();
        int posPart = 0;
        for (PartNew partNew : questions.getPartNews()) {
            ArrayList<Question> questionsList = new ArrayList<>();
            // question numbers restart in every part
            int sentence = 1;
            for (PartContent partContent : partNew.getContent()) {
                List<Question> contents = partContent.getQuestions();
                for (Question question : contents) {
                    int content = 1;
                    for (QuestionContent questionContent : question.getContent()) {
                        questionContent.setNumber(sentence + "." + content);
                        questionContent.setPosPart(posPart);
                        questionContent.setKind(question.getKind());
                        content += 1;
                    }
                    sentence += 1;
                }
                // The same Question objects are added, so the numbers set above are visible
                // through questionPart.
                questionsList.addAll(contents);
            }
            questionPart.addAll(questionsList);
            posPart += 1;
        }
        // Groups items by the skill description of their question's kind, keeping first-seen
        // order, with one DetailResultObject per distinct description.
        ArrayList<DetailResultObject> detailResultObjects = new ArrayList<>();

        for (Question question : questionPart) {
            String typeLesson = DialogHelper.getSkillDescription(getActivity(), question.getKind());
            boolean isFound = false;
            DetailResultObject detailResultObject = null;
            for (DetailResultObject resultObject : detailResultObjects) {
                if (resultObject.getTypeLesson().equals(typeLesson)) {
                    isFound = true;
                    detailResultObject = resultObject;
                    break;
                }
            }

            if (!isFound) {
                detailResultObject = new DetailResultObject();
                detailResultObject.setTypeLesson(typeLesson);
                detailResultObjects.add(detailResultObject);
            }

            // Both branches build the same answer objects: the first creates the list when the
            // group has none or an empty one, and the second appends to the existing list.
            if (detailResultObject.getAnswerList() == null || detailResultObject.getAnswerList().isEmpty()) {
                ArrayList<NumberAnswerObject> answerList = new ArrayList<>();
                for (QuestionContent questionContent : question.getContent()) {
                    // A chooseAnswer of 0 counts as unanswered, and correctAnswer is compared
                    // after adding 1. For example, chooseAnswer 2 with correctAnswer 1 is answered
                    // and correct, with a target of 2.
                    NumberAnswerObject answerObject = new NumberAnswerObject(
                            questionContent.getNumber(),
                            questionContent.getChooseAnswer() != 0,
                            questionContent.getChooseAnswer(),
                            questionContent.getChooseAnswer() == (questionContent.getCorrectAnswer() + 1),
                            (questionContent.getCorrectAnswer() + 1)
                    );
                    answerObject.setPosPart(questionContent.getPosPart());
                    answerObject.setKind(question.getKind());
                    answerList.add(answerObject);
                }
                detailResultObject.setAnswerList(answerList);
            } else {
                List<NumberAnswerObject> answerList = detailResultObject.getAnswerList();
                for (QuestionContent questionContent : question.getContent()) {
                    NumberAnswerObject answerObject = new NumberAnswerObject(
                            questionContent.getNumber(),
                            questionContent.getChooseAnswer() != 0,
                            questionContent.getChooseAnswer(),
                            questionContent.getChooseAnswer() == (questionContent.getCorrectAnswer() + 1),
                            (questionContent.getCorrectAnswer() + 1)
                    );
                    answerObject.setPosPart(questionContent.getPosPart());
                    answerObject.setKind(question.getKind());
                    answerList.add(answerObject);
                }
            }

        }

        // The tab strip appears only when there are at least two groups.
        if (detailResultObjects.size() > 1) {
            tab_layout.setVisibility(View.VISIBLE);
        } else {
            tab_layout.setVisibility(View.GONE);
        }

        // Sized before the adapter is created, because getItem indexes into it.
        answerFragments = new MiniJLPTDetailAnswer[detailResultObjects.size()];
        ExamPagerAdapter examPagerAdapter = new ExamPagerAdapter(getChildFragmentManager(), detailResultObjects);
        viewPager.setAdapter(examPagerAdapter);
        // A limit equal to the page count keeps all pages on either side of the current one alive
        // once they are built.
        viewPager.setOffscreenPageLimit(detailResultObjects.size());
        viewPager.addOnPageChangeListener(new OverViewPageChangeListener(this));
        tab_layout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);

        // After 600 ms on the main thread, the app bar expands and the progress bar gives way to
        // the pager.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            app_bar.setExpanded(true);
            pb_loading_view_3.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }, 600);
    }


    // forwards a change to every page except the one it came from
    public final PairIntListener answerUpdateListener = (exception, position) -> {
        // k counts every slot, null ones included, so it matches the page position passed as
        // exception; a null slot is a page not yet built.
        int k = -1;
        for (MiniJLPTDetailAnswer detailAnswer : answerFragments) {
            k += 1;
            if (detailAnswer == null)
                continue;
            if (exception == k)
                continue;
            detailAnswer.syncPosition(position);
        }
    };

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The callback runs before the base class finishes handling the dismissal.
        if (dismissCallback != null) {
            dismissCallback.execute();
        }
        super.onDismiss(dialog);
    }

    /**
     * Serves one MiniJLPTDetailAnswer per group. Each page is built on first request and cached in
     * answerFragments, so a later request for the same position returns the same instance.
     */
    public class ExamPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        /**
         * Holds the DetailResultObject groups, which getPageTitle casts back from the raw list.
         */
        public final ArrayList items;
        public final BsOverViewExamFragment outer = BsOverViewExamFragment.this;

        public ExamPagerAdapter(FragmentManager fm, ArrayList list) {
            super(fm);
            this.items = list;
        }

        @Override
        public Fragment getItem(int position) {
            // A position past the end of the list gets null.
            if (position < items.size()) {
                if (answerFragments[position] == null) {
                    // The group is written to a file named with the current milliseconds and its
                    // position in the cache folder the page reads from, and the page receives only
                    // that name.
                    String fileId = System.currentTimeMillis() + "_" + position + ".json";

                    // With no context the file is not written, but the page still receives its
                    // name.
                    if (getContext() != null) {
                        DialogHelper.saveCacheFile(getContext(), fileId, new Gson().toJson(items.get(position)));
                    }

                    // Each page receives the shared answerUpdateListener and an
                    // OverViewResultAdapter that wraps this adapter.
                    answerFragments[position] = MiniJLPTDetailAnswer.newInstance(
                            showAnswer,
                            position,
                            fileId,
                            answerUpdateListener,
                            new OverViewResultAdapter(this)
                    );
                }

                return answerFragments[position];
            }
            return null;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title is the group's skill description.
            return ((DetailResultObject) this.items.get(position)).getTypeLesson();
        }
    }
}
