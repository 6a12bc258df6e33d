/*
 * Implements a kanji dictionary screen. Each search splits the input on spaces and queries the
 * local TheoryDatabase, character by character for Japanese text and whole word otherwise. All
 * matches go to a horizontal word list, and only the first match becomes a card in a vertical
 * detail list. Search history from preferences shows as up to 12 tags. onViewCreated binds the
 * views, opens the database and starts two handler threads whose callbacks are DictKanjiCallback
 * instances, and it must run before searchKanji. onDestroy clears the threads' pending messages,
 * quits them and closes the database.
 */
package com.belmevex.mytest.fragment.dict;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import co.lujun.androidtagview.TagContainerLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActionHandler;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.adapter.dict.AdapterWordKanji;
import com.belmevex.mytest.adapter.other.KanjiDSAdapter;
import com.belmevex.mytest.data.dict.HistorySearchModel;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.word.KanjiJSONObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.KanjiHelperThread;
import com.belmevex.mytest.utils.other.VerbConjugator;
import com.belmevex.mytest.utils.rest_api.mazii.MaziiTrendRepository;
import com.belmevex.mytest.utils.word.SvgFetchThread;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import app.callback2.Command;

@SuppressLint("NonConstantResourceId")
public class DictKanjiFragment extends BaseEventFragment {

    /**
     * Created once in onViewCreated with callback code 3, passed to KanjiDSAdapter, and quit in
     * onDestroy.
     */
    public KanjiHelperThread kanjiThread;
    public TheoryDatabase database;
    public SvgFetchThread wordThread;
    /**
     * The list object is shared by reference as wordAdapter.items. Each search clears and refills
     * this same list, so notifyDataSetChanged is enough for the adapter to see the new contents.
     */
    public final ArrayList resultList = new ArrayList<>();
    public KanjiDSAdapter kanjiAdapter;
    public AdapterWordKanji wordAdapter = null;

