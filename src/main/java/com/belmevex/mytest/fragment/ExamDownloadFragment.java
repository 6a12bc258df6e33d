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
import com.belmevex.mytest.adapter.other.ExamDownloadAdapter;
import com.belmevex.mytest.data.ExamJSONObject;
import com.belmevex.mytest.data.download.ExamDownloadObject;
import com.belmevex.mytest.data.download.ItemDownloadObject;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Last tab of the download screen: one row per level and exam pack (0 full test, 1 mini test,
 * 2 NAT). A tap queues the pack; packs download one at a time: the question list, then each
 * question's JSON and its audio and image files. The callbacks in this package drive the chain.
 */
public class ExamDownloadFragment extends ExamDownloadFragmentBase {
    /** Markers saved in the download string per exam type, e.g. "(keyFullTest_N3)". */
    private static final String[] MARKERS = {"keyFullTest_N", "keyMiniTest_N", "keyNATTest_N"};

    public ExamDownloadAdapter adapter;
    public final ArrayList<ExamDownloadObject> pendingDownloads = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_download, container, false);
        String saved = preferences != null ? preferences.getDownloadExamV2() : "";
        ArrayList<ExamJSONObject> items = new ArrayList<>();
        Gson gson = new Gson();
        for (int level = 1; level <= 5; level++) {
            for (int type = 0; type < MARKERS.length; type++) {
                // Status 1 marks a pack already saved, 4 one that can be downloaded.
                // ExamJSONObject has no setters for level and type, so Gson builds each row from
                // its field names.
                int status = saved != null && saved.contains("(" + MARKERS[type] + level + ")") ? 1 : 4;
                items.add(gson.fromJson("{\"level\":" + level + ",\"type\":" + type + ",\"status\":" + status + "}", ExamJSONObject.class));
            }
        }
        adapter = new ExamDownloadAdapter(items, exam -> queueDownload(exam), new FragmentActionListener(this, 0));
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    /** Puts the pack in the queue and starts it when nothing else is downloading. */
    public void queueDownload(ExamDownloadObject exam) {
        if (adapter == null) return;
        adapter.updateStatus(2, exam.getPos());
        pendingDownloads.add(exam);
        if (!downloading) downloadExam(pendingDownloads.get(0));
    }

    /** Asks the server for the pack's question list; ExamFileResponseCallback goes on from there. */
    public void downloadExam(ExamDownloadObject exam) {
        if (context == null || repository == null) return;
        downloading = true;
        retryCount = 10;
        adapter.updateStatus(2, exam.getPos());
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", preferences.getAndroidId());
        params.put("platforms", "android");
        params.put("level", "" + exam.getLevel());
        params.put("type", "" + exam.getTypeExam());
        params.put("lang", apiLanguage());
        repository.getListExam(params, preferences.getUserField(0), null, new ExamFileResponseCallback(this, exam.getTypeExam(), exam));
    }

    /** Fetches question index of total; past the last one the completion gets true. */
    public void downloadQuestions(ExamDownloadObject exam, List questions, int index, int total, DownloadCompleteCallback completion) {
        if (!isAdded() || context == null) return;
        if (index >= total || index >= questions.size()) {
            completion.onEnabled(true);
            return;
        }
        JSONExamObject.Question question = (JSONExamObject.Question) questions.get(index);
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", preferences.getAndroidId());
        params.put("platforms", "android");
        params.put("id", question.getId());
        params.put("lang", apiLanguage());
        repository.getObjectExam(params, preferences.getUserField(0), null, new JlptAssetDownloadCallback(this, question, exam, index, total, questions, completion));
    }

    /** Goes on with the question after a saved one. */
    public void saveNextQuestion(ExamDownloadObject exam, List questions, int index, int total, DownloadCompleteCallback completion) {
        downloadQuestions(exam, questions, index, total, completion);
    }

    /** Starts the media chain of one question. */
    public void downloadItems(ExamDownloadObject exam, ArrayList items, int index, int total, int progressOffset, int questionCount, BaseActivity callback) {
        downloadFiles(exam, items, index, total, progressOffset, questionCount, callback);
    }

    /** Downloads media file index of total (see downloadFile); past the last one callback gets true. */
    public void downloadFiles(ExamDownloadObject exam, ArrayList items, int index, int total, int progressOffset, int questionCount, BaseActivity callback) {
        if (!isAdded() || context == null) return;
        if (index >= total || index >= items.size()) {
            callback.onEnabled(true);
            return;
        }
        downloadFile((ItemDownloadObject) items.get(index), new ExamDownloadListener(this, progressOffset, index, total, questionCount, exam, items, callback));
    }

    /** Marks the pack as not downloaded and goes on with the rest of the queue. */
    public void failDownload(ExamDownloadObject exam) {
        downloading = false;
        if (adapter != null) adapter.updateStatus(4, exam.getPos());
        pendingDownloads.remove(exam);
        if (!pendingDownloads.isEmpty()) downloadExam(pendingDownloads.get(0));
    }

    /** The server's language code: "in" is sent as "id", both Chinese variants as "cn". */
    private String apiLanguage() {
        String lang = preferences.getLocaleCode();
        if ("in".equals(lang)) return "id";
        if ("zh-TW".equals(lang) || "zh-CN".equals(lang)) return "cn";
        return lang;
    }
}
