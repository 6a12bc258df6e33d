/*
 * Quick dictionary lookup panel inflated from quick_search_layout, with the jpTab/viTab pair
 * selecting a mode. A host calls setCallbacks first, then feeds text through onQueryChanged, which
 * opens or closes the panel and calls fetchResults. In mode 0, fetchResults runs an RxJava search
 * off the main thread and passes the result or error to QuickSearchResultConsumer. Other modes
 * query getJpJp and show a RecyclerView. lookupWord and showWordResult pick the entry matching a
 * word and build an HTML meaning list, which is posted to the UI through QuickSearchUpdater.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.Action;
import app.callback2.Command;
import app.callback2.SelectListener;
import app.storage.CommonUtils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.dict.DictWordApiMazii;
import com.belmevex.mytest.mvvm.model.MaziiRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.word.AbbreviationMap;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class QuickSearchView extends RelativeLayout {

    /**
     * fetchResults treats 0 as the single-word view and any other value as the list view.
     */
    public static final int DEFAULT_MODE = 0;

    public final RelativeLayout containerLayout, wordLayout;
    public final ImageView closeIcon, clearIcon, backIcon;
    public final TextView jpTab, viTab, titleText, subtitleText;
    public final View jpIndicator, viIndicator;
    public final LinearLayout emptyLayout;
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerView;
    public final CardView searchCard, historyCard;

    /**
     * setCallbacks must run before a mode-0 search or a showWordResult call, because
     * compositeDisposable and activity are used there without null checks.
     */
    public MaziiRepository maziiRepository;
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;
    /**
     * Holds the in-flight mode-0 search. It is removed from compositeDisposable, which disposes
     * it, before a new search starts, so only the latest search stays subscribed.
     */
    public io.reactivex.internal.observers.ConsumerSingleObserver searchObserver;

    public Action onOpenListener;
    public Command onCloseListener;
    public SelectListener callback;
    public androidx.fragment.app.FragmentActivity activity;

    /**
     * Stays at -1 only until the constructor calls setMode(DEFAULT_MODE).
     */
    public int mode = -1;
    /**
     * Last non-empty text from onQueryChanged, cleared when the panel closes through
     * onCloseListener. List-mode searches and the result title read this field.
     */
    public String query = "";

    public QuickSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes this RelativeLayout the parent, so the
        // findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.quick_search_layout, this, true);

        containerLayout = findViewById(R.id.containerLayout);
        wordLayout = findViewById(R.id.wordLayout);
        closeIcon = findViewById(R.id.closeIcon);
        clearIcon = findViewById(R.id.clearIcon);
        backIcon = findViewById(R.id.backIcon);
        LinearLayout titleLayout = findViewById(R.id.titleLayout);
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        emptyLayout = findViewById(R.id.emptyLayout);
        loadingBar = findViewById(R.id.loadingBar);
        LinearLayout emptyTitleLayout = findViewById(R.id.emptyTitleLayout);
        recyclerView = findViewById(R.id.recyclerView);
        searchCard = findViewById(R.id.searchCard);
        historyCard = findViewById(R.id.historyCard);

        containerLayout.setBackground(GradientDrawableUtils.createRectDrawable(context, R.color.bg_item_study, R.color.colorGrey76, 1f, 16f));

        jpTab = findViewById(R.id.jpTab);
        viTab = findViewById(R.id.viTab);
        jpIndicator = findViewById(R.id.jpIndicator);
        viIndicator = findViewById(R.id.viIndicator);

        // Each child gets its own QuickSearchClickListener, tagged with a type from 0 to 7.
        containerLayout.setOnClickListener(new QuickSearchClickListener(this, 1));
        closeIcon.setOnClickListener(new QuickSearchClickListener(this, 2));
        historyCard.setOnClickListener(new QuickSearchClickListener(this, 3));
        searchCard.setOnClickListener(new QuickSearchClickListener(this, 4));
        emptyLayout.setOnClickListener(new QuickSearchClickListener(this, 5));
        backIcon.setOnClickListener(new QuickSearchClickListener(this, 0));

        // setMode reads the tabs and indicators, so it must come after their lookup.
        setMode(DEFAULT_MODE);
        jpTab.setOnClickListener(new QuickSearchClickListener(this, 6));
        viTab.setOnClickListener(new QuickSearchClickListener(this, 7));
    }

    /**
     * Supplies the collaborators the view does not create itself; call it before any query
     * arrives.
     */
    public final void setCallbacks(androidx.fragment.app.FragmentActivity activity, SelectListener callback, Command onCloseListener, Action onOpenListener, MaziiRepository maziiRepository, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        this.activity = activity;
        this.callback = callback;
        this.onCloseListener = onCloseListener;
        this.onOpenListener = onOpenListener;
        this.maziiRepository = maziiRepository;
        this.compositeDisposable = compositeDisposable;
    }

    /**
     * Empty text clears query and runs onCloseListener, but only when that listener is set;
     * otherwise query keeps its old value. Non-empty text is stored, onOpenListener runs if set,
     * and a search starts. text must not be null, and mode, kind and means are not read.
     */
    public final void onQueryChanged(int mode, String text, String kind, String means) {
        if (text.isEmpty()) {
            if (onCloseListener != null) {
                this.query = "";
                onCloseListener.execute();
            }
        } else {
            this.query = text;
            if (onOpenListener != null) {
                onOpenListener.execute();
            }

            fetchResults(text);
        }
    }

    public final void fetchResults(String query) {
        // Mode 0 shows the word layout titled with the query and hides the list, subtitle, back,
        // empty and clear views.
        if (mode == 0) {
            this.recyclerView.setVisibility(View.GONE);
            this.wordLayout.setVisibility(View.VISIBLE);
            this.titleText.setText(query);
            this.subtitleText.setVisibility(View.GONE);
            this.backIcon.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.GONE);
            this.clearIcon.setVisibility(View.GONE);
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                // Without a repository the search is skipped after the layout change.
                if (maziiRepository == null) return;
                this.loadingBar.setVisibility(View.VISIBLE);
                this.historyCard.setVisibility(View.VISIBLE);
                // Removing the old observer from the CompositeDisposable disposes it, so its late
                // result is not delivered.
                if (searchObserver != null) {
                    io.reactivex.internal.observers.ConsumerSingleObserver observerD = searchObserver;
                    compositeDisposable.remove(observerD);
                }
                // The language code is derived from the localized R.string.vi text and passed with
                // the search type "word" and the query.
                Single single = maziiRepository.getMaziiApi().searchDictionary(DialogHelper.toLearningCode(getContext().getString(R.string.vi)), "word", query, 10, 1);
                // subscribe on the background scheduler
                Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
                // subscribeOn with the io scheduler moves the request off the UI thread, and
                // observeOn with mainThread below returns the result there so the consumers can
                // touch views.
                SingleSubscribeOn subscribeOn = new SingleSubscribeOn<>(single, ioScheduler);
                // observe on the main thread
                Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                if (mainScheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                Single observeOn = new io.reactivex.internal.operators.single.SingleObserveOn<>(subscribeOn, mainScheduler);
                // ConsumerSingleObserver takes the success consumer first and the error consumer
                // second: QuickSearchResultConsumer tagged 0 and 1 for the same query.
                io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(new QuickSearchResultConsumer(this, query, 0), new QuickSearchResultConsumer(this, query, 1));
                observeOn.subscribe(observer);
                // Kept in the field and in compositeDisposable so the next search, or the host
                // disposing the set, can cancel it.
                searchObserver = observer;
                compositeDisposable.add(observer);
            } else {
                // Offline, no request is made; the close and back icons are hidden and the title
                // shows the no-network message at a density-scaled size of 15.
                this.closeIcon.setVisibility(View.GONE);
                this.backIcon.setVisibility(View.GONE);
                this.titleText.setText(getContext().getString(R.string.not_network_connected));
                this.titleText.setTextSize(DialogHelper.scaleByDensity(15f, getContext()));
            }
        } else {
            // List mode shows the RecyclerView and a loading bar, then asks getJpJp for
            // this.query, with SearchResponseCallback type 0 receiving the answer.
            this.recyclerView.setVisibility(View.VISIBLE);
            this.wordLayout.setVisibility(View.GONE);
            this.loadingBar.setVisibility(View.VISIBLE);
            if (maziiRepository != null)
                maziiRepository.getJpJp(this.query, null, new SearchResponseCallback(this, 0));
        }
    }

    /**
     * Hides the loader and looks for the first entry whose word equals word ignoring case, with
     * null words treated as empty. A match goes straight to showWordResult. With no match but a
     * network and an activity, the loader reappears and a background task gets this view and the
     * word; offline, nothing more is shown.
     */
    public final void lookupWord(DictWordApiMazii dict, String word) {
        this.loadingBar.setVisibility(View.GONE);
        DictWordApiMazii.WordDataMazii oldWord = null;
        if (dict != null && dict.getData() != null) {
            for (DictWordApiMazii.WordDataMazii data : dict.getData()) {
                String result = data.getWord() != null ? data.getWord() : "";

                if (result.equalsIgnoreCase(word)) {
                    oldWord = data;
                    break;
                }
            }
        }

        if (oldWord == null) {
            if (NetworkUtils.isNetworkAvailable(activity) && activity != null) {
                this.loadingBar.setVisibility(View.VISIBLE);
                // Creates a new single-thread executor on each call and shuts it down after its task.
                java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new com.applovin.impl.adview.q_2(12, this, word));
                // shutdown lets the one submitted task finish and then ends the thread.
                executor.shutdown();
            }
        } else {
            showWordResult(dict, word);
        }
    }

    /**
     * dict must be non-null and an activity must be set. The first case-insensitive match supplies
     * the meanings and the phonetic. With no match both stay empty, and the title is still posted.
     */
    public final void showWordResult(DictWordApiMazii dict, String word) {
        ArrayList<DictWordApiMazii.WordDataMazii> list = dict.getData();
        if (list == null) return;

        DictWordApiMazii.WordDataMazii oldWord = null;

        for (DictWordApiMazii.WordDataMazii data : list) {
            String result = data.getWord() != null ? data.getWord() : "";

            if (result.equalsIgnoreCase(word)) {
                oldWord = data;
                break;
            }
        }

        StringBuilder builder = new StringBuilder();
        String phonetic = "";

        // Xử lý means
        if (oldWord != null) {
            // A kind header (☆, first font color) is written when a meaning has a non-empty kind
            // that differs from the last header, followed by each meaning as a ◆ line in the
            // second color. For example, kinds n, n, v with meanings a, b, c give ☆ n, ◆ a, ◆ b, ☆
            // v, ◆ c, with the kinds expanded by AbbreviationMap.
            ArrayList<DictWordApiMazii.MeansMazii> means = oldWord.getMeans();
            if (means != null) {
                StringBuilder sb = new StringBuilder();  // Sử dụng StringBuilder cho means
                String temp_type = "";
                for (DictWordApiMazii.MeansMazii mean : means) {
                    // Each kind is compared only with the previous header, so a kind that returns
                    // after a different one gets a second header.
                    if (mean.getKind() != null && !mean.getKind().isEmpty() && !temp_type.equals(mean.getKind())) {
                        temp_type = mean.getKind();
                        // A kind may list several comma-separated abbreviations; each is trimmed,
                        // expanded and rejoined with ", ".
                        String[] sp = temp_type.split(",");
                        StringBuilder temp = new StringBuilder();
                        for (String s : sp) {
                            if (temp.length() == 0) {
                                temp.append(AbbreviationMap.expandAbbreviation(getContext(), s.trim()));
                            } else {
                                temp.append(", ").append(AbbreviationMap.expandAbbreviation(getContext(), s.trim()));
                            }
                        }
                        String kind = sb.length() == 0
                                ? "☆ " + temp
                                : "<br>☆ " + temp;
                        sb.append("<font color='#e38f2c'>").append(kind).append("</font>");
                    }
                    String mean_ = mean.getMean() != null ? mean.getMean() : "";
                    // Only the very first part lacks <br>, so a meaning right after a header still
                    // starts on a new line.
                    String meanH = sb.length() == 0 ? " ◆ " : "<br> ◆ ";
                    meanH = CommonUtils.concatTwo(meanH, mean_);
                    sb.append("<font color='#00B2A5'>").append(meanH).append("</font>");
                }
                builder.append(sb.toString());
            }

            // Phonetic
            if (oldWord.getPhonetic() != null && !oldWord.getPhonetic().isEmpty()) {
                // Wrapped in 「」 for the title; with no phonetic the title's slot gets an empty
                // string.
                phonetic = "「" + oldWord.getPhonetic() + "」";
            }
        }

        // The title uses the query field, not word, together with the phonetic.
        String titleText = getContext().getString(R.string.html_search_quick_title, "#525252", query, "#525252", phonetic);

        DictWordApiMazii.WordDataMazii finalSelectedWord = oldWord;
        // runOnUiThread lets this method be called from a background thread while the views are
        // still updated on the main thread.
        activity.runOnUiThread(new QuickSearchUpdater(0, titleText, this, builder, finalSelectedWord));
    }

    /**
     * Stores the mode and highlights one tab: 0 gives jpTab the input text color and shows
     * jpIndicator, and any other value does the same for viTab. Results are not fetched again
     * here.
     */
    public final void setMode(int mode) {
        this.mode = mode;

        if (mode == 0) {
            jpTab.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorTextInput));
            viTab.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorWhite));

            jpIndicator.setVisibility(View.VISIBLE);
            viIndicator.setVisibility(View.GONE);
        } else {
            jpTab.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorWhite));
            viTab.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorTextInput));

            jpIndicator.setVisibility(View.GONE);
            viIndicator.setVisibility(View.VISIBLE);
        }
    }
}
