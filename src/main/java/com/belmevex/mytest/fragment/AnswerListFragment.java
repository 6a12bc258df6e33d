/*
 * Builds a scrollable answer sheet from a saved practice history. newInstance stores the history
 * id and a filter type as arguments. onViewCreated then binds the views, reads that history's JSON
 * file, parses it with Gson and walks every question and sub-item. Each sub-item goes into a
 * filtered list shown by the RecyclerView and also into a full list kept in answers. When the
 * adapter reports a choice, chooseListener passes the chosen text plus the full list as JSON to
 * callback.
 */
package com.belmevex.mytest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.practice.PracticeAnswerActivity.AnswerCallback;
import com.belmevex.mytest.adapter.other.AnswerChooseAdapter;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.belmevex.mytest.fragment.BaseFragment;

import e5.ShapeUtils;

import java.util.ArrayList;

import jb.PriceFormatter;

import ya.Callback;
import ya.ChoiceListener;

public class AnswerListFragment extends BaseFragment {

    /**
     * Assigned by AnswerListFragment_ViewBinding when ButterKnife.bind runs, so it is unset before
     * onViewCreated.
     */
    @BindView(R.id.rv_answer)
    public RecyclerView rv_answer;

    /**
     * Header card above the list; it is hidden when the filtered list is empty and otherwise gets
     * a rounded primary-colour background.
     */
    @BindView(R.id.card_title_reminder_answer)
    public RelativeLayout layout_reminder_answer;

    /**
     * Read back from the arguments; newInstance always stores true, and the value is passed to the
     * adapter for both of its first two flags.
     */
    public boolean isHistory;
    /**
     * Filter read from the arguments; the values 1 and 2 narrow the displayed list, and any other
     * value shows every entry.
     */
    public int type;
    /**
     * Set only as a field by newInstance and not kept in the arguments bundle; chooseListener
     * checks it for null before use.
     */
    public Callback callback;

    /**
     * Raw list rebuilt on each onViewCreated, holding one NumberAnswerObject for every sub-item
     * whatever the type; chooseListener serializes it whole.
     */
    public ArrayList answers;

    /**
     * Packs the arguments that onViewCreated reads back; idHistory names the file idHistory +
     * ".json" in the history directory.
     */
    public static AnswerListFragment newInstance(int type, long idHistory, AnswerCallback answerCallback) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_HISTORY", true);
        bundle.putInt("TYPE", type);
        bundle.putLong("ID_HISTORY", idHistory);

        AnswerListFragment answerListFragment = new AnswerListFragment();
        answerListFragment.setArguments(bundle);
        answerListFragment.callback = answerCallback;

        return answerListFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_answer_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of rv_answer or layout_reminder_answer below.
        ButterKnife.bind(this, view);
        Bundle bundleArgs = getArguments();

        PracticeJSONObject practiceJSONObject;

