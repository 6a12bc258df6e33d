package com.belmevex.mytest.fragment.explain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.adapter.other.GrammarAdapter;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * The grammar tab of a question's explanation: the grammar points found in the question, as a
 * GrammarJSONObject. The host hands it over as a file in the JSON cache folder; a caller that
 * passes the JSON itself is read the same way. A tapped point opens in a GrammarDialogFragment.
 */
public class GrammarQuestionFragment extends Fragment {
    private static final String ARG_SOURCE = "NAME_FILE";

    public final ArrayList<GrammarJSONObject.Grammar> grammars = new ArrayList<>();
    public final ExplainDismissCallback grammarListener = new ExplainDismissCallback(this);
    public GrammarAdapter adapter;
    /** True while a grammar dialog is open, so a second tap opens no second dialog. */
    public boolean dialogShowing = false;

    /**
     * @param source the cache file holding the grammar JSON, or the JSON itself
     */
    public static GrammarQuestionFragment newInstance(String source) {
        GrammarQuestionFragment fragment = new GrammarQuestionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return listView(inflater);
    }

    /** The whole view of an explanation tab: a vertical list filling the tab. */
    static RecyclerView listView(LayoutInflater inflater) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new GrammarAdapter(grammars, grammarListener);
        ((RecyclerView) view).setAdapter(adapter);
        refresh();
    }

    /**
     * Reads the grammar points again and shows them; empty groups and null points are skipped.
     */
    public final void refresh() {
        grammars.clear();
        String source = getArguments() != null ? getArguments().getString(ARG_SOURCE, "") : "";
        String json = source.trim().startsWith("{") ? source : DialogHelper.readCacheFileText(getContext(), source);
        if (!json.isEmpty()) {
            try {
                GrammarJSONObject object = new Gson().fromJson(json, GrammarJSONObject.class);
                if (object != null && object.getGrammars() != null) {
                    for (List<GrammarJSONObject.Grammar> group : object.getGrammars()) {
                        if (group == null) continue;
                        for (GrammarJSONObject.Grammar grammar : group) {
                            if (grammar != null) grammars.add(grammar);
                        }
                    }
                }
            } catch (JsonSyntaxException ignored) {
                // Unreadable JSON leaves the tab empty.
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
