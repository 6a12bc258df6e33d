/*
 * Turns an introduction JSON string passed through the arguments into a list of rows and shows
 * them in a RecyclerView. newInstance stores the string, and onViewCreated parses it with Gson.
 * showIntroduction then builds the rows: a title row first, then content chosen by the parsed
 * type.
 */
package com.belmevex.mytest.fragment.beginner;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.beginner.AdapterIntroduceBeginner;
import com.belmevex.mytest.data.beginner.ObjectIntroduceBeginner;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

public class IntroduceBeginnerFragment extends BaseEventFragment {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @SuppressLint("UseRequireInsteadOfGet")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_introduce_beginner, container, false);
    }

    public static IntroduceBeginnerFragment newInstance(String json) {
        Bundle args = new Bundle();

        args.putString("JSON", json);
        IntroduceBeginnerFragment fragment = new IntroduceBeginnerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            String json = getArguments().getString("JSON", "");
            // An empty or missing string shows nothing, and the list never gets an adapter.
            if (json.isEmpty()) return;

            ObjectIntroduceBeginner data;
            try {
                data = new Gson().fromJson(json, ObjectIntroduceBeginner.class);

                // Malformed JSON is caught and ignored here, leaving the list without an adapter
                // instead of failing the view.
                showIntroduction(data);
            } catch (JsonSyntaxException ignored) {
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    public final void showIntroduction(ObjectIntroduceBeginner data) {
        // When the fragment has no context there is nothing to build the adapter with, so nothing
        // is shown.
        if (getContext() == null) return;

        ArrayList<ObjectIntroduceBeginner.Data> listData = new ArrayList<>();
        // The title always comes first, as a row with only its first field set.
        listData.add(new ObjectIntroduceBeginner.Data(data.getTitle(), "", false, ""));
        // Type 0 appends the parsed rows. Types 1 and 2 each append a single marker row whose last
        // field is "struct_point" or "struct_time". Any other type shows only the title.
        if (data.getType() == 0) {
            listData.addAll(data.getListRow());
        } else if (data.getType() == 1) {
            listData.add(new ObjectIntroduceBeginner.Data("", "", false, "struct_point"));
        } else if (data.getType() == 2) {
            listData.add(new ObjectIntroduceBeginner.Data("", "", false, "struct_time"));
        }

        AdapterIntroduceBeginner adapter = new AdapterIntroduceBeginner(listData, getContext());

        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_view.setHasFixedSize(false);
        recycler_view.setAdapter(adapter);
    }
}
