/*
 * Shows a word's meanings as a RecyclerView list, one row per meaning, each colored and prefixed
 * with a diamond. onBindViewHolder takes a row's text from meanCache first. If nothing is cached,
 * it asks meanListener, looks the meaning up in dictionary, or shows the raw meaning and may start
 * a background FetchMeanTask on the row's holder. The constructor fixes which lookup is used: a
 * non-null meanListener turns off the dictionary path, and a null one creates the Dictionary.
 * Every bound row also gets its text size from textSizeOffset.
 */
package com.belmevex.mytest.adapter;

import android.content.Context;
import android.os.AsyncTask;
import com.belmevex.mytest.utils.TextHelpers;
import android.text.Html;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter;
import com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter$ViewHolder$FlashcardCallback;
import com.belmevex.mytest.data.word.WordJSONObject;

import helper.ContextHolder;
import helper.FetchMeanTask;

import java.util.ArrayList;

import utils.DimenUtils;

import search.SearchCallback;

import flashcard.FlashcardCallback;

import dictionary.Dictionary;

public final class MeanAdapter extends RecyclerView.Adapter {
    public final ArrayList<WordJSONObject.Mean> means;
    public final Context context;
    public final String word;
    public final SearchCallback meanListener;
    public final FlashcardCallback flashcardCallback;
    public final int textSizeOffset;
    /**
     * Translated meanings keyed by adapter position; this class only reads it. The string "null"
     * marks a position whose lookup gave nothing, so that row shows its raw meaning.
     */
    public final SparseArray<String> meanCache = new SparseArray<>();
    /**
     * The constructor sets this only when meanListener is null, and the bind code reaches it only
     * in that same case, so it is not dereferenced while unset.
     */
    public Dictionary dictionary;

    /**
     * The flashcard callback is stored as FlashcardCallback but must be the
     * TheoryFlashcardVocabAdapter holder callback type. onBindViewHolder casts it back to reach
     * the flashcard holder's meanSource and context.
     */
    public MeanAdapter(Context context, ArrayList<WordJSONObject.Mean> means, String word, SearchCallback meanListener, TheoryFlashcardVocabAdapter$ViewHolder$FlashcardCallback flashcardCallback, int textSizeOffset) {
        this.context = context;
        this.means = means;
        this.meanListener = meanListener;
        this.word = word;
        this.textSizeOffset = textSizeOffset;
        this.flashcardCallback = flashcardCallback;

        if (meanListener == null) {
            dictionary = new Dictionary(context);
        }

        ContextHolder.get(context);
    }

    @Override
    public int getItemCount() {
        return means.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MeanAdapter.ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_item_mean, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MeanAdapter.ViewHolder vh = (MeanAdapter.ViewHolder) holder;
        // A position past the end of the list leaves the holder untouched.
        if (position < means.size()) {
            WordJSONObject.Mean mean = means.get(position);
            // A null meaning clears the text; only the text size below is applied.
            if (mean.getMean() != null) {
                // When isValidWord rejects the word, the raw meaning is shown without any cache
                // check or lookup.
                if (DimenUtils.isValidWord(word)) {
                    if (meanCache.get(position) != null) {
                        // A cached "null" falls back to the row's own meaning; for example, the
                        // cache entry {2: "null"} makes row 2 show its raw text.
                        if (!meanCache.get(position).equals("null")) {
                            vh.tv_mean.setText(Html.fromHtml(String.format("<font color = '%s'>%s</font>", "#4E9BFF", TextHelpers.builderOf("◆ ").append(meanCache.get(position)).toString())), TextView.BufferType.SPANNABLE);
                        } else {
                            vh.tv_mean.setText(Html.fromHtml(String.format("<font color = '%s'>%s</font>", "#4E9BFF", TextHelpers.builderOf("◆ ").append(mean.getMean()).toString())), TextView.BufferType.SPANNABLE);
                        }
                        vh.tv_mean.setVisibility(View.VISIBLE);
                    } else {
                        // The row is hidden (GONE) and the position is passed along with the
                        // request. Only a later bind that finds a cache entry for this position
                        // makes the row VISIBLE again.
                        if (meanListener != null) {
                            vh.tv_mean.setVisibility(View.GONE);
                            meanListener.requestMean(position, mean.getMean());
                        } else if (dictionary.hasTranslation(mean.getMean().replaceAll("\"", ""), word)) {
                            vh.tv_mean.setText(Html.fromHtml(String.format("<font color = '%s'>%s</font>", "#4E9BFF", TextHelpers.builderOf("◆ ").append(dictionary.getTranslation(mean.getMean().replaceAll("\"", ""), word)).toString())), TextView.BufferType.SPANNABLE);
                        } else {
                            vh.tv_mean.setText(Html.fromHtml(String.format("<font color = '%s'>%s</font>", "#4E9BFF", TextHelpers.builderOf("◆ ").append(mean.getMean()).toString())), TextView.BufferType.SPANNABLE);
                            if (flashcardCallback != null) {
                                // fetch the translated meaning in the background for the flashcard holder
                                TheoryFlashcardVocabAdapter$ViewHolder$FlashcardCallback callback = (TheoryFlashcardVocabAdapter$ViewHolder$FlashcardCallback) flashcardCallback;
                                TheoryFlashcardVocabAdapter.ViewHolder flashcardHolder = callback.this$1;
                                // The task gets this row's holder vh. It runs on the shared thread
                                // pool, so several rows can fetch at once instead of queuing on
                                // AsyncTask's default serial executor.
                                new FetchMeanTask(word, mean.getMean(), flashcardHolder.meanSource, flashcardHolder.this$0.context, vh).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        }
                    }
                } else {
                    vh.tv_mean.setText(Html.fromHtml(String.format("<font color = '%s'>%s</font>", "#4E9BFF", TextHelpers.builderOf("◆ ").append(mean.getMean()).toString())), TextView.BufferType.SPANNABLE);
                }
            } else {
                vh.tv_mean.setText("");
            }

            // the offset is applied on top of the default 15sp size
            if (textSizeOffset != 0 && textSizeOffset + 15 > 0) {
                vh.tv_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeOffset + 15);
            } else {
                // Reached when the offset is 0 or would bring the size to 0 or below. For example,
                // an offset of -20 gives -5, so 15sp is kept, while an offset of 3 gives 18sp in
                // the branch above.
                vh.tv_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_mean)
        public TextView tv_mean;
    }
}
