/*
 * Shows the detail page for the word passed in arguments. onViewCreated binds views and reads the
 * word, its origin and three ints. It then initializes DictionaryHelper and starts three workers
 * with separate callbacks: a CacheHolder and two QueryThreads. If the fragment is attached and the
 * database file exists in the app's files directory, a LoadWordTask runs on a new thread;
 * otherwise the error placeholder is shown. quitWorkers stops all three workers, both before new
 * ones are created and in onDestroy.
 */
package com.belmevex.mytest.fragment.detail_word;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.fragment.BaseFragment;

import bc.KanjiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.WordSearchAdapter;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;

import fb.LoadWordTask;

import fc.DictionaryHelper;

import java.io.File;

import jc.DimenUtils;

import pc.CacheHolder;
import pc.QueryThread;

import s2.SpeakSwitchAction;

import u.ExplainCallback;
import u.ThemeCallback;

import u9.LoadCallback;

import h3.ResultCallback;

public class WordDSFragment extends BaseFragment {
    @BindView(R.id.place_holder)
    public RelativeLayout placeHolder;
    @BindView(R.id.place_holder_img)
    public ImageView placeHolderImageView;
    @BindView(R.id.place_holder_tv)
    public TextView placeHolderTextView;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;

    /**
     * Stays empty unless the WORD argument is present; WORD_ORIGIN and the ints are read only in
     * that case.
     */
    public String word = "";
    public String wordOrigin = "";
    public TextSpeaker speakHelper;
    public KanjiCallback dataHelper;
    public WordSearchAdapter adapter;
    public CacheHolder<Integer> searchThread;
    public QueryThread detailThread, similarThread;
    /**
     * All three stay 0 without a WORD argument; with one, each falls back to -1 when its own key
     * is absent.
     */
    public int wordType, userId, reportFlag;

    public final ThemeCallback fetchCallback = new ThemeCallback(this, 11);
    public final ExplainCallback onFetchError = new ExplainCallback(this, 8);

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_vp_detail_search, container, false);
    }

    /**
     * Quits whichever of the three threads exist; they are absent if onViewCreated never ran.
     */
    @Override
    public final void onDestroy() {
        quitWorkers();
        super.onDestroy();
    }

    /**
     * Each worker is null-checked because onDestroy can run before onViewCreated. The search
     * thread's handler is also checked before messages of what 115 are removed.
     */
    private void quitWorkers() {
        if (searchThread != null) {
            if (searchThread.handler != null) searchThread.handler.removeMessages(115);
            searchThread.quit();
        }
        if (detailThread != null) {
            detailThread.clearQueue();
            detailThread.quit();
        }
        if (similarThread != null) {
            similarThread.clearQueue();
            similarThread.quit();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        speakHelper = new TextSpeaker();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("WORD")) {
            word = bundle.getString("WORD", "");
            wordOrigin = bundle.getString("WORD_ORIGIN", "");
            userId = bundle.getInt("USER", -1);
            reportFlag = bundle.getInt("REPORT", -1);
            wordType = bundle.getInt("TYPE", -1);
        }

        DictionaryHelper.initialize();
        // Stops workers from a previous view before the fields are replaced, so a recreated view
        // does not leave them running.
        quitWorkers();
        searchThread = new CacheHolder<>(new Handler(), getContext());
        searchThread.callback = new ResultCallback(this, 10);
        searchThread.start();
        searchThread.getLooper();

        // Both query threads take the language from preferenceHelper at creation and differ only
        // in their callback.
        detailThread = new QueryThread(new Handler(), preferenceHelper.getLanguage(), getContext());
        detailThread.callback = new LoadCallback(this, 3);
        detailThread.start();
        detailThread.getLooper();

        similarThread = new QueryThread(new Handler(), preferenceHelper.getLanguage(), getContext());
        similarThread.callback = new SpeakSwitchAction(this, 12);
        similarThread.start();
        similarThread.getLooper();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        // getActivity is needed below for the files directory and database name; the workers are
        // already running even when this returns early.
        if (!isAdded() || getActivity() == null) {
            showLoadError();
            return;
        }
        // The database path is the configured name with .zip replaced by .db, so a name words.zip
        // gives the files directory plus /words.db.
        File fileDatabase = new File(getActivity().getFilesDir() + "/" + DimenUtils.getDatabaseName(getActivity()).replace(".zip", ".db"));
        if (fileDatabase.exists()) {
            // Loading runs off the main thread, and LoadWordTask receives this fragment.
            new Thread(new LoadWordTask(this, 0)).start();
        } else
            showLoadError();
    }

    public final void showLoadError() {
        // Returns when detached, since getString throws for a fragment that is not attached.
        if (!isAdded() || getActivity() == null) return;
        placeHolderImageView.setImageResource(R.drawable.hg_error);
        placeHolderTextView.setText(getString(R.string.loadingError));
        placeHolder.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

}
