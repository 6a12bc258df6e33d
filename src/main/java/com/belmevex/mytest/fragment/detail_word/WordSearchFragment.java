/*
 * Shows search results for the vocabulary id given in ID_VOCAB, with verb tables loaded in the
 * background. onViewCreated initialises the verb table and starts a new VerbTableThread. Its
 * results come back through WordSearchCallback into the adapter field. The fragment then sets up
 * the list and, if the database is ready, hands the loading to a DelayedStarter on a separate
 * thread; otherwise it shows the empty view. onDestroy removes the thread's pending messages and
 * quits it.
 */
package com.belmevex.mytest.fragment.detail_word;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding2.RecyclerFragmentBinding;
import app.tasks.DelayedStarter;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.WordSearchAdapter;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.VerbConjugator;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.utils.word.VerbTableThread;

public class WordSearchFragment extends BaseFragment {

    public VerbTableThread searchThread;
    public RecyclerFragmentBinding binding;
    public WordSearchAdapter adapter;
    /**
     * Stays 0 when there are no arguments or the key is missing, since getInt returns 0 by
     * default.
     */
    public int vocabId;
    public TextSpeaker textSpeaker;
    public final WordSearchCallback resultListener = new WordSearchCallback(this);
    public final WordSearchCallback searchListener = new WordSearchCallback(this);

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        binding = RecyclerFragmentBinding.inflate(inflater, container);
        return binding.rootView;
    }

    @Override
    public final void onDestroy() {
        if (searchThread != null && searchThread.looperHandler != null) {
            searchThread.looperHandler.removeMessages(115);
        }
        if (searchThread != null) searchThread.quit();
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textSpeaker = new TextSpeaker();

        if (getArguments() != null) {
            vocabId = getArguments().getInt("ID_VOCAB");
        }

        VerbConjugator.initVerbTable();

        // Unlike KanjiDSFragment, a new thread is created for every view. The previous one is quit
        // first so that only one delivers verb results.
        if (searchThread != null) {
            searchThread.quit();
        }
        Handler handler = new Handler();
        searchThread = new VerbTableThread(handler, getContext());
        searchThread.callback = new WordSearchCallback(this);
        searchThread.start();
        searchThread.getLooper();

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.setHasFixedSize(true);

        // The check comes after the thread and layout setup, so a detached fragment still has its
        // thread running until onDestroy.
        if (!isAdded() || getActivity() == null) {
            showEmpty();
            return;
        }

        if (DialogHelper.isDatabaseReady(getActivity())) {
            // The work runs on a plain new Thread, so onViewCreated returns without waiting for
            // the database read.
            DelayedStarter runnable = new DelayedStarter(this, 18);
            Thread thread = new Thread(runnable);
            thread.start();
        } else {
            showEmpty();
        }
    }

    public final void showEmpty() {
        // getString throws when the fragment is not attached, so the guard must come before any
        // resource lookup.
        if (!isAdded() || getActivity() == null) return;
        binding.emptyView.imageView.setImageResource(R.drawable.bg_svg_empty);
        binding.emptyView.textView.setText(getString(R.string.empty_found));
        binding.emptyView.rootView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }
}
