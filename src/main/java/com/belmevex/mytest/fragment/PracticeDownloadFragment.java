package com.belmevex.mytest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.PracticeDownloadAdapter;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.download.ItemDownloadObject;
import com.belmevex.mytest.data.download.PracticeDownloadObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One tab of the download screen per level (argument "LEVEL"): the practice sets of that level
 * from the data asset, grouped under vocabulary, grammar, reading and listening headers. A tap
 * queues the set; sets download one at a time: the questions, then their audio and image files.
 * A saved set is "Mytest_N<level>_<id>.json" and leaves the marker "(N<level>-<id>)".
 */
public class PracticeDownloadFragment extends PracticeDownloadFragmentBase {
    public PracticeDownloadAdapter adapter;
    public int level = 5;
    public final ArrayList<PracticeDownloadObject> downloadQueue = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) level = getArguments().getInt("LEVEL", 5);
        View view = inflater.inflate(R.layout.fragment_exam_download, container, false);
        adapter = new PracticeDownloadAdapter((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) getContext(), loadItems(), level,
                preferences != null ? preferences.getDownloadExamV2() : "", practice -> queueDownload(practice), practice -> removeDownload(practice));
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    /** The sets of this level, each group after a header row (id 0). */
    private ArrayList<DataJSONObject.Item> loadItems() {
        ArrayList<DataJSONObject.Item> items = new ArrayList<>();
        if (getActivity() == null) return items;
        DataJSONObject data;
        try {
            data = new Gson().fromJson(GlobalHelper.readAssetFile(getActivity(), getString(R.string.file_data)), DataJSONObject.class);
        } catch (IOException | JsonSyntaxException e) {
            data = null;
        }
        if (data == null) return items;
        DataJSONObject.JLPT jlpt = level == 1 ? data.getN1() : level == 2 ? data.getN2() : level == 3 ? data.getN3() : level == 4 ? data.getN4() : data.getN5();
        if (jlpt == null) return items;
        String[] names = {getString(R.string.title_vocabulary), getString(R.string.grammar), getString(R.string.reading), getString(R.string.listening)};
        List<List<DataJSONObject.Item>> groups = new ArrayList<>();
        groups.add(jlpt.getVocabulary());
        groups.add(jlpt.getGrammar());
        groups.add(jlpt.getRead());
        groups.add(jlpt.getListen());
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i) == null || groups.get(i).isEmpty()) continue;
            items.add(new DataJSONObject.Item(names[i], i, level));
            items.addAll(groups.get(i));
        }
        return items;
    }

    /** Puts the set in the queue and starts it when nothing else is downloading. */
    public void queueDownload(PracticeDownloadObject practice) {
        if (adapter == null) return;
        adapter.setItemStatus(2, practice.getPos());
        downloadQueue.add(practice);
        if (!downloading) downloadPractice(downloadQueue.get(0));
    }

    /** Removes a saved set: its marker, its file and its tick. */
    public void removeDownload(PracticeDownloadObject practice) {
        if (context == null || adapter == null) return;
        String marker = "(N" + level + "-" + practice.getId() + ")";
        preferences.saveDownloadExamV2(preferences.getDownloadExamV2().replace(marker, ""));
        adapter.content = preferences.getDownloadExamV2();
        DialogHelper.deleteFile(context, "Mytest_N" + level + "_" + practice.getId() + ".json");
        adapter.setItemStatus(4, practice.getPos());
    }

    /** Asks the server for the set's questions; PracticeExamSplitComponent goes on from there. */
    public void downloadPractice(PracticeDownloadObject practice) {
        if (context == null || repository == null) return;
        downloading = true;
        retryCount = 10;
        adapter.setItemStatus(2, practice.getPos());
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", preferences.getAndroidId());
        params.put("platforms", "android");
        params.put("id", practice.getId());
        params.put("level", practice.getLevel());
        params.put("lang", preferences.getLocaleCode());
        repository.getPracticeOffline(params, preferences.getUserField(0), null, new PracticeExamSplitComponent(this, practice, 0));
    }

    /** Downloads media file index of total (see downloadFile); past the last one callback gets true. */
    public void downloadNext(PracticeDownloadObject practice, ArrayList items, int index, int total, DownloadCompleteCallback callback) {
        if (!isAdded() || context == null) return;
        if (index >= total || index >= items.size()) {
            callback.onEnabled(true);
            return;
        }
        downloadFile((ItemDownloadObject) items.get(index), new PracticeDownloadListener(this, index, total, practice, items, callback));
    }

    /** Marks the set as not downloaded and goes on with the rest of the queue. */
    public void onDownloadFailed(PracticeDownloadObject practice) {
        downloading = false;
        if (adapter != null) adapter.setItemStatus(4, practice.getPos());
        downloadQueue.remove(practice);
        if (!downloadQueue.isEmpty()) downloadPractice(downloadQueue.get(0));
    }
}
