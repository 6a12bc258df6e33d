/*
 * Shows a list of a test's answers, filtered by a mode number and grouped under kind headers, in a
 * RecyclerView. newInstance puts the mode and a JSON string into the argument bundle and keeps the
 * callback in a field. onViewCreated binds the views, parses the JSON with Gson into a
 * DetailResultObject and filters its answer list by mode. It then puts a header entry before each
 * run of kept items that share a kind. The flattened list and the callback go to
 * AnswerChooseJLPTAdapter.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.adapter.AnswerChooseJLPTAdapter;
import com.belmevex.mytest.model.my_model.online_test_model.DetailResultObject;
import com.belmevex.mytest.model.my_model.online_test_model.NumberAnswerObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import com.belmevex.mytest.fragment.BaseFragment;
import listeners.AnswerCallback;

public class AnswerJLPTFragment extends BaseFragment {

    /**
     * Handed on to the adapter; only newInstance sets it, so a fragment created through the
     * framework's no-argument constructor keeps it null.
     */
    public AnswerCallback callback;
    /**
     * Filter mode read from the "TYPE" argument; its default of 0 falls into the default branch,
     * which keeps every item.
     */
    public int type;

    @BindView(com.belmevex.mytest.R.id.rv_answer)
    public RecyclerView rv_answer;

    /**
     * Only type and jsonData go into the bundle; the callback is stored directly on the instance.
     */
    public static AnswerJLPTFragment newInstance(int type, String jsonData, AnswerCallback mCallback){
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putString("JSON_DATA", jsonData);
        AnswerJLPTFragment fragment = new AnswerJLPTFragment();
        fragment.setArguments(args);
        fragment.callback = mCallback;

        return fragment;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_answer_list, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Without arguments nothing is parsed and rv_answer gets neither layout manager nor
        // adapter.
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE", 0);
            // When the key is missing the empty default reaches Gson, which returns null for empty
            // input, so the list stays unset.
            String JSON_DATA = getArguments().getString("JSON_DATA", "");
            Gson gson = new Gson();
            DetailResultObject detailResult = null;
            // If this call throws JsonSyntaxException, detailResult stays null and rv_answer gets no adapter, so
            // the list stays empty.
            try {
                detailResult = gson.fromJson(JSON_DATA, DetailResultObject.class);
            }catch (JsonSyntaxException ignored){
            }

            if(detailResult != null){
                // A null answer list likewise leaves rv_answer without an adapter.
                if(detailResult.getAnswerList() != null){
                    List<NumberAnswerObject> answerObjects = detailResult.getAnswerList();
                    List<NumberAnswerObject> dataList = new ArrayList<>();

                    // Starting from the empty string makes the first kept item open a header
                    // unless its own kind is empty; getKind() must not be null, as equals is
                    // called on it. Example: kinds A, A, B give header A, item, item, header B,
                    // item.
                    String kindCurrent = "";
                    // 1: answers not answered correctly, 2: correct answers, otherwise: all answers;
                    // a header item is inserted whenever the kind changes
                    switch (type) {
                        // Being written first does not matter; this branch runs only when type is
                        // neither 1 nor 2.
                        default:
                            for (NumberAnswerObject item : answerObjects) {
                                if (!item.getKind().equals(kindCurrent)) {
                                    kindCurrent = item.getKind();
                                    // A header entry is a plain NumberAnswerObject built with the
                                    // string "kind" and zero or false values, carrying only the
                                    // kind text set next.
                                    NumberAnswerObject kindItem = new NumberAnswerObject("kind", false, 0, false, 0, 0);
                                    kindItem.setKind(kindCurrent);
                                    dataList.add(kindItem);
                                }

                                dataList.add(item);
                            }
                            break;
                        case 1:
                            for (NumberAnswerObject item : answerObjects) {
                                // Drops items that are both selected and correct. Example:
                                // (selected, correct) pairs (T,T), (T,F), (F,T) keep the second
                                // and third.
                                if (item.isSelected() && item.isCorrect()) {
                                    continue;
                                }

                                // The header check follows the filter, so a kind whose items were
                                // all dropped gets no header.
                                if (!item.getKind().equals(kindCurrent)) {
                                    kindCurrent = item.getKind();
                                    NumberAnswerObject kindItem = new NumberAnswerObject("kind", false, 0, false, 0, 0);
                                    kindItem.setKind(kindCurrent);
                                    dataList.add(kindItem);
                                }

                                dataList.add(item);
                            }
                            break;
                        case 2:
                            for (NumberAnswerObject item : answerObjects) {
                                // Only selected-and-correct items are kept, and each opens a
                                // header only when its kind differs from the last kept item.
                                if (item.isSelected() && item.isCorrect()) {
                                    if (!item.getKind().equals(kindCurrent)) {
                                        kindCurrent = item.getKind();
                                        NumberAnswerObject kindItem = new NumberAnswerObject("kind", false, 0, false, 0, 0);
                                        kindItem.setKind(kindCurrent);
                                        dataList.add(kindItem);
                                    }

                                    dataList.add(item);
                                }
                            }
                            break;
                    }
                    
                    rv_answer.setLayoutManager(new LinearLayoutManager(getContext()));
                    // Tells RecyclerView that changes to the adapter's contents do not change its
                    // own size.
                    rv_answer.setHasFixedSize(true);
                    // The adapter receives headers and answers interleaved in one list, in the
                    // order of the parsed answer list.
                    rv_answer.setAdapter(new AnswerChooseJLPTAdapter(getContext(), dataList, callback));
                }
            }
        }
    }
}
