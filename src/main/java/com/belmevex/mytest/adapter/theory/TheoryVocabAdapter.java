/*
 * Shows vocabulary entries as RecyclerView cards with the word, its phonetic text and a meaning.
 * For vi there is also an optional MiniKanjiHelper line, and each card has save, speaker, report
 * and open actions. Meanings in vi, en, zh-CN and zh-TW come straight from the entry. For other
 * languages, the stored meaning is shown and a translation is requested by row position from the
 * shared helper; getWordTranslate caches it and rebinds the row. The setNew methods replace the
 * entry list or the saved list, and setNewVocabsList reports the index of a given word.
 */
package com.belmevex.mytest.adapter.theory;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.TheoryActivity;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.theory.TheoryOnClickListener;
import com.belmevex.mytest.listener.theory.TheoryReportListener;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.word.HandlerThreadGoogleTranslate;
import com.belmevex.mytest.utils.word.MiniKanjiHelper;

import java.util.List;

public class TheoryVocabAdapter extends RecyclerView.Adapter<TheoryVocabAdapter.ViewHolder> {

    private List<TheoryVocabObject> vocabList;
    /**
     * Saved words; a row shows the filled star when this list contains its getWord value.
     */
    private List<String> vocabSaved;
    private final String language;
    /**
     * Both speakerListener and saveListener receive the word string; when either is null, its
     * button only animates.
     */
    private final StringCallback speakerListener;
    private final TheoryOnClickListener clickListener;
    private final StringCallback saveListener;
    private final int idUser;
    private final TheoryReportListener theoryReportListener;
    private final TheoryActivity activity;

    /**
     * May be null, which leaves untranslated languages on the stored meaning.
     */
    private final HandlerThreadGoogleTranslate handlerThreadGoogleTranslate;
    // Translated meanings by position; "null" marks a finished lookup without result
    private final SparseArray<String> hashMapTranslate = new SparseArray<>();

    public TheoryVocabAdapter(List<TheoryVocabObject> vocabList, String language, StringCallback speakerListener, TheoryOnClickListener clickListener, List<String> vocabSaved, StringCallback saveListener, TheoryReportListener theoryReportListener, int idUser, TheoryActivity activity, HandlerThreadGoogleTranslate handlerThreadGoogleTranslate) {
        this.vocabList = vocabList;
        this.language = language;
        this.speakerListener = speakerListener;
        this.clickListener = clickListener;
        this.vocabSaved = vocabSaved;
        this.saveListener = saveListener;
        this.theoryReportListener = theoryReportListener;
        this.idUser = idUser;
        this.activity = activity;
        this.handlerThreadGoogleTranslate = handlerThreadGoogleTranslate;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view)
        CardView item_view;
        @BindView(R.id.tv_word)
        TextView tv_word;
        @BindView(R.id.tv_hanviet)
        TextView tv_hanviet;
        @BindView(R.id.tv_hira)
        TextView tv_hira;
        @BindView(R.id.tv_mean)
        TextView tv_mean;
        @BindView(R.id.btn_save)
        ImageView btn_save;
        @BindView(R.id.btn_speaker)
        ImageView btn_speaker;
        @BindView(R.id.btn_report)
        ImageView btn_report;

        @BindDrawable(R.drawable.ic_unstar)
        Drawable ic_unstar;
        @BindDrawable(R.drawable.ic_star)
        Drawable ic_star;


