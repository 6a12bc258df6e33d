/*
 * Shows the detailed search result for one word in a list, fetched in the background when the
 * network is up. The word arrives through newInstance's arguments and is read in onViewCreated.
 * That method binds the views, then sets up two worker threads and the list before starting the
 * fetch. The fetch reports through two callbacks: one puts up a loading placeholder, and the other
 * parses the JSON reply with Gson and shows either the result adapter or a no-result or error
 * placeholder. Both threads are handed to the adapter and are stopped when the view is set up
 * again and in onDestroy.
 */
package com.belmevex.mytest.fragment;

import android.content.Intent;
import android.os.AsyncTask;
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

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.DetailWordActivity;
import com.belmevex.mytest.adapter.WordSearchAdapter;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.SpeakTextHelper;
import com.belmevex.mytest.utils.word.GetDetailWordHelper;
import com.belmevex.mytest.utils.word.HandlerThreadSynsets;
import com.belmevex.mytest.utils.word.HandlerThreadVerbTable;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class WordDSFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.place_holder)
    RelativeLayout placeHolder;
    @BindView(R.id.place_holder_img)
    ImageView placeHolderImageView;
    @BindView(R.id.place_holder_tv)
    TextView placeHolderTextView;
    @BindString(R.string.loading)
    String loading;
    @BindString(R.string.loadingError)
    String loadingSearchDetailError;
    @BindString(R.string.no_connect)
    String noConnectSearchDetailError;
    @BindString(R.string.empty)
    String noResult;
    @BindString(R.string.language)
    String language;

    private WordSearchAdapter adapter;
    private HandlerThreadSynsets<WordSearchAdapter.MatchesViewHolder> handlerThreadSynsets;
    private HandlerThreadVerbTable<Integer> handlerThreadVerbTable;

    /**
     * Argument key for the searched word; word stays empty when the argument is absent.
     */
    private static final String WORD = "WORD";
    private String word = "";

    public WordDSFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The word goes into the arguments bundle, which Android restores when it re-creates the
     * fragment through the empty constructor, rather than into a constructor parameter.
     */
    public static WordDSFragment newInstance(String word) {
        Bundle args = new Bundle();
        args.putString(WORD, word);
        WordDSFragment fragment = new WordDSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_vp_detail_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initUI so the views and bound strings used by the placeholders
        // are set.
        ButterKnife.bind(this, view);

        //check arguments
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(WORD)) {
                word = bundle.getString(WORD, "");
            }
        }

        initUI();
    }

    /**
     * Order matters: the threads must exist before the fetch, because its result builds the
     * adapter that receives them.
     */
    private void initUI() {
        setupRecylerView();
        searchDetailWord();
    }

    private void searchDetailWord() {
        // Without a connection no request is made and the not-connected placeholder is shown at
        // once. With one, the task runs on the shared thread pool rather than queuing behind other
        // AsyncTasks on the serial default executor.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            new GetDetailWordHelper(onPreExecute, onPostExecute).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, GlobalHelper.getLanguageMazii(language),
                    "word", word, "50", "1");
        } else {
            showNotConnectPlaceholder();
        }
    }

    private void setupRecylerView() {
        // Threads from an earlier view are stopped first, so a second onViewCreated does not leave
        // the old ones running.
        quitHandlerThreads();
        setupHandlerDownloadSynsets();
        setupHandlerVerbTable();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    private void setupHandlerVerbTable() {
        // A Handler built with no argument uses the calling thread's looper, here the main thread
        // since this runs from onViewCreated.
        Handler handler = new Handler();
        handlerThreadVerbTable = new HandlerThreadVerbTable<>(handler, getContext());
        // Null or empty results are ignored; otherwise the verb list is stored in the adapter for
        // the row at that position.
        handlerThreadVerbTable.setHandlerThreadVerbTableListener((position, verbs) -> {
            if (position != null && verbs != null && !verbs.isEmpty()) {
                adapter.setVerbTable(verbs, position);
            }
        });
        handlerThreadVerbTable.start();
        // getLooper() blocks until the started thread has prepared its looper; the result is
        // discarded, so the call serves only to wait.
        handlerThreadVerbTable.getLooper();
    }

    private void setupHandlerDownloadSynsets() {
        handlerThreadSynsets = new HandlerThreadSynsets<>(getContext());
        handlerThreadSynsets.start();
        handlerThreadSynsets.getLooper();
    }

    /**
     * The placeholder and the list swap visibility, so exactly one of them shows.
     */
    private void showHidePlaceHolder(boolean isShow) {
        placeHolder.setVisibility(isShow ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void showLoadingPlaceholder() {
        placeHolderImageView.setImageResource(R.drawable.hg_loading);
        placeHolderTextView.setText(loading);
        showHidePlaceHolder(true);
    }

    private void showErrorPlaceholder() {
        placeHolderImageView.setImageResource(R.drawable.hg_error);
        placeHolderTextView.setText(loadingSearchDetailError);
        showHidePlaceHolder(true);
    }

    private void showNotConnectPlaceholder() {
        placeHolderImageView.setImageResource(R.drawable.hg_no_connection);
        placeHolderTextView.setText(noConnectSearchDetailError);
        showHidePlaceHolder(true);
    }

    private void showNoResultPlaceholder() {
        placeHolderImageView.setImageResource(R.drawable.hg_no_result);
        placeHolderTextView.setText(noResult);
        showHidePlaceHolder(true);
    }

    /**
     * A new adapter is built per result, carrying the other-word and speak callbacks, both worker
     * threads and the language code derived from the bound language string.
     */
    private void createAndSetAdapter(WordJSONObject wordJSONObject) {
        adapter = new WordSearchAdapter(getActivity(), wordJSONObject,
                otherWordClickListener, speakClickListener, handlerThreadSynsets,
                handlerThreadVerbTable, GlobalHelper.getLanguageMazii(language));
        recyclerView.setAdapter(adapter);
    }

    // parse the search response and show the result or a placeholder
    private void getJSONObjectAfterGet(String s) {
        WordJSONObject wordJSONObject = null;
        try {
            // Gson returns null for a null or empty reply and throws JsonSyntaxException for
            // malformed JSON, which is caught here; both leave wordJSONObject null and end in the
            // error placeholder.
            wordJSONObject = new Gson().fromJson(s, WordJSONObject.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (wordJSONObject != null) {
            // A reply that parses but has null or empty data counts as no result, not as an error.
            if (wordJSONObject.getData() != null && !wordJSONObject.getData().isEmpty()) {
                showHidePlaceHolder(false);
                createAndSetAdapter(wordJSONObject);
            } else {
                showNoResultPlaceholder();
            }
        } else {
            showErrorPlaceholder();
        }
    }

    private VoidCallback onPreExecute = this::showLoadingPlaceholder;

    private StringCallback onPostExecute = s -> getJSONObjectAfterGet(s);

    /**
     * Opens the detail screen for another word picked in the list, passing it under the "word"
     * extra.
     */
    private StringCallback otherWordClickListener = s -> {
        Intent intent = new Intent(getActivity(), DetailWordActivity.class);
        intent.putExtra("word", s);
        startActivity(intent);
    };

    private StringCallback speakClickListener = SpeakTextHelper::SpeakText;

    @Override
    public void onDestroy() {
        // The threads are stopped before super.onDestroy() so they do not outlive the fragment.
        quitHandlerThreads();
        super.onDestroy();
    }

    /** Drops the pending work and stops both threads, where they were started. */
    private void quitHandlerThreads() {
        if (handlerThreadSynsets != null) {
            handlerThreadSynsets.clearQueue();
            handlerThreadSynsets.quit();
        }
        if (handlerThreadVerbTable != null) {
            handlerThreadVerbTable.clearQueue();
            handlerThreadVerbTable.quit();
        }
    }
}
