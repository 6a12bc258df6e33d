/*
 * Shows a list of answered questions, read from a cached JSON file, in a vertical RecyclerView
 * with a header entry before each run of questions of the same kind. newInstance puts the
 * show-answer flag, a filter type and the cache file name into the arguments and keeps the
 * ResultListener on the instance. After ButterKnife binds the views, onViewCreated reads those
 * arguments back, parses the file with Gson, filters and groups the answers, and hands them and
 * the listener to AnswerChooseAdapter. The reminder banner above the list appears only in
 * show-answer mode.
 */
package com.belmevex.mytest.fragment;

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
import com.belmevex.mytest.data.DetailResultObject;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import app.callback2.ResultListener;

public class AnswerJLPTFragment extends BaseEventFragment {
    @BindView(R.id.layout_reminder_answer)
    RelativeLayout layout_reminder_answer;
    @BindView(R.id.rv_answer)
    RecyclerView rv_answer;
    public boolean showAnswer;
    public int type;
    /**
     * Set only through newInstance and not stored in the arguments, so a fragment rebuilt from its
     * arguments alone has it null; it is passed on to the adapter as is.
     */
    public ResultListener callback;

    public static AnswerJLPTFragment newInstance(boolean isShowAnswer, int type, String nameFile, ResultListener callback) {
        Bundle arg = new Bundle();
        arg.putBoolean("IS_SHOW_ANSWER", isShowAnswer);
        arg.putInt("TYPE", type);
        arg.putString("NAME_FILE", nameFile);
        // Logs the size of the arguments bundle to Crashlytics before attaching it, as text of the
        // form AnswerJLPTFragment_<n>_bytes.
        String postfix = "AnswerJLPTFragment_" + DialogHelper.bundleSize(arg) + "_bytes";
        FirebaseCrashlytics.getInstance().log(postfix);
        AnswerJLPTFragment fragment = new AnswerJLPTFragment();
        fragment.setArguments(arg);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bs_answer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            showAnswer = getArguments().getBoolean("IS_SHOW_ANSWER", false);
            type = getArguments().getInt("TYPE", 0);
            String nameFile = getArguments().getString("NAME_FILE", "");
            String dataJson = DialogHelper.readCacheFileText(getContext(), nameFile);
            // Stays null if the cached text is not valid JSON; the exception is swallowed and the
            // list is never filled.
            DetailResultObject detail = null;
            try {
                detail = new Gson().fromJson(dataJson, DetailResultObject.class);
            } catch (JsonSyntaxException ignored) {

            }
            if (detail != null && detail.getAnswerList() != null) {
                List<NumberAnswerObject> list = detail.getAnswerList();
                List<NumberAnswerObject> listAnswered = new ArrayList<>();
                // Kind of the last header added; it starts empty, so the first question gets a
                // header unless its own kind is empty.
                String st = "";
                switch (type) {
                    // Any type other than 1 or 2, including the default 0, lists every answer
                    // whatever showAnswer is; a header is added whenever the kind differs from the
                    // previous one, so kinds A, A, B, A give header A, two items, header B, one
                    // item, then header A again.
                    default: {
                        for (NumberAnswerObject a : list) {
                            if (!a.getKind().equals(st)) {
                                st = a.getKind();
                                // Header rows are NumberAnswerObjects named "kind" with zeroed
                                // flags; only their kind field carries data.
                                NumberAnswerObject nao = new NumberAnswerObject("kind", false, 0, false, 0);
                                nao.setKind(st);
                                listAnswered.add(nao);
                            }
                            listAnswered.add(a);
                        }
                        break;
                    }
                    // Type 1 keeps answers that are not both selected and correct, meaning wrong
                    // or unanswered ones, and only when showAnswer is true; otherwise the list
                    // stays empty.
                    case 1: {
                        if (showAnswer) {
                            for (NumberAnswerObject a : list) {
                                if (!a.isSelected() || !a.isCorrect()) {
                                    if (!a.getKind().equals(st)) {
                                        st = a.getKind();
                                        NumberAnswerObject nao = new NumberAnswerObject("kind", false, 0, false, 0);
                                        nao.setKind(st);
                                        listAnswered.add(nao);
                                    }
                                    listAnswered.add(a);
                                }
                            }
                        }
                        break;
                    }
                    // Type 2 is the reverse of type 1: it keeps only answers that are both
                    // selected and correct, again only in show-answer mode.
                    case 2: {
                        if (showAnswer) {
                            for (NumberAnswerObject a : list) {
                                if (a.isSelected() && a.isCorrect()) {
                                    if (!a.getKind().equals(st)) {
                                        st = a.getKind();
                                        NumberAnswerObject nao = new NumberAnswerObject("kind", false, 0, false, 0);
                                        nao.setKind(st);
                                        listAnswered.add(nao);
                                    }
                                    listAnswered.add(a);
                                }
                            }
                        }
                        break;
                    }
                }
                rv_answer.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                rv_answer.setHasFixedSize(true);
                // showAnswer is passed for both boolean parameters of the adapter.
                rv_answer.setAdapter(new AnswerChooseAdapter(showAnswer, showAnswer, getContext(), listAnswered, callback));
                layout_reminder_answer.setVisibility(showAnswer ? View.VISIBLE : View.GONE);

                rv_answer.setBackground(GradientDrawableUtils.createRectDrawable(getContext(), R.color.transparent, R.color.color_border, 1.0f, 16.0f));
                if (getContext() != null) {
                    layout_reminder_answer.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(getContext(), R.color.colorPracticeListening), new float[]{40.0f, 40.0f, 40.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f}));
                }
            }
        }
    }
}