        // Without arguments nothing is loaded and the list is never given an adapter.
        if(bundleArgs != null) {

            isHistory = bundleArgs.getBoolean("IS_HISTORY", false);
            type = bundleArgs.getInt("TYPE", 0);
            long idHistory = bundleArgs.getLong("ID_HISTORY", 0);

            // The file read needs an attached activity; when detached, the view is left empty.
            if(getActivity() != null) {
                String pathFile;
                ArrayList<NumberAnswerObject> objects = new ArrayList<>();
                answers = new ArrayList<>();

                // For idHistory 42 the path is the history directory followed by "/42.json".
                pathFile = (StorageHelper.getHistoryDir(requireContext())
                        + "/" + idHistory + ".json");

                String JSONFileSaved =  PriceFormatter.readFile(getActivity(), pathFile);

                // Empty text and malformed JSON both yield a null object, which skips the loop and
                // leaves both lists empty.
                if(!JSONFileSaved.isEmpty()) {
                    try {
                        practiceJSONObject = new Gson().fromJson(JSONFileSaved, PracticeJSONObject.class);
                    }
                    catch (JsonSyntaxException e) {
                        practiceJSONObject = null;
                    }
                }
                else
                    practiceJSONObject = null;

                // Each level of the nested question list is null-checked, so a partly filled file
                // still renders whatever it holds.
                if(practiceJSONObject != null && practiceJSONObject.getQuestions() != null
                        && practiceJSONObject.getQuestions().getQuestions() != null) {

                    for (int i = 0; i < practiceJSONObject.getQuestions().getQuestions().size(); i++) {
                        PracticeJSONObject.Question question = practiceJSONObject.getQuestions().getQuestions().get(i);

                        if(question.getContent() != null && !question.getContent().isEmpty()) {
                            for (int j = 0; j < question.getContent().size(); j++) {
                                // chooseAnswer is treated as 1-based, with 0 or less meaning
                                // unanswered, while correctAnswer is 0-based; that is why
                                // correctAnswer + 1 is stored in every entry.
                                int chooseAnswer = question.getContent().get(j).getChooseAnswer();
                                int correctAnswer = question.getContent().get(j).getCorrectAnswer();
                                // The label joins the 1-based question and sub-item positions, so
                                // i = 1 and j = 2 give "2.3".
                                String number  = (i+1) + "." + (j+1);
                                // TYPE 1 shows only wrong or skipped answers, TYPE 2 only correct ones;
                                // answers always keeps every entry
                                if(chooseAnswer <= 0) {
                                    // Unanswered entries are stored as not chosen, with choice 0
                                    // and not correct.
                                    if(type != 2)
                                        objects.add(new NumberAnswerObject(
                                            number.trim(),
                                            false,
                                            0,
                                            false,
                                            correctAnswer+1));
                                    answers.add(new NumberAnswerObject(
                                        number.trim(),
                                        false,
                                        0,
                                        false,
                                        correctAnswer+1));
                                }
                                else if((chooseAnswer - 1) == correctAnswer) {
                                    // A match such as chooseAnswer 3 with correctAnswer 2 (3 - 1
                                    // == 2) is stored as chosen and correct.
                                    if(type != 1)
                                        objects.add(new NumberAnswerObject(
                                            number.trim(),
                                            true,
                                            chooseAnswer,
                                            true,
                                            correctAnswer+1));
                                    answers.add(new NumberAnswerObject(
                                        number.trim(),
                                        true,
                                        chooseAnswer,
                                        true,
                                        correctAnswer+1));
                                }
                                else {
                                    // Any other positive choice is a wrong answer, stored as
                                    // chosen but not correct.
                                    if(type != 2)
                                        objects.add(new NumberAnswerObject(
                                            number.trim(),
                                            true,
                                            chooseAnswer,
                                            false,
                                            correctAnswer +1));
                                    answers.add(new NumberAnswerObject(
                                        number.trim(),
                                        true,
                                        chooseAnswer,
                                        false,
                                        correctAnswer +1));
                                }
                            }
                        }
                    }
                }

                rv_answer.setLayoutManager(new LinearLayoutManager(getContext()));
                rv_answer.setHasFixedSize(true);
                // The adapter receives only the filtered list, while answers stays complete for
                // the callback.
                AnswerChooseAdapter answerChooseAdapter = new AnswerChooseAdapter(isHistory, isHistory,
                    getContext(), objects, chooseListener);
                rv_answer.setAdapter(answerChooseAdapter);

                // With nothing to show, for example type 2 with no correct answers, the header
                // card is hidden.
                if(objects.size() < 1) {
                    layout_reminder_answer.setVisibility(View.GONE);
                }

                if (getContext() != null) {
                    // Only the first four of the eight radius values are nonzero (40 each); the
                    // remaining four are 0.
                    layout_reminder_answer.setBackground(ShapeUtils.getRoundedBackground(
                            getContext(),
                            R.color.colorPrimary,
                            new float[] {40, 40, 40, 40, 0, 0, 0, 0}
                    ));
                }
            }


        }

    }

    /**
     * Called by the adapter with a position that is ignored here. The full answers list is sent
     * whatever the type, so the receiver sees every sub-item.
     */
    public final ChoiceListener chooseListener = (position, textAnswer) -> {
        if(callback != null) {
            callback.onAnswerSelected(textAnswer, new Gson().toJson(answers));
        }
    };
}