        public ViewHolder(View itemView) {
            super(itemView);

            // Runs once per inflated row; recycled holders keep these views and only get new data
            // in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_theory_vocab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards against a position beyond the current list size.
        if (position < getItemCount()) {
            TheoryVocabObject object = vocabList.get(position);

            holder.tv_word.setText(object.getWord());
            // Visibility is set on every branch because a recycled holder may still be VISIBLE
            // from a vi row, or GONE from a row without a MiniKanjiHelper result.
            if (language.equals("vi")) {
                String mini_kanji = MiniKanjiHelper.getMiniKanji(object.getWord());
                if (!mini_kanji.isEmpty()) {
                    holder.tv_hanviet.setVisibility(View.VISIBLE);
                    holder.tv_hanviet.setText(mini_kanji);
                } else
                    holder.tv_hanviet.setVisibility(View.GONE);
            } else
                holder.tv_hanviet.setVisibility(View.GONE);
            holder.tv_hira.setText(object.getPhonetic());

            String mean = object.getMean();
            // Unlike the kanji list, vi also reads the meaning directly here.
            if (language.equals("en") || language.equals("vi") || language.equals("zh-CN") || language.equals("zh-TW")) {
                holder.tv_mean.setText(mean);
            } else {
                // The stored meaning shows first and stays while the lookup is pending or when it
                // is cached as "null".
                holder.tv_mean.setText(mean);
                if (hashMapTranslate.get(position) != null) {
                    if (!hashMapTranslate.get(position).equals("null"))
                        holder.tv_mean.setText(hashMapTranslate.get(position));
                } else if (handlerThreadGoogleTranslate != null) {
                    // Keyed by position, the same key that getWordTranslate later fills.
                    handlerThreadGoogleTranslate.queueGetWord(position, mean);
                }
            }

            // Saved state is matched by the word string.
            holder.btn_save.setImageDrawable(vocabSaved.contains(object.getWord()) ? holder.ic_star : holder.ic_unstar);


            holder.btn_save.setOnClickListener(v -> AnimationHelper.animateBounce(v, () -> {
                if (saveListener != null) saveListener.execute(object.getWord());
            }, 0.96f));

            holder.btn_speaker.setOnClickListener(v -> AnimationHelper.animateBounce(v, () -> {
                if (speakerListener != null) speakerListener.execute(object.getWord());
            }, 0.96f));

            holder.item_view.setOnClickListener(v -> AnimationHelper.animateBounce(v, () -> {
                // The word itself and 1 are passed, where the kanji adapter sends JSON and 0.
                if (clickListener != null)
                    clickListener.execute(object.getWord(), 1, object.getId());
            }, 0.96f));

            holder.btn_report.setOnClickListener(v -> AnimationHelper.animateBounce(v, () -> {
                // The 1 matches the item click's second argument; a null word reaches the dialog
                // as an empty string.
                GlobalHelper.showDialogReportTheory(activity, object.getWord() != null ? object.getWord() : "", object.getId(), idUser, 1, theoryReportListener);
            }, 0.96f));
        }
    }

    /**
     * Stores "null" for a null word so a finished empty lookup is not requested again, then
     * rebinds only that row.
     */
    public void getWordTranslate(int position, String word) {
        hashMapTranslate.put(position, word == null ? "null" : word);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return vocabList.size();
    }

    /**
     * Cached translations are keyed by position and are cleared on this swap.
     */
    public void setNewData(List<TheoryVocabObject> vocabList) {
        this.vocabList = vocabList;
        // Old entries are keyed by positions that may now hold other words.
        hashMapTranslate.clear();
        notifyDataSetChanged();
    }

    public void setNewDataVocabSaved(List<String> vocabSaved) {
        this.vocabSaved = vocabSaved;
        // Rebinding all rows is how the stars pick up the new saved list.
        notifyDataSetChanged();
    }

    /**
     * Swaps in the saved list without a notify, then calls positionClicked with the index of the
     * first word equal to the argument. For example, words X, Y, Z with "Z" gives 2. Nothing is
     * called when no word matches.
     */
    public void setNewVocabsList(String word, List<String> vocabSaved, PositionClickListener listener) {
        int pos = 0;
        this.vocabSaved = vocabSaved;

        // Returns with the saved list already replaced.
        if (this.vocabList == null)
            return;

        for (TheoryVocabObject object : this.vocabList) {
            if (object.getWord().equals(word)) {
                listener.positionClicked(pos);
                break;
            }
            pos++;
        }
    }
}
