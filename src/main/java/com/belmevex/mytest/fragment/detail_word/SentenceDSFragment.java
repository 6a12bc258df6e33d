/*
 * Searches for the word passed in the fragment's arguments and shows the outcome in a list, with a
 * placeholder for the offline case. onViewCreated binds views and builds a text paint from the
 * bound colour. It also restarts a background result thread and, when online with a non-empty
 * word, launches a SearchTask on the shared thread pool. The task reports to the two callback
 * fields. Without a connection it shows the no-connection placeholder instead. onDestroy drops
 * pending messages of what 1 and quits the thread.
 */
package com.belmevex.mytest.fragment.detail_word;

import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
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

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.SentenceDSAdapter;
import com.belmevex.mytest.utils.other.NetworkUtils;

import fc.ResultThread;

import jc.DimenUtils;

import k9.ErrorAction;

import pc.SearchTask;

import s2.ResultAction;

import u.SpeakAction;

public class SentenceDSFragment extends BaseFragment {
    @BindColor(R.color.colorMeanMatches)
    public int colorKindMatches;
    @BindView(R.id.place_holder)
    public RelativeLayout placeHolder;
    @BindView(R.id.place_holder_img)
    public ImageView placeHolderImageView;
    @BindView(R.id.place_holder_tv)
    public TextView placeHolderTextView;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;

    @BindString(R.string.loading)
    public String loading;
    @BindString(R.string.loadingError)
    public String loadingSearchDetailError;
    @BindString(R.string.no_connect)
    public String noConnectSearchDetailError;
    @BindString(R.string.empty)
    public String noResult;
    @BindString(R.string.language)
    public String language;

    /**
     * Empty by default, so with no argument the search in onViewCreated is skipped.
     */
    public String searchWord = "";

    /**
     * Null until onViewCreated creates it, which is why onDestroy checks it before use.
     */
    public ResultThread<SentenceDSAdapter.ViewHolder> resultThread;
    /**
     * Sized and coloured in onViewCreated from colorKindMatches, so it depends on binding having
     * run first.
     */
    public TextPaint paint;

    /**
     * Handed to SearchTask as its result handler, with errorCallback as its error handler; both
     * are built once per fragment instance.
     */
    public final ResultAction resultCallback = new ResultAction(this, 7);
    public final ErrorAction errorCallback = new ErrorAction(this, 6);

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_vp_detail_search, container, false);
    }

    /**
     * resultThread is absent if onViewCreated never ran.
     */
    @Override
    public final void onDestroy() {
        if (resultThread != null) {
            // Pending messages with what 1 are removed before the thread quits.
            resultThread.handler.removeMessages(1);
            resultThread.quit();
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // With no arguments or no such key, searchWord stays empty and no search starts.
        if (bundle != null && bundle.containsKey("SentenceDSFragmentWord")) {
            searchWord = bundle.getString("SentenceDSFragmentWord", "");
        }
        paint = new TextPaint();
        // Uses the textSize16 dimension as whole pixels, or 16 pixels when the fragment has no
        // context.
        paint.setTextSize(getContext() != null ? getContext().getResources().getDimensionPixelSize(R.dimen.textSize16) : 16f);
        paint.setAntiAlias(true);
        // colorKindMatches is already filled here because ButterKnife.bind ran above.
        paint.setColor(colorKindMatches);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // Quits a thread left from an earlier view, so a recreated view does not leave the old one
        // running.
        if (resultThread != null) {
            resultThread.handler.removeMessages(1);
            resultThread.quit();
        }
        resultThread = new ResultThread<>(new Handler(), getContext());
        resultThread.callback = new SpeakAction(this, 10);
        resultThread.start();
        resultThread.getLooper();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        if (NetworkUtils.isConnected(getContext())) {
            if (searchWord != null && !searchWord.isEmpty()) {
                // Arguments in order: the code derived from the language string, the literal
                // "example", the word, then 50 and 1 as strings.
                new SearchTask(resultCallback, errorCallback)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DimenUtils.getLanguageCode(language), "example", searchWord, String.valueOf(50), String.valueOf(1));
            }
        } else {
            // Offline, the placeholder replaces the list; online with an empty word, neither
            // branch changes visibility.
            placeHolderImageView.setImageResource(R.drawable.hg_no_connection);
            placeHolderTextView.setText(noConnectSearchDetailError);
            setPlaceHolderVisible(true);
        }
    }

    /**
     * true shows the placeholder and hides the list, false does the reverse, so after a call
     * exactly one of the two is visible.
     */
    public final void setPlaceHolderVisible(boolean state) {
        placeHolder.setVisibility(state ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(state ? View.GONE : View.VISIBLE);
    }
}