    @BindView(R.id.rv_word)
    RecyclerView rv_word;
    @BindView(R.id.rv_show_kanji)
    RecyclerView rv_show_kanji;
    @BindView(R.id.linear_title_history)
    LinearLayout linear_title_history;
    @BindView(R.id.linear_title_hot)
    LinearLayout linear_title_hot;
    @BindView(R.id.tag_layout_history)
    TagContainerLayout tag_layout_history;
    @BindView(R.id.tag_layout_hot)
    TagContainerLayout tag_layout_hot;
    @BindView(R.id.tv_not_data)
    TextView tv_not_data;
    @BindView(R.id.tv_download_mazii)
    TextView tv_download_mazii;
    @BindView(R.id.relative_mazii)
    RelativeLayout relative_mazii;
    @BindView(R.id.iv_close_type_normal)
    ImageView iv_close_type_normal;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.nested_scrollView_normal)
    NestedScrollView nested_scrollView_normal;
    @BindView(R.id.nested_scrollView)
    NestedScrollView nested_scrollView;

    @BindString(R.string.not_found_result_word)
    String not_found_result_word;
    @BindString(R.string.language_2)
    String language;

    /**
     * Read from the "IS_SHOW_HEAD" argument with a default of true. When true, onViewCreated shows
     * the loading state and requests trends.
     */
    public boolean showHead = true;
    /**
     * Holds the last input passed to searchKanji. It starts empty, so an empty first search
     * returns at once.
     */
    public String query = "";

    public DictActionHandler primaryHost;
    public DictActionHandler hostNavigator;

    public DictKanjiFragment() {
    }

    /**
     * The AdapterWordKanji gets this as its fragment field. It is built with code 4, and this
     * fragment builds the same callback class elsewhere with codes 0, 2, 3 and 6.
     */
    public final DictKanjiCallback wordCallback = new DictKanjiCallback(this, 4);

    public final void hideDownloadBanner() {
        relative_mazii.setVisibility(View.GONE);
    }

    /**
     * Returns early when the fragment is not added, because it reads preferences and writes to
     * bound views. Null or empty words are skipped and do not count toward the limit. For example,
     * 15 entries with 2 empty words give the first 12 non-empty words. With no words at all, the
     * title and the tag layout are both hidden.
     */
    public final void updateHistoryTags() {
        if (!isAdded()) {
            return;
        }
        ArrayList<HistorySearchModel> historyList = preferences.getListHistoryDict();
        ArrayList<String> historyTags = new ArrayList<>();
        if (historyList != null) {
            for (HistorySearchModel item : historyList) {
                if (item.getWord() != null && !item.getWord().isEmpty()) {
                    historyTags.add(item.getWord());
                }
                // show at most 12 history tags
                if (historyTags.size() == 12) {
                    break;
                }
            }
        }
        if (!historyTags.isEmpty()) {
            linear_title_history.setVisibility(View.VISIBLE);
            tag_layout_history.setVisibility(View.VISIBLE);
            tag_layout_history.setTags(historyTags);
            tag_layout_history.setOnTagClickListener(new KanjiHistoryTagListener(this));
        } else {
            linear_title_history.setVisibility(View.GONE);
            tag_layout_history.setVisibility(View.GONE);
        }
    }

    // ==========================================
    // LOGIC TÌM KIẾM VÀ HIỂN THỊ
    // ==========================================
    public final void searchKanji(String word_input) {
        // A repeated search for the same text does nothing, so the list, adapters and view state
        // stay as they are.
        if (Objects.equals(query, word_input)) {
            return;
        }
        query = word_input;

        // The list is cleared first so it only ever holds the current input's matches. The loading
        // state covers the synchronous database queries below.
        resultList.clear();
        setViewState(true, false, false);

        // For example, "日本 cat" splits into "日本" and "cat". "日本" is Japanese, so it is queried as
        // "日" and then "本", while "cat" is queried whole. Every match is appended in that order.
        // When database is null, nothing is added.
        String[] items = word_input.split(" ");
        for (String item : items) {
            if (DialogHelper.isJapaneseText(item)) {
                for (char ch : item.toCharArray()) {
                    if (database != null) {
                        resultList.addAll(database.queryTheoryWord("" + ch));
                    }
                }
            } else {
                if (database != null) {
                    resultList.addAll(database.queryTheoryWord(item));
                }
            }
        }

        // The first search creates the adapter over resultList and attaches it. Later searches
        // reuse it, re-attach it only if the RecyclerView holds a different adapter, and notify it
        // of the refilled list.
        if (wordAdapter == null) {
            Context activity = getContext();
            if (preferences != null) {
                preferences.isDarkMode();
            }
            AdapterWordKanji adapter = new AdapterWordKanji();
            adapter.selectedPosition = 0;
            adapter.items = resultList;
            adapter.fragment = wordCallback;
            adapter.context = activity;
            wordAdapter = adapter;
            if (rv_word != null) {
                rv_word.setAdapter(adapter);
            }
        } else {
            wordAdapter.items = resultList;
            if (rv_word != null && rv_word.getAdapter() != wordAdapter) {
                rv_word.setAdapter(wordAdapter);
            }
            wordAdapter.notifyDataSetChanged();
        }

        // setViewState's empty state makes nested_scrollView visible, so it is hidden again right
        // after, which leaves only the message. For input "xyz" the message reads the not-found
        // string followed by ": xyz".
        if (resultList.isEmpty()) {
            setViewState(false, true, false);
            if (nested_scrollView != null) nested_scrollView.setVisibility(View.GONE);
            if (tv_not_data != null) {
                tv_not_data.setVisibility(View.VISIBLE);
                tv_not_data.setText(not_found_result_word + ": " + word_input);
            }
        } else {
            setViewState(true, false, false);

            ArrayList<TheoryKanjiObject> tempKanjiList = new ArrayList<>();
            // Only the first match is shown in detail. For example, with matches [A, B, C] the
            // detail list gets just [A], while the word list keeps all three.
            TheoryKanjiObject kanjiObject = (TheoryKanjiObject) resultList.get(0);
            tempKanjiList.add(kanjiObject);

            showKanjiResults(tempKanjiList);
        }
    }

    /**
     * Copies each TheoryKanjiObject into a KanjiJSONObject.Result, turning level and stroke count
     * into strings. A non-empty examples string is parsed from JSON into a list of Example.
     */
    public final void showKanjiResults(ArrayList<TheoryKanjiObject> objects) {
        KanjiJSONObject kanjiJSONObject = new KanjiJSONObject();
        ArrayList<KanjiJSONObject.Result> results = new ArrayList<>();

        // The anonymous TypeToken subclass keeps the generic type ArrayList<Example>, which Gson
        // needs to build typed list elements.
        Type listType = new TypeToken<ArrayList<KanjiJSONObject.Example>>() {
        }.getType();
        Gson gson = new Gson();

        for (TheoryKanjiObject item : objects) {
            KanjiJSONObject.Result result = new KanjiJSONObject.Result();
            result.setKanji(item.getKanji());
            result.setDetail(item.getDetail());
            result.setLevel(String.valueOf(item.getLevel()));
            result.setStrokeCount(String.valueOf(item.getStrokeCount()));
            result.setOn(item.getOn());
            result.setMean(item.getMean());
            result.setKun(item.getKun());
            result.setImg(item.getImg());

            // A null or empty examples string leaves the examples unset. Malformed JSON is caught
            // and also leaves them unset, and the result is still added either way.
            if (item.getExamples() != null && !item.getExamples().isEmpty()) {
                ArrayList<KanjiJSONObject.Example> examples = null;
                try {
                    examples = gson.fromJson(item.getExamples(), listType);
                } catch (JsonSyntaxException e) { /* ignore */ }
                if (examples != null) {
                    result.setExamples(examples);
                }
            }
            results.add(result);
        }

        kanjiJSONObject.setResults(results);

        // The first call builds the adapter with refreshTask, the premium flag, both threads, the
        // device language and the font path. Later calls only swap its items and notify it.
        if (kanjiAdapter == null) {
            boolean hasPremium = preferences.hasPremium();
            Command callback = this.refreshTask;
            kanjiAdapter = new KanjiDSAdapter(callback, hasPremium, wordThread, this.getContext(), kanjiJSONObject.getResults(),
                    getActivity(), preferences.getLanguageDevice(), kanjiThread, preferences.getFontPath(true), 0);
            if (rv_show_kanji != null) {
                rv_show_kanji.setAdapter(kanjiAdapter);
            }
        } else {
            kanjiAdapter.items = kanjiJSONObject.getResults();
            if (rv_show_kanji != null && rv_show_kanji.getAdapter() != kanjiAdapter) {
                rv_show_kanji.setAdapter(kanjiAdapter);
            }
            kanjiAdapter.notifyDataSetChanged();
        }

        // KanjiResultRunnable runs on the main looper 200 ms later, after the adapter has been
        // given its new items.
        new Handler(Looper.getMainLooper()).postDelayed(new KanjiResultRunnable(this), 200L);
    }

    /**
     * The flags are checked in the order loading, empty, normal, and the first true one wins. When
     * all three are false, no view changes. A null context returns before any bound view is
     * touched.
     */
    public final void setViewState(boolean isLoading, boolean isEmpty, boolean isNormal) {
        if (getContext() == null) return;

        if (isLoading) {
            nested_scrollView_normal.setVisibility(View.GONE);
            nested_scrollView.setVisibility(View.GONE);
            tv_not_data.setVisibility(View.GONE);
            pb_loading.setVisibility(View.VISIBLE);
        } else if (isEmpty) {
            nested_scrollView_normal.setVisibility(View.GONE);
            nested_scrollView.setVisibility(View.VISIBLE);
            tv_not_data.setVisibility(View.VISIBLE);
            pb_loading.setVisibility(View.GONE);
        } else if (isNormal) {
            nested_scrollView_normal.setVisibility(View.VISIBLE);
            nested_scrollView.setVisibility(View.GONE);
            tv_not_data.setVisibility(View.GONE);
            pb_loading.setVisibility(View.GONE);
        }
    }

    public final Command refreshTask = new DictKanjiFragmentHolder() {
        @Override
        public final void execute() {
            final DictKanjiFragment fragment = DictKanjiFragment.this;
            if (fragment.getActivity() == null) {
                return;
            }
            // Runs only while an activity is attached. It passes this command, not the fragment,
            // to the callback with code 6, and the callback reaches the fragment through the
            // holder's fragment field.
            DialogHelper.showConfirmDialogFragment(fragment.getActivity(), new DictKanjiCallback(this, 6));
        }
    };

    /**
     * A command that keeps the fragment it belongs to, so DictKanjiCallback can reach the fragment
     * from the command it was given.
     */
    public abstract class DictKanjiFragmentHolder implements Command {
        public final DictKanjiFragment fragment = DictKanjiFragment.this;
    }

    // ==========================================
    // LIFECYCLE
    // ==========================================
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or the cast throws. Only a DictActivity is told that
        // the fragment has loaded.
        Activity activity = (Activity) context;
        if (activity instanceof DictActivity) {
            ((DictActivity) activity).onFragmentLoaded();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showHead = getArguments().getBoolean("IS_SHOW_HEAD", true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dict_kanji, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because every line below uses the bound views.
        ButterKnife.bind(this, view);

        if (showHead) {
            setViewState(true, false, false);
            new MaziiTrendRepository().fetchTrends(new DictKanjiCallback(this, 0));
        }

        if (getContext() != null) {
            // The database is created only while the field is null, so a recreated view reuses the
            // open instance until onDestroy closes it.
            if (database == null) {
                database = new TheoryDatabase(getContext(), DialogHelper.getDataZipUrl(getContext()));
            }

            tv_download_mazii.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(getContext(), R.color.color_primary_2), null, null, DialogHelper.scaleDimension(6.0F, getContext())));

            // Each thread is created only once per fragment. The no-argument Handler binds to the
            // calling thread's looper, which is the main thread in this lifecycle callback. The
            // callback is set before start.
            if (wordThread == null) {
                Handler wordThreadHandler = new Handler();
                wordThread = new SvgFetchThread(wordThreadHandler);
                wordThread.callback = new DictKanjiCallback(this, 2);
                wordThread.start();
                wordThread.getLooper();
            }

            if (kanjiThread == null) {
                Handler kanjiThreadHandler = new Handler();
                kanjiThread = new KanjiHelperThread(kanjiThreadHandler, getContext());
                kanjiThread.listener = new DictKanjiCallback(this, 3);
                kanjiThread.start();
                kanjiThread.getLooper();
            }

            // The verb table is initialised each time the view is created.
            VerbConjugator.initVerbTable();

            rv_word.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rv_word.setHasFixedSize(true);
            rv_show_kanji.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rv_show_kanji.setHasFixedSize(false);
        }

        // Premium users never see the download banner. Everyone else sees it until
        // hideDownloadBanner hides it.
        if (preferences.hasPremium()) {
            relative_mazii.setVisibility(android.view.View.GONE);
        } else {
            relative_mazii.setVisibility(android.view.View.VISIBLE);
        }

        // Both views get KanjiClickListener, with code 0 for the close icon and code 1 for the
        // download text.
        iv_close_type_normal.setOnClickListener(new KanjiClickListener(this, 0));

        tv_download_mazii.setOnClickListener(new KanjiClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Each thread's handler first drops pending messages of one id (444 here, 113 for the
        // kanji thread), and then the thread quits. The database closes after both threads have
        // stopped, and super.onDestroy runs last.
        if (wordThread != null) {
            if (wordThread.looperHandler != null) {
                wordThread.looperHandler.removeMessages(444);
            }
            wordThread.quit();
        }
        if (kanjiThread != null) {
            if (kanjiThread.helper != null) {
                kanjiThread.helper.removeMessages(113);
            }
            kanjiThread.quit();
        }
        if (database != null) {
            database.closeDatabase();
        }
        super.onDestroy();
    }
}
