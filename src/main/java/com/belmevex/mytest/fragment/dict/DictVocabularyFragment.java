/*
 * Runs a vocabulary search screen with a default panel of history and hot tags and a result list
 * filled from a dictionary API. search() sends a request on the io scheduler and delivers the
 * reply on the main thread to handleSearchResponse, which passes the word list to
 * buildSearchItems. That method walks the words, adds row models for each match to the shared
 * items list and gathers non-matching words into relativeWords, then shows the rows through
 * searchAdapter. setViewState switches between the loading, results and default panels. The
 * database, worker thread and subscriptions outlive a single view and are released only in
 * onDestroy.
 */
package com.belmevex.mytest.fragment.dict;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback2.SelectListener;

import co.lujun.androidtagview.TagContainerLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActionHandler;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.adapter.dict.AdapterDictSearchWord;
import com.belmevex.mytest.data.dict.DictWordApiMazii;
import com.belmevex.mytest.data.dict.HistorySearchModel;
import com.belmevex.mytest.data.dict.ModelTableViewSearchWord;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.mvvm.model.MaziiRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.VerbConjugator;
import com.belmevex.mytest.utils.rest_api.mazii.MaziiTrendRepository;
import com.belmevex.mytest.utils.word.VerbTableThread;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class DictVocabularyFragment extends DictVocabularyFragmentBase {

    // <editor-fold defaultstate="collapsed" desc="Variables">

    @BindView(R.id.iv_close_type_normal)
    ImageView iv_close_type_normal;

    @BindView(R.id.linear_title_history)
    LinearLayout linear_title_history;

    @BindView(R.id.linear_title_hot)
    LinearLayout linear_title_hot;

    @BindView(R.id.nested_scrollView_normal)
    NestedScrollView nested_scrollView_normal;

    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    @BindView(R.id.relative_mazii)
    RelativeLayout relative_mazii;

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    @BindView(R.id.tag_layout_history)
    TagContainerLayout tag_layout_history;

    @BindView(R.id.tag_layout_hot)
    TagContainerLayout tag_layout_hot;

    @BindView(R.id.tv_not_data)
    TextView tv_not_data;

    @BindView(R.id.tv_download_mazii)
    TextView tv_download_mazii;

    /**
     * showHead defaults to true and is overwritten in onCreate from the IS_SHOW_HEAD argument
     * before onViewCreated reads it.
     */
    public boolean showHead = true;
    public boolean isInitialized;
    /**
     * Starting from "" means a search for the empty string matches lastQuery and returns at once,
     * so an empty query never reaches the API.
     */
    public String lastQuery = "";

    public DictActionHandler hostCallback;
    public DictActionHandler hostListener;
    public MaziiRepository repository;
    public DictActionHandler hostNavigator;


    @BindString(R.string.language_2)
    String language;

    @BindString(R.string.not_found_result_word)
    String not_found_result_word;

    public TheoryDatabase searchDatabase;

    public SelectListener speechHelper;

    public AdapterDictSearchWord searchAdapter;

    /**
     * search() keeps the observer of the in-flight request here, so the next search can remove it
     * from disposables and stop its reply from arriving.
     */
    public ConsumerSingleObserver<DictWordApiMazii> searchObserver;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * The adapter is given this same list object, so clearing or filling it here changes what the
     * adapter shows once it is notified.
     */
    public final ArrayList<ModelTableViewSearchWord> items = new ArrayList<>();
    public VerbTableThread searchThread;

    /**
     * The RELATIVE_WORD row holds this very list rather than a copy. The clear() in search()
     * therefore also empties that row before the adapter is refreshed.
     */
    public final ArrayList<DictWordApiMazii.WordDataMazii> relativeWords = new ArrayList<>();

    // Callbacks
    public final VocabularyCallback wordSelectListener = new VocabularyCallback(this, 5);
    /**
     * Both listeners are created once per fragment and passed to the adapter when it is first
     * built, so a later search reuses them.
     */
    public final VocabularyCallback relativeWordListener = new VocabularyCallback(this, 4);

    // </editor-fold>

    public DictVocabularyFragment() {
        isInitialized = false;
    }


// <editor-fold defaultstate="collapsed" desc="Lifecycle">

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast unconditionally, so the fragment must be attached to an Activity.
        // Only a DictActivity host is told that the fragment has loaded.
        Activity host = (Activity) context;
        if (host instanceof DictActivity) {
            ((DictActivity) host).onFragmentLoaded();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dict_vocabulary, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first: every view access below would meet null fields without it.
        ButterKnife.bind(this, view);

        // With showHead set, the screen starts in the loading state while the trend fetch runs,
        // and VocabularyCallback code 3 receives the result.
        if (showHead) {
            setViewState(true, false, false);
            MaziiTrendRepository client = new MaziiTrendRepository();
            client.fetchTrends(new VocabularyCallback(this, 3));
        }

        Context context = getContext();
        if (context != null) {
            Handler handler;
            tv_download_mazii.setBackground(com.belmevex.mytest.utils.helper.GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(context, R.color.color_primary_2), null, null, DialogHelper.dpToPx(6f, context)));
            // The database is opened once per fragment instance and kept across view recreation.
            // onDestroy, not the view teardown, closes it.
            if (searchDatabase == null) {
                searchDatabase = new TheoryDatabase(getContext(), DialogHelper.getDatabaseName(getContext()));
            }
            // The verb table is initialised before any adapter can be built, because the adapter
            // takes searchThread and may rely on that table.
            VerbConjugator.initVerbTable();

            // Orientation 1 is RecyclerView's vertical constant; false keeps the normal
            // top-to-bottom order.
            rv_data.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            rv_data.setHasFixedSize(false);

            // The null check makes the worker thread a one-per-fragment resource. The Handler is
            // built here on the calling thread, and results reach the fragment through
            // VocabularyCallback code 0.
            if (getContext() != null && searchThread == null) {
                handler = new Handler();
                searchThread = new VerbTableThread<>(handler, getContext());
                searchThread.callback = new VocabularyCallback(this, 0);
                searchThread.start();
                searchThread.getLooper();
            }
        }

        // The banner's visibility is recomputed from preferences on each new view, so
        // hideMaziiSection only affects the current view.
        relative_mazii.setVisibility(preferences.isDictBannerHidden() ? View.GONE : View.VISIBLE);

        this.iv_close_type_normal.setOnClickListener(new VocabularyClickListener(this, 0));
        this.tv_download_mazii.setOnClickListener(new VocabularyClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing IS_SHOW_HEAD key keeps the default of true.
            showHead = getArguments().getBoolean("IS_SHOW_HEAD", true);
        }
    }

    @Override
    public final void onDestroy() {
        // Pending messages with what 115 are removed before quit(), so none of them is handled
        // while the thread shuts down.
        if (searchThread != null) {
            if (searchThread.looperHandler != null) {
                searchThread.looperHandler.removeMessages(115);
            }
            searchThread.quit();
        }
        if (searchDatabase != null) searchDatabase.closeDatabase();
        // Disposing the composite also cancels the current search, so handleSearchResponse cannot
        // run after destroy. After this call the composite disposes anything added to it at once.
        disposables.dispose();
        super.onDestroy();
    }

    // </editor-fold>


