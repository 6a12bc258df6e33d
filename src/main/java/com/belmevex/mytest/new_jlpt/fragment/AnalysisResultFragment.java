/*
 * Shows a list of saved analysis results. newInstance puts a LEVEL argument into the Bundle and
 * keeps the click listener in a field. onCreateView then parses the JSON stored through
 * preferenceHelper into AnalysisResultObject items and hands them, with that listener, to an
 * AnalysisResultAdapter in a vertical RecyclerView. The listener lives only in a field and not in
 * the arguments, so a fragment that Android recreates with its no-argument constructor has a null
 * listener.
 */
package com.belmevex.mytest.new_jlpt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.AnalysisResultAdapter;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.data.AnalysisResultObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AnalysisResultFragment extends BaseFragment {
    @BindView(R.id.rv_result) RecyclerView rv_result;

    private PositionClickListener tabKindClickListener;

    public static AnalysisResultFragment newInstance(PositionClickListener listener, int level) {
        Bundle args = new Bundle();
        args.putInt("LEVEL", level);
        AnalysisResultFragment fragment = new AnalysisResultFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void setListener(PositionClickListener listener) {
        this.tabKindClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jlptmain_analysis_result, container, false);
        ButterKnife.bind(this, view);

        rv_result.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter changes do not resize the list view itself, so it can
        // skip a full relayout on item updates.
        rv_result.setHasFixedSize(true);

        // The anonymous TypeToken subclass keeps the generic element type that Gson needs. Without
        // it, the items would not be parsed as AnalysisResultObject.
        Type type = new TypeToken<ArrayList<AnalysisResultObject>>() {
        }.getType();

        List<AnalysisResultObject> result = null;

        // Malformed JSON is swallowed and leaves result null. A null stored string also makes Gson
        // return null.
        try {
            result = new Gson().fromJson(preferenceHelper.getAnalysisResult(), type);
        } catch (JsonSyntaxException e) {
        }

        // With no parsed result, no adapter is set and the list stays empty.
        if (result != null) {
            AnalysisResultAdapter mAdapter = new AnalysisResultAdapter(getContext(), result, tabKindClickListener);
            rv_result.setAdapter(mAdapter);
        }

        return view;
    }
}
