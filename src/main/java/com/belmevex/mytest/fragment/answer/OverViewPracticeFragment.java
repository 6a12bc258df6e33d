/*
 * Reads the saved answers of one practice session from a JSON file chosen by a history id and
 * shows them in a list, one row per sub-question, optionally filtered by result. newInstance packs
 * the type, history flag and id into the arguments and keeps the listener in a field.
 * onViewCreated reads those arguments back, parses the file, builds the rows and installs the
 * adapter. A tapped row reaches the listener through answerListener. Type 1 drops correctly
 * answered rows, type 2 keeps only correct ones, and any other value keeps all rows.
 */
package com.belmevex.mytest.fragment.answer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.AnswerChooseAdapter;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import app.callback2.ResultListener;
import app.callback2.SelectListener;

public class OverViewPracticeFragment extends BaseEventFragment {

    @BindView(R.id.rv_answer)
    RecyclerView rv_answer;
    @BindView(R.id.layout_reminder_answer)
    RelativeLayout layout_reminder_answer;

    /**
     * Result filter read from the arguments in onViewCreated; the answer loop there shows which
     * rows types 1 and 2 remove.
     */
    public int type = 0;
    public boolean isHistory = false;
    /**
     * Set only by newInstance and not stored in the arguments bundle, so it may be null;
     * answerListener checks for that before calling it.
     */
    public SelectListener callback;
    /**
     * Handed to the adapter; it drops the index and passes the chosen object on to callback when
     * one is set.
     */
    public final ResultListener answerListener = (index, object) -> {
        if (callback != null) {
            callback.onSelect(object);
        }
    };

    @SuppressLint("UseRequireInsteadOfGet")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_overview_practice_fragment, container, false);
    }

    public static OverViewPracticeFragment newInstance(int type, boolean isHistory, long idHistory, SelectListener listener) {
        Bundle args = new Bundle();
        args.putBoolean("IS_HISTORY", isHistory);
        args.putInt("TYPE", type);
        args.putLong("ID_HISTORY", idHistory);
        OverViewPracticeFragment fragment = new OverViewPracticeFragment();
        fragment.setArguments(args);
        fragment.callback = listener;
        return fragment;
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Here, and below when there is no activity, the method stops before any adapter is set,
        // so the list stays empty and the reminder layout keeps its layout visibility.
        if (getArguments() == null) {
            return;
        }

        isHistory = getArguments().getBoolean("IS_HISTORY", false);
        type = getArguments().getInt("TYPE", 0);
        long idHistory = getArguments().getLong("ID_HISTORY", 0);

        if (getActivity() == null) return;

        List<NumberAnswerObject> listNumberAnswerObject = new ArrayList<>();
        List<String> listKind = new ArrayList<>();

        String dirUser = preferences.getAnswerPracticeDir(requireContext());
        // The path is the user's practice answer directory plus "/" + idHistory + ".json", so id
        // 42 reads "<dir>/42.json".
        String jsonSTring = DialogHelper.readFileText(getActivity(), dirUser + "/" + idHistory + ".json");
        PracticeJSONObject data = null;
        // An empty read or malformed JSON leaves data null, which yields no answer rows rather
        // than an error.
        if (!jsonSTring.isEmpty()) {
            try {
                data = new Gson().fromJson(jsonSTring, PracticeJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }
        }
        if (data != null) {
            if (data.getQuestions() != null) {
                if (data.getQuestions().getQuestions() != null) {
                    for (int i = 0; i < data.getQuestions().getQuestions().size(); i++) {
                        PracticeJSONObject.Question question = data.getQuestions().getQuestions().get(i);

                        // Questions without sub-questions are skipped, but i still advances, so
                        // labels keep each question's position in the list and can skip numbers.
                        if (question.getContent() == null || question.getContent().isEmpty()) continue;

                        // Distinct kinds are collected in first-seen order, and null kinds are
                        // ignored.
                        if (question.getKind() != null && !listKind.contains(question.getKind())) {
                            listKind.add(question.getKind());
                        }

                        for (int j = 0; j < question.getContent().size(); j++) {
                            // chooseAnswer is 1-based, with 0 or less meaning unanswered, while
                            // correctAnswer is 0-based; hence the check answer - 1 ==
                            // correctAnswer and the correctAnswer + 1 passed for display. Example:
                            // answer 3 with correctAnswer 2 counts as correct and shows correct
                            // choice 3.
                            int answer = question.getContent().get(j).getChooseAnswer();
                            // Label is question.subquestion, both 1-based: i = 1 and j = 0 give
                            // "2.1".
                            String numberAnswer = (i + 1) + "." + (j + 1);
                            int correctAnswer = question.getContent().get(j).getCorrectAnswer();
                            // Unanswered rows count as not correct, so type 2 hides them just as
                            // it hides wrong ones.
                            if (answer <= 0) {
                                if (type != 2) {
                                    listNumberAnswerObject.add(new NumberAnswerObject(numberAnswer.trim(), false, 0, false, correctAnswer + 1));
                                }
                            } else {
                                if (answer - 1 == correctAnswer) {
                                    if (type != 1) {
                                        listNumberAnswerObject.add(new NumberAnswerObject(numberAnswer.trim(), true, answer, true, correctAnswer + 1));
                                    }
                                } else {
                                    if (type != 2) {
                                        listNumberAnswerObject.add(new NumberAnswerObject(numberAnswer.trim(), true, answer, false, correctAnswer + 1));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //type kind
        if (!listKind.isEmpty()) {
            // The header row goes first and carries the kind only when every question shares one
            // kind; with several kinds it gets an empty string. It is added even when the filter
            // removed every answer row.
            NumberAnswerObject kindAnswer = new NumberAnswerObject("kind", false, 0, false, 0);
            kindAnswer.setKind(listKind.size() == 1 ? listKind.get(0) : "");
            listNumberAnswerObject.add(0, kindAnswer);
        }

        //init adapter answer
        rv_answer.setBackground(GradientDrawableUtils.createRectDrawable(getContext(), R.color.gray_default_light, R.color.gray_default, 1, 16));
        rv_answer.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_answer.setHasFixedSize(true);
        rv_answer.setAdapter(new AnswerChooseAdapter(
                        isHistory,
                        isHistory,
                        getContext(),
                        listNumberAnswerObject,
                        answerListener)
        );

        // The reminder is hidden only when there are no rows at all, kind header included;
        // otherwise it keeps its layout visibility.
        if (listNumberAnswerObject.isEmpty()) {
            layout_reminder_answer.setVisibility(View.GONE);
        }

        // The rounded background needs a context to resolve the primary color; without one the
        // reminder keeps its layout background.
        if (getContext() != null) {
            layout_reminder_answer.setBackground(
                    GradientDrawableUtils.createCornerDrawable(
                            ContextCompat.getColor(getContext(), R.color.primary),
                            new float[]{40, 40, 40, 40, 0, 0, 0, 0}
                    )
            );
        }
    }
}
