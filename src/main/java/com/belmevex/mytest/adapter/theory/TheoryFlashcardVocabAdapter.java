package com.belmevex.mytest.adapter.theory;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;

import java.util.ArrayList;
import java.util.List;

import app.callback2.ResultListener;
import app.callback2.SelectListener;
import listener.VocabFavoriteCallback;

/**
 * Flashcard list for vocab. Each row is a ViewFlipper: the front shows the word with speaker and
 * save buttons, the back its reading and means (filled by CardFlipBackListener on first flip).
 * Items must be TheoryVocabObject instances.
 */
public class TheoryFlashcardVocabAdapter extends RecyclerView.Adapter<TheoryFlashcardVocabAdapter.ViewHolder> {

    public final Context context;
    public List items;
    public final SelectListener listener;
    public final ResultListener resultListener;
    public final String language;
    public List<String> savedWords;
    public final VocabFavoriteCallback favoriteCallback;
    public final PreferenceHelper preferenceHelper;
    public int mode = 0;

    public TheoryFlashcardVocabAdapter(Activity activity, List items, SelectListener listener, ResultListener resultListener, String language, List savedWords, VocabFavoriteCallback favoriteCallback) {
        this.context = activity;
        this.items = items;
        this.listener = listener;
        this.resultListener = resultListener;
        this.language = language == null ? "" : language;
        this.savedWords = savedWords == null ? new ArrayList<>() : savedWords;
        this.favoriteCallback = favoriteCallback;
        this.preferenceHelper = AppSession.getInstance(activity).preferences;
    }

    /** Layout and view ids are looked up by name: item_theory_flashcard_vocab is the card row. */
    static int id(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(id(parent.getContext(), "item_theory_flashcard_vocab", "layout"), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Binding a position beyond the list leaves the holder unchanged.
        if (position >= items.size()) return;
        TheoryVocabObject vocab = (TheoryVocabObject) items.get(position);
        holder.bound = false;
        if (holder.view_flipper != null) holder.view_flipper.setDisplayedChild(0);
        if (holder.front_tv_word != null) holder.front_tv_word.setText(vocab.getWord());
        if (holder.front_btn_save != null)
            holder.front_btn_save.setImageDrawable(savedWords.contains(vocab.getWord()) ? holder.ic_star : holder.ic_unstar);
        // The word goes to the lookup thread, which hands its dictionary entry to the back.
        if (vocab.getDataWord() == null) resultListener.onResult(position, vocab.getWord());
        holder.front_btn_speaker.setOnClickListener(new WordSpeakClickListener(this, vocab, 3));
        holder.front_btn_save.setOnClickListener(new CardFrontClickListener(4, holder, this, vocab));
        holder.back_btn_speaker.setOnClickListener(new WordSpeakClickListener(this, vocab, 1));
        holder.back_btn_save.setOnClickListener(new CardFrontClickListener(1, holder, this, vocab));
        // A tap on the front fills the back from the word's entry (once loaded) and turns the card;
        // a tap on the back turns it again.
        holder.itemView.setOnClickListener(new CardFlipBackListener(position, holder, this, vocab));
        if (holder.back_view != null) holder.back_view.setOnClickListener(new FlipClickListener(holder, 0));
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** The front and back save buttons always get the same icon. */
    public final void updateSaveIcon(String word, List<String> saved, ViewHolder holder) {
        savedWords = saved;
        Drawable icon = saved.contains(word) ? holder.ic_star : holder.ic_unstar;
        if (holder.front_btn_save != null) holder.front_btn_save.setImageDrawable(icon);
        if (holder.back_btn_save != null) holder.back_btn_save.setImageDrawable(icon);
    }

    /** Means as HTML lines, one numbered mean per line. */
    public final String formatMeans(List<WordJSONObject.Mean> means) {
        StringBuilder sb = new StringBuilder();
        int i = 1;
        for (WordJSONObject.Mean mean : means) {
            if (sb.length() > 0) sb.append("<br>");
            sb.append(i++).append(". ").append(mean.getMean());
        }
        return sb.toString();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static int flipDuration = 300;
        public boolean bound = false;
        public ViewFlipper view_flipper;
        public View back_view;
        public TextView front_tv_word;
        public ImageView front_btn_speaker;
        public ImageView front_btn_save;
        public TextView back_tv_word;
        public TextView back_tv_phonetic;
        public TextView back_tv_type;
        public ImageView back_btn_speaker;
        public ImageView back_btn_save;
        public final Drawable ic_star;
        public final Drawable ic_unstar;

        public ViewHolder(View itemView) {
            super(itemView);
            Context c = itemView.getContext();
            view_flipper = itemView.findViewById(id(c, "view_flipper", "id"));
            back_view = itemView.findViewById(id(c, "back_view", "id"));
            front_tv_word = itemView.findViewById(id(c, "front_tv_word", "id"));
            front_btn_speaker = itemView.findViewById(id(c, "front_btn_speaker", "id"));
            front_btn_save = itemView.findViewById(id(c, "front_btn_save", "id"));
            back_tv_word = itemView.findViewById(id(c, "back_tv_word", "id"));
            back_tv_phonetic = itemView.findViewById(id(c, "back_tv_phonetic", "id"));
            back_tv_type = itemView.findViewById(id(c, "back_tv_type", "id"));
            back_btn_speaker = itemView.findViewById(id(c, "back_btn_speaker", "id"));
            back_btn_save = itemView.findViewById(id(c, "back_btn_save", "id"));
            // The same star icons the kanji flashcard uses for saved / not saved.
            ic_star = ContextCompat.getDrawable(c, R.drawable.ic_star_2);
            ic_unstar = ContextCompat.getDrawable(c, R.drawable.ic_unstar_2);
        }

        /** Keeps the reading as it is unless it merely repeats the word. */
        public static String formatPhonetic(ViewHolder holder, String phonetic, String word) {
            return phonetic.equals(word) ? "" : phonetic;
        }

        /** The back's means line is shown only when there are means. */
        public static void showMeans(ViewHolder holder, List<WordJSONObject.Mean> means) {
            if (holder.back_tv_type != null)
                holder.back_tv_type.setVisibility(means == null || means.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