// <editor-fold defaultstate="collapsed" desc="Logic">

    public final void loadSearchHistory() {
        // Returning early when the fragment is not added keeps a late caller from touching views
        // that may not be bound.
        if (!this.isAdded()) return;

        // Null or empty words are skipped and duplicates are kept in their stored order. The loop
        // stops once 12 words are collected: with 15 entries whose first two are empty, entries 3
        // to 14 are shown.
        ArrayList<HistorySearchModel> list = preferences.getListHistoryDict();
        ArrayList<String> uniqueWords = new ArrayList<>();
        if (list != null) {
            for (HistorySearchModel model : list) {
                String word = model.getWord();
                if (word != null && !word.isEmpty()) {
                    uniqueWords.add(word);
                }
                if (uniqueWords.size() == 12) break;
            }
        }

        // An empty result hides both the title and the tag layout, rather than showing a heading
        // with no tags.
        if (!uniqueWords.isEmpty()) {
            linear_title_history.setVisibility(View.VISIBLE);
            tag_layout_history.setVisibility(View.VISIBLE);
            tag_layout_history.setTags(uniqueWords);
            tag_layout_history.setOnTagClickListener(new VocabularyHistoryTagListener(this));
        } else {
            linear_title_history.setVisibility(View.GONE);
            tag_layout_history.setVisibility(View.GONE);
        }
    }

    public final void hideMaziiSection() {
        relative_mazii.setVisibility(View.GONE);
    }

    public final void search(String query) {
        // Repeating the last query does nothing, and so does a null query. lastQuery is updated
        // only after the repository check, so a query dropped for lack of a repository can be
        // tried again later.
        if (lastQuery == null || query == null || lastQuery.equals(query)) return;
        if (repository == null) return;
        lastQuery = query;

        // Old rows are cleared and the adapter notified before the request is sent, so stale
        // results vanish while the new ones load.
        items.clear();
        relativeWords.clear();
        if (searchAdapter != null) searchAdapter.notifyDataSetChanged();

        // CompositeDisposable.remove also disposes the removed observer, so a slow reply to the
        // previous query is dropped instead of mixing with the new rows.
        if (searchObserver != null) {
            disposables.remove(searchObserver);
        }

        Single single = repository.getMaziiApi()
                .searchDictionary(DialogHelper.getApiLanguage(language), "word", query, 10, 1);
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        // The request is subscribed on the io scheduler so the network call stays off the main
        // thread. SingleObserveOn then moves the result back to the main thread, where the views
        // are touched.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(single, ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single observed = new io.reactivex.internal.operators.single.SingleObserveOn<>(subscribed, mainScheduler);
        // ConsumerSingleObserver takes the success consumer first and the error consumer second.
        // Both capture this query, so the not-found text names the query that produced the reply.
        ConsumerSingleObserver<DictWordApiMazii> observer = new ConsumerSingleObserver<>(
                new VocabularyWordConsumer(this, query, 0), new VocabularyWordConsumer(this, query, 1));
        observed.subscribe(observer);
        // The observer is stored and added only after subscribe, so the next search() or onDestroy
        // can cancel it.
        searchObserver = observer;

        disposables.add(searchObserver);
    }

    public final void handleSearchResponse(DictWordApiMazii data, String query) {
        // A null response, a null list and an empty list are all handled the same way. Each leads
        // to the not-found message, for example "<not_found_result_word>: taberu" for the query
        // taberu.
        ArrayList<DictWordApiMazii.WordDataMazii> words = (data != null && data.getData() != null) ? data.getData() : null;
        if (words == null || words.isEmpty()) {
            setViewState(false, true, false);
            if (rv_data != null) rv_data.setVisibility(View.GONE);
            if (tv_not_data != null) {
                tv_not_data.setVisibility(View.VISIBLE);
                tv_not_data.setText(not_found_result_word + ": " + query);
            }
            return;
        }
        // Non-empty results start the recursive walk at index 0. Its depth equals the number of
        // returned words.
        buildSearchItems(0, query, words);
    }

    public final void buildSearchItems(int index, String query, java.util.ArrayList<DictWordApiMazii.WordDataMazii> words) {
        // The base case runs once after the last word: it adds the collected relative words as one
        // final row and then updates the views.
        if (index >= words.size()) {
            // Finalize
            if (!relativeWords.isEmpty()) {
                ModelTableViewSearchWord relativeItem = new ModelTableViewSearchWord(ModelTableViewSearchWord.TypeView.RELATIVE_WORD);
                relativeItem.setListRelativeWord(relativeWords); // Store reference directly
                items.add(relativeItem);
            }
            // The isAdded check comes after the rows are built, so the model lists stay filled
            // even when the fragment has been detached while the reply was pending.
            if (!isAdded()) return;
            setViewState(false, true, false);
            // setViewState(false, true, false) shows both the list and the not-found text, so one
            // of them is hidden right after according to whether any rows were built.
            if (items.isEmpty()) {
                rv_data.setVisibility(View.GONE);
                tv_not_data.setVisibility(View.VISIBLE);
                tv_not_data.setText(not_found_result_word + ": " + query);
            } else {
                rv_data.setVisibility(View.VISIBLE);
                tv_not_data.setVisibility(View.GONE);
            }
            if (searchAdapter == null) {
                // The context is cast to Hilt's fragment context wrapper, which is what getContext
                // returns in an @AndroidEntryPoint fragment. The adapter is built once and
                // receives the dark-mode flag as 1 or 0.
                searchAdapter = new AdapterDictSearchWord(items, (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) getContext(),
                        speechHelper, language, searchThread,
                        preferences.isDarkMode() ? 1 : 0,
                        hostNavigator,
                        preferences.getFontSizeOffset(),
                        wordSelectListener, relativeWordListener);
                rv_data.setAdapter(searchAdapter);
            } else {
                searchAdapter.items = items;
                // The adapter is attached again if the RecyclerView no longer holds it, for
                // example after a new view was created while the fragment instance survived.
                if (rv_data.getAdapter() != searchAdapter) rv_data.setAdapter(searchAdapter);
                searchAdapter.notifyDataSetChanged();
            }
            return;
        }

        DictWordApiMazii.WordDataMazii wordData = words.get(index);
        String word = wordData.getWord() != null ? wordData.getWord() : "";
        String phonetic = wordData.getPhonetic() != null ? wordData.getPhonetic() : "";

        // A word matches by its spelling, its phonetic or one of its short meanings
        boolean isMatch = word.equalsIgnoreCase(query) || phonetic.equalsIgnoreCase(query);
        // Short meanings are split on ";" and each part is trimmed. For short_mean "eat; have a
        // meal" and query "Eat", the parts "eat" and " have a meal" trim to "eat" and "have a
        // meal", and "eat" matches regardless of case.
        if (!isMatch) {
            String mean = wordData.getShort_mean() != null ? wordData.getShort_mean() : "";
            String[] meanSplit = mean.split(";");
            for (String part : meanSplit) {
                if (part.trim().equalsIgnoreCase(query)) {
                    isMatch = true;
                    break;
                }
            }
        }

        // Words that do not match are collected as relative words
        if (!isMatch) {
            // A non-matching word adds no rows of its own. It appears only inside the single
            // RELATIVE_WORD row added at the end.
            relativeWords.add(wordData);
            buildSearchItems(index + 1, query, words);
            return;
        }

        // Each matching word adds a WORD_MATCH row and a CONJUG_TABLE row. A SYNO_AND_ANTO row
        // follows only when the word has synsets or opposite words.
        items.add(new ModelTableViewSearchWord(ModelTableViewSearchWord.TypeView.WORD_MATCH, wordData));
        items.add(new ModelTableViewSearchWord(ModelTableViewSearchWord.TypeView.CONJUG_TABLE, wordData));

        if ((wordData.getSynsets() != null && !wordData.getSynsets().isEmpty()) ||
                (wordData.getOpposite_word() != null && !wordData.getOpposite_word().isEmpty())) {
            items.add(new ModelTableViewSearchWord(ModelTableViewSearchWord.TypeView.SYNO_AND_ANTO, wordData));
        }

        // The kanji lookup depends only on the query, not on wordData. Two matching words
        // therefore add two KANJI_WORD_MATCH rows with the same content.
        java.util.ArrayList matchKanjiList = new java.util.ArrayList<>();
        // The query is split on single spaces. A part that isJapaneseText accepts is looked up one
        // character at a time; any other part is looked up whole. For "a 日本", "a" is queried once,
        // while "日" and "本" are queried separately.
        for (String part : query.split(" ")) {
            if (DialogHelper.isJapaneseText(part)) {
                for (char c : part.toCharArray()) {
                    if (searchDatabase != null) matchKanjiList.addAll(searchDatabase.queryKanji(c + ""));
                }
            } else {
                if (searchDatabase != null) matchKanjiList.addAll(searchDatabase.queryKanji(part));
            }
        }
        if (!matchKanjiList.isEmpty()) {
            items.add(new ModelTableViewSearchWord(ModelTableViewSearchWord.TypeView.KANJI_WORD_MATCH, matchKanjiList));
        }
        buildSearchItems(index + 1, query, words);
    }

    /**
     * Set view state across all visible elements based on search state.
     * @param isLoading  true when search is in progress
     * @param hasResults true when the search has finished
     * @param isEmpty    true to show the default content instead of the search views
     */
    public final void setViewState(boolean isLoading, boolean hasResults, boolean isEmpty) {
        // The flags are checked in order: isLoading wins over hasResults, which wins over isEmpty.
        // A call with all three false changes nothing.
        if (isLoading) {
            if (nested_scrollView_normal != null) nested_scrollView_normal.setVisibility(View.GONE);
            if (rv_data != null) rv_data.setVisibility(View.GONE);
            if (tv_not_data != null) tv_not_data.setVisibility(View.GONE);
            if (pb_loading != null) pb_loading.setVisibility(View.VISIBLE);
        } else if (hasResults) {
            if (nested_scrollView_normal != null) nested_scrollView_normal.setVisibility(View.GONE);
            if (rv_data != null) rv_data.setVisibility(View.VISIBLE);
            // The results state shows the not-found text alongside the list. Callers such as
            // buildSearchItems and handleSearchResponse hide one of the two afterwards.
            if (tv_not_data != null) tv_not_data.setVisibility(View.VISIBLE);
            if (pb_loading != null) pb_loading.setVisibility(View.GONE);
        } else if (isEmpty) {
            if (nested_scrollView_normal != null) nested_scrollView_normal.setVisibility(View.VISIBLE);
            if (rv_data != null) rv_data.setVisibility(View.GONE);
            if (tv_not_data != null) tv_not_data.setVisibility(View.GONE);
            if (pb_loading != null) pb_loading.setVisibility(View.GONE);
        }
    }

    // </editor-fold>

}
